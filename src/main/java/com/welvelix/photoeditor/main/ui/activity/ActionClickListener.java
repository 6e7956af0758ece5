/*
 * Routes clicks from many unrelated screens, dialogs and list rows through one
 * View.OnClickListener. The integer action, fixed at construction, picks a branch of a switch, and
 * that branch casts target to the type it expects and acts on it. Most list branches reach the
 * adapter through the holder's binding adapter, compare the clicked position with a stored
 * selection, update that selection and call notifyItemChanged or notifyDataSetChanged so rows
 * redraw. Other branches close screens, log events, gate content behind pro status, remote config
 * flags or download state, or start downloads and activities. Selection and download state live in
 * the adapters, fragments, activities and static lists that the branches read, not in this
 * listener.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.TitleBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerEmojiAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerGroupAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.more.vote.bean.VoteImageItem;
import com.welvelix.photoeditor.more.vote.ui.activity.VoteActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import app.adapter.BackgroundAdapter;
import app.adapter.BaseNativeAdAdapter;
import app.adapter.GroupTabAdapter;
import app.adapter.KeywordTabAdapter;
import app.adapter.RecommendFeedsAdapter;
import app.adapter.PosterCenterPagerAdapter;
import app.adapter.PosterDetailDialog;
import app.adapter.PosterDownloadCallback;
import app.adapter.StoreBackgroundAdapter;
import app.adapter.StoreContentListener;
import app.adapter.StorePagerAdapter;
import ads.helper.AdManager;
import feed.AssetItem;
import app.backdrop.BackdropItem;
import app.blur.BlurEditFragment;
import app.blur.ImageViewPair;
import app.blur2.BlurAdapter;
import app.background.EditCanvasFragment;
import changebackground.ui.BackdropDownloadCallback;
import changebackground.ui.BackdropAdapter;
import app.log2.Logger;
import common.PreferenceStore;
import app.config2.RemoteConfigManager2;
import app.global.AppComponents;
import app.global.AppInfo;
import app.global.BackgroundPrefs;
import app.dialog3.PosterFilterDialogFragment;
import app.dialog3.ShareAppDialogFragment;
import app.dialog3.UnlockFilterVipDialog;
import app.api.ApiClient;
import app.api.MaterialDownloader;
import editor.adapters.FilterAdapter;
import app.shadow.ShadowBorderToolBar;
import app.callbacks.GuidMatchPredicate;
import app.callbacks.ItemMatchPredicate;
import app.callbacks.MainActivityHolder;
import app.callbacks.StickerMatchPredicate;
import app.photo.GlideImageLoader;
import poster.model.ItemMeta;
import editor.picker.PhotoSelectorAdapter;
import poster2.PosterLauncher;
import poster2.SelectedPosterHolder;
import app.data.model.PosterData;
import poster.PosterToolBarView;
import app.purchase.ProStatusChecker;
import download.DownloadCallback;
import app.assets.EmojiResources;
import app.assets.PathHelper;
import app.assets.ResourceLists;
import ui.subscribe.dialog.ContinueRetrieveDialog;
import dispatch.DelayedAction;
import photo.select.PhotoSelector;
import hooks.AdLoadedCallback;
import editor.text.panel.GradientBgAdapter;
import editor.text.panel.TextEditorSettingsCallback;
import editor.text.panel.EditorPanel;
import tracking.EventTracker;
import util.CollectionUtils2;
import app.vote.VoteShowImageDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

// Click listener shared by many views; the action index selects which handler runs on the target
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick that runs; any value not handled by a case from 0 to 28 falls
     * through to the ScanElviFenActivity branch.
     */
    public final int action;
    /**
     * Object the chosen branch acts on. Each branch casts it to one fixed type, such as an
     * activity, fragment, dialog, view holder or view. Pairing an action with a target of another
     * type throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Both values are final, so one listener instance always runs the same branch on the same
     * object. To change the behaviour, create a new listener and set it on the view.
     */
    public ActionClickListener(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The branch depends only on action, never on the clicked view v, which no branch reads.
        final int value = action;
        switch (value) {
            case 0: {
                // Records the close event and then finishes the preview screen.
                StoreCenterPreviewActivity activity = (StoreCenterPreviewActivity) target;
                Logger log = StoreCenterPreviewActivity.LOG;

                EventTracker.getInstance().trackEvent("ACT_CloseRecomCreate", EventTracker.ParamsBuilder.of(null));
                activity.finish();
                break;
            }
            case 1: {
                // Logs the exit of the web promotion page and finishes it without setting a result
                // for the caller.
                WebPromotionActivity activity1 = (WebPromotionActivity) this.target;
                int mode = 0;

                EventTracker.getInstance().trackEvent("CLK_ExitRecommendWeb", null);
                activity1.finish();
                break;
            }
            case 2: {
                BackgroundAdapter.BackgroundHolder this$0 = (BackgroundAdapter.BackgroundHolder) target;
                BackgroundAdapter adapter2 = (BackgroundAdapter) this$0.getBindingAdapter();
                // Nothing happens when the adapter has no listener, even though the listener
                // itself is never called here; its presence only enables the click.
                if (adapter2.listener != null) {
                    int position = this$0.getBindingAdapterPosition();
                    // A negative binding position means the holder is no longer bound to an item,
                    // so the click is dropped instead of indexing groups with -1.
                    if (position >= 0) {
                        // The holder's context is cast to StartEditActivity, so this adapter only
                        // works inside that activity. The clicked group opens in the store preview
                        // as a background group.
                        StartEditActivity startEditActivity = (StartEditActivity) this$0.itemView.getContext();
                        int code = StartEditActivity.INIT_MARKER;
                        StoreCenterPreviewActivity.startForBackground(startEditActivity, StoreCenterType.BACKGROUND, adapter2.groups.get(position));
                    }
                }
                break;
            }
            case 3: {
                KeywordTabAdapter.KeywordViewHolder keywordViewHolder = (KeywordTabAdapter.KeywordViewHolder) target;
                KeywordTabAdapter adapter3 = (KeywordTabAdapter) keywordViewHolder.getBindingAdapter();
                Log.d("Edit_", "getBindingAdapterPosition" + keywordViewHolder.getBindingAdapterPosition());
                // The selected index follows the binding position, while the pager moves by the
                // adapter position. The two match when the adapter is not nested in another
                // adapter, so tab 3 selects page 3.
                adapter3.selectedIndex = keywordViewHolder.getBindingAdapterPosition();
                adapter3.viewPager.setCurrentItem(keywordViewHolder.getAdapterPosition());
                break;
            }
            case 4: {
                RecommendFeedsAdapter.SingleFeedViewHolder viewHolder = (RecommendFeedsAdapter.SingleFeedViewHolder) target;
                RecommendFeedsAdapter adapter4 = (RecommendFeedsAdapter) viewHolder.getBindingAdapter();
                int position = viewHolder.getBindingAdapterPosition();
                // Only rows whose model type is 2 carry an AssetItem and are handled; every other
                // row type, and a null model, is ignored.
                if (position >= 0) {
                    BaseNativeAdAdapter.ItemModel model = adapter4.getItem(position);
                    if (model != null && 2 == model.getType()) {
                        AssetItem itemData = ((RecommendFeedsAdapter.FeedItem) model).item;
                        String type = itemData.itemType;
                        // An empty item type or a missing listener ends the click. The type is
                        // compared case-insensitively with each AssetsDirDataType name, and a type
                        // that matches none of poster, background or sticker does nothing.
                        if (adapter4.listener != null && !TextUtils.isEmpty(type)) {
                            MainActivityHolder holder = (MainActivityHolder) adapter4.listener;
                            Objects.requireNonNull(holder);
                            // For posters, the feed guid is searched in the loaded poster list. A
                            // match is stored in SelectedPosterHolder and opened by its guid; no
                            // match, or an empty list, opens the poster center with the feed
                            // item's name instead.
                            if (type.equalsIgnoreCase(AssetsDirDataType.POSTER.getName())) {
                                PosterItem posterItem = null;
                                List<PosterItem> posterItems = ResourceLists.loadedItems;
                                if (!CollectionUtils2.isEmpty(posterItems)) {
                                    Optional<PosterItem> posterItemOptional = posterItems.stream().filter(new ItemMatchPredicate(itemData.guid, 0)).findAny();
                                    if (posterItemOptional.isPresent()) {
                                        posterItem = posterItemOptional.get();
                                    }
                                }

                                if (posterItem != null) {
                                    SelectedPosterHolder.getInstance().poster = posterItem;
                                    PosterCenterActivity.startPosterCenter(holder.activity, posterItem.guid, false, false, false, null);
                                } else {
                                    PosterCenterActivity.startPosterCenter(holder.activity, null, false, false, false, itemData.itemName);
                                }
                            } else if (type.equalsIgnoreCase(AssetsDirDataType.BACKGROUND.getName())) {
                                BackgroundItemGroup backgroundItemGroup = null;
                                List<BackgroundItemGroup> backgroundGroups = ResourceLists.cachedItems;
                                if (!CollectionUtils2.isEmpty(backgroundGroups)) {
                                    Optional<BackgroundItemGroup> optional = backgroundGroups.stream().filter(new GuidMatchPredicate(itemData.guid, 0)).findAny();
                                    if (optional.isPresent()) {
                                        backgroundItemGroup = optional.get();
                                    }
                                }
                                if (backgroundItemGroup != null) {
                                    StoreCenterPreviewActivity.startForBackground(holder.activity, StoreCenterType.BACKGROUND, backgroundItemGroup);
                                } else {
                                    StoreCenterActivity.start(holder.activity, StoreCenterType.BACKGROUND);
                                }
                            } else if (type.equalsIgnoreCase(AssetsDirDataType.STICKER.getName())) {
                                StickerItemGroup stickerItemGroup = null;
                                List<StickerItemGroup> stickerGroups = ResourceLists.pendingItems;
                                if (!CollectionUtils2.isEmpty(stickerGroups)) {
                                    Optional<StickerItemGroup> group = stickerGroups.stream().filter(new StickerMatchPredicate(itemData.guid, 0)).findAny();
                                    if (group.isPresent()) {
                                        stickerItemGroup = group.get();
                                    }
                                }
                                if (stickerItemGroup != null) {
                                    StoreCenterPreviewActivity.startForSticker(holder.activity, StoreCenterType.STICKER, stickerItemGroup);
                                } else {
                                    StoreCenterActivity.start(holder.activity, StoreCenterType.STICKER);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                PosterDetailDialog posterDetailDialog = (PosterDetailDialog) target;
                int noPosition = PosterDetailDialog.NO_POSITION;
                // An undownloaded poster starts downloading after a lock check, and a downloaded
                // one is opened. Any other state, such as one already downloading, leaves the
                // click without effect.
                switch (posterDetailDialog.posterItem.downloadState) {
                    case UN_DOWNLOAD:
                        PosterItem item = posterDetailDialog.posterItem;
                        int downloadIndex = posterDetailDialog.downloadIndex;
                        PosterDownloadCallback callback = new PosterDownloadCallback(posterDetailDialog);
                        // When this check returns true the download starts at once, skipping the
                        // lock and pro checks below.
                        if (com.google.android.play.core.assetpacks.l1_2.u()) {
                            posterDetailDialog.downloadPoster(item, downloadIndex, callback);
                        } else {
                            // A locked poster counts as unlocked only if the resource_lock
                            // preferences hold true under its guid. If that holds or the user is
                            // pro, the download goes ahead; otherwise the pro page opens with
                            // source poster_center and no download starts.
                            if (item.isLocked) {
                                boolean locked = false;
                                Context context = posterDetailDialog.getContext();
                                String itemKey = item.guid;
                                SharedPreferences preferences = context.getSharedPreferences("resource_lock", Context.MODE_PRIVATE);
                                // A null preferences object is treated the same as a missing
                                // unlock flag, so the poster stays locked.
                                if (preferences == null) {
                                    locked = true;
                                } else if (!preferences.getBoolean(itemKey, false)) {
                                    locked = true;
                                }

                                if (locked && !ProStatusChecker.getInstance(posterDetailDialog.getContext()).isProActive()) {
                                    CollectionUtils2.openProPage(posterDetailDialog.getContext(), "poster_center");
                                    return;
                                }
                            }

                            posterDetailDialog.downloadPoster(item, downloadIndex, callback);
                        }
                        break;
                    case DOWNLOADED:
                        PosterItem posterItem = posterDetailDialog.posterItem;
                        AdManager.showInterstitial("I_PosterCenterExit");
                        // For non-pro users, and only while the remote flag
                        // app_openPosterResourceShowProLicense is true (its default), opening a
                        // downloaded poster may first show a pro offer instead of the poster.
                        if (!ProStatusChecker.getInstance(posterDetailDialog.getContext()).isProActive()
                                && RemoteConfigManager2.getInstance().getBoolean("app_openPosterResourceShowProLicense", true)) {
                            Context context = posterDetailDialog.getContext();
                            PreferenceStore store = BackgroundPrefs.prefsHelper;
                            int showCount = store.getInt(context, 0, "show_poster_resource_pro_license_count");
                            // The offer shows only while the stored count is below
                            // app_ResourceShowProLicenseCount (default 3) and at least
                            // app_ResourceShowProLicenseInterval milliseconds have passed since
                            // the last showing; the default 172800000 ms is 48 hours. Example with
                            // defaults: count 2, last shown 50 hours ago, so the offer shows and
                            // the count becomes 3. The next open finds 3 < 3 false and goes on to
                            // the poster.
                            if (showCount < RemoteConfigManager2.getInstance().getLong("app_ResourceShowProLicenseCount", 3L)
                                    && System.currentTimeMillis() - store.getLong(posterDetailDialog.getContext(), "show_poster_resource_pro_license_time", 0L)
                                    >= RemoteConfigManager2.getInstance().getLongFallback(172800000L, "app_ResourceShowProLicenseInterval")) {
                                // Count and time are saved before the page opens, so the limit and
                                // the interval already apply to the very next tap, even if the
                                // user leaves the offer at once.
                                store.setInt(posterDetailDialog.getContext(), showCount + 1, "show_poster_resource_pro_license_count");
                                store.setLong(posterDetailDialog.getContext(), "show_poster_resource_pro_license_time", System.currentTimeMillis());
                                // With app_ShowContinueIapPageEnabled false (the default) the
                                // generic pro page opens; when it is true, ProPromotionActivity
                                // opens with source poster_item_continue. Either way the poster
                                // does not open on this tap.
                                if (!RemoteConfigManager2.getInstance().getBoolean("app_ShowContinueIapPageEnabled", false)) {
                                    CollectionUtils2.openProPage(posterDetailDialog.getContext(), "poster_item");
                                    return;
                                }
                                ProPromotionActivity.start(posterDetailDialog.getContext(), "poster_item_continue");
                                return;
                            }
                        }

                        // Non-pro users for whom an interstitial can be shown see it first, and
                        // the poster opens from the ad close callback whatever its completed flag
                        // says. Everyone else gets the poster at once.
                        if (!ProStatusChecker.getInstance(posterDetailDialog.getContext()).isProActive() &&
                                AdManager.canShowInterstitial(posterDetailDialog.getContext(), "I_PosterCenterExit")) {
                            AdManager.AdCloseCallback adCallback = completed -> PosterLauncher.launchPoster(posterDetailDialog.getActivity(), posterItem, false, GlideImageLoader.getInstance());
                            AdManager.showWithLoading(posterDetailDialog.getActivity(), null, adCallback, "I_PosterCenterExit");
                        } else {
                            PosterLauncher.launchPoster(posterDetailDialog.getActivity(), posterItem, false, GlideImageLoader.getInstance());
                        }
                        return;
                    default:
                        break;
                }
                break;
            }
            case 6: {
                StoreBackgroundAdapter.ItemViewHolder bg = (StoreBackgroundAdapter.ItemViewHolder) target;
                StoreBackgroundAdapter adapter6 = (StoreBackgroundAdapter) bg.getBindingAdapter();
                // The click needs both a callback and a row of type 1, which is cast to a
                // background group row. The activity is reached through the store listener chain,
                // and the preview opens with that activity's current selectType.
                if (adapter6.callback != null) {
                    BaseNativeAdAdapter.ItemModel item = adapter6.getItem(bg.getBindingAdapterPosition());
                    if (item != null && 1 == item.getType()) {
                        StoreBackgroundAdapter.BackgroundGroupItem backgroundItem = (StoreBackgroundAdapter.BackgroundGroupItem) item;

                        StorePagerAdapter.StoreListener listener = ((StoreContentListener) adapter6.callback).owner.listener;
                        if (listener != null) {
                            StoreCenterActivity activity2 = (StoreCenterActivity) ((photo.saveresult.TemplateAdapterCallback) listener).view.getActivity();
                            // A null activity, as when the page is no longer attached, ends the
                            // click without opening anything.
                            if (activity2 != null) {
                                StoreCenterType type = activity2.selectType;
                                StoreCenterPreviewActivity.startForBackground(activity2, type, backgroundItem.backgroundGroup);
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                PosterFilterDialogFragment posterFilterDialogFragment = (PosterFilterDialogFragment) target;
                // The pending lists hold the chosen photo counts and aspect ratios. The filter
                // builds new groups and new lists and only reads posterItemGroups.
                List<Integer> typeList = posterFilterDialogFragment.pendingItems;
                List<Float> ratioList = posterFilterDialogFragment.pendingGroups;
                List<PosterItemGroup> sourceList = posterFilterDialogFragment.posterItemGroups;
                ArrayList<PosterItemGroup> selectedList = new ArrayList<>();
                // Keep only the posters whose type and aspect ratio match the chosen filters
                if (!typeList.isEmpty() || !ratioList.isEmpty()) {
                    Log.d("PosterFilterDialogFragment", "ratioList = " + ratioList);
                    // With both condition lists empty nothing is filtered and selectedList stays
                    // empty; the callback below treats that case as clearing the filter.
                    for (PosterItemGroup originGroup : sourceList) {
                        ArrayList<PosterItem> itemList = new ArrayList<>();
                        for (PosterItem posterItem : originGroup.posterItemList) {
                            ItemMeta itemMeta = posterItem.dataItem;
                            if (itemMeta != null) {
                                float height = itemMeta.height;
                                // Once any filter is set, posters without metadata or with a
                                // non-positive height are dropped, since no ratio can be computed
                                // for them.
                                if (height > 0f) {
                                    float ratio = itemMeta.width / height;
                                    boolean isTypeSelected = true;
                                    if (!typeList.isEmpty()) {
                                        // A photo count of 5 in the type list means five or more:
                                        // with 5 chosen, counts 5, 6, 7 and up all match, while
                                        // other counts must appear in the list. Example: the list
                                        // [2, 5] keeps posters with 2, 5 or 8 photos and drops
                                        // those with 3.
                                        if (!typeList.contains(5)) {
                                            isTypeSelected = typeList.contains(itemMeta.photoCount);
                                        } else {
                                            int itemType = itemMeta.photoCount;
                                            if (itemType >= 5 || typeList.contains(itemType)) {
                                                isTypeSelected = true;
                                            } else {
                                                isTypeSelected = false;
                                            }
                                        }
                                    }
                                    // An empty ratio list accepts every ratio; otherwise the ratio
                                    // must lie within 0.01 of a chosen value. Example: 1080 by
                                    // 1920 gives 0.5625, which matches a chosen 0.56 (difference
                                    // 0.0025) but not 0.5.
                                    boolean isRatioSelected = ratioList.isEmpty();
                                    for (Float ft : ratioList) {
                                        if (Math.abs(ratio - ft) <= 0.01f) {
                                            isRatioSelected = true;
                                            break;
                                        }
                                    }
                                    if (isTypeSelected && isRatioSelected) {
                                        itemList.add(posterItem);
                                    }
                                }
                            }
                        }
                        // Groups left with no matching posters are omitted, so their tabs
                        // disappear. Kept groups keep their name but hold only the filtered
                        // posters.
                        if (!itemList.isEmpty()) {
                            PosterItemGroup selectedPosterGroup = new PosterItemGroup(originGroup.groupName, itemList);
                            selectedList.add(selectedPosterGroup);
                        }
                    }
                }
                Log.d("PosterFilterDialogFragment", "selectedList = " + selectedList.size());
                // The dialog is dismissed before the listener runs, with state loss allowed so
                // that dismissing after onSaveInstanceState does not throw.
                posterFilterDialogFragment.dismissAllowingStateLoss();
                PosterFilterDialogFragment.PosterFilterCallback keywordSelectListener = posterFilterDialogFragment.listener;
                if (keywordSelectListener != null) {
                    ArrayList<PosterFilterConditionsItem> keywords = posterFilterDialogFragment.numberFilterItems;
                    ArrayList<PosterFilterConditionsItem> feeds = posterFilterDialogFragment.ratioFilterItems;
                    com.applovin.mediation.adapters.PosterFilterDialogListener callback = (com.applovin.mediation.adapters.PosterFilterDialogListener) keywordSelectListener;
                    PosterCenterActivity activity2 = (PosterCenterActivity) callback.b;
                    List<PosterItemGroup> originList = (List) callback.c;
                    // The activity stores both condition lists. Their emptiness, not that of
                    // selectedList, decides below whether the original groups come back and
                    // whether the filter button shows as selected.
                    activity2.typeConditionItems = keywords;
                    activity2.ratioConditionItems = feeds;
                    // If filters are set but no poster matches, the pager and tabs keep the groups
                    // they already show, yet the filter button is still marked selected.
                    if (!selectedList.isEmpty()) {
                        PosterCenterPagerAdapter posterCenterPagerAdapter = activity2.pagerAdapter;
                        posterCenterPagerAdapter.groups = selectedList;
                        posterCenterPagerAdapter.notifyDataSetChanged();
                        GroupTabAdapter groupTabAdapter = activity2.tabAdapter;
                        groupTabAdapter.groups = selectedList;
                        groupTabAdapter.notifyDataSetChanged();
                    }
                    // Clearing every condition restores the original groups. The tab adapter gets
                    // a copy of the list, while the pager adapter gets the list itself.
                    if (activity2.typeConditionItems.isEmpty() && activity2.ratioConditionItems.isEmpty()) {
                        PosterCenterPagerAdapter posterCenterPagerAdapter = activity2.pagerAdapter;
                        posterCenterPagerAdapter.groups = originList;
                        posterCenterPagerAdapter.notifyDataSetChanged();
                        GroupTabAdapter groupTabAdapter = activity2.tabAdapter;
                        groupTabAdapter.groups = new ArrayList<>(originList);
                        groupTabAdapter.notifyDataSetChanged();
                    }
                    activity2.filterButton.setSelected(!activity2.typeConditionItems.isEmpty() || !activity2.ratioConditionItems.isEmpty());
                }
                break;
            }
            case 8: {
                DialogFragment shareDialog = (ShareAppDialogFragment) target;
                int code = ShareAppDialogFragment.DEFAULT_CODE;
                // Logs the close of the share-for-reward dialog, then dismisses it.
                EventTracker.getInstance().trackEvent("Close_SelectShare4Reward", null);
                shareDialog.dismiss();
                break;
            }
            case 9: {
                DialogFragment dialog = (UnlockFilterVipDialog) target;
                // Dismisses the unlock dialog without logging or calling back.
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 10: {
                Fragment fragment = (Fragment) target;
                FragmentActivity activity = fragment.getActivity();
                // Nothing happens when the fragment is not attached to an activity.
                if (activity != null) {
                    // The remote flag app_RemoveWatermarkSupportRewardAds (default false) chooses
                    // between a rewarded video and the pro page. With the flag on, a host that is
                    // not an EditToolBarActivity gets neither.
                    boolean supportRewardAds = RemoteConfigManager2.getInstance().getBoolean("app_RemoveWatermarkSupportRewardAds", false);
                    if (supportRewardAds) {
                        if (activity instanceof EditToolBarActivity) {
                            EditToolBarActivity host = (EditToolBarActivity) activity;
                            // The reward type is stored on the host before the ad is requested, so
                            // it is already in place whenever the host reads it after the ad.
                            host.rewardedResourceType = RewardedResourceType.REMOVE_WATERMARK_RESULT;
                            host.showRewardVideoAd("remove_watermark_result", null);
                        }
                    } else {
                        CollectionUtils2.openProPageFromActivity(activity, "save_page_remove_watermark");
                    }
                }

                break;
            }
            case 11: {
                BlurryBackgroundAdapter.ContentViewHolder this_c = (BlurryBackgroundAdapter.ContentViewHolder) target;
                BlurryBackgroundAdapter adapter11 = (BlurryBackgroundAdapter) this_c.getBindingAdapter();
                // No listener, or a repeat click on the selected row, does nothing. The old row is
                // notified before the index changes, so both the old and the new row redraw.
                if (adapter11.listener != null &&
                        adapter11.selectedIndex != this_c.getAdapterPosition()) {
                    adapter11.notifyItemChanged(adapter11.selectedIndex);

                    adapter11.selectedIndex = this_c.getAdapterPosition();

                    if (adapter11.selectedIndex >= 0) {
                        adapter11.notifyItemChanged(adapter11.selectedIndex);
                        // Bitmaps are indexed two below the adapter position, and the same offset
                        // applies to the index passed to the listener. Position 2 maps to
                        // bitmaps[0] and position 5 to bitmaps[3].
                        Bitmap bitmap = adapter11.bitmaps.get(adapter11.selectedIndex - 2);
                        adapter11.listener.onBlurryItemClick(adapter11.selectedIndex - 2, bitmap);
                    }
                }

                break;
            }
            case 12: {
                TitleBackgroundAdapter.TitleHeaderViewHolder holder12 = (TitleBackgroundAdapter.TitleHeaderViewHolder) target;
                TitleBackgroundAdapter adapter12 = (TitleBackgroundAdapter) holder12.getBindingAdapter();
                if (adapter12.listener != null) {
                    // The header stores the clicked position and redraws every row. Position 0
                    // switches the background item to colour mode and position 1 to blurry mode;
                    // other positions only move the highlight.
                    adapter12.selectedIndex = holder12.getAdapterPosition();
                    if (adapter12.selectedIndex >= 0) {
                        adapter12.notifyDataSetChanged();
                        TitleBackgroundAdapter.TitleListener listener12 = adapter12.listener;
                        int type = adapter12.selectedIndex;
                        BackgroundModelItem item12 = ((BackgroundItemListener) listener12).item;
                        if (type == 0) {
                            BackgroundModelItem.changeBackgroundMode(item12, BackgroundModelItem.BackgroundMode.COLOR);
                        } else if (type == 1) {
                            BackgroundModelItem.changeBackgroundMode(item12, BackgroundModelItem.BackgroundMode.BLURRY);
                        }
                    }
                }
                break;
            }
            case 13: {
                BlurAdapter.BlurModelViewHolder holder13 = (BlurAdapter.BlurModelViewHolder) target;
                BlurAdapter adapter13 = (BlurAdapter) holder13.getBindingAdapter();
                int current = adapter13.selectedPosition;
                // Clicking the current item does nothing. Models sit one below the position, so
                // position 3 applies models[2], while position 0 moves the selection without
                // running any blur.
                if (current != holder13.getBindingAdapterPosition()) {
                    boolean selected = adapter13.selectedPosition == holder13.getBindingAdapterPosition();
                    holder13.itemView.setSelected(selected);
                    adapter13.selectedPosition = holder13.getBindingAdapterPosition();
                    BlurAdapter.BlurItemListener listener13 = adapter13.listener;
                    if (listener13 != null && adapter13.selectedPosition - 1 >= 0) {
                        BgBlurModel model = adapter13.models.get(adapter13.selectedPosition - 1);
                        ImageViewPair listener = (ImageViewPair) listener13;
                        // The preview image, its tag and the fragment's mask become visible before
                        // the blur is generated.
                        listener.imageView.setVisibility(View.VISIBLE);
                        listener.tagView.setVisibility(View.VISIBLE);
                        BlurEditFragment blurFragment = listener.fragment;
                        blurFragment.maskShow.setVisibility(View.VISIBLE);
                        blurFragment.currentBlurModel = (model);
                        // Models that report no seek bar hide the slider with INVISIBLE, which
                        // keeps its layout space.
                        if (blurFragment.currentBlurModel.isNeedShowSeekbar()) {
                            blurFragment.seekBarContainer.setVisibility(View.VISIBLE);
                        } else {
                            blurFragment.seekBarContainer.setVisibility(View.INVISIBLE);
                        }

                        // The blur is generated with the fragment's current blurSize, and the view
                        // model is flagged as edited.
                        blurFragment.generateBlurBitmap(blurFragment.currentBlurModel, blurFragment.blurSize);
                        blurFragment.viewModel.setEdited(true);
                    }
                    // A full refresh redraws both the previously selected and the newly selected
                    // rows.
                    adapter13.notifyDataSetChanged();
                }
                break;
            }
            case 14: {
                BackdropAdapter.BackdropViewHolder holder14 = (BackdropAdapter.BackdropViewHolder) target;
                // Without a download callback, or when the current row is clicked again, only the
                // view-model step at the end runs.
                if (holder14.adapter.downloadCallback != null &&
                        holder14.adapter.selectedPosition != holder14.getBindingAdapterPosition()) {
                    // Backdrops sit one below the adapter position, so position 1 is backdrops[0].
                    BackdropItem item14 = (holder14.adapter.backdrops.get(holder14.getBindingAdapterPosition() - 1));

                    // pendingItem records the clicked backdrop whatever happens next.
                    holder14.adapter.pendingItem = item14;
                    // A locked backdrop goes to the callback for a non-pro user, but
                    // selectedPosition does not move.
                    if (item14.locked && !ProStatusChecker.getInstance(holder14.adapter.context).isProActive()) {
                        holder14.adapter.downloadCallback.onBackdropClicked(item14);
                    } else {
                        String guid = item14.guid;
                        File imgDir = PathHelper.getBackdropImageFile(guid);

                        // An image file already on disk selects the row at once and marks the item
                        // downloaded, even if its stored state said otherwise.
                        if (imgDir.exists()) {
                            BackdropAdapter adapter = holder14.adapter;
                            adapter.previousPosition = adapter.selectedPosition;
                            adapter.selectedPosition = holder14.getBindingAdapterPosition();
                            item14.downloadState = DownloadState.DOWNLOADED;
                            adapter.downloadCallback.onBackdropClicked(item14);
                        } else {

                            DownloadState state = item14.downloadState;
                            // A second tap while the same backdrop downloads returns right away,
                            // which also skips the row refresh and view-model update below.
                            if (state == DownloadState.DOWNLOADING) {
                                return;
                            }
                            int position = holder14.getBindingAdapterPosition();
                            // State and progress are reset and both the clicked and the previous
                            // row redraw before the request, so the row shows progress from 0.
                            item14.downloadState = DownloadState.DOWNLOADING;
                            item14.progress = 0;
                            holder14.adapter.notifyItemChanged(position);
                            holder14.adapter.notifyItemChanged(holder14.adapter.previousPosition);
                            ApiClient apiClient = ApiClient.getInstance();
                            BackdropDownloadCallback callback = new BackdropDownloadCallback(holder14.adapter, item14, position);
                            String itemUrl = item14.originalUrl;
                            String baseUrl = item14.baseUrl;
                            apiClient.getClass();
                            ApiClient.downloadTempImage(baseUrl, guid, itemUrl, callback);
                        }
                    }
                    // Redraws the selected and previous rows. When only a download started, these
                    // are still the rows that were selected and previous before the click.
                    holder14.adapter.notifyItemChanged(holder14.adapter.selectedPosition);
                    holder14.adapter.notifyItemChanged(holder14.adapter.previousPosition);
                }

                ChangeBgItemSelectorViewModel selectorViewModel = holder14.adapter.viewModel;
                // The view model receives the adapter's selected position on the online page for
                // every click that reaches here, including clicks that did not change the
                // selection.
                if (selectorViewModel != null) {
                    ChangeBgItemSelectorViewModel.ChangeBgPageType pageType = ChangeBgItemSelectorViewModel.ChangeBgPageType.ONLINE;
                    int selectedPosition = holder14.adapter.selectedPosition;
                    selectorViewModel.select(pageType, holder14.adapter.type, selectedPosition);
                }
                break;
            }
            case 15: {
                FilterAdapter.FilterViewHolder viewHolder_2 = (FilterAdapter.FilterViewHolder) target;
                int position_2 = viewHolder_2.getBindingAdapterPosition();
                // Positions outside 0 to items.size() - 1 are ignored.
                if (position_2 >= 0) {
                    FilterAdapter filterAdapter = (FilterAdapter) viewHolder_2.getBindingAdapter();
                    if (position_2 < filterAdapter.items.size()) {
                        // pendingPosition is set for every valid click, even when the selection
                        // does not move.
                        filterAdapter.pendingPosition = position_2;
                        // Clicking the filter that is already selected does nothing, not even the
                        // listener call.
                        if (filterAdapter.selectedPosition != position_2) {
                            FilterAdapter.CurvesResult clipResult = filterAdapter.items.get(position_2);
                            if (clipResult != null) {
                                // A free filter, or a pro filter already downloaded, becomes the
                                // selection at once. The old row redraws only if its index is in
                                // range, so an index such as -1 is skipped.
                                if (!clipResult.info.isPro() || DownloadState.DOWNLOADED == clipResult.downloadState) {
                                    int previousSelected = filterAdapter.selectedPosition;
                                    filterAdapter.previousPosition = previousSelected;
                                    filterAdapter.selectedPosition = position_2;
                                    if (previousSelected >= 0 && previousSelected < filterAdapter.items.size()) {
                                        filterAdapter.notifyItemChanged(filterAdapter.previousPosition);
                                    }

                                    filterAdapter.notifyItemChanged(position_2);
                                } else {
                                    // A pro filter that is not yet downloaded keeps the old
                                    // selection. Only its own row redraws, and only when its state
                                    // is UN_DOWNLOAD.
                                    if (DownloadState.UN_DOWNLOAD == clipResult.downloadState) {
                                        filterAdapter.notifyItemChanged(position_2);
                                    }
                                }
                                // The listener hears every click on a new filter with the category
                                // key, including pro filters that were not selected.
                                FilterAdapter.FilterItemListener clipListener = filterAdapter.listener;
                                if (clipListener != null) {
                                    clipListener.onItemSelected(filterAdapter.categoryKey, clipResult, position_2);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 16: {
                EditCanvasFragment fragment_2 = (EditCanvasFragment) target;
                Logger log = EditCanvasFragment.LOG;
                // Collapses the fragment's expanded view.
                fragment_2.hideExpandView();
                break;
            }
            case 17: {
                // With a frame listener the click closes the top toolbar of the listener's
                // activity; without one it does nothing.
                ShadowBorderToolBar.OnFrameItemListener listener_2 = ((ShadowBorderToolBar) target).frameListener;
                if (listener_2 != null) {
                    ((ScrapbookSliderCallback) listener_2).activity.closeTopToolBar();
                }

                break;
            }
            case 18: {
                poster.PosterAdapter.PosterViewHolder holder_3 = (poster.PosterAdapter.PosterViewHolder) target;
                poster.PosterAdapter adapter18 = (poster.PosterAdapter) holder_3.getBindingAdapter();
                if (adapter18.listener != null) {
                    int position_3 = holder_3.getAdapterPosition();
                    if (position_3 >= 0) {
                        // Only a change of position acts. The old and new rows are notified before
                        // selectedPosition updates; RecyclerView rebinds them on a later pass,
                        // after the new index is set.
                        if (adapter18.selectedPosition != position_3) {
                            adapter18.notifyItemChanged(position_3);
                            adapter18.notifyItemChanged(adapter18.selectedPosition);
                            adapter18.selectedPosition = position_3;
                            poster.PosterAdapter.AdapterListener selectListener = adapter18.listener;
                            List<PosterItem> items = adapter18.items;
                            PosterToolBarView toolBarView = (PosterToolBarView) ((ads.max.CallbackDispatcher) selectListener).target;
                            // The toolbar receives the adapter's list, and the clicked poster
                            // becomes both its current item and the SelectedPosterHolder poster.
                            toolBarView.items = (items);
                            PosterItem item_3 = (toolBarView.items.get(position_3));
                            toolBarView.currentItem = item_3;
                            PosterItem currentPosterItem = SelectedPosterHolder.getInstance().poster = toolBarView.currentItem;
                            // Downloaded posters go to the poster select listener and undownloaded
                            // ones start a download. Other states, such as downloading, do nothing
                            // more.
                            switch (currentPosterItem.downloadState) {
                                case DOWNLOADED:
                                    if (toolBarView.listener != null) {
                                        PosterItem posterItem = toolBarView.currentItem;
                                        ((PosterSelectListener) toolBarView.listener).onPosterSelected(position_3, posterItem);
                                        break;
                                    }
                                    break;
                                case UN_DOWNLOAD:
                                    if (toolBarView.listener != null) {
                                        PosterItem posterItem = toolBarView.currentItem;
                                        DownloadCallback downloadCallback = toolBarView.itemListener;
                                        MakerPosterActivity makerPosterActivity = ((PosterSelectListener) toolBarView.listener).activity;
                                        PosterData posterData = makerPosterActivity.posterData;
                                        // When the activity holds poster data, it is pointed at
                                        // the clicked poster before the download starts.
                                        if (posterData != null) {
                                            posterData.poster = posterItem;
                                        }

                                        boolean isProResource = posterItem.isLocked;
                                        String posterName = posterItem.guid;
                                        // Locked posters log a pro-download event and, in debug
                                        // mode, show the pro dialog, but the download below starts
                                        // either way.
                                        if (isProResource) {
                                            // Poster: Download pro resource
                                            EventTracker.getInstance().trackEvent("click_tool_poster_download_pro", EventTracker.ParamsBuilder.of(posterName));

                                            boolean isDebug = app.billing.SkuConfigs.isDebugEnabled();
                                            if (isDebug) {
                                                makerPosterActivity.showProDialog();
                                            }
                                        }

                                        MaterialDownloader.getInstance().getClass();

                                        // The state becomes DOWNLOADING before onDownloadStart and
                                        // the request, so selecting this poster again while it
                                        // downloads starts no second download.
                                        posterItem.downloadState = DownloadState.DOWNLOADING;
                                        if (downloadCallback != null) {
                                            downloadCallback.onDownloadStart(posterName);
                                        }

                                        MaterialDownloader.downloadPoster(posterItem, position_3, new app.api.PosterDownloadListener(downloadCallback, posterItem, makerPosterActivity), new app.api.PosterDownloadCallback(posterItem, downloadCallback));
                                        EventTracker.getInstance().trackEvent("click_tool_poster_download", EventTracker.ParamsBuilder.of(posterName));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                break;
            }
            case 19: {
                StickerGroupAdapter.HeaderViewHolder viewHolder_5 = (StickerGroupAdapter.HeaderViewHolder) target;
                StickerGroupAdapter adapter19 = (StickerGroupAdapter) viewHolder_5.getBindingAdapter();
                if (adapter19.listener != null) {
                    // Header position 0 logs an event and switches stickers to custom mode; any
                    // other position switches to emoji mode.
                    adapter19.selectedPosition = viewHolder_5.getAdapterPosition();
                    if (adapter19.selectedPosition >= 0) {
                        adapter19.notifyDataSetChanged();
                        StickerGroupAdapter.StickerGroupListener listener_5 = adapter19.listener;
                        int selectedIndex = adapter19.selectedPosition;
                        StickerModelItem stickerModelItem = ((StickerItemCallback) listener_5).stickerItem;
                        // The tips view is hidden on any header click that has a valid position.
                        stickerModelItem.tipsView.setVisibility(View.GONE);
                        if (selectedIndex == 0) {
                            EventTracker.getInstance().trackEvent("ACT_Switch2CustomStkr", null);
                            StickerModelItem.switchContentMode(stickerModelItem, StickerModelItem.StickContentMode.CUSTOM);
                        } else {
                            StickerModelItem.switchContentMode(stickerModelItem, StickerModelItem.StickContentMode.EMOJI);
                            StickerEmojiAdapter emojiAdapter = stickerModelItem.allEmojiAdapter;
                            Context context_4 = stickerModelItem.getContext();
                            // Fill emoji data in UI
                            List emojiList = Arrays.asList(EmojiResources.emojiDrawables);
                            emojiAdapter.getClass();
                            // The emoji adapter gets the application context, which does not tie
                            // it to the activity's lifetime. It also gets the full emoji drawable
                            // array wrapped by Arrays.asList, a fixed-size list that cannot grow.
                            emojiAdapter.context = context_4.getApplicationContext();
                            emojiAdapter.emojiIds = emojiList;
                            emojiAdapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
            }
            case 20: {
                StickerModelItem.OnStickerItemListener listener_6 = ((StickerModelItem) target).stickerItemListener;
                // With a sticker listener, a helper receives the resource and Sticker labels, the
                // tracker and a search event name, then resource search opens from the listener's
                // activity.
                if (listener_6 != null) {
                    EditToolBarActivity.StickerToolBarListener stickerListener = (EditToolBarActivity.StickerToolBarListener) listener_6;
                    androidx.compose.material.ripple.h_2.r("resource", "Sticker", EventTracker.getInstance(),
                            "CLK_SearchStoreResource");
                    ResourceSearchActivity.launchSearch(stickerListener.activity, 1, 1, true);
                }

                break;
            }
            case 21: {
                GradientBgAdapter.GradientHeaderHolder viewHolder_6 = (GradientBgAdapter.GradientHeaderHolder) target;
                GradientBgAdapter adapter21 = (GradientBgAdapter) viewHolder_6.getBindingAdapter();
                if (adapter21.listener != null) {
                    // A selectedPosition of -1 leaves no gradient highlighted. The adapter redraws
                    // whether or not the panel has an item listener.
                    adapter21.selectedPosition = -1;
                    TextEditorSettingsCallback listener_7 = ((TextEditorSettingsCallback) adapter21.listener);
                    EditorPanel textToolView = listener_7.textFragment;
                    if (textToolView.itemListener != null) {
                        textToolView.resetBackground();
                        EditorPanel.TextItemListener itemListener = (textToolView.itemListener);
                        // The text background becomes a transparent ColorDrawable, passed with the
                        // panel's current reset flag, text colour and alpha.
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        EditToolBarActivity.TextToolCallback callback = (EditToolBarActivity.TextToolCallback) itemListener;
                        callback.onTextBackgroundChanged(colorDrawable, textToolView.bgReset, textToolView.textColor, textToolView.textAlpha, null);

                        EventTracker.getInstance().trackEvent("click_tool_text_bg_gradient_tran", EventTracker.ParamsBuilder.of("position"));
                    }

                    adapter21.notifyDataSetChanged();
                }

                break;
            }
            case 22: {

                EditorPanel this_textToolView = (EditorPanel) target;
                // Each click flips the shadow flag, and the shadow options show only while it is
                // on. The event is logged on every click, with or without a listener.
                this_textToolView.shadowEnabled = !this_textToolView.shadowEnabled;

                this_textToolView.shadowSelectView
                        .setVisibility(this_textToolView.shadowEnabled ? View.VISIBLE : View.GONE);

                if (this_textToolView.itemListener != null) {
                    // Apply shadow on text
                    boolean shadowEnabled = this_textToolView.shadowEnabled;
                    ((EditToolBarActivity.TextToolCallback) this_textToolView.itemListener).onShadowChanged(shadowEnabled);
                }

                EventTracker.getInstance().trackEvent("CLK_TextShadow", null);

                break;
            }
            case 23: {
                VoteActivity voteActivity = (VoteActivity) this.target;
                EventTracker.getInstance().trackEvent("click_close_vote", null);
                // Closing goes through onBackPressed, so the activity's own back handling runs
                // instead of a plain finish.
                voteActivity.onBackPressed();
                break;
            }

            case 24: {
                VoteShowImageDialogFragment voteDetail = (VoteShowImageDialogFragment) this.target;
                // Clicking the image already selected deselects it (selIndex -1), and clicking
                // another selects the one shown. Example: selIndex 0 and showIndex 3 give selIndex
                // 3 and the label 4.
                if (voteDetail.selIndex == voteDetail.showIndex) {
                    voteDetail.selIndex = -1;
                    voteDetail.selectedIcon.setImageResource(R.drawable.img_vote_detail_unselect);
                } else {
                    // The toast about changing the choice appears only the first time a selection
                    // is replaced, because isPending is set here and never reset in this branch.
                    if (voteDetail.selIndex >= 0 && !voteDetail.isPending) {
                        voteDetail.isPending = true;
                        Toast.makeText(voteDetail.context, voteDetail.getString(R.string.vote_show_toast), Toast.LENGTH_LONG).show();
                    }

                    voteDetail.selIndex = voteDetail.showIndex;
                    voteDetail.selectedIcon.setImageResource(R.drawable.img_vote_detail_select);
                    List<VoteImageItem> list = voteDetail.imageList;
                    int position = voteDetail.selIndex;
                    // The logged parameter is the id of the image that is now selected.
                    String imgId = list.get(position).id;
                    EventTracker.getInstance().trackEvent("click_choosebigtheme_vote", EventTracker.ParamsBuilder.of(imgId));
                }

                if (voteDetail.selIndex < 0) {
                    // The number shown
                    // counts from 1.
                    voteDetail.indexText.setVisibility(View.INVISIBLE);
                } else {
                    voteDetail.indexText.setVisibility(View.VISIBLE);
                    voteDetail.indexText.setText(String.valueOf(voteDetail.selIndex + 1));
                }

                break;
            }
            case 25: {

                PhotoSelectorAdapter.PhotoViewHolder bindHolder = (PhotoSelectorAdapter.PhotoViewHolder) target;
                if (bindHolder.adapter.listener != null) {
                    // Album indexes start after the special items at the top. Example: with 2
                    // special items, position 5 gives album photo 3, and positions 0 and 1 are
                    // ignored.
                    int bgId = bindHolder.getBindingAdapterPosition() - bindHolder.adapter.specialItems.size();
                    if (bgId >= 0) {
                        PhotosSelectorActivity selectorActivity = (PhotosSelectorActivity) bindHolder.adapter.listener;
                        if (bgId < selectorActivity.albumPhotos.size()) {
                            Photo photo = selectorActivity.albumPhotos.get(bgId);
                            List<Photo> selectedPhotos = selectorActivity.selectedPhotos;
                            int selectedIndex = -1;
                            int index = 0;
                            // The selected list is searched linearly with equals. A photo that is
                            // not selected is left alone, so this handler only removes photos.
                            for (int count = selectedPhotos.size(); index < count; ++index) {
                                if (selectedPhotos.get(index).equals(photo)) {
                                    selectedIndex = index;
                                    break;
                                }
                            }

                            if (selectedIndex >= 0) {
                                // Removal goes through PhotoSelector; the activity then redraws
                                // and takes PhotoSelector's list as its selection.
                                PhotoSelector.removeSelectedPhoto(selectedIndex);
                                selectorActivity.refreshPhotoViews();
                                selectorActivity.setSelectedPhotos(PhotoSelector.selectedPhotos);
                            }
                        }
                    }
                }

                break;
            }
            case 26: {
                ProPromotionActivity proPromotionActivity = (ProPromotionActivity) target;
                Logger log = ProPromotionActivity.LOG;
                // Closing the promotion page goes through onBackPressed.
                proPromotionActivity.onBackPressed();
                break;
            }

            case 27: {
                DialogFragment retrieveDialog = (ContinueRetrieveDialog) target;
                EventTracker.getInstance().trackEvent("CLK_GiveUpRetrievePage", null);
                // The dialog is dismissed first. After 300 ms a DelayedAction built with this
                // dialog and code 21 runs on a Handler bound to the current thread's looper.
                retrieveDialog.dismissAllowingStateLoss();
                (new Handler()).postDelayed(new DelayedAction(retrieveDialog, 21), 300L);
                break;
            }
            case 28: {
                ToolbarSettingActivity right = (ToolbarSettingActivity) this.target;
                // Nothing happens unless hasPermission is set. With the permission granted, a
                // confirm dialog opens with has_granted_permission true; otherwise a dialog
                // suggesting the grant opens.
                if (right.hasPermission) {
                    boolean granted = AppComponents.isPermissionGranted(right);
                    if (!granted) {
                        (new ToolbarSettingActivity.PermissionGrantDialog()).showSafely(right, "SuggestGrantPermissionDialogFragment");
                    } else {
                        ToolbarSettingActivity.TurnOffConfirmDialog confirmDialog = new ToolbarSettingActivity.TurnOffConfirmDialog();
                        Bundle arguments = new Bundle();
                        arguments.putBoolean("has_granted_permission", true);
                        confirmDialog.setArguments(arguments);
                        confirmDialog.showSafely(right, "ConfirmDisableNotificationDialogFragment");
                    }
                }

                break;
            }
            default: {
                // Every action value outside 0 to 28 lands here, so the target must then be a
                // ScanElviFenActivity. The type filter dialog opens with 2 as its argument under
                // the tag TypeFilterDialogFragment.
                ScanElviFenActivity scan = (ScanElviFenActivity) this.target;
                Logger log = ScanElviFenActivity.LOG;
                scan.getClass();
                ScanElviFenActivity.FilterDialogFragment filterDialog = ScanElviFenActivity.FilterDialogFragment.newInstance(2);
                String tag = "TypeFilterDialogFragment";
                filterDialog.showSafely(scan, tag);
                break;
            }
        }
    }
}
