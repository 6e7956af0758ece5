/*
 * Acts as one click listener for many screens: type selects a branch, and target is cast to the
 * class that branch expects, so a listener built with a mismatched type and target throws
 * ClassCastException when clicked. Branches dismiss dialogs, start purchase or promotion flows,
 * open activities, reset an adjust slider, switch the notification toolbar style, and log events
 * through EventTracker. Types below 0 or above 19 all fall through to ViewControllerVast.b with
 * the target and the clicked view. Both fields are fixed at construction, so one instance always
 * runs the same branch.
 */
package app.dialog3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adjust.AdjustItemData;
import app.dialog2.ExitConfirmDialog;
import app.global.AppInfo;
import app.log2.AppContextHolder;
import app.photopicker.listeners.ResourceSearchLauncher;
import app.purchase.ProStatusChecker;
import app.toolbar.add.AddPhotoToolBarItem;
import app.toolbar3.ToolbarConfig;
import app.toolbar3.ToolbarManager;
import vipdialog.SubmitConfirmDialog;
import app.dialog.SubmitDialogFragment;
import layouteditor.LayoutModelItem;
import editor.picker.AlbumPhotoAdapter;
import util.CollectionUtils2;
import photo.saveresult.PhotoSaveResultFragment;
import ratio.RatioToolBar;
import stylebar.StyleAdapter;
import tracking.EventTracker;
import ui.menu.StyleItem;
import app.vote.VoteBeginDialog;
import bitmapcache.BitmapCache;

import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ImagePreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.welvelix.photoeditor.more.customerback.ui.activity.PushUpgradeActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import java.util.HashMap;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ShowMoreLayoutsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ShowMoreLayoutsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int t = type;
        if (t == 0) {
            CutoutErrorDialog cutoutErrorDialog = (CutoutErrorDialog) target;
            // Retry from CutoutErrorDialog; with no listener set the click does nothing, and the
            // dialog is not dismissed here.
            if (cutoutErrorDialog.listener != null) cutoutErrorDialog.listener.onRetry();
        } else if (t == 1) {
            PosterDownloadDialog posterDownloadDialog = (PosterDownloadDialog) target;
            EventTracker.getInstance().trackEvent("click_poster_download_remove_ads", null);
            // The purchase flow starts before dismissal; dismissAllowingStateLoss lets the
            // dismissal go through even after the activity has saved its state.
            CollectionUtils2.startProPurchase(posterDownloadDialog.getActivity(), "poster_remove_ads");
            posterDownloadDialog.dismissAllowingStateLoss();
        } else if (t == 2) {
            UnlockFrameVipDialog unlockFrameDialogFragment = (UnlockFrameVipDialog) target;
            // This button only closes the frame unlock dialog; no callback or event is sent.
            unlockFrameDialogFragment.dismissAllowingStateLoss();
        } else if (t == 3) {
            photo.saveresult.RewardDialogFragment resultActionDialog = (photo.saveresult.RewardDialogFragment) target;
            if (resultActionDialog.listener != null) {
                // The listener is told before the dialog is dismissed, so it runs while the dialog
                // is still attached.
                resultActionDialog.listener.onConfirm();
            }
            resultActionDialog.dismissAllowingStateLoss();
        } else if (t == 4) {
            PhotoSaveResultFragment photoSaveResultFragment = (PhotoSaveResultFragment) target;
            // Clicks are ignored unless the save has reached the RESULT state.
            if (PhotoSaveResultFragment.SaveState.RESULT == photoSaveResultFragment.saveState) {
                FragmentActivity activity = photoSaveResultFragment.getActivity();
                if (activity != null && photoSaveResultFragment.filePath != null) {
                    Bitmap bitmap = photoSaveResultFragment.getDisplayBitmap();
                    // A recycled bitmap cannot be drawn, so it is not put in BitmapCache; the
                    // preview still opens with only the file path.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        BitmapCache.getInstance().put(bitmap);
                    }
                    // Shared element transition from the result image into the preview
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, photoSaveResultFragment.previewImage,
                            activity.getString(R.string.shared_element_name_save_result));
                    Intent intent = new Intent(activity, ImagePreviewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("file_path", photoSaveResultFragment.filePath);
                    // The scene transition pairs previewImage with the shared element name from
                    // resources, which ImagePreviewActivity has to use for the animation to match.
                    activity.startActivity(intent, options.toBundle());
                }
                // Both events are logged whenever the state is RESULT, even if the activity or
                // filePath is null and no preview was opened.
                EventTracker.getInstance().trackEvent("preview_saved_photo", null);
                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("function", photoSaveResultFragment.fromType.getItemTypeName());
                eventTracker.trackEvent("CLK_SavePageViewLarger", params);
            }
        } else if (t == 5) {
            AddPhotoToolBarItem addPhotoToolBarItem = (AddPhotoToolBarItem) target;
            if (addPhotoToolBarItem.listener != null) {
                // The listener must be a MakerLayoutAddPhotoCallback; any other listener type
                // throws ClassCastException here.
                MakerLayoutActivity activity = ((MakerLayoutActivity.MakerLayoutAddPhotoCallback) addPhotoToolBarItem.listener).activity;
                EventTracker.getInstance().trackEvent("ACT_CloseAddLayout", null);
                activity.exitEditToolBar();
            }
        } else if (t == 6) {
            AdjustToolBarView adjustToolBarView = (AdjustToolBarView) target;
            CollectionUtils2.startProPromotion(adjustToolBarView.getContext(), "edit_bar");
        } else if (t == 7) {
            BlurryBackgroundAdapter.OnlineImageViewHolder onlineImageViewHolder = (BlurryBackgroundAdapter.OnlineImageViewHolder) target;
            if (((BlurryBackgroundAdapter) onlineImageViewHolder.getBindingAdapter()).listener != null) {
                ((BlurryBackgroundAdapter) onlineImageViewHolder.getBindingAdapter()).selectedIndex = onlineImageViewHolder.getAdapterPosition();
                // selectedIndex is written before this check, so a holder whose position is -1
                // still stores -1 but triggers neither the refresh nor the callback.
                if (((BlurryBackgroundAdapter) onlineImageViewHolder.getBindingAdapter()).selectedIndex >= 0) {
                    ((BlurryBackgroundAdapter) onlineImageViewHolder.getBindingAdapter()).notifyDataSetChanged();
                    ((BlurryBackgroundAdapter) onlineImageViewHolder.getBindingAdapter()).listener.onOnlineImageClick();
                }
            }
        } else if (t == 8) {
            BackgroundModelItem backgroundModelItem = (BackgroundModelItem) target;
            if (backgroundModelItem.backgroundItemListener != null) {
                BackgroundItemGroup backgroundItemGroup = backgroundModelItem.selectedGroup;
                // The listener must be an EditToolBarActivity.ToolBarCallback; the store preview
                // opens only when a background group is selected.
                EditToolBarActivity activity = ((EditToolBarActivity.ToolBarCallback) backgroundModelItem.backgroundItemListener).activity;
                if (backgroundItemGroup != null) {
                    StoreCenterPreviewActivity.startForBackground(activity, StoreCenterType.BACKGROUND, backgroundItemGroup);
                }
            }
        } else if (t == 9) {
            FilterModelItem filterModelItem = (FilterModelItem) target;
            // Does nothing without a selected adjust item. With one, the reset icon and text
            // colour return to normal even when the value already equals its offset; the slider
            // work below runs only when the two differ.
            if (filterModelItem.adjustSelectedIndex >= 0) {
                EventTracker.getInstance().trackEvent("CLK_ResetAdjustStrength", null);
                filterModelItem.resetIcon.setImageResource(R.drawable.ic_ad_reset_normal);
                filterModelItem.resetText.setTextColor(filterModelItem.getResources().getColor(R.color.text_unselect_color));
                AdjustItemData adjustItemData = filterModelItem.adjustItems.get(filterModelItem.adjustSelectedIndex);
                if (adjustItemData.value != adjustItemData.offset) {
                    filterModelItem.applyingFilter = true;
                    filterModelItem.seekBarView.setMinProgress(adjustItemData.min);
                    filterModelItem.seekBarView.setMaxProgress(adjustItemData.max);
                    // Center mode is on only for ranges that go below zero, e.g. min -100 with max
                    // 100, and off for a range starting at 0.
                    filterModelItem.seekBarView.setCenterModeEnable(adjustItemData.min < 0);
                    int i = adjustItemData.offset;
                    adjustItemData.applyValue(i);
                    filterModelItem.seekBarView.updateProgress(i, true);

                    int value = adjustItemData.value;
                    // Positive values get a plus sign and others print as they are: 25 shows as
                    // +25, while 0 and -10 show as 0 and -10.
                    if (value > 0) {
                        filterModelItem.adjustValueLabel.setText(String.format("%s", "+" + adjustItemData.value));
                    } else {
                        filterModelItem.adjustValueLabel.setText(String.valueOf(value));
                    }
                    RecyclerView.Adapter adapter = filterModelItem.adjustAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    // adjustItemData.index is passed to getString, so it has to be a string
                    // resource id.
                    params.put("value1", AppContextHolder.appContext.getString(adjustItemData.index));
                    eventTracker.trackEvent("ACT_ClickResetAdjust", params);
                }
            }
        } else if (t == 10) {
            LayoutModelItem layoutItem = (LayoutModelItem) target;
            Context context = layoutItem.getContext();
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity2 = (Activity) context;
                    Intent intent = new Intent(context, ShowMoreLayoutsActivity.class);
                    intent.putExtra("select_photo_count", layoutItem.layoutMode);
                    intent.putExtra("select_photo_index", layoutItem.adapter.selectedIndex);
                    // Request code 512 identifies this launch when the result comes back to the
                    // activity; the extras carry layoutMode and the adapter's selected index.
                    activity2.startActivityForResult(intent, 512);
                    EventTracker.getInstance().trackEvent("CLK_MoreLayoutsPreview", null);
                }
                // The guide text is hidden and shown_more_layouts_guide is stored as false
                // whenever a context exists, even when it is not an Activity and nothing was
                // launched.
                layoutItem.showMoreText.setVisibility(View.GONE);
                SharedPreferences mainSharedPreferences = layoutItem.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = mainSharedPreferences == null ? null : mainSharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("shown_more_layouts_guide", false);
                    edit.apply();
                }
            }
        }  else if (t == 11) {
            RatioToolBar ratioToolBar = (RatioToolBar) target;
            RatioToolBar.RatioToolBarListener ratioToolBarListener = ratioToolBar.listener;
            if (ratioToolBarListener != null) {
                EditToolBarActivity.RatioCallback ratioCallback = (EditToolBarActivity.RatioCallback) ratioToolBarListener;
                EditToolBarActivity.LOG.debug("===> onRatioConfirm");
                // The listener must be an EditToolBarActivity.RatioCallback; confirming a ratio
                // closes the top toolbar of that activity.
                ratioCallback.activity.closeTopToolBar();
            }
        } else if (t == 12) {
            StickerModelItem stickerModelItem = (StickerModelItem) target;
            int i2 = StickerModelItem.DEFAULT_MODE;
            Context context = stickerModelItem.getContext();
            ProLicenseBannerType bannerType = ProLicenseBannerType.ENHANCE;
            CollectionUtils2.startProLicense(context, "store_center");
        } else if (t == 13) {
            ((PushUpgradeActivity) target).onBackPressed();
        } else if (t == 14) {
            VoteBeginDialog voteBeginDialog = (VoteBeginDialog) target;
            EventTracker.getInstance().trackEvent("click_refuse_vote", null);
            voteBeginDialog.dismissAllowingStateLoss();
        } else if (t == 15) {
            PhotosSingleSelectorActivity photosSingleSelectorActivity = (PhotosSingleSelectorActivity) target;
            CollectionUtils2.startProPurchase(photosSingleSelectorActivity, "select_banner_pro");
        } else if (t == 16) {
            //ON_LINE 入口点击
            AlbumPhotoAdapter.ImageSearchHolder imageSearchHolder = (AlbumPhotoAdapter.ImageSearchHolder) target;
            AlbumPhotoAdapter.SelectorCallback selectorCallback = imageSearchHolder.adapter.selectorCallback;
            if (selectorCallback != null) {
                // The selector callback must be the PhotosSingleSelectorActivity itself, whose
                // scene and multiple-selection values feed both the event and the search launch.
                PhotosSingleSelectorActivity activity = (PhotosSingleSelectorActivity) selectorCallback;
                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("scene", activity.mScene);
                eventTracker.trackEvent("CLK_GallerySearchOnlineIMG", params);
                //如果非付费用户不是免广生效时间，弹出底上弹窗，否则直接进入搜索页面
                if (!ProStatusChecker.getInstance(activity).isProActive() && !AppInfo.isOnlineImageSearchFree()) {
                    SubmitDialogFragment fragment = SubmitDialogFragment.newInstance();
                    fragment.listener = new ResourceSearchLauncher(activity);
                    fragment.showDialog(activity, "OnlineImageSearchVipTipDialog");
                } else {
                    ResourceSearchActivity.startOnlineImageSearch(activity, activity.mScene, activity.mIsMultiple);
                }
            }
        } else if (t == 17) {
            SubmitConfirmDialog submitConfirmDialog = (SubmitConfirmDialog) target;
            submitConfirmDialog.dismissAllowingStateLoss();
            // Dismissal is requested before onDismissed is called, so the listener runs after the
            // dismiss has been asked for.
            if (submitConfirmDialog.listener != null) submitConfirmDialog.listener.onDismissed();
        } else if (t == 18) {
            StyleAdapter.StyleViewHolder styleViewHolder = (StyleAdapter.StyleViewHolder) target;
            int adapterPosition = styleViewHolder.getAdapterPosition();
            // -1 means the holder is no longer bound to a position, so the click is ignored.
            if (adapterPosition >= 0) {
                StyleAdapter adapter2 = (StyleAdapter) styleViewHolder.getBindingAdapter();
                StyleAdapter.StyleListener styleListener = adapter2.listener;
                if (styleListener != null) {
                    StyleItem styleItem = adapter2.styleItems.get(adapterPosition);
                    // The listener must be an ActivityCallbackHub whose target is the
                    // ToolbarSettingActivity.
                    ToolbarSettingActivity activity3 = (ToolbarSettingActivity) ((ActivityCallbackHub) styleListener).target;
                    int i3 = styleItem.position;
                    int i4 = 1;
                    // Maps the clicked item's position field to a stored style: 2 gives 2 and logs
                    // the white theme, 3 gives 3 and logs the dark theme, and any other value,
                    // such as 0 or 1, gives 1 and logs the system theme.
                    if (i3 == 2) {
                        EventTracker.getInstance().trackEvent("toolbar_white_theme", null);
                        i4 = 2;
                    } else if (i3 != 3) {
                        EventTracker.getInstance().trackEvent("toolbar_system_theme", null);
                    } else {
                        EventTracker.getInstance().trackEvent("toolbar_dark_theme", null);
                        i4 = 3;
                    }
                    SharedPreferences mainSharedPreferences2 = activity3.getSharedPreferences("toolbar", Context.MODE_PRIVATE);

                    SharedPreferences.Editor edit2 = mainSharedPreferences2 == null ? null : mainSharedPreferences2.edit();
                    if (edit2 != null) {
                        edit2.putInt("notification_toolbar_style", i4);
                        edit2.apply();
                    }
                    //样式更改之后，如果toolbar处于打开状态，刷新
                    if (ToolbarConfig.isNotificationToolbarEnabled(activity3)) {

                        // This runs only when the toolbar is already enabled: the enabled flag is
                        // written again through the toolbar preferences of
                        // AppContextHolder.context and the service is started, so a disabled
                        // toolbar stays off after a style change.
                        SharedPreferences mainSharedPreferences3 = AppContextHolder.context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);

                        SharedPreferences.Editor edit3 = mainSharedPreferences3 == null ? null : mainSharedPreferences3.edit();
                        if (edit3 != null) {
                            edit3.putBoolean("notification_toolbar_enabled", true);
                            edit3.apply();
                        }
                        ToolbarManager.getInstance(activity3).startToolbarService();

                    }
                    // Clears every checked flag and then checks the clicked item, so exactly one
                    // style ends up checked; this relies on styleOptions sharing positions with
                    // the adapter.
                    for (int i5 = 0; i5 < activity3.styleOptions.size(); ++i5) {
                        ((StyleItem) activity3.styleOptions.get(i5)).checked = false;
                    }
                    ((StyleItem) activity3.styleOptions.get(adapterPosition)).checked = true;
                    // Refreshes the whole range because the previously checked item may be
                    // anywhere in the list.
                    activity3.mAdapter.notifyItemRangeChanged(0, activity3.styleOptions.size());
                }
            }
        } else if (t == 19) {
            ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) target;
            EventTracker.getInstance().trackEvent("CLK_CancelExitEdit",
                    EventTracker.ParamsBuilder.of(exitConfirmDialog.itemType.name().toLowerCase()));
            exitConfirmDialog.dismissAllowingStateLoss();
        } else {
            // Every other type reaches here, including negative ones; target must then be a
            // ViewControllerVast.
            ViewControllerVast.b((ViewControllerVast) target, v);
        }
    }
}
