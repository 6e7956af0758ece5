/*
 * Builds a poster from a template. The template comes from SelectedPosterHolder and sizes the
 * container. A PosterView shows the template's slots, filled with photos or placeholders, and tool
 * bars for poster, filter, sticker, text and adjust edit the result. filterStates and bitmapStates
 * hold one FilterEditState per slot, and a state stays enabled until a picked photo is put into
 * its slot. Tapping a slot saves its index and opens the photo picker; onNewIntent keeps the shown
 * states, initFilterViews restores them, and refreshPosterData places the photos. onActivityResult
 * takes back crops, photo replacements, cutouts, new templates (request 4609) and sticker or font
 * picks.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.main.ui.presenter.MakerPosterPresenter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterView;
import com.welvelix.photoeditor.poster.TextPosterItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import ads.helper.AdManager;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.photo.AlbumCameraFactory;
import app.photo.GlideImageLoader;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import bitmapcache.BitmapCache;
import delayed.DelayedTask;
import ads.max.DispatchCallback;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.DownloadProgressEvent;
import app.filter.FilterEditState;
import app.effects.callbacks.ExploreIndexExtractor;
import app.log2.Logger;
import app.photopicker.launch.PhotoSelectDispatcher;
import app.photo.PhotoSelection;
import app.data.model.PosterData;
import poster2.PosterSizeInfo;
import poster2.SelectedPosterHolder;
import poster.PosterToolBarView;
import app.presenter.PresenterBinding;
import app.task.TaskRunnable;
import app.global.DefaultThemeConfig;
import tracking.EventTracker;
import app.assets.UriPathResolver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@PresenterBinding(MakerPosterPresenter.class)
public class MakerPosterActivity extends EditToolBarActivity<MakerPosterPresenter.IMakerPosterView> {
    public static final Logger LOG = Logger.create(MakerPosterActivity.class);

    /**
     * Poster tool bar built in onCreate with the template's photo count. onNewIntent and result
     * 4609 reload it with a new count when the template changes.
     */
    public PosterToolBarView posterSelectorView;
    /**
     * Template shown now, read from SelectedPosterHolder in onCreate, onNewIntent and result 4609,
     * and set to null in onDestroy. updatePosterLayoutSize and refreshPosterData read it without
     * checking for null.
     */
    public PosterItem selectedPosterItem;
    /**
     * Set by updatePosterLayoutSize. Its getMaxSide is what every showPoster call receives.
     */
    public PosterSizeInfo posterSize;
    /**
     * Written only by result 4609: the bitmaps of slots still enabled after the template switch.
     */
    public List<Bitmap> filteredBitmaps;
    /**
     * Slot count of the template, from dataItem.photoCount. Result 4609 compares the new count
     * with this old value before overwriting it.
     */
    public int posterItemCount;
    public boolean isActivityResumed;
    /** The poster's slots while photos picked for a tapped slot load (onNewIntent to initFilterViews). */
    public List<FilterEditState> shownFilterStates;
    /**
     * Set with shownFilterStates. While it is non-null, initFilterViews restores the saved lists
     * instead of rebuilding the poster.
     */
    public List<FilterEditState> shownBitmapStates;

    /**
     * Adjust tool bar events: a preview replaces only the bitmap of slot index, apply shows the
     * tool bar container and revert hides it.
     */
    public final AdjustCallback adjustCallback = new AdjustCallback() {

        @Override
        public void onPreviewUpdated(int index, @Nullable Bitmap bitmap) {
            posterView.updateBitmapByIndex(index, bitmap);
        }

        @Override
        public void onApply() {
            showToolBarContainer();
        }

        @Override
        public void onRevert() {
            hideToolBarContainer();
        }

        @Override
        public void onDismiss() {
        }
    };

    /**
     * Handed to createFilterItem in onCreate.
     */
    public final DispatchCallback dispatchCallback = new DispatchCallback(this, 27);
    /**
     * Wrapped in a PosterSelectListener for the poster tool bar in onCreate.
     */
    public final PosterPanelCallback posterCallback = new PosterPanelCallback(this);
    public final StickerToolBarListener emojiClickListener = new StickerToolBarListener(this);
    public final TextToolCallback forwardingListener = new TextToolCallback(this);

    @Override
    public final MainItemType getMainItemType() {
        return MainItemType.POSTER;
    }

    @Override
    public final void swapPhotos(int fromPosition, int toPosition) {
        posterView.switchPhotosPos(fromPosition, toPosition);
    }

    @Override
    public final void setToolBarEnabled(boolean enabled) {
        posterView.setIfCanEnterEditMode(enabled);
    }

    /**
     * Puts bitmap into the current slot. Only REPLACE then releases the current photo view's
     * resources, so the crop and replace results, which pass CROP, release nothing.
     */
    @Override
    public final void onAdjustBitmap(Bitmap bitmap, AdjustType type) {
        posterView.setCurrentPhotoViewBitmap(bitmap);
        if (AdjustType.REPLACE == type) {
            if (posterView.getCurrentPhotoItemView() != null) {
                posterView.getCurrentPhotoItemView().releaseResources();
            }
        }
    }

    @Override
    public final void initSubViews() {
        // posterView is created here and added to containerView. Every other method that uses
        // posterView depends on this running first.
        posterView = new PosterView(this);
        posterView.setOnPosterItemSelectedListener(new MakerPosterCallback() {
            public void onPosterItemSelected(int index) {
                if (selectedPosterItem == null) {
                    return;
                }
                // Negative indexes do nothing. For a valid slot, any open tool bar closes before
                // the picker starts.
                if (index >= 0) {
                    if (!editToolBarStack.isEmpty()) {
                        closeTopToolBar();
                    }
                    // The tapped slot is kept in clearFilterAdjust. refreshPosterData starts
                    // placing the picked photos at this slot.
                    clearFilterAdjust = index;
                    // Number of slots not yet replaced. It is both the value put into the tip
                    // string and PhotoSelection.pageIndex.
                    int defaultPhotoCount = posterView.getUnReplaceDefaultCount();
                    PhotoPickerLauncher photoPickerLauncher = PhotoPickerLauncher.getInstance();
                    photoPickerLauncher.startType = StartType.POSTER_TEMPLATE_NORMAL;
                    String tagTm = getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.tip_select_photos, defaultPhotoCount);
                    PhotoSelectDispatcher dispatcher = AlbumCameraFactory.createAlbumCamera(MakerPosterActivity.this, GlideImageLoader.getInstance());
                    // These static PhotoSelection values are set before launchPicker runs.
                    PhotoSelection.pageIndex = defaultPhotoCount;
                    PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
                    PhotoSelection.selectTip = tagTm;
                    PhotoSelection.enabled = false;
                    dispatcher.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.NORMAL, photoPickerLauncher.startType, true);
                }

            }

            public void onPosterItemScaleUpdate() {
                // Skips the text scale update unless both a current poster text and selectedText
                // are set.
                if (posterView.getCurrentTextItemView() == null || selectedText == null) {
                    return;
                }
                selectedText.setTextStickerScale(posterView.getCurrentTextItemView().getTextScaleValue());
            }
        });
        containerView.addView(posterView);
    }

    /**
     * Sizes the container from the poster's data item, leaving room for toolBarTotalHeight. Needs
     * selectedPosterItem set. When its data item is null nothing changes and posterSize keeps its
     * previous value.
     */
    public final void updatePosterLayoutSize() {
        PosterItem item = selectedPosterItem;
        if (null == item.dataItem) {
            return;
        }
        // The size is built from the template's width and height, 0 and toolBarTotalHeight. The
        // container is then given that size's width and height.
        posterSize = new PosterSizeInfo(item.dataItem.width, item.dataItem.height, 0, toolBarTotalHeight);
        LOG.debug(posterSize.toString());
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = posterSize.width;
        layoutParams.height = posterSize.height;
        containerView.setLayoutParams(layoutParams);
    }

    /**
     * Pads the state lists and current bitmaps with placeholders from bitmapStates.size() up to
     * posterItemCount. Example: 2 states and 4 slots add slots 2 and 3. Nothing is added when
     * bitmapStates already has posterItemCount entries. Each slot decodes its own placeholder.
     */
    public final void fillPlaceholderBitmaps() {
        List<Bitmap> bitmaps = getEditedBitmaps();
        for (int i = bitmapStates.size(); i < posterItemCount; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.poster_placeholder);
            bitmaps.add(bitmap);
            filterStates.add(new FilterEditState(bitmap, i, true));
            bitmapStates.add(new FilterEditState(bitmap, i, true));
        }
        // The padded list, original bitmaps first, goes to the poster view.
        posterView.setBitmapList(bitmaps);
    }

    /**
     * Only reports the tool bar type, lowercased by name (TEXT gives "text"), with the activity
     * tag "poster".
     */
    @Override public final void showToolBarItem(EditToolBarItem<?> item) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", item.toolBarType.name().toLowerCase());
        params.put("activity", "poster");
        EventTracker.getInstance().trackEvent("select_tool_bar_type", params);
    }

    @Override public final Context getContext() {return this;}
    @Override public final void onBackgroundState(BackgroundStateEvent event) {}

    /**
     * Download progress goes to the sticker panel once it exists.
     */
    public final void onDownloadProgress(DownloadProgressEvent event) {
        if (selectedSticker != null) {
            selectedSticker.updateDownloadState(event);
        }
    }

    @Override
    public final void onPreviewReady() {
        if (posterView.getCurrentPhotoItemView() != null) {
            posterView.getCurrentPhotoItemView().releaseResources();
        }
    }
    /**
     * Dispatches on requestCode. Each branch that doesn't match its resultCode condition falls
     * through to the next test, and the last else hands unknown requests to super.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 裁剪
        if (requestCode == 0x45) {
            // Crop result. The image comes from the file behind the output Uri extra. With no
            // data, the bitmap in BitmapCache is used.
            Bitmap bitmap;
            if (data != null) {
                String path = UriPathResolver.getPath(this, (Uri) data.getParcelableExtra("com.welvelix.ucrop.OutputUri"));
                bitmap = BitmapFactory.decodeFile(path);
            } else {
                bitmap = BitmapCache.getInstance().getBitmap();
            }

            if (null != bitmap) {
                // currentIndex must be valid in both lists. If it is -1 or too large, the cropped
                // bitmap is dropped without a message.
                int size = Math.min(bitmapStates.size(), filterStates.size());
                if (currentIndex != -1 && currentIndex < size) {
                    bitmapStates.get(currentIndex).bitmap = bitmap;
                    filterStates.get(currentIndex).bitmap = bitmap;
                    onAdjustBitmap(bitmap, AdjustType.CROP);
                }
            }

        } else if (262 == requestCode) {
            // Replacement photo for one slot. An invalid currentIndex is reset to 0: with
            // currentIndex -1 the photo goes into slot 0.
            if (RESULT_OK == resultCode && null != data) {
                Photo bean = data.getParcelableExtra("keyOfPhotoFiles");
                if (bean == null) {
                    return;
                }
                int size = Math.min(bitmapStates.size(), filterStates.size());
                if (currentIndex == -1 || currentIndex >= size) {
                    currentIndex = 0;
                }
                LOG.debug("path = " + bean.path);
                String photoPath = bean.path;
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                // Both lists get the same bitmap so the filter state and the shown state agree.
                bitmapStates.get(currentIndex).bitmap = bitmap;
                filterStates.get(currentIndex).bitmap = bitmap;
                onAdjustBitmap(bitmap, AdjustType.CROP);
            }
        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            // A cutout photo returned with RESULT_OK is passed to handleCutoutPhoto. Without the
            // extra nothing happens.
            if (null != data) {
                Photo bean = data.getParcelableExtra("cutout_add_photo");
                if (bean == null) {
                    return;
                }
                handleCutoutPhoto(bean);
            }
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            // The returned data is handled on executor by a TaskRunnable. Without an executor the
            // result is ignored.
            if (null != executor) {
                executor.execute(new TaskRunnable(17, this, data));
            }
        } else if (requestCode == 4609 && resultCode == RESULT_OK) {
            if (null != data) {
                // A template was picked again in the poster center. Without the guid extra the
                // result is ignored.
                String guid = data.getStringExtra("key_poster_selected_guid_reselect");
                if (guid == null) {
                    return;
                }
                isActivityResumed = true;
                // The new template is read and the container resized before any slot is built,
                // because showPoster below needs posterSize.
                selectedPosterItem = SelectedPosterHolder.getInstance().poster;
                updatePosterLayoutSize();
                int posterPhotoCount = selectedPosterItem.dataItem.photoCount;
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                // One placeholder per slot of the new template.
                for (int i = 0; i < posterPhotoCount; i++) {
                    bitmaps.add(BitmapFactory.decodeResource(getResources(),
                            photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.poster_placeholder));
                }
                posterView.setBitmapList(bitmaps);
                posterView.showPoster(posterSize.getMaxSide(), selectedPosterItem);
                // The state lists are rebuilt only when the slot count changed. Example: 3 old
                // slots with one picked photo and 4 new slots gives that photo at slot 0 plus
                // three fresh placeholder states.
                if (posterPhotoCount != posterItemCount) {
                    replacePosterBitmaps(filterStates, bitmaps);
                    replacePosterBitmaps(bitmapStates, bitmaps);
                }
                // Only slots that still hold no picked photo (enabled) are applied.
                filteredBitmaps = bitmapStates.stream().filter(state -> state.enabled).map(state -> state.bitmap).collect(Collectors.toList());
                // Slot filling restarts at slot 0 for the new template.
                clearFilterAdjust = 0;
                posterView.applyBitmaps(filteredBitmaps);
                // Updated only after the comparison above, which needs the old count.
                posterItemCount = posterPhotoCount;
                if (posterSelectorView != null) {
                    posterSelectorView.loadPosters(posterPhotoCount);
                }
            }
        } else {
            // Sticker (request 1) and font (request 3) results carry a guid that goes to the
            // matching panel. Every other request goes to super.
            String resultExtra = data != null ? data.getStringExtra("key_edit_result_guid") : null;
            if(requestCode == 1 && resultCode == RESULT_OK) {
                selectedSticker.loadStickerGroups(resultExtra);
            } else if(requestCode == 3 && resultCode == RESULT_OK) {
                selectedText.loadFontByGuid(resultExtra);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Rebuilds states in place to newBitmaps.size() entries. States holding a picked photo (no longer
     * enabled) come first, in their
     * old order and re-indexed, and the remaining positions get new states from newBitmaps at the
     * same position. Example: [A adjusted, B, C adjusted] with 4 bitmaps becomes [A at 0, C at 1,
     * new 2, new 3]; with 1 bitmap only A is kept. Kept states keep their own bitmap.
     */
    public static void replacePosterBitmaps(List<FilterEditState> states, ArrayList<Bitmap> newBitmaps) {
        int newSize = newBitmaps.size();
        // Picked states are collected before clear because clear empties the list they come from.
        // Picked states beyond newSize are dropped.
        List<FilterEditState> adjustStates = states
                .stream()
                .filter(state -> !state.enabled)
                .collect(Collectors.toList());
        int sameSize = adjustStates.size();
        states.clear();
        for (int i = 0; i < newSize; i++) {
            FilterEditState state;
            if (i < sameSize) {
                state = adjustStates.get(i);
                // The kept state's filter data gets its new slot position.
                state.filterData.setIndex(i);
            } else {
                state = new FilterEditState(newBitmaps.get(i), i, true);
            }
            states.add(state);
        }
    }

    @Override
    public final void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a PhotoSelection listener the activity closes right away, before any view is
        // built.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }
        posterData = new PosterData();
        selectedPosterItem = SelectedPosterHolder.getInstance().poster;
        List<EditToolBarItem<?>> items;


        items = new ArrayList<>();

        // Photo count 1 is used when the template has no data item.
        posterSelectorView = new PosterToolBarView(this, selectedPosterItem.dataItem != null ? selectedPosterItem.dataItem.photoCount : 1);
        posterSelectorView.setCurrentSelectedPosterItem(selectedPosterItem);
        posterSelectorView.setOnPosterItemListener(new PosterSelectListener(this, posterCallback));
        posterSelectorView.setCurrentSelectedPosterItem(selectedPosterItem);

        selectedFilter = createFilterItem(dispatchCallback);
        selectedSticker = createStickerItem(emojiClickListener);
        selectedText = createTextItem(forwardingListener);
        // The order items are added here is the order of the tool bars passed to
        // updateToolBarItems.
        items.add(new EditToolBarItem<>(posterSelectorView));
        items.add(new EditToolBarItem<>(selectedFilter));
        items.add(new EditToolBarItem<>(selectedSticker));
        items.add(new EditToolBarItem<>(selectedText));
        AdjustToolBarView adjustToolBarView = createAdjustView(AdjustAdapter.AdjustTheme.POSTER, adjustCallback);
        // The poster's adjust bar has no swap or delete actions.
        adjustToolBarView.removeSwapAndDelete();
        items.add(new EditToolBarItem<>(adjustToolBarView));

        items.add(getOrCreateStickerAdjustItem());
        updateToolBarItems(-1, items);
        // Sizing runs after the tool bars are set up.
        updatePosterLayoutSize();
        // Opened from the poster center without photos: the template shows with its placeholders.
        if (photoCount == 0 && selectedPosterItem.dataItem != null) {
            refreshPosterData();
        }
    }

    /**
     * The chosen photos are loaded: the template is built with them in its first slots; photos
     * picked for a tapped slot go into the slots shown, from that slot on.
     */
    @Override
    public final void initFilterViews() {
        if (shownBitmapStates != null) {
            selectedBitmaps = getEditedBitmaps();
            // picsCount is the number of photos refreshPosterData will place.
            picsCount = selectedBitmaps.size();
            filterStates = shownFilterStates;
            bitmapStates = shownBitmapStates;
            // Cleared so the next load rebuilds unless onNewIntent saves states again.
            shownFilterStates = null;
            shownBitmapStates = null;
            refreshPosterData();
            return;
        }
        // Makes refreshPosterData take its rebuild branch, which clears the flag again.
        needRebuild = true;
        refreshPosterData();
    }

    @Override
    public final void onDestroy() {
        selectedPosterItem = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PosterItem newInstance = SelectedPosterHolder.getInstance().poster;
        // Templates are compared by reference. A different one updates the slot count and the
        // poster tool bar.
        if (selectedPosterItem != newInstance) {
            selectedPosterItem = newInstance;
            posterItemCount = selectedPosterItem.dataItem.photoCount;
            if (posterSelectorView != null) {
                posterSelectorView.loadPosters(posterItemCount);
            }
        } else if (!bitmapStates.isEmpty()) {
            // Photos picked for a tapped slot: the slots shown are kept while the photos load.
            shownFilterStates = filterStates;
            shownBitmapStates = bitmapStates;
            filterStates = new ArrayList<>();
            bitmapStates = new ArrayList<>();
        }
        // initData reads the new intent before the container is sized.
        initData(intent);
        updatePosterLayoutSize();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActivityResumed = true;
        // A DelayedTask runs one second after each resume.
        new Handler().postDelayed(new DelayedTask(3), 1000);
    }

    @Override
    public final void onPause() {
        isActivityResumed = false;
        super.onPause();
    }

    /**
     * Adds one ResourceInfo per slot whose filter is pro. The save event is sent at most once per
     * call. Example: two slots with pro filters add two entries and report once. With no states
     * nothing is added.
     */
    @Override public final void collectExtraResources(ArrayList<ResourceInfo> unlockFilterOptions, boolean isReportSaveWithVIPFilter, EventTracker.ParamsBuilder trackEventParamsBuilder) {
        if (bitmapStates == null || bitmapStates.isEmpty()) {
            return;
        }
        boolean reported = false;
        for (FilterEditState state : bitmapStates) {
            FilterItemInfo filterItemInfo = state.filterData.getFilterItemInfo();
            if (filterItemInfo.isPro()) {
                unlockFilterOptions.add(new ResourceInfo("filters", filterItemInfo.getId(), filterItemInfo));
                if (!reported && isReportSaveWithVIPFilter) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("MainItemType", MainItemType.POSTER.getItemTypeName());
                    params.put("is_pro", ProStatusChecker.getInstance(MakerPosterActivity.this).isProActive());
                    EventTracker.getInstance().trackEvent("save_with_VIP_filter", params);
                    trackEventParamsBuilder.setDefault("filter");
                    reported = true;
                }
            }
        }
    }

    /**
     * Shows the template in one of three ways. Without needRebuild, it uses placeholders when no
     * photos are selected, places photos into enabled slots when states exist, and otherwise pads
     * with placeholders. With needRebuild it builds from the edited bitmaps.
     */
    public final void refreshPosterData() {
        posterItemCount = selectedPosterItem.dataItem.photoCount;

        LOG.debug("dataHasInit ==> " + posterItemCount);
        if (!needRebuild) {
            List<Bitmap> bitmaps = new ArrayList<>(selectedBitmaps);
            // No photos selected: both state lists are reset to one enabled placeholder state per
            // slot.
            if (bitmaps.isEmpty()) {
                List<Bitmap> placeholderBitmaps = new ArrayList<>(selectedBitmaps);
                if (placeholderBitmaps.isEmpty()) {
                    filterStates.clear();
                    bitmapStates.clear();
                    for (int i = 0; i < posterItemCount; i++) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.poster_placeholder);
                        placeholderBitmaps.add(bitmap);
                        filterStates.add(new FilterEditState(bitmap, i, true));
                        bitmapStates.add(new FilterEditState(bitmap, i, true));
                    }
                }
                posterView.setBitmapList(placeholderBitmaps);
                posterView.showPoster(posterSize.getMaxSide(), selectedPosterItem);
            } else if (Math.min(filterStates.size(), bitmapStates.size()) > 0) {
                if (picsCount != 0) {
                    int count = Math.min(filterStates.size(), bitmapStates.size());
                    LOG.debug("==> processPhotosForPoster:" + count);
                    if (count != 0) {
                        // len is the smaller of the template's photo count and the state count.
                        // Slots at or past it are never filled.
                        int len = SelectedPosterHolder.getInstance().poster.dataItem.photoCount > count ? count : SelectedPosterHolder.getInstance().poster.dataItem.photoCount;
                        List<Bitmap> filteredList = selectedBitmaps;
                        int filteredLength = filteredList.size();
                        int j = -1;
                        // position starts one before the tapped slot and moves forward once per
                        // photo.
                        int position = clearFilterAdjust - 1;
                        int index = -1;
                        LOG.debug(String.format(Locale.getDefault(), "==> start loop,i:%d,j:%d,index:%d", position, j, index));
                        try {
                            // Put each picked photo into the next enabled slot, wrapping around from the selected one
                            while (j < picsCount - 1) {
                                j++;
                                position++;
                                int curLen = bitmapStates.size();
                                // Positions past the end wrap by modulo.
                                int updateStartPos = position < curLen ? position : position % curLen;
                                int updateIndex = -1;
                                for (int x = updateStartPos; x < curLen; x++) {
                                    FilterEditState state1 = bitmapStates.get(x);
                                    if (state1 == null || !state1.enabled) {
                                        continue;
                                    }
                                    updateIndex = x;
                                    break;
                                }
                                // No enabled slot from the start position to the end, so the scan
                                // continues from slot 0.
                                if (updateIndex < 0) {
                                    for (int x = 0; x < updateStartPos; x++) {
                                        FilterEditState state1 = bitmapStates.get(x);
                                        if (state1 == null || !state1.enabled) {
                                            continue;
                                        }
                                        updateIndex = x;
                                        break;
                                    }
                                }
                                index = updateIndex;
                                LOG.debug(String.format(Locale.getDefault(), "==> current index:%d,j:%d", index, j));
                                // With no enabled slot left, index stays -1 and the photo is
                                // skipped. A photo is also skipped when j has no matching selected
                                // bitmap.
                                if (index >= 0 && index < len && index < count) {
                                    FilterEditState state = filterStates.get(index);
                                    FilterEditState selectedState = bitmapStates.get(index);
                                    if (state != null && selectedState != null && state.enabled && selectedState.enabled && j < filteredLength) {
                                        Bitmap bitmap = filteredList.get(j);
                                        state.bitmap = bitmap;
                                        state.enabled = false;
                                        selectedState.bitmap = bitmap;
                                        selectedState.enabled = false;
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            int size1 = Math.min(filterStates.size(), bitmapStates.size());
                            LOG.debug("==> process poster error ==>current data list size ==> [" + size1 + "]\n index ==> [" + index + "]");
                            FirebaseCrashlytics.getInstance().recordException(new IndexOutOfBoundsException("current data list size ==> [" + size1 + "]\n index ==> [" + index + "]" + "\n this selected list size ==> [" + filteredList.size() + "]" + "\n j ==> [" + j + "]"));
                        }
                        // Collecting creates new lists, so a reference taken to the old filterStates
                        // or bitmapStates before this point no longer sees later changes.
                        filterStates = (List<FilterEditState>) filterStates.stream().sorted(Comparator.comparingInt(new ItemIndexFunction())).collect(Collectors.toList());
                        bitmapStates = (List<FilterEditState>) bitmapStates.stream().sorted(Comparator.comparingInt(new ExploreIndexExtractor(1))).collect(Collectors.toList());
                    }
                }
                // The poster view gets the tapped slot and a copy of the selected bitmaps.
                posterView.fillBitmaps(clearFilterAdjust, bitmaps);
            } else {
                // Photos exist but no states: placeholders pad the slots, then the bitmaps read
                // before padding are applied.
                List<Bitmap> currentBitmaps = getEditedBitmaps();
                fillPlaceholderBitmaps();
                clearFilterAdjust = 0;
                posterView.showPoster(posterSize.getMaxSide(), selectedPosterItem);
                posterView.applyBitmaps(currentBitmaps);
            }
        } else {
            // The flag is cleared first so later calls go back to the non-rebuild branch.
            needRebuild = false;
            List<Bitmap> bitmaps = getEditedBitmaps();
            if (bitmaps.size() >= posterItemCount) {
                // Extra photos are cut off. Example: 5 photos and 3 slots show the first 3.
                bitmaps = bitmaps.stream().limit(posterItemCount).collect(Collectors.toList());
                posterView.setBitmapList(bitmaps);
                posterView.showPoster(posterSize.getMaxSide(), selectedPosterItem);
                posterView.refreshPhotoViews();
            } else {
                // Fewer photos than slots: placeholders fill the rest, and filling restarts at
                // slot 0.
                fillPlaceholderBitmaps();
                clearFilterAdjust = 0;
                posterView.showPoster(posterSize.getMaxSide(), selectedPosterItem);
                posterView.applyBitmaps(bitmaps);
            }
        }
    }

    @Override
    public final void prepareSave() {
        // The poster view is cleared with clearUsing and invalidated before containerView is
        // captured into resultBitmap.
        posterView.clearUsing();
        posterView.invalidate();
        resultBitmap = photobitmap.BitmapCapture.captureViewBitmap(containerView, 0, 0);
        HashMap<String, Object> params = new HashMap<>();
        // Reports how many photos were picked, as a string.
        params.put("pics_count", String.valueOf(picsCount));
        EventTracker.getInstance().trackEvent("tap_save_poster", params);
    }

    /** Keeps the chosen poster: the poster tool bar (its confirm button) closes. */
    public final void applyPoster() {
        closeTopToolBar();
    }

    public final void resetPosterView() {
        // Resets the container first, then clears the poster view the same way prepareSave does.
        containerView.reset();
        posterView.clearUsing();
        posterView.invalidate();
    }

    /**
     * What the poster view reports: selections and taps on its slots, photos dragged from one
     * slot onto another and the text items. initSubViews supplies the slot-tap and text-scale
     * steps.
     */
    public abstract class MakerPosterCallback implements PosterView.OnPosterItemSelectedListener {
        /** A slot waiting for a photo was tapped: the picker opens to fill it. */
        public abstract void onPosterItemSelected(int index);

        /** The current poster text may have been scaled: the text panel follows it. */
        public abstract void onPosterItemScaleUpdate();

        /** The photo dragged from slot fromIndex was dropped on slot toIndex. */
        public final void drop(int fromIndex, int toIndex) {
            // Both indexes go on to swapPhotos, which switches the two slots' photos in the poster
            // view.
            swapPhotos(fromIndex, toIndex);
        }

        @Override
        public void onPhotoItemSelected(int position) {
            // A selected photo switches with the second flag true. A plain click uses false and
            // ignores negative positions.
            switchSelectedPhoto(false, true, position);
        }

        @Override
        public void onItemClick(int position) {
            if (position >= 0) {
                switchSelectedPhoto(false, false, position);
            }
        }

        /** A tap on a slot still holding its placeholder (a locked slot). */
        @Override
        public void onItemDoubleTap() {
            BasePosterItem current = posterView.getCurrentPhotoItemView();
            // The key of the current photo view is found by reference in photoViewMap and treated
            // like a slot tap. If no entry matches, nothing happens.
            for (java.util.Map.Entry<Integer, BasePosterItem> entry : posterView.photoViewMap.entrySet()) {
                if (entry.getValue() == current) {
                    onPosterItemSelected(entry.getKey());
                    return;
                }
            }
        }

        @Override
        public void setRatio(int position) {
            if (position >= 0) {
                // Negative positions are ignored. currentIndex picks the slot the crop and replace
                // results write to.
                currentIndex = position;
            }
        }

        @Override
        public void onTextItemSelected(TextPosterItem item) {
            onPosterItemScaleUpdate();
        }

        @Override
        public void onTextItemEdit() {
            showToolBar(EditToolBarType.TEXT);
        }

        @Override
        public void onTextItemDeleted() {
            // With no current text item, onPosterItemScaleUpdate returns early until another text
            // is selected.
            posterView.currentTextItemView = null;
            posterView.invalidate();
        }
    }

    /**
     * Held by the poster tool bar's listener: a picked poster goes to owner; after the interstitial
     * before the poster store closes, the poster center opens for a new template (request 4609).
     */
    public static final class PosterPanelCallback implements AdManager.AdCloseCallback {
        public final MakerPosterActivity owner;

        public PosterPanelCallback(MakerPosterActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(boolean completedNormally) {
            // The poster center opens whatever completedNormally says. Its result comes back as
            // request 4609 in onActivityResult.
            Intent intent = new Intent(owner, PosterCenterActivity.class);
            intent.putExtra("has_request_code", true);
            owner.startActivityForResult(intent, 4609);
        }
    }
}
