/*
 * Routes clicks for many unrelated screens through one View.OnClickListener class. The constructor
 * stores a target object and an int type, and onClick switches on that type, casts the target to
 * the class that case expects, and either acts inline or calls a private helper. Each instance is
 * bound to one target and one case, so the pair must match: a target of the wrong class only
 * fails, with a ClassCastException, when the view is clicked. Most helpers read and overwrite
 * selection fields held by a RecyclerView adapter, fragment or activity, notify the adapter, hand
 * the chosen item to a listener, and record an event through EventTracker.
 */
package app.dialog3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.StickerToolBarListener;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundChildAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerChildAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.more.vote.ui.activity.VoteActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import app.api.MaterialTracker;
import app.assets.PathHelper;
import app.assets.ResourceTypePrefs;
import app.background.EditCanvasFragment;
import app.listener2.ForwardingListener;
import app.main.util.TagUtils;
import app.photoeditor.sticker.BrushStickerView;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import app.task2.AsyncTaskRunner;
import app.ui.adapter2.RatioAdapter;

import changebackground.ui.TabTitleAdapter;

import app.global.AppInfo;
import app.global.TimeFormatHelper;

import editor.picker.SelectedPhotoAdapter;
import editor.text.panel.ColorItemAdapter;
import editor.text.panel.PanelToggleListener;
import editor.text.panel.SolidBgAdapter;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.EditorPanel;

import app.dialog.SubmitDialogFragment;

import util.CollectionUtils2;

import app.log2.Logger;

import photo.saveresult.EmailConfirmFragment;

import ui.subscribe.dialog.ContinueRetrieveDialog;

import app.dialog2.StartMakingDialogFragment;

import tracking.EventTracker;

import unlock.UnlockManager;

import vote.dialog.VoteSuccessDialogFragment;
import app.vote.FinishVoteActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.CloseableContainer;
import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the switch case in onClick: 0 through 25 each have their own case, and any other value
     * reaches the default branch. It is fixed for the life of the listener.
     */
    private final int type;
    /**
     * The object the chosen case casts and works on; its class must be the one that case expects.
     */
    private final Object target;

    /**
     * Arguments come target first, then type. Nothing is checked here, so a mismatched pair only
     * shows up on the first click.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The clicked view v is only passed on by cases 24, 25 and the default; every other case
     * ignores it and works only on the target.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((SubscribeSuccessDialogFragment) target).closeDialog();
                break;
            case 1:
                // The video-unlock callback runs before the dismiss, and only when a listener is
                // set; the dialog is dismissed either way.
                UnlockFrameVipDialog unlockFrameVipDialog = (UnlockFrameVipDialog) target;
                if (unlockFrameVipDialog.listener != null) {
                    unlockFrameVipDialog.listener.onUseVideoUnlock();
                }
                unlockFrameVipDialog.dismissAllowingStateLoss();
                break;
            case 2:
                var dialog = (EmailConfirmFragment) target;
                // The event is recorded first. The soft keyboard is hidden through the email
                // field's window token only while the fragment still has a context, and
                // requireNonNull throws if the binding is already gone.
                EventTracker.getInstance().trackEvent("CLK_CancelEnterEmail", null);
                Context context = dialog.getContext();
                if (context != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(dialog.binding).etEmailConfirmInput.getWindowToken(), 0);
                }
                dialog.dismissSafely(dialog.getActivity());
                break;
            case 3:
                dispatchToolBarItem((EditToolBarAdapter.EditToolBarViewHolder) target);
                break;
            case 4:
                dispatchBackgroundChild((BackgroundChildAdapter.ChildViewHolder) target);
                break;
            case 5:
                handleTabClick((TabTitleAdapter.TabViewHolder) target);
                break;
            case 6:
                ((FilterModelItem) target).resetCurves();
                break;
            case 7:
                dispatchRatioItemClick((RatioAdapter.RatioViewHolder) target);
                break;
            case 8:
                dispatchColorConfirm((EditCanvasFragment) target);
                break;
            case 9:
                dispatchStickerItem((StickerChildAdapter.ItemViewHolder) target);
                break;
            case 10:
                dispatchStickerClose((StickerModelItem) target);
                break;
            case 11:
                dispatchSolidColor((SolidColorAdapter.SolidLeftContentHolder) target);
                break;
            case 12:
                dispatchSolidBg((SolidBgAdapter.SolidBgLeftHolder) target);
                break;
            case 13:
                dispatchColorItem((ColorItemAdapter.DefaultFontViewHolder) target);
                break;
            case 14:
                dispatchContourToggle((EditorPanel) target);
                break;
            case 15:
                dispatchVoteSubmit((VoteActivity) target);
                break;
            case 16:
                final VoteSuccessDialogFragment fragment = (VoteSuccessDialogFragment) target;
                EventTracker.getInstance().trackEvent("click_finish_vote", null);
                fragment.dismissAllowingStateLoss();
                org.greenrobot.eventbus.EventBus.getDefault().post(new FinishVoteActivityEvent());
                break;
            case 17:
                compl((PhotosSelectorActivity) target);
                break;
            case 18:
                SelectedPhotoAdapter.PreviewHolder holder = (SelectedPhotoAdapter.PreviewHolder) target;
                // The adapter position can be -1 or stale while the list is changing, so it is
                // checked against the owner's photos list. With 3 photos, positions 0 to 2 are
                // removed and 3 or -1 is ignored.
                final int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < holder.owner.photos.size()) {
                    holder.owner.removeListener.onItemRemove(pos);
                }
                break;
            case 19:
                ((SubmitDialogFragment) target).dismissAllowingStateLoss();
                break;
            case 20:
                dispatchUpgrade((ProPromotionActivity) target);
                break;
            case 21:
                ContinueRetrieveDialog dialog2 = (ContinueRetrieveDialog) target;
                EventTracker.getInstance().trackEvent("CLK_CloseRetrievePage", null);
                dialog2.dismissAllowingStateLoss();
                // The dialog is dismissed before the follow-up is posted. A Handler built without
                // arguments uses the current thread's Looper, which is the UI thread for a click,
                // so DispatchRunnable2 with code 12 runs there 300 ms later.
                new Handler().postDelayed(new DispatchRunnable2(dialog2, 12), 300L);
                break;
            case 22:
                // A new confirm dialog is built on each click and shown on the activity under the
                // tag "ConfirmDeleteDialogFragment".
                new ScanElviFenActivity.DeleteConfirmDialogFragment().showSafely((ScanElviFenActivity) target, "ConfirmDeleteDialogFragment");
                break;
            case 23:
                ((StartMakingDialogFragment) target).onPause();
                break;
            case 24:
                // Cases 24 and 25 and the default hand the target and the clicked view to static
                // methods of the SDK view classes, without any other work here.
                MRAIDView.j((MRAIDView) target, v);
                break;
            case 25:
                CloseableContainer.a((CloseableContainer) target, v);
                break;
            default:
                HyBidCTAView.a((HyBidCTAView) target, v);
                break;
        }
    }

    /**
     * Stores the clicked position as the owner's selection even when it is -1, but fetches an item
     * and calls the listener only for a real position. It makes no notify call, so redrawing the
     * rows is left to the listener.
     */
    private void dispatchToolBarItem(final EditToolBarAdapter.EditToolBarViewHolder holder) {
        EditToolBarAdapter owner = holder.owner;
        if (owner.listener != null) {
            int i = holder.getBindingAdapterPosition();
            owner.selectedPosition = i;
            if (i >= 0) {
                owner.listener.onToolBarItemClick(owner.items.get(i));
            }
        }
    }

    /**
     * A click on the row that is already selected does nothing. Otherwise the old row is notified
     * before the index is overwritten, so both rows redraw. Example: with row 2 selected, a click
     * on row 5 notifies 2, stores 5, notifies 5, and then calls the listener with the group and 5.
     */
    private void dispatchBackgroundChild(final BackgroundChildAdapter.ChildViewHolder holder) {
        BackgroundChildAdapter adapter = (BackgroundChildAdapter) holder.getBindingAdapter();
        if (adapter.listener != null && adapter.selectedIndex != holder.getAdapterPosition()) {
            adapter.notifyItemChanged(adapter.selectedIndex);
            adapter.selectedIndex = holder.getAdapterPosition();
            if (adapter.selectedIndex >= 0) {
                adapter.notifyItemChanged(adapter.selectedIndex);
                adapter.listener.onItemClick(adapter.group, adapter.selectedIndex);
            }
        }
    }


    /**
     * Tab i maps to titles[i - 1], so tab 3 passes titles[2].categoryId to the listener. The
     * selection, the pager page (the same index as the tab), the full redraw and the event still
     * happen for tab 0.
     */
    private void handleTabClick(TabTitleAdapter.TabViewHolder holder) {
        int i = holder.getBindingAdapterPosition();
        if (i >= 0) {
            TabTitleAdapter owner = holder.owner;
            // position 0 has no entry in the title list
            if (i > 0 && owner.listener != null) {
                String str = owner.titles.get(i - 1).categoryId;
                holder.owner.listener.handleCallback(str);
            }
            holder.owner.selectedPosition = i;
            holder.owner.viewPager.setCurrentItem(i);
            holder.owner.notifyDataSetChanged();
            EventTracker.getInstance().trackEvent("CLK_ChangeCutoutBGLabel", null);
        }
    }

    /**
     * Updates the selection only when a listener is set. The whole list is redrawn instead of just
     * two rows, and then the ratio at the new index goes to the listener.
     */
    private void dispatchRatioItemClick(RatioAdapter.RatioViewHolder holder) {
        RatioAdapter owner = holder.owner;
        if (owner.listener != null) {
            owner.selectedIndex = holder.getAdapterPosition();
            int i = owner.selectedIndex;
            if (i >= 0) {
                owner.notifyDataSetChanged();
                owner.listener.onDispatchRatioClick(owner.ratios.get(i));
            }
        }
    }

    /**
     * Commits the picked drawable as the edit state's background and clears the choice in the
     * other background lists, so that only one source looks selected. INVISIBLE hides the picker
     * but keeps its layout space. syncBackgroundState runs even when no drawable was picked.
     */
    private void dispatchColorConfirm(EditCanvasFragment fragment) {
        if (fragment.backgroundDrawable != null) {
            fragment.editState.drawable = fragment.backgroundDrawable;
            deselectGroupSelections(fragment);
        }
        if (fragment.colorPickerView != null) {
            fragment.colorPickerView.setVisibility(View.INVISIBLE);
        }
        fragment.syncBackgroundState();
    }

    /**
     * The adapter's listener must be a ForwardingListener whose target is a StickerModelItem. The
     * sticker file is resolved as sticker data dir / group guid / child path: guid "g1" with child
     * "a.png" gives <dataDir>/g1/a.png.
     */
    private void dispatchStickerItem(StickerChildAdapter.ItemViewHolder holder) {
        StickerChildAdapter sc = (StickerChildAdapter) holder.getBindingAdapter();
        if (sc.listener != null) {
            StickerItemGroup group = sc.group;
            int adapterPosition = holder.getAdapterPosition();
            StickerModelItem modelItem = (StickerModelItem) ((ForwardingListener) sc.listener).target;
            modelItem.getContext();
            String str = group.getStickerChildPaths().get(adapterPosition);
            File dataDir = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), group.getGuid());
            File file = new File(dataDir, str);
            if (modelItem.stickerItemListener != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("guid", group.getGuid());
                params.put("position", adapterPosition);
                EventTracker.getInstance().trackEvent("CLK_UseSticker", params);
                StickerToolBarListener sl = (StickerToolBarListener) modelItem.stickerItemListener;
                EditToolBarActivity ahactivity = sl.activity;
                ahactivity.stickerItemGroup = group;
                // Showing the pro dialog does not stop the flow: the sticker below is still loaded
                // and added.
                if (AppInfo.isResourceFreeTrialEnabled() && group.isLocked()) {
                    ahactivity.showProDialog();
                }
                EditRootView editRootView2 = ahactivity.editRootView;
                Context context = ahactivity.getContext();
                String absolutePath = file.getAbsolutePath();
                StickerType stickerType = StickerType.ONLINE;
                String strGuid = group.getGuid();
                EditRootView editRootView3 = ahactivity.editRootView;
                // Once added, the sticker item is marked used, as for the recent emojis.
                EditRootView.Callback stickerReadyListener =
                        () -> ahactivity.addOrUpdateItemType(MainItemType.STICKER, true);

                // the sticker is loaded and added to the root view off the main thread
                AsyncTaskRunner.EXECUTOR.execute(
                        () -> EditRootView.addStickerFromUrl(editRootView2, absolutePath, context, stickerType, strGuid, editRootView3, stickerReadyListener));
                // The material record and the item type are added at once on the click thread,
                // before the background load above has finished.
                MaterialTracker.getInstance().trackMaterial(ahactivity.getMainItemType(), "sticker", group.getGuid(), file.getName());
                ahactivity.addItemType(MainItemType.STICKER);
            }
        }
    }

    /**
     * Writes -1 as "nothing selected" to each of the three adapters, skipping any that are null.
     */
    private void deselectGroupSelections(EditCanvasFragment fragment) {
        if (fragment.imageAdapter != null) {
            fragment.imageAdapter.setSelectedIndex(-1);
        }
        if (fragment.gradientAdapter != null) {
            fragment.gradientAdapter.setSelectedIndex(-1);
        }
        if (fragment.expandAdapter != null) {
            fragment.expandAdapter.setSelectedIndex(-1);
        }
    }

    /**
     * With pro active or the free trial enabled, the editor closes at once. Otherwise it gathers
     * the group names of the placed bitmap stickers whose resource type is enabled. It closes if
     * that list is empty or every name is unlocked, and otherwise marks STICKER_CLOSE and shows a
     * rewarded ad, so the editor stays open. Each path records CLK_ExitEditSticker exactly once,
     * through the early returns or the final line, and a null listener records only that event.
     */
    private void dispatchStickerClose(StickerModelItem si) {
        StickerModelItem.OnStickerItemListener listener = si.stickerItemListener;
        if (listener != null) {
            StickerToolBarListener sl2 = (StickerToolBarListener) listener;
            EditToolBarActivity.LOG.debug("===> onStickerCloseClicked");
            EditToolBarActivity asActivity = sl2.activity;
            if (ProStatusChecker.getInstance(asActivity.getContext()).isProActive() || AppInfo.isResourceFreeTrialEnabled()) {
                asActivity.exitEditToolBar();
            } else {
                // the group name is the parent folder of each used sticker bitmap
                List<String> list = new ArrayList<>();
                for (BrushStickerView sticker : asActivity.editRootView.getBitmapStickers()) {
                    // The group name is the second-to-last path segment: "/data/stickers/g1/a.png"
                    // splits so that split[length - 2] is "g1".
                    String[] split = sticker.getBitmapPath().split("/");
                    String str = split[split.length - 2];
                    if (ResourceTypePrefs.isResourceTypeEnabled(asActivity.getContext(), str)) {
                        list.add(str);
                    }
                }
                if (!list.isEmpty()) {
                    // All names must be unlocked. isUnlocked is still called for every entry, and
                    // a group used by several stickers appears and is checked more than once.
                    boolean canUseAll = true;
                    for (String str2 : list) {
                        boolean unlocked = UnlockManager.isUnlocked(asActivity.getContext(), "stickers", str2);
                        canUseAll = canUseAll && unlocked;
                    }
                    if (canUseAll) {
                        asActivity.exitEditToolBar();
                        EventTracker.getInstance().trackEvent("CLK_ExitEditSticker", null);
                        return;
                    }
                    asActivity.rewardedResourceType = RewardedResourceType.STICKER_CLOSE;
                    asActivity.showRewardVideoAd("unlock_tool_sticker", "");
                    EventTracker.getInstance().trackEvent("CLK_ExitEditSticker", null);
                    return;
                }
                asActivity.exitEditToolBar();
            }
        }
        EventTracker.getInstance().trackEvent("CLK_ExitEditSticker", null);
    }

    /**
     * The list has one leading row with no drawable, so a row maps to drawables[position - 1]: row
     * 3 passes drawables[2] and the index 2. The old row is notified before the selection moves,
     * and a click on the current row is ignored.
     */
    private void dispatchSolidColor(SolidColorAdapter.SolidLeftContentHolder holder) {
        SolidColorAdapter sca = holder.owner;
        if (sca.listener != null && sca.selectedPosition != holder.getAdapterPosition()) {
            sca.notifyItemChanged(sca.selectedPosition);
            sca.selectedPosition = holder.getAdapterPosition();
            if (sca.selectedPosition >= 0) {
                sca.notifyItemChanged(sca.selectedPosition);
                sca.listener.onDrawableSelected(sca.drawables.get(sca.selectedPosition - 1), sca.selectedPosition - 1);
            }
        }
    }

    /**
     * Follows the same steps as the solid color list: drawables are offset by one row, the old row
     * is notified first, and a repeat click on the same row is ignored.
     */
    private void dispatchSolidBg(SolidBgAdapter.SolidBgLeftHolder holder) {
        SolidBgAdapter owner = holder.owner;
        if (owner.listener != null && owner.selectedPosition != holder.getAdapterPosition()) {
            owner.notifyItemChanged(owner.selectedPosition);
            owner.selectedPosition = holder.getAdapterPosition();
            if (owner.selectedPosition >= 0) {
                owner.notifyItemChanged(owner.selectedPosition);
                owner.listener.onDrawableSelected(owner.drawables.get(owner.selectedPosition - 1), owner.selectedPosition - 1);
            }
        }
    }

    /**
     * Keeps the old selection in previousPosition before taking the new one, even when the new
     * position is -1. For a real row, the listener is told to clear the color rather than given
     * one, and then the whole list redraws.
     */
    private void dispatchColorItem(ColorItemAdapter.DefaultFontViewHolder holder) {
        ColorItemAdapter owner = (ColorItemAdapter) holder.getBindingAdapter();
        if (owner.listener != null) {
            owner.previousPosition = owner.selectedPosition;
            owner.selectedPosition = holder.getBindingAdapterPosition();
            if (owner.selectedPosition >= 0) {
                owner.listener.onColorCleared();
                owner.notifyDataSetChanged();
            }
        }
    }

    private void dispatchContourToggle(EditorPanel view) {
        // The panel keeps no contour width to reset first: the click flips the contour flag, its
        // selector and tells the panel's listener (PanelToggleListener does that job).
        new PanelToggleListener(view).run();
        // The event is recorded after the toggle has run.
        EventTracker.getInstance().trackEvent("CLK_Contour", null);
    }

    /**
     * Submits only when hasSelection is nonzero, the position is non-negative and the item's id is
     * not empty. Launch count and photo-save count come from the "main" prefs, with 0 if they are
     * unavailable, and install days come from TimeFormatHelper. All three are formatted by
     * formatDownloadCount and then sent to both trackers.
     */
    private void dispatchVoteSubmit(VoteActivity activity) {
        if (activity.hasSelection != 0) {
            int position = activity.selectedPosition;
            if (position >= 0) {
                String styleItemId = activity.items.get(position).id;
                if (!styleItemId.equalsIgnoreCase("")) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    String launchTimes = TimeFormatHelper.formatDownloadCount(sharedPreferences == null ? 0
                            : sharedPreferences.getInt("launch_times", 0));
                    SharedPreferences sharedPreferences1 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    String saveCount = TimeFormatHelper.formatDownloadCount(sharedPreferences1 != null
                            ? sharedPreferences1.getInt("photo_save_success_count", 0) : 0);
                    String usageDays = TimeFormatHelper.formatDownloadCount(TimeFormatHelper.getInstallDays(activity));
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("style_item_id", styleItemId);
                    params.put("usage_days", usageDays);
                    params.put("launch_times", launchTimes);
                    params.put("save_count", saveCount);
                    EventTracker.getInstance().trackEvent("submit_vote_result", params);
                    activity.trackVoteEvent("submit_vote_result");
                    // The success dialog is shown only while the activity is alive and no fragment
                    // with that tag exists, so repeated taps do not stack dialogs.
                    if (!activity.isFinishing() && !activity.isDestroyed()
                            && activity.getSupportFragmentManager().findFragmentByTag("VoteSuccessDialogFragment") == null) {
                        VoteSuccessDialogFragment successDialog = new VoteSuccessDialogFragment();
                        if (!successDialog.isAdded()) {
                            successDialog.showSafely(activity, "VoteSuccessDialogFragment");
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the pro page with "select_banner_pro" as the source.
     */
    private void compl(PhotosSelectorActivity photosSelectorActivity) {
        CollectionUtils2.openProPage(photosSelectorActivity, "select_banner_pro");
    }

    /**
     * Logs the trial flag, then returns before any event if no SKU is recommended. The purchase
     * scene is chosen in this order: a non-empty purchaseScene, else "pro_promotion_old" when
     * fromOldPromotion is set, else "pro_promotion_new". For example, a null scene with
     * fromOldPromotion gives "pro_promotion_old".
     */
    private void dispatchUpgrade(ProPromotionActivity activity) {
        if (activity.recommendSku != null) {
            Logger logger = ProPromotionActivity.LOG;
            logger.debug("is free trial " + activity.recommendSku.mSupportFreeTrial);
        }
        if (activity.recommendSku == null) {
            ProPromotionActivity.LOG.error("mRecommendSku == null", null);
            return;
        }
        String purchaseScene = activity.purchaseScene;
        if (purchaseScene != null && purchaseScene.length() > 0) {
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("purchase_scene", activity.purchaseScene);
            eventMap.put("install_days_count", TagUtils.getInstallDays(activity));
            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", 0);
            // Mode 0 is Context.MODE_PRIVATE. A missing preferences object counts as 0 launches.
            eventMap.put("launch_times", sharedPreferences == null ? 0 : sharedPreferences.getInt("launch_times", 0));
            EventTracker.getInstance().trackEvent("IAP_Begin", eventMap);
        } else if (activity.fromOldPromotion) {
            HashMap<String, Object> eventMap2 = new HashMap<>();
            eventMap2.put("purchase_scene", "pro_promotion_old");
            eventMap2.put("install_days_count", TagUtils.getInstallDays(activity));
            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", 0);
            eventMap2.put("launch_times", sharedPreferences == null ? 0 : sharedPreferences.getInt("launch_times", 0));
            EventTracker.getInstance().trackEvent("IAP_Begin", eventMap2);
        } else {
            HashMap<String, Object> eventMap3 = new HashMap<>();
            eventMap3.put("purchase_scene", "pro_promotion_new");
            eventMap3.put("install_days_count", TagUtils.getInstallDays(activity));
            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", 0);
            eventMap3.put("launch_times", sharedPreferences == null ? 0 : sharedPreferences.getInt("launch_times", 0));
            EventTracker.getInstance().trackEvent("IAP_Begin", eventMap3);
        }
        Logger logger = ProPromotionActivity.LOG;
        SharedPreferences preferences = activity.getSharedPreferences("main", 0);
        logger.debug("getLaunchTimes: " + (preferences != null ? preferences.getInt("launch_times", 0) : 0));
        // The scene is chosen again here by the same rules as the event branches above, so both
        // places must change together or the IAP_Begin event and the upgrade call will report
        // different scenes.
        String string = "pro_promotion_new";
        String fromSource = activity.purchaseScene;
        if (fromSource != null && fromSource.length() > 0) {
            string = activity.purchaseScene;
        } else if (activity.fromOldPromotion) {
            string = "pro_promotion_old";
        }
        // Starts the purchase for the recommended SKU and scene, and the activity's
        // purchaseListener receives the outcome.
        PurchaseLicenseController.getInstance(activity).startUpgrade(activity, activity.recommendSku, string, activity.purchaseListener);
    }
}
