/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * a target object with an integer action code, and onClick switches on that code, casts the target
 * to the type the branch expects, and runs that screen's response. Many branches start from a
 * RecyclerView holder, walk from holder to adapter to a listener, then cast that listener to a
 * concrete host activity, fragment or panel and call into it directly. Other branches dismiss a
 * dialog, finish an activity, open a picker or preview screen, or post analytics events. The code
 * and the target must match, or the cast throws ClassCastException.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.CollageLayoutAdapter;
import app.adapter.SearchKeywordAdapter;
import app.adapter.LayoutClickListener;
import app.adapter.RecommendFeedsAdapter;
import app.adapter.PosterDetailDialog;
import app.adapter.StoreCenterPagerAdapter;
import app.adapter.StoreContentCallback;
import app.adapter.StoreStickerAdapter;
import app.photo.AlbumCameraFactory;
import app.photo.GlideImageLoader;
import app.photopicker.launch.PhotoSelectDispatcher;
import tracking.EventTracker;
import feed.AssetItem;
import app.changebg.ui.BackdropFragment;
import app.blur.BlurEditFragment;
import app.blur.ImageViewPair;
import app.blur2.BlurAdapter;
import ads.max.DispatchCallback;
import app.callbacks.MainActivityHolder;
import app.background.EditCanvasFragment;
import changebackground.ui.BackdropAdapter;
import changebackground.ui.ChangeBackgroundPagerAdapter;
import app.dialog3.ConfirmDialogFragment;
import app.dialog3.DownloadDialog;
import app.dialog3.ErrorDialogFragment;
import app.dialog3.PosterFilterDialogFragment;
import app.dialog3.RewardDialogFragment;
import ads.ActionDispatcher;
import ads.CallbackWrapper;
import app.api.MaterialDownloader;
import org.greenrobot.eventbus.EventBus;
import app.vote.StickerEvent;
import toolbaritem.FeatureItem;
import app.ui.adapter2.FeatureAdapter;
import app.filter.listener.FilterAdjustFragment;
import util.CollectionUtils2;
import hooks.AdLoadedCallback;
import app.purchase.PhotoPickerLauncher;
import app.log2.Logger;
import editor.adapters.BackgroundPreviewAdapter;
import editor.adapters.FilterAdapter;
import editor.adapters.FilterTabPanel;
import editor.picker.PhotoPreviewAdapter;
import editor.picker.PhotoSelectorAdapter;
import app.ads.admob.CallbackAdapter;
import ui.subscribe.dialog.ContinueRetrieveDialog;
import app.data.model.ImageSearchItemData;
import app.photo.PhotoSelection;
import photo.saveresult.StorePresenter;
import editor.text.panel.ColorItemAdapter;
import editor.text.panel.FontDownloadListener;
import editor.text.panel.TextBgAdapter;
import editor.text.panel.EditorPanel;
import app.global.DefaultThemeConfig;
import app.vote.VoteShowImageDialogFragment;
import app.assets.DensityUtils;
import app.util.AppUtils;
import app.assets.PathHelper;
import app.assets.ResourceCache;
import app.vote.VoteImageAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.template.irregular.NumberIrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperAdsTestActivity;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.TitleBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Shared click listener; {@code action} selects which handler runs for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Values 0 to 28 each have their own branch, and any other value
    * falls to the default, which finishes a ToolbarSettingActivity.
    */
   public final int action;
   /**
    * The object the chosen branch acts on. Its runtime type must be the one that branch casts to,
    * otherwise the click throws ClassCastException.
    */
   public final Object target;

   /**
    * Both values are final, so an instance always runs the same branch on the same object;
    * changing either needs a new listener instance.
    */
   public ClickDispatcher(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   /**
    * Runs the branch chosen by action. The clicked view is read only by branch 12, which toggles
    * its selected state.
    */
   @Override
   public final void onClick(View view) {
      // Only branch 26 sets this, to tell the preview screen that single-pick mode replaced the
      // selection.
      boolean isSingle = false;
      switch(this.action) {
      // Closes the ads test screen.
      case 0: {
         DeveloperAdsTestActivity activity = (DeveloperAdsTestActivity)this.target;
         Logger logger = DeveloperAdsTestActivity.log;
         activity.finish();
         break;
      }
      // Keyword chip tap in the resource search screen: moves the highlight and, with a listener,
      // starts a search for that keyword.
      case 1: {
         SearchKeywordAdapter.KeywordHolder holder = (SearchKeywordAdapter.KeywordHolder)this.target;
         int holderType = SearchKeywordAdapter.KeywordHolder.TYPE;
         // The position is stored as the highlighted keyword even when no listener is set, so the
         // redraw at the end still shows the new choice.
         int position = holder.getBindingAdapterPosition();
         SearchKeywordAdapter keywordAdapter = holder.adapter;
         keywordAdapter.selectedPosition = position;
         SearchKeywordAdapter.KeywordListener listener = keywordAdapter.listener;
         // Without a listener the tap only moves the highlight. With one, the tapped keyword
         // starts an online image search inside the host search activity.
         if (listener != null) {
            String keyword = keywordAdapter.keywords.get(position);
            ResourceSearchActivity activity = (ResourceSearchActivity)((CallbackAdapter)listener).target;
            int searchType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
            // The start time is recorded on the activity before the search request is made.
            activity.searchStartTime = System.currentTimeMillis();
            EventTracker.getInstance().trackEvent("ACT_StartSearchOnlineIMG", Collections.singletonMap("key_word", keyword));
            EventTracker.getInstance().trackEvent("CLK_RecomSearchLabelOnlineIMG", Collections.singletonMap("tag", keyword));
            // The keyword row and the loading overlay are shown, and the keyboard is hidden with
            // focus taken off the input field, before the request starts.
            activity.binding.rvImageKeyWord.setVisibility(View.VISIBLE);
            activity.binding.flLoading.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity);
            activity.binding.etSearchInput.clearFocus();
            // Results are observed with the activity as lifecycle owner, so delivery follows that
            // activity's lifecycle; the "0" and false arguments are passed through as given.
            activity.viewModel.searchImages(keyword, "0", false).observe(activity, new com.elvalia.croppylib.main.ObserverDispatcher(activity, 2));
         }

         // A full refresh, so both the old and the new highlighted keyword rows rebind.
         keywordAdapter.notifyDataSetChanged();
         break;
      }
      // Collage layout tap: opens the photo picker for the layout's photos and logs the choice.
      case 2: {
         CollageLayoutAdapter.LayoutViewHolder holder = (CollageLayoutAdapter.LayoutViewHolder)this.target;
         int initialIndex = CollageLayoutAdapter.LayoutViewHolder.initialIndex;
         // The tapped layout drives the picker. Its area count sets how many photos to ask for,
         // and its concrete class decides the theme type sent with the start request.
         int position = holder.getAdapterPosition();
         CollageLayoutAdapter layoutAdapter = holder.adapter;
         if (layoutAdapter.listener != null) {
            // The theme type defaults to slant. The straight and irregular checks override it, and
            // any other layout class keeps slant with theme 0.
            LayoutThemeType themeType = LayoutThemeType.SLANT_LAYOUT;
            LayoutLayout layout = layoutAdapter.layouts.get(position);
            int theme;
            if (layout instanceof NumberSlantLayout) {
               theme = ((NumberSlantLayout)layout).getTheme();
            } else if (layout instanceof NumberStraightLayout) {
               themeType = LayoutThemeType.STRAIGHT_LAYOUT;
               theme = ((NumberStraightLayout)layout).getTheme();
            } else if (layout instanceof NumberIrregularLayout) {
               themeType = LayoutThemeType.IRREGULAR_LAYOUT;
               theme = ((NumberIrregularLayout)layout).getTheme();
            } else {
               theme = 0;
            }
            CollageLayoutAdapter.CollageAdapterListener listener = layoutAdapter.listener;
            String id = layout.getId();
            layout.isLocked();
            int areaCount = layout.getAreaCount();
            LayoutClickListener clickListener = (LayoutClickListener)listener;
            PhotoPickerLauncher launcher = PhotoPickerLauncher.getInstance();
            Activity activity = clickListener.owner.activity;
            // The request and the start type are written to the launcher singleton before
            // launchPicker runs, and launchPicker is given the same start type.
            launcher.request = new PhotoPickerLauncher.StartRequest(StoreUseType.LAYOUT, id, "", themeType, theme);
            launcher.startType = StartType.LAYOUT;
            // Example: a layout with 3 areas formats the tip string with 3 and sets both page
            // fields to 3.
            String tip = activity.getString(R.string.tip_select_photos, Integer.valueOf(areaCount));
            PhotoSelectDispatcher dispatcher = AlbumCameraFactory.createAlbumCamera(activity, GlideImageLoader.getInstance());
            // These static fields configure the next picker launch, and every layout click
            // overwrites them.
            PhotoSelection.pageSize = areaCount;
            PhotoSelection.pageIndex = areaCount;
            PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
            PhotoSelection.tag = tip;
            PhotoSelection.flagged = false;
            dispatcher.launchPicker(PhotoSelectStartSource.FromPlusPage, StartupSelectMode.NORMAL, launcher.startType, false);
            int layoutMode = layoutAdapter.layoutMode;
            int clickType = clickListener.position;
            // Analytics: a nonzero position on the click listener is sent as Type, and zero is
            // sent as "Hot". A layoutMode of 4353 tags the event as preview, and any other mode as
            // overview.
            if (clickType != 0) {
               if (layoutMode == 4353) {
                  EventTracker tracker = EventTracker.getInstance();
                  HashMap map = androidx.activity.b_2.j("ID", id);
                  map.put("Type", clickType);
                  map.put("value1", "preview");
                  tracker.trackEvent("ACT_ClickLayoutCreate", map);
               } else {
                  EventTracker tracker = EventTracker.getInstance();
                  HashMap map = androidx.activity.b_2.j("ID", id);
                  map.put("Type", clickType);
                  map.put("value", "overview");
                  tracker.trackEvent("ACT_ClickLayoutCreate", map);
               }
            } else if (layoutMode == 4353) {
               EventTracker tracker = EventTracker.getInstance();
               HashMap map = androidx.activity.b_2.k("ID", id, "Type", "Hot");
               map.put("value1", "preview");
               tracker.trackEvent("ACT_ClickLayoutCreate", map);
            } else {
               EventTracker tracker = EventTracker.getInstance();
               HashMap map = androidx.activity.b_2.k("ID", id, "Type", "Hot");
               map.put("value1", "overview");
               tracker.trackEvent("ACT_ClickLayoutCreate", map);
            }
         }
         break;
      }
      // Recommended feed tap: routes to the poster center or to the store, depending on the asset
      // type.
      case 3: {
         RecommendFeedsAdapter.PosterHolder holder = (RecommendFeedsAdapter.PosterHolder)this.target;
         // A recycled or removed holder reports a negative position, so the click is ignored.
         int position = holder.getBindingAdapterPosition();
         if (position >= 0) {
            RecommendFeedsAdapter posterAdapter = ((RecommendFeedsAdapter) holder.getBindingAdapter());
            BaseNativeAdAdapter.ItemModel item = posterAdapter.getItem(position);
            // Only items of type 1 are feed entries that carry an asset; other item types fall
            // through without a cast.
            if (item != null && 1 == item.getType()) {
               AssetItem assetItem = ((RecommendFeedsAdapter.FeedItem)item).item;
               String typeName = assetItem.itemType;
               if (posterAdapter.listener != null && !TextUtils.isEmpty(typeName)) {
                  MainActivityHolder activityHolder = (MainActivityHolder)posterAdapter.listener;
                  // Type names are matched case-insensitively. Poster opens the poster center at
                  // the asset's guid, background and sticker open the store on that tab, and any
                  // other name does nothing.
                  boolean isPoster = typeName.equalsIgnoreCase(AssetsDirDataType.POSTER.getName());
                  MainActivity activity = activityHolder.activity;
                  if (isPoster) {
                     PosterCenterActivity.startPosterCenter(activity, null, false, false, false, assetItem.guid);
                  } else if (typeName.equalsIgnoreCase(AssetsDirDataType.BACKGROUND.getName())) {
                     StoreCenterActivity.start(activity, StoreCenterType.BACKGROUND);
                  } else if (typeName.equalsIgnoreCase(AssetsDirDataType.STICKER.getName())) {
                     StoreCenterActivity.start(activity, StoreCenterType.STICKER);
                  }
               }
            }
         }
         break;
      }
      case 4: {
         PosterDetailDialog dialog = (PosterDetailDialog)this.target;
         int noPosition = PosterDetailDialog.NO_POSITION;
         // Opens the preview flow from the dialog's activity, with "from_preview" as the source
         // tag.
         CollectionUtils2.launchPreview(dialog.getActivity(), "from_preview");
         break;
      }
      case 5: {
         StoreStickerAdapter.StickerViewHolder holder = (StoreStickerAdapter.StickerViewHolder)this.target;
         StoreStickerAdapter stickerAdapter = ((StoreStickerAdapter) holder.getBindingAdapter());
         // The sticker click walks from adapter listener to pager adapter, page listener and
         // fragment to reach the store activity. A missing listener, item, page listener or
         // activity stops the click quietly.
         if (stickerAdapter.listener != null) {
            BaseNativeAdAdapter.ItemModel item = stickerAdapter.getItem(holder.getBindingAdapterPosition());
            if (item != null && 1 == item.getType()) {
               StoreStickerAdapter.StickerItemData itemData = (StoreStickerAdapter.StickerItemData)item;
               StoreCenterPagerAdapter.StorePagerListener pageListener = ((StoreContentCallback)stickerAdapter.listener).pagerAdapter.pageListener;
               if (pageListener != null) {
                  StoreCenterActivity activity = (StoreCenterActivity)((StorePresenter)pageListener).fragment.getActivity();
                  if (activity != null) {
                     // The preview opens for the store's current selectType with the tapped
                     // sticker item.
                     StoreCenterPreviewActivity.startForSticker(activity, activity.selectType, itemData.item);
                  }
               }
            }
         }
         break;
      }
      case 6: {
         ConfirmDialogFragment dialog = (ConfirmDialogFragment)this.target;
         // The state-loss variant, so a click that arrives after the host has saved its state does
         // not throw.
         dialog.dismissAllowingStateLoss();
         break;
      }
      case 7: {
         DownloadDialog.SearchResultListener listener = ((DownloadDialog)this.target).listener;
         if (listener != null) {
            // Confirming the download dialog stops the cache, hands the finished files to the
            // result listener, and lists the rest as failed.
            ResourceSearchActivity activity = (ResourceSearchActivity)((DispatchCallback)listener).source;
            int searchType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
            ResourceCache cache = ResourceCache.getInstance();
            // The cache is marked stopped before its lists are read.
            cache.stopped = true;
            ArrayList uris = new ArrayList();
            // Each ready item becomes a file Uri for its local image, in ready-list order.
            for (ImageSearchItemData data : cache.ready) {
               uris.add(AppUtils.getFileUri(activity, PathHelper.getOnlineImageFile(data.imageId)));
            }

            // failed is the cache's own list. It is cleared and refilled in place, so the listener
            // receives the same list object the cache holds.
            ArrayList failed = cache.failed;
            failed.clear();
            // Queue every item whose file is missing or smaller than expected
            for (ImageSearchItemData data : cache.all) {
               File file = PathHelper.getOnlineImageFile(data.imageId);
               // Example: an item with imageSize 2048 whose file holds 1500 bytes is queued, as is
               // one with no file at all; a file of 2048 bytes or more is skipped.
               if (file.exists() && file.length() >= data.imageSize) {
                  continue;
               }
               cache.addFailed(data);
            }
            ResourceCache.ResultListener resultListener = cache.listener;
            boolean empty = failed.isEmpty();
            // empty is read after the loop, so it reflects the refilled list.
            resultListener.onResult(uris, failed, empty);
         }
         break;
      }
      case 8: {
         PosterFilterDialogFragment dialog = (PosterFilterDialogFragment)this.target;
         dialog.dismissAllowingStateLoss();
         break;
      }
      case 9: {
         ErrorDialogFragment dialog = (ErrorDialogFragment)this.target;
         int id = ErrorDialogFragment.ID;
         // Dismisses with the standard call rather than the state-loss variant used by the other
         // dialogs here.
         dialog.dismiss();
         break;
      }
      case 10: {
         RewardDialogFragment dialog = (RewardDialogFragment)this.target;
         RewardDialogFragment.RewardListener listener = dialog.callback;
         // With a listener, the host poster activity is marked for a poster reward video and shows
         // the ad for the dispatcher's string argument. The dialog closes either way.
         if (listener != null) {
            ActionDispatcher dispatcher = (ActionDispatcher)listener;
            PosterSelectListener selectListener = (PosterSelectListener)dispatcher.target;
            String arg = (String)dispatcher.arg;
            RewardedResourceType rewardType = RewardedResourceType.POSTER_REWARD_VIDEO;
            MakerPosterActivity activity = selectListener.activity;
            // The reward type is written to the activity before showRewardVideoAd runs.
            activity.rewardedResourceType = rewardType;
            activity.showRewardVideoAd("unlock_tool_poster", arg);
         }

         dialog.dismissAllowingStateLoss();
         break;
      }
      case 11: {
         FragmentActivity host = (FragmentActivity)this.target;
         // Logs the custom sticker click with no parameters, then opens the single photo picker in
         // sticker mode with request code 261.
         EventTracker.getInstance().trackEvent("ACT_ClickAddCustomStkr", null);
         PhotosSingleSelectorActivity.start(host, "sticker", true, true, true, 261);
         break;
      }
      case 12: {
         AdjustAdapter.AdjustViewHolder holder = (AdjustAdapter.AdjustViewHolder)this.target;
         int position = holder.getBindingAdapterPosition();
         AdjustAdapter adjustAdapter = ((AdjustAdapter) holder.getBindingAdapter());
         // Clicks made before the holder is bound, or with no listener set, are ignored.
         if (adjustAdapter.listener != null && position >= 0) {
            AdjustType type = (AdjustType)adjustAdapter.adjustTypes.get(position);
            boolean selectable = type.isSelectable();
            HashSet<AdjustType> selectedTypes = adjustAdapter.selectedTypes;
            // Selectable types act as a single-choice toggle: the set holds at most the one tapped
            // type, and tapping the selected item clears it.
            if (selectable) {
               // Example: tapping a selected item deselects the view, empties the set and reports
               // false. Tapping an unselected item adds just that type and reports true.
               view.setSelected(!view.isSelected());
               selectedTypes.clear();
               if (view.isSelected()) {
                  selectedTypes.add(type);
               }

               // All rows rebind, so the previously selected row drops its selected state.
               adjustAdapter.notifyItemRangeChanged(0, adjustAdapter.getItemCount());
               AdjustAdapter.AdjustItemClickListener listener = adjustAdapter.listener;
               boolean selected = view.isSelected();
               ((AdjustToolBarView)listener).onAdjustItemSelected(type, selected);
            } else {
               ((AdjustToolBarView)adjustAdapter.listener).onAdjustItemSelected(type, false);
               // Non-selectable types are always reported as unselected. FILTER also clears its
               // tip, and any leftover selection is dropped so no row stays highlighted.
               AdjustType filterType = AdjustType.FILTER;
               if (type == filterType) {
                  filterType.setTip(false);
                  adjustAdapter.notifyItemRangeChanged(0, adjustAdapter.getItemCount());
               }

               if (!selectedTypes.isEmpty()) {
                  selectedTypes.clear();
                  adjustAdapter.notifyItemRangeChanged(0, adjustAdapter.getItemCount());
               }
            }
         }
         break;
      }
      case 13: {
         TitleBackgroundAdapter.TitleFooterViewHolder holder = (TitleBackgroundAdapter.TitleFooterViewHolder)this.target;
         TitleBackgroundAdapter backgroundAdapter = ((TitleBackgroundAdapter) holder.getBindingAdapter());
         // The new index is stored before the check, so a negative position is still kept, but
         // only a non-negative one triggers a redraw. With no listener, short-circuiting leaves
         // the index unchanged.
         if (backgroundAdapter.listener != null && (backgroundAdapter.selectedIndex = holder.getAdapterPosition()) >= 0) {
            backgroundAdapter.notifyDataSetChanged();
         }
         break;
      }
      case 14: {
         // Logs a background search click, then opens resource search from the edit toolbar's host
         // activity.
         BackgroundModelItem.OnBackgroundItemListener itemListener = ((BackgroundModelItem)this.target).backgroundItemListener;
         if (itemListener != null) {
            EditToolBarActivity.ToolBarCallback callback = (EditToolBarActivity.ToolBarCallback)itemListener;
            androidx.compose.material.ripple.h_2.r("resource", "Background", EventTracker.getInstance(), "CLK_SearchStoreResource");
            ResourceSearchActivity.launchSearch(callback.activity, 0, 2, true);
         }
         break;
      }
      case 15: {
         BlurAdapter.BlurImageViewHolder holder = (BlurAdapter.BlurImageViewHolder)this.target;
         BlurAdapter.BlurItemListener itemListener = ((BlurAdapter) holder.getBindingAdapter()).listener;
         // With a listener, the blur screen goes back to the unblurred source bitmap: the overlay
         // image, tag, seek bar and mask are hidden, and loading is cleared.
         if (itemListener != null) {
            ImageViewPair pair = (ImageViewPair)itemListener;
            pair.imageView.setVisibility(View.GONE);
            pair.tagView.setVisibility(View.GONE);
            pair.fragment.seekBarContainer.setVisibility(View.INVISIBLE);
            pair.fragment.maskShow.setVisibility(View.GONE);
            BlurEditFragment owner = pair.fragment;
            owner.srcShow.setImageBitmap(owner.srcBitmap);
            pair.fragment.viewModel.setLoading(false);
         }
         // The border state is set from the selection before it moves to this row. The full
         // refresh that follows rebinds every row with the new index.
         holder.border.setSelected(((BlurAdapter) holder.getBindingAdapter()).selectedPosition == holder.getBindingAdapterPosition());
         BlurAdapter blurAdapter = ((BlurAdapter) holder.getBindingAdapter());
         int previousPosition = blurAdapter.selectedPosition;
         blurAdapter.selectedPosition = holder.getBindingAdapterPosition();
         ((BlurAdapter) holder.getBindingAdapter()).notifyDataSetChanged();
         break;
      }
      case 16: {
         // Tapping the local photo cell climbs from adapter to fragment, host and pager listener
         // to reach the change background activity. Any null link ends the click.
         BackdropAdapter.BackdropListener downloadCallback = ((BackdropAdapter.LocalPhotoViewHolder)this.target).adapter.downloadCallback;
         if (downloadCallback != null) {
            BackdropFragment.BackdropHost host = ((BackdropFragment.GroupFragmentItem)downloadCallback).fragment.host;
            if (host != null) {
               ChangeBackgroundPagerAdapter.ColorTabListener tabListener = ((ChangeBackgroundPagerAdapter.BackdropPageRouter)host).pagerAdapter.listener;
               if (tabListener != null) {
                  // The picker opens in background mode with request code 255.
                  PhotosSingleSelectorActivity.start(((ChangeBackgroundActivity.BackgroundPickerState)tabListener).activity, "background", true, true, false, 255);
               }
            }
         }
         break;
      }
      case 17: {
         BackgroundPreviewAdapter.BackgroundPreviewHolder holder = (BackgroundPreviewAdapter.BackgroundPreviewHolder)this.target;
         // A negative position means the holder is not bound, so the click is dropped.
         int position = holder.getAdapterPosition();
         if (position >= 0) {
            BackgroundPreviewAdapter previewAdapter = ((BackgroundPreviewAdapter) holder.getBindingAdapter());
            previewAdapter.selectedPosition = position;
            // The selection is stored before the listener is called, so the listener sees the new
            // index.
            previewAdapter.listener.onGroupSelected(previewAdapter.groups.get(position), previewAdapter.selectedPosition);
         }
         break;
      }
      // Switches the filter panel back to the full list: favorites selection goes to 0, the
      // favorites list and its empty text hide, the main list scrolls to the top, and tab 1 is
      // selected.
      case 18: {
         FilterAdjustFragment fragment = (FilterAdjustFragment)this.target;
         FilterAdapter favoritesAdapter = fragment.favoritesAdapter;
         if (favoritesAdapter != null) {
            // Each adapter is null-checked, so the visibility and scroll changes still apply
            // without it.
            favoritesAdapter.selectedPosition = 0;
         }

         fragment.filterRecyclerView.setVisibility(View.VISIBLE);
         fragment.favoritesRecyclerView.setVisibility(View.GONE);
         fragment.favoritesEmptyText.setVisibility(View.GONE);
         fragment.filterRecyclerView.scrollToPosition(0);
         FilterTabPanel sortAdapter = fragment.sortAdapter;
         if (sortAdapter != null) {
            sortAdapter.selectTab(1);
         }

         fragment.hideFavoritesTip();
         break;
      }
      case 19: {
         FeatureAdapter.FeatureViewHolder holder = (FeatureAdapter.FeatureViewHolder)this.target;
         FeatureAdapter featureAdapter = holder.adapter;
         // Feature taps switch the edit canvas to a tab, using the tapped position directly as the
         // tab index.
         if (featureAdapter.listener != null) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0) {
               FeatureAdapter.OnFeatureClickListener listener = featureAdapter.listener;
               FeatureItem item = featureAdapter.items.get(position);
               EditCanvasFragment fragment = (EditCanvasFragment)((AdLoadedCallback)listener).target;
               Logger logger = EditCanvasFragment.LOG;
               fragment.showTab(position);
            }
         }
         break;
      }
      case 20: {
         EditCanvasFragment fragment = (EditCanvasFragment)this.target;
         Logger logger = EditCanvasFragment.LOG;
         // The whole click is handed to the fragment's background state sync.
         fragment.syncBackgroundState();
         break;
      }
      case 21: {
         StickerModelItem stickerItem = (StickerModelItem)this.target;
         int mode = StickerModelItem.DEFAULT_MODE;
         // Opens the sticker store from this sticker item.
         stickerItem.openStickerStore();
         break;
      }
      case 22: {
         TextBgAdapter.TextBgTitleHolder holder = (TextBgAdapter.TextBgTitleHolder)this.target;
         TextBgAdapter bgAdapter = ((TextBgAdapter) holder.getBindingAdapter());
         // As in branch 13, the index is stored before the check; only a valid position refreshes
         // the list and swaps the background adapter.
         if (bgAdapter.listener != null && (bgAdapter.selectedPosition = holder.getAdapterPosition()) >= 0) {
            bgAdapter.notifyDataSetChanged();
            TextBgAdapter.TextBgListener listener = bgAdapter.listener;
            int selected = bgAdapter.selectedPosition;
            TextBgType type = bgAdapter.types.get(selected);
            EditorPanel toolView = (EditorPanel)((AdLoadedCallback)listener).target;
            Logger logger = EditorPanel.LOG;
            // SOLID and GRADIENT each put their adapter on the shared background list; any other
            // type leaves the current adapter in place.
            switch(type) {
            case SOLID:
               toolView.bgRecycler.setAdapter(toolView.solidBgAdapter);
               break;
            case GRADIENT:
               toolView.bgRecycler.setAdapter(toolView.gradientBgAdapter);
               break;
            default:
               break;
            }
         }
         break;
      }
      case 23: {
         ColorItemAdapter.FontHolder holder = (ColorItemAdapter.FontHolder)this.target;
         ColorItemAdapter fontAdapter = ((ColorItemAdapter) holder.getBindingAdapter());
         // Clicks at positions below 1, including those from an unbound holder, are ignored.
         if (fontAdapter.listener != null && holder.getBindingAdapterPosition() >= 1) {
            // The first row is not a font, so item positions are shifted by one
            FontDataItem item = fontAdapter.fontItems.get(holder.getBindingAdapterPosition() - 1);
            // The selection fields and the download listener keep the unshifted adapter position.
            // Example: tapping row 3 reads font item 2 and stores 3.
            int position = holder.getBindingAdapterPosition();
            switch (item.getDownloadState()) {
               case DOWNLOADED:
                  // A downloaded font becomes the selection, and the old index is kept in
                  // previousPosition.
                  fontAdapter.previousPosition = fontAdapter.selectedPosition;
                  fontAdapter.selectedPosition = position;
                  fontAdapter.selectFont(item);
                  break;
               case UN_DOWNLOAD: {
                  // The state is set to downloading before the request, so a second tap on this
                  // row reaches the default case and does nothing.
                  item.setDownloadState(DownloadState.DOWNLOADING);
                  MaterialDownloader downloader = MaterialDownloader.getInstance();
                  FontDownloadListener downloadListener = new FontDownloadListener(fontAdapter, item, position);
                  // The listener is given the adapter, the item and the row position of this
                  // click.
                  MaterialDownloader.downloadFont(item, downloadListener);
                  break;
               }
               default:
                  break;
            }
            // Every accepted click redraws the whole list, including taps on fonts that are
            // already downloading.
            fontAdapter.notifyDataSetChanged();
         }
         break;
      }
      case 24: {
         VoteImageAdapter.ImageViewHolder holder = (VoteImageAdapter.ImageViewHolder)this.target;
         int viewType = VoteImageAdapter.ImageViewHolder.viewType;
         int position = holder.getAdapterPosition();
         // The position is passed to the host with 1 as the second argument.
         if (position >= 0) {
            VoteImageAdapter.ItemListener listener = ((VoteImageAdapter) holder.getBindingAdapter()).listener;
            if (listener != null) {
               ((ActivityCallbackHub)listener).onVoteImageClick(position, 1);
            }
         }
         break;
      }
      case 25: {
         VoteShowImageDialogFragment dialog = (VoteShowImageDialogFragment)this.target;
         dialog.dismissAllowingStateLoss();
         // The dialog closes first, then its selected index is posted on the default EventBus.
         EventBus.getDefault().post(new StickerEvent(dialog.selIndex));
         break;
      }
      case 26: {
         PhotoSelectorAdapter.PhotoViewHolder holder = (PhotoSelectorAdapter.PhotoViewHolder)this.target;
         PhotoSelectorAdapter selectorAdapter = holder.adapter;
         if (selectorAdapter.listener != null) {
            // Example: with 2 special items and photoStartIndex 5, tapping row 9 gives index 7 and
            // photoIndex 2. Rows inside the special items give a negative index and are ignored.
            int index = holder.getBindingAdapterPosition() - selectorAdapter.specialItems.size();
            if (index >= 0) {
               PhotoSelectorAdapter selectorAdapter2 = holder.adapter;
               PhotoSelectorAdapter.PhotoSelectorListener listener = selectorAdapter2.listener;
               int photoIndex = index - selectorAdapter2.photoStartIndex;
               PhotosSelectorActivity activity = (PhotosSelectorActivity)listener;
               // With a limit of one photo, the tap replaces the selection with this photo and
               // marks the preview as single.
               if (activity.maxSelectCount == 1) {
                  activity.selectedPhotos.clear();
                  activity.selectPhotoAt(index, false);
                  isSingle = true;
               }

               int albumIndex = activity.albumIndex;
               int previewFlag = PhotoPreviewActivity.PREVIEW_FLAG;
               Intent intent = new Intent(activity, PhotoPreviewActivity.class);
               intent.putExtra("keyOfPreviewAlbumItemIndex", albumIndex);
               intent.putExtra("keyOfPreviewPhotoIndex", photoIndex);
               intent.putExtra("keyOfPreviewIsSingle", isSingle);
               // The preview starts for a result with request code 13, passing the album index,
               // the photo's index within it, and the single flag.
               activity.startActivityForResult(intent, 13);
            }
         }
         break;
      }
      case 27: {
         PhotoPreviewActivity activity = (PhotoPreviewActivity)((PhotoPreviewAdapter)this.target).pageCallback;
         // Each click toggles the bars: hidden ones show again, otherwise the flag is set first
         // and then the hide runnable is posted.
         if (activity.controlsHidden) {
            activity.showControls();
         } else {
            activity.controlsHidden = true;
            activity.handler.post(activity.hideControlsRunnable);
         }
         break;
      }
      case 28: {
         ContinueRetrieveDialog dialog = (ContinueRetrieveDialog)this.target;
         // Logs the continue click before the dialog closes.
         EventTracker.getInstance().trackEvent("CLK_ContinueRetrievePage", null);
         dialog.dismissAllowingStateLoss();
         break;
      }
      default: {
         // Any action code without its own branch lands here.
         ToolbarSettingActivity activity = (ToolbarSettingActivity)this.target;
         activity.finish();
      }
      }

   }
}
