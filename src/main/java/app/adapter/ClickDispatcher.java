/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer kind. onClick switches on kind, casts target to the type that kind
 * expects, and runs that screen's handling inline. The handlers reach directly into the target's
 * adapter, listener, view model or owning activity fields. They update selection state, notify
 * RecyclerView adapters, show or dismiss dialogs, start activities and send analytics events
 * through EventTracker. The pairing of kind and target type is the only contract: a target of the
 * wrong type makes the cast throw ClassCastException, and any kind without its own case falls to
 * the default branch, which treats the target as a PubNative native ad.
 */
package app.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.MarketHost;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerSplicingActivity;
import com.welvelix.photoeditor.main.ui.activity.OnlineImageSelectListener;
import com.welvelix.photoeditor.main.ui.activity.PosterSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundProgressListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.TitleBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;
import com.vungle.ads.NativeAd;

import ads.ActionDispatcher;
import app.background.ui.GlideImageListener;
import app.api.ApiClient;
import app.log2.AppContextHolder;
import poster2.SelectedPosterHolder;
import app.ads.admob.CallbackAdapter;
import app.data.model.ImageSearchItemData;
import app.data.model.PosterData;
import app.dialog3.BracketAppender;
import app.dialog3.BracketedJoiner;
import app.ui.dialog.ConfirmDialog;
import app.dialog3.FreeTrialVipDialog;
import app.dialog3.PosterDownloadDialog;
import app.dialog3.RewardDialogFragment;
import app.dialog3.ShareAppDialog;
import app.dialog3.StringBuilderCombiner;
import app.dialog3.UnlockFilterVipDialog;
import app.photo.GlideImageLoader;
import events.VoteExitEvent;
import app.ui.adapter2.BottomFeatureAdapter;
import filter.ItemState;
import editor.adapters.ColorAdapter;
import changebackground.ui.GradientAdapter;
import app.glide.GlideApp;
import app.purchase.ProStatusChecker;
import org.greenrobot.eventbus.EventBus;
import editor.picker.PhotoSelectorAdapter;
import poster.PosterToolBarView;
import app.dialog.SubmitDialogFragment;
import app.ui.dialog.RemoveAdsDialog;
import editstate.BackgroundResourceItem;
import photo.saveresult.PhotoSaveResultFragment;
import search.OnlineSearchVipCallback;
import app.photo.PhotoSelection;
import app.splicing.ExitConfirmDialog;
import app.effects.callbacks.ListFinisher;
import editor.text.panel.TextColorSelectListener;
import editor.text.panel.SolidBgAdapter;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.TextBgSolidListener;
import editor.text.panel.EditorPanel;
import tracking.EventTracker;
import unlock.UnlockManager;
import util.CollectionUtils2;
import app.global.AppInfo;
import app.global.TimeFormatHelper;
import app.vote.VoteCancelDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Shared click listener; kind selects which handler runs for the given target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick; each value from 0 to 25 has its own case, and every other
     * value reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its required type depends on kind, for
     * example a SearchImageHolder for 0 or an AppRateDialogFragment for 2, and nothing checks it
     * when the listener is built.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind; neither is validated here, so a mismatched pair only
     * shows up as a ClassCastException on the first click.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The whole handler runs on the click thread; only the two ad branches use the clicked view,
     * and the others work from target alone.
     */
    @Override public final void onClick(View view) {
        switch (kind) {
            // An online image search result was tapped. In selectable mode it toggles the item in
            // the adapter's selection; otherwise it replaces the selection with this single item.
            case 0: {
                SearchImageAdapter.SearchImageHolder h = (SearchImageAdapter.SearchImageHolder) target;
                // The binding position is -1 once the holder is no longer bound, which is why each
                // path checks pos >= 0 before indexing items.
                int pos = h.getBindingAdapterPosition();
                SearchImageAdapter a = (SearchImageAdapter) h.getBindingAdapter();
                if (a.selectable) {
                    if (a.listener != null && pos >= 0) {
                        ImageSearchItemData item = a.items.get(pos);
                        // 判断当前的数据item是否被选择了
                        if (a.selectedItems.contains(item)) {
                            // The deselect path removes the item from both the adapter set and the
                            // activity's own selection so the two stay in step, then redraws only
                            // this row.
                            a.selectedItems.remove(item);
                            ResourceSearchActivity.removeSelectedItem(((OnlineImageSelectListener) a.listener).activity, item);
                            a.notifyItemChanged(pos);
                        } else if (a.selectedItems.contains(item)) {
                            a.notifyItemChanged(pos);
                        } else {
                            // At ten or more held items the item is handed to the listener without
                            // being added or redrawn; below ten it is added first, so with nine
                            // held the tenth pick is stored and an eleventh would not be.
                            if (a.selectedItems.size() >= 10) {
                                ((OnlineImageSelectListener) a.listener).onOnlineItemSelected(item);
                            } else {
                                a.selectedItems.add(item);
                                ((OnlineImageSelectListener) a.listener).onOnlineItemSelected(item);
                                a.notifyItemChanged(pos);
                            }
                        }
                    }
                } else {
                    // Single-choice mode clears the previous selection before the position check,
                    // so a click on an unbound holder still leaves nothing selected;
                    // notifyDataSetChanged also redraws the row that lost its highlight.
                    a.selectedItems.clear();
                    if (a.listener != null && pos >= 0) {
                        ImageSearchItemData item = a.items.get(pos);
                        a.selectedItems.add(item);
                        ((OnlineImageSelectListener) a.listener).onOnlineItemSelected(item);
                        a.notifyDataSetChanged();
                    }
                }
                break;
            }
            // A layout preview was tapped in the more-layouts screen.
            case 1: {
                LayoutAdapter.LayoutHolder h = (LayoutAdapter.LayoutHolder) target;
                int position = h.getAdapterPosition();
                if (position >= 0) {
                    LayoutAdapter a = h.adapter;
                    // Re-tapping the current layout does nothing, so the preview is refreshed and
                    // the event tracked only when the selection actually changes.
                    if (a.selectedPosition != position) {
                        a.selectedPosition = position;
                        LayoutAdapter.LayoutClickListener b = a.listener;
                        if (b != null) {
                            // The listener is expected to be the activity's LayoutsCallback; the
                            // position is copied into the activity before refreshPreview so the
                            // preview reads the new value.
                            ShowMoreLayoutsActivity c = ((ShowMoreLayoutsActivity.LayoutsCallback) b).outer;
                            EventTracker.getInstance().trackEvent("CLK_UseMoreLayoutsPreview", null);
                            c.selectedPosition = position;
                            c.refreshPreview();
                        }
                    }
                }
                break;
            }
            // Submit button of the rating dialog.
            case 2: {
                AppRateDialogFragment f = (AppRateDialogFragment) target;
                FragmentActivity activity = f.getActivity();

                // The never-show flag is written before any branching, so it is stored even when
                // the dialog stays open because free-text feedback is present.
                SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putBoolean("rate_never_show", true);

                        editor.apply();
                    }
                }

                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> trackParams = new HashMap<>();
                trackParams.put("source", f.sourceType.name());
                trackParams.put("star", f.starCount);
                HashMap rateItems = f.selectedReasons;
                // Folds the selected reason values into one StringBuilder using BracketAppender;
                // the combiner only comes into play if the stream runs in parallel.
                StringBuilder result = (StringBuilder) rateItems.values().stream()
                        .reduce(
                                new StringBuilder(),
                                new BracketAppender(),
                                new StringBuilderCombiner()
                        );
                trackParams.put("type", result.toString());
                // Install age in days goes through the formatter before it is sent; the save and
                // launch counters are read from the same main preferences and default to 0 when
                // unset.
                trackParams.put("usage_days", TimeFormatHelper.formatDownloadCount(TimeFormatHelper.getInstallDays(activity)));
                SharedPreferences p1 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                int saveCount = p1 == null ? 0 : p1.getInt("photo_save_success_count", 0);
                trackParams.put("save_count", String.valueOf(saveCount));
                SharedPreferences p2 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                int launchTimes = p2 == null ? 0 : p2.getInt("launch_times",0);
                trackParams.put("launch_times", String.valueOf(launchTimes));
                trackParams.put("is_pro", String.valueOf(ProStatusChecker.getInstance(activity).isProActive()));
                tracker.trackEvent("ACT_SubmitRateResult",trackParams);

                // Five stars send the user to the store listing for this package and close the
                // dialog; submitted is set before dismissing so the fragment can tell a submission
                // from a plain close.
                if (f.starCount >= 5) {
                    MarketHost.openMarket(activity, activity.getPackageName(), null, null, null);
                    // 点击不同星星数埋点
                    EventTracker.getInstance().trackEvent("click_rate_stars_5", null);
                    f.submitted = true;
                    f.dismissSafely(f.getActivity());
                } else if (TextUtils.isEmpty(f.binding.etOthers.getText())) {
                    EventTracker.getInstance().trackEvent("click_rate_stars_not_5", Collections.singletonMap("feedback_items",
                            rateItems.values().stream()
                                    .map(new ListFinisher(3))
                                    .reduce(
                                            new StringBuilder(),
                                            new BracketedJoiner()
                                    ).toString()));
                    String feedback = f.getString(R.string.toast_success_to_feedback);
                    Toast.makeText(f.getActivity(), feedback, Toast.LENGTH_LONG).show();
                    f.submitted = true;
                    f.dismissSafely(f.getActivity());
                } else {
                    EventTracker.getInstance().trackEvent("click_rate_stars_not_5", null);
                }
                break;
            }
            // Close button of the free-trial dialog; allowing state loss means a dismiss after
            // onSaveInstanceState does not throw.
            case 3: {
                FreeTrialVipDialog f = (FreeTrialVipDialog) target;
                f.dismissAllowingStateLoss();
                break;
            }
            case 4: {
                // Confirm runs before dismiss, so the callback executes while the dialog is still
                // attached.
                ConfirmDialog f = (ConfirmDialog) target;
                f.onConfirm();
                f.dismissAllowingStateLoss();
                break;
            }
            case 5: {
                PosterDownloadDialog f = (PosterDownloadDialog) target;
                f.dismiss();
                break;
            }
            case 6: {
                ShareAppDialog f = (ShareAppDialog) target;
                f.dismiss();
                EventTracker.getInstance().trackEvent("Close_Share4Reward", null);
                break;
            }
            case 7: {
                // The listener is optional; the dialog is dismissed whether or not one was set.
                UnlockFilterVipDialog f = (UnlockFilterVipDialog) target;
                UnlockFilterVipDialog.ActionListener listener = f.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                f.dismissAllowingStateLoss();
                break;
            }
            case 8: {
                CustomStickerFragment f = (CustomStickerFragment) target;
                // Cancels a running load by posting false. postValue is asynchronous, so observers
                // see the change on a later main-thread pass. Nothing is posted when loading is
                // false or null.
                if (Boolean.TRUE.equals(f.viewModel.loading.getValue())) {
                    f.viewModel.loading.postValue(Boolean.FALSE);
                }
                break;
            }
            case 9: {
                // Continue-editing on the save result page; the event records which feature the
                // saved photo came from.
                PhotoSaveResultFragment f = (PhotoSaveResultFragment) target;
                f.continueEditing();
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("function", f.fromType.getItemTypeName());
                tracker.trackEvent("CLK_SavePageEdit", params);
                break;
            }
            // A background group title was tapped: this selects the group and sets up the download
            // panel to match the group's download state.
            case 10: {
                TitleBackgroundAdapter.TitleContentViewHolder vh = (TitleBackgroundAdapter.TitleContentViewHolder) target;
                TitleBackgroundAdapter a = (TitleBackgroundAdapter) vh.getBindingAdapter();
                if (a.listener != null) {
                    int position = vh.getAdapterPosition();
                    // selectedIndex is assigned before the position check, so an unbound holder
                    // stores -1 without triggering anything else.
                    a.selectedIndex = position;
                    if (position >= 0) {
                        a.notifyDataSetChanged();
                        TitleBackgroundAdapter.TitleListener listener = a.listener;
                        List<BackgroundItemGroup> groups = a.groups;
                        // group index is offset by two from the adapter position
                        int position1 = a.selectedIndex - 2;

                        BackgroundItemListener listener1 = (BackgroundItemListener) listener;
                        BackgroundItemGroup group = groups.get(position1);
                        BackgroundModelItem modelItem = listener1.item;
                        modelItem.selectedGroup = group;
                        modelItem.lastSelectedGroupIndex = position1;
                        switch (group.getDownloadState()) {
                            // A downloaded group hides the loading animation and download panel
                            // and shows its resources. The previous resource highlight is restored
                            // only when the group's guid matches the stored one, ignoring case;
                            // otherwise no item is highlighted.
                            case DOWNLOADED: {
                                modelItem.lottieAnimationView.setVisibility(View.GONE);
                                modelItem.vipDownloadLayout.setVisibility(View.GONE);
                                BackgroundModelItem.changeBackgroundMode(modelItem, BackgroundModelItem.BackgroundMode.NORMAL);
                                modelItem.resourceAdapter.setGroup(modelItem.getContext(), modelItem.selectedGroup);
                                if (!group.getGuid().equalsIgnoreCase(modelItem.guid)) {
                                    modelItem.resourceAdapter.setSelectedIndex(-1);
                                } else {
                                    modelItem.resourceAdapter.setSelectedIndex(modelItem.lastSelectedIndex);
                                }
                                break;
                            }
                            // A group not yet downloaded shows the preview and download panel,
                            // then chooses between the action bar and a progress button.
                            case UN_DOWNLOAD: {
                                modelItem.lottieAnimationView.setVisibility(View.VISIBLE);
                                BackgroundModelItem.changeBackgroundMode(modelItem, BackgroundModelItem.BackgroundMode.DOWNLOAD);
                                modelItem.vipDownloadLayout.setVisibility(View.VISIBLE);


                                // A locked group for a user without an active pro subscription
                                // takes one of two layouts depending on the l1_2 checks; an
                                // unlocked group or a pro user gets a plain download button.
                                if (modelItem.selectedGroup.isLocked() && !ProStatusChecker.getInstance(modelItem.getContext()).isProActive()) {
                                    boolean ready = l1_2.s();
                                    if (!l1_2.u()) {
                                        modelItem.actionBarLayout.setVisibility(View.VISIBLE);
                                        modelItem.downloadProgressButton.setVisibility(View.GONE);

                                        if (l1_2.s()) {
                                            modelItem.rewardVideoLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        modelItem.actionBarLayout.setVisibility(View.GONE);
                                        modelItem.downloadProgressButton.setVisibility(View.VISIBLE);
                                        modelItem.downloadProgressButton.setDarkTheme(true);
                                        modelItem.downloadProgressButton.updateButtonType(true, false, ready);
                                    }
                                } else {
                                    modelItem.actionBarLayout.setVisibility(View.GONE);
                                    modelItem.downloadProgressButton.setVisibility(View.VISIBLE);
                                    modelItem.downloadProgressButton.setDarkTheme(true);
                                    modelItem.downloadProgressButton.updateButtonType(false, false, false);
                                }

                                // The download listener captures this group and its index, so a
                                // later tap downloads the group selected now even if the selection
                                // moves.
                                modelItem.downloadProgressButton.setOnDownLoadClickListener(new BackgroundProgressListener(listener1, group, position1));
                                String url = ApiClient.buildUrl(modelItem.selectedGroup.getBaseUrl(),
                                        modelItem.selectedGroup.getUrlBigThumb());
                                modelItem.downloadProgressButton.showIdle();
                                // Loads the large thumbnail, built from the group's base and
                                // relative URLs, into the preview. Glide is bound to
                                // AppContextHolder.context rather than to the view, and
                                // GlideImageListener receives the load result.
                                GlideApp.with(AppContextHolder.context)
                                        .load(url)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .listener(new GlideImageListener(listener1))
                                        .into(modelItem.previewImage);
                                break;
                            }
                            // A download in progress only switches to download mode and shows the
                            // group's current progress; the visibility of the other panels is left
                            // as it was.
                            case DOWNLOADING: {
                                modelItem.lottieAnimationView.setVisibility(View.GONE);
                                BackgroundModelItem.changeBackgroundMode(modelItem, BackgroundModelItem.BackgroundMode.DOWNLOAD);
                                modelItem.downloadProgressButton.setProgress(modelItem.selectedGroup.getDownloadProgress());
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // This is logged for a downloaded, undownloaded or downloading group
                        // alike, and for any other state.
                        EventTracker.getInstance().trackEvent("click_tool_bg_group", EventTracker.ParamsBuilder.of(listener1.item.selectedGroup.getGuid()));
                    }
                }
                break;
            }
            // A gradient swatch was tapped in the background picker.
            case 11: {
                GradientAdapter.GradientViewHolder vh = (GradientAdapter.GradientViewHolder) target;
                GradientAdapter a = vh.adapter;
                // The click is ignored when there is no listener, the holder is unbound, or the
                // gradient is already selected.
                if (a.listener != null && vh.getBindingAdapterPosition() >= 0 && a.selectedPosition != vh.getBindingAdapterPosition()) {
                    final int oldPosition;
                    GradientBackground gradient = a.gradients.get(vh.getBindingAdapterPosition());
                    // A pro gradient for a non-pro user is still sent to the listener, but the
                    // adapter's selection reverts to previousPosition, so the highlight stays on
                    // the earlier gradient.
                    if (gradient.isPro() && !ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                        a.selectedPosition = a.previousPosition;
                        AngleGradientDrawable drawable = GradientBackground.toDrawable(gradient);
                        GradientAdapter.GradientListener listener = a.listener;
                        oldPosition = vh.getBindingAdapterPosition();
                        listener.onGradientSelected(drawable, gradient);
                    } else {
                        // For any other pick, the old selection becomes previousPosition before
                        // the selection moves, so both rows can be redrawn below.
                        a.previousPosition = a.selectedPosition;
                        a.selectedPosition = vh.getBindingAdapterPosition();
                        AngleGradientDrawable drawable = GradientBackground.toDrawable(gradient);
                        a.listener.onGradientSelected(drawable, gradient);
                    }
                    a.notifyItemChanged(a.previousPosition);
                    a.notifyItemChanged(a.selectedPosition);
                }
                GradientAdapter myAdapter = vh.adapter;
                ChangeBgItemSelectorViewModel viewModel = myAdapter.viewModel;
                // The shared view model is told about the gradient selection even when the click
                // was ignored above, using whatever selectedPosition now holds, with 0 as the
                // second argument.
                if (viewModel != null) {
                    viewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.GRADIENT,0, myAdapter.selectedPosition);
                }
                break;
            }
            case 12: {
                // Confirm in the curves panel switches back from the curves view to the main
                // filter view.
                FilterModelItem i = (FilterModelItem) target;
                if (i.allItemListener != null) {
                    EditToolBarActivity.logger.debug( "===> onFilterConfirm");
                }
                i.mainContainer.setVisibility(View.VISIBLE);
                i.curvesContainer.setVisibility(View.GONE);
                EventTracker.getInstance().trackEvent("CLK_ApplyCurve", null);
                break;
            }
            // A colour swatch was tapped.
            case 13: {
                ColorAdapter.ColorViewHolder vh = (ColorAdapter.ColorViewHolder) target;
                ColorAdapter a = (ColorAdapter) vh.getBindingAdapter();
                //取消上次选中的效果
                List<ItemState> items = a.colors;
                // The old row is redrawn only if the stored index is still within the list, which
                // guards against an index left over from a longer list.
                if (a.selectedIndex >= 0 && a.selectedIndex < items.size()) {
                    a.notifyItemChanged(a.selectedIndex);
                }
                ColorAdapter.ColorSelectListener listener = a.listener;
                if (listener != null) {
                    final int currentPosition = vh.getBindingAdapterPosition();

                    // The index is stored even when it is -1 or out of range; the listener is only
                    // called for an in-range, non-null entry.
                    a.selectedIndex = currentPosition;
                    if (currentPosition >= 0 && currentPosition < a.colors.size()) {
                        ItemState currentItem = a.colors.get(a.selectedIndex);
                        if (currentItem != null) {
                            a.listener.onColorSelected(a.selectedIndex);
                        }
                    }
                }
                break;
            }
            case 14: {
                // A bottom feature item was tapped; the listener is cast to CallbackAdapter, which
                // receives both the resource item and its position.
                BottomFeatureAdapter.BottomFeatureViewHolder vh = (BottomFeatureAdapter.BottomFeatureViewHolder) target;
                BottomFeatureAdapter a = vh.adapter;
                if (a.listener != null) {
                    final int position = vh.getBindingAdapterPosition();
                    if (position >= 0) {
                        BottomFeatureAdapter.OnResourceClickListener listener = a.listener;
                        BackgroundResourceItem items = a.items.get(position);
                        ((CallbackAdapter) listener).onResourceClick(items, position);
                    }
                }
                break;
            }
            case 15: {
                // Apply button on the poster toolbar.
                PosterToolBarView t = (PosterToolBarView) target;
                PosterToolBarView.PosterItemListener postListener = t.listener;
                if (postListener != null) {
                    PosterSelectListener l = (PosterSelectListener) postListener;
                    MakerPosterActivity aa = l.activity;
                    PosterData vh = aa.posterData;
                    if (vh != null) {
                        PosterItem currentPoster = vh.poster;
                        // Falls back to the poster held by SelectedPosterHolder when the poster
                        // data has none; with no poster at all, the activity applies anyway.
                        if (currentPoster == null) {
                            currentPoster = SelectedPosterHolder.getInstance().poster;
                        }
                        if (currentPoster != null) {
                            // The poster is applied directly for a pro user, an unlocked poster,
                            // or when l1_2.u() holds; otherwise it must have been unlocked through
                            // UnlockManager under the posters category.
                            if (ProStatusChecker.getInstance(aa).isProActive() || !currentPoster.isLocked || l1_2.u()) {
                                aa.applyPoster();
                            } else {
                                UnlockManager.getInstance();
                                String guid = currentPoster.guid;
                                if (!UnlockManager.isUnlocked(aa, "posters", guid)) {
                                    RewardDialogFragment f;
                                    // No reward dialog is shown while the activity is finishing or
                                    // destroyed, for a pro user, or while a fragment with the
                                    // checked tag is already present.
                                    if (aa.isFinishing() || aa.isDestroyed() || ProStatusChecker.getInstance(aa).isProActive() || aa.getSupportFragmentManager().findFragmentByTag("UnlockPosterVipResDialogFragment") != null) {
                                        f = null;
                                    } else {
                                        f = new RewardDialogFragment();
                                        if (!f.isAdded()) {
                                            // The callback carries the listener and the poster
                                            // guid, so the unlock can be completed for this poster
                                            // after the dialog.
                                            f.callback = new ActionDispatcher(9, l, guid);
                                            f.show(aa.getSupportFragmentManager(), "UnlockFilterVipResDialogFragment");
                                        }
                                    }
                                } else {
                                    aa.applyPoster();
                                }
                            }
                        } else {
                            aa.applyPoster();
                        }
                    }
                }
                // Tracked on every click, including clicks where nothing was applied.
                EventTracker.getInstance().trackEvent("CLK_ApplyPoster", null);
                break;
            }
            case 16: {
                // The transparent header of the solid text-background list was tapped: this clears
                // the text background.
                SolidColorAdapter.SolidHeaderHolder vh = (SolidColorAdapter.SolidHeaderHolder) target;
                SolidColorAdapter a = vh.adapter;
                if (a.listener != null) {
                    final int position = vh.getAdapterPosition();
                    a.selectedPosition = position;
                    if (position >= 0) {
                        a.notifyDataSetChanged();
                        // The listener must be a TextBgSolidListener. Its panel is reset, then a
                        // fully transparent ColorDrawable is passed on together with the panel's
                        // bgReset, bgAlpha and bgColorIndex, in that order, and null as the last
                        // argument.
                        EditorPanel t = ((TextBgSolidListener) a.listener).textFragment;
                        if (t.itemListener != null) {
                            t.resetBackground();
                            EditorPanel.TextItemListener itemListener = t.itemListener;
                            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                            boolean layoutDirty = t.bgReset;
                            int order = t.bgAlpha;
                            int alpha = t.bgColorIndex;
                            ((TextToolCallback) itemListener).onTextBackgroundChanged(colorDrawable, layoutDirty, order, alpha, null);

                            EventTracker.getInstance().trackEvent("click_tool_text_bg_solid_tran",
                                    EventTracker.ParamsBuilder.of("position" ));
                        }
                    }
                }
                break;
            }
            case 17: {
                // The header of the text-colour list was tapped: this resets the text to its
                // default look.
                SolidBgAdapter.SolidBgHeaderHolder vh = (SolidBgAdapter.SolidBgHeaderHolder) target;
                SolidBgAdapter a = vh.adapter;
                if (a.listener != null) {
                    final int position = vh.getAdapterPosition();
                    a.selectedPosition = position;
                    if (position >= 0) {
                        a.notifyDataSetChanged();
                        EditorPanel v = ((TextColorSelectListener) a.listener).editor;
                        // Full opacity is restored, and colorPosition -1 clears the swatch
                        // highlight in the colour adapter.
                        v.transparencySeekBar.setProgress(100.0f);
                        v.colorPosition = -1;
                        v.textColorAdapter.setSelectedPosition(v.colorPosition);
                        v.contentChanged = true;
                        int color;
                        // -1 is the ARGB int 0xFFFFFFFF, opaque white; it becomes both the default
                        // and the current text colour, and contentChanged marks the panel as
                        // edited.
                        v.defaultTextColor = (color = -1);
                        v.textColor = color;
                        EditorPanel.TextItemListener itemListener = v.itemListener;
                        if (itemListener != null) {
                            ((TextToolCallback) itemListener).onTextColorChanged(v.textColor, 0);
                        }
                        v.setTextColor(v.textColor);
                        EventTracker.getInstance().trackEvent("CLK_UseTextColor", null);
                    }
                }
                break;
            }
            case 18: {
                // Closes the custom palette and reverts to the colour chosen before it opened.
                EditorPanel t = (EditorPanel) target;
                t.colorPaletteView.setVisibility(View.GONE);
                t.funContainer.setVisibility(View.VISIBLE);
                // The adapter highlight and the text colour come from colorPosition and
                // defaultTextColor, so edits made in the palette are discarded.
                t.textColorAdapter.setSelectedPosition(t.colorPosition);
                int color = t.textColor = t.defaultTextColor;
                EditorPanel.TextItemListener itemListener = t.itemListener;
                if (itemListener != null) {
                    ((TextToolCallback) itemListener).onTextColorChanged(color, t.colorPosition);
                }
                t.setTextColor(t.textColor);
                break;
            }
            case 19: {
                // Exit in the vote cancel dialog: the dialog closes first, then a VoteExitEvent is
                // posted on the default EventBus for its subscribers.
                VoteCancelDialogFragment d = (VoteCancelDialogFragment) target;

                EventTracker.getInstance().trackEvent("click_exit_vote", null);
                d.dismissAllowingStateLoss();
                EventBus.getDefault().post(new VoteExitEvent());
                break;
            }
            case 20: {
                // The search entry in the photo picker was tapped.
                PhotoSelectorAdapter.SearchViewHolder vh = (PhotoSelectorAdapter.SearchViewHolder) target;
                PhotoSelectorAdapter a = vh.adapter;
                PhotoSelectorAdapter.PhotoSelectorListener listener = a.listener;
                if (listener != null) {
                    PhotosSelectorActivity aa = (PhotosSelectorActivity) listener;
                    // Pro users, or any user while the free resource trial is enabled, open online
                    // image search tagged with the picker's start type; others get the VIP tip
                    // dialog, whose callback holds the activity.
                    if (ProStatusChecker.getInstance(aa).isProActive() || AppInfo.isResourceFreeTrialEnabled()) {
                        ResourceSearchActivity.startOnlineImageSearch(aa, aa.startType.name(), false);
                    } else {
                        SubmitDialogFragment f = SubmitDialogFragment.newInstance();
                        f.listener = new OnlineSearchVipCallback(aa);
                        f.show(aa, "OnlineImageSearchVipTipDialog");
                    }
                }
                break;
            }
            case 21: {
                final RemoveAdsDialog d = (RemoveAdsDialog) target;

                EventTracker.getInstance().trackEvent("remove_ads_dialog_close", null);
                d.dismissAllowingStateLoss();
                break;
            }
            case 22: {
                // Remove-ads entry on the save page; the target must be the hosting
                // FragmentActivity itself.
                FragmentActivity activity = (FragmentActivity) target;
                EventTracker.getInstance().trackEvent("click_save_remove_ads", null);
                CollectionUtils2.showFragment(activity, "save_remove_ads");
                break;
            }
            case 23: {
                // Confirm in the splicing exit dialog restarts the splicing editor with the
                // dialog's photos and ratio.
                ExitConfirmDialog a = (ExitConfirmDialog) target;
                ArrayList<Photo> p = a.photos;
                SplicingRatioType t = a.ratioType;
                GlideImageLoader instance = GlideImageLoader.getInstance();
                // PhotoSelection.listener is static; it is set to the Glide loader singleton only
                // when something else is installed.
                if (PhotoSelection.listener != instance) {
                    PhotoSelection.listener = instance;
                }
                Intent intent = new Intent(a.getActivity(), MakerSplicingActivity.class);
                // The ratio is passed by enum name and the photos as a parcelable list; these keys
                // must match what MakerSplicingActivity reads.
                intent.putExtra("keyOfSplicingRatioType",t.name());
                intent.putParcelableArrayListExtra("keyOfPhotoFiles",p);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.startActivity(intent);
                break;
            }
            case 24: {
                // Toggles the target's d view between visible and gone; an INVISIBLE view counts
                // as not visible and becomes visible.
                View detailsView = ((com.twitter.sdk.android.tweetui.f_2) target).d;
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsView.setVisibility(View.GONE);
                } else {
                    detailsView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 25: NativeAd.d((NativeAd) target, view); break;
            // Every kind without its own case ends here, so its target must be a PubNative native
            // ad; the clicked view is forwarded with the click.
            default: {
                final net.pubnative.lite.sdk.models.NativeAd n = (net.pubnative.lite.sdk.models.NativeAd) target;
                n.onNativeClick(view);
            }
        }
    }
}
