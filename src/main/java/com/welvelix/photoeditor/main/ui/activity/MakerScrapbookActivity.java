/*
 * Runs the scrapbook editing screen, where photos sit freely on one canvas and toolbar panels
 * change style, background, filters, ratio, stickers, border and shadow, text, adjustments,
 * graffiti and mosaic. onCreate builds the toolbar items and sets a 1:1 canvas, and rebuildLayout
 * fills the ScrapbookLayout's bitmap list and places one item per photo at fixed fractional
 * positions chosen by photo count. Edited photos come back through adjustCallback, onAdjustBitmap
 * and onActivityResult, which write into the layout's shared bitmaps list, filterStates and
 * bitmapStates by photo index. prepareSave clears the layout's in-use state before capturing the
 * whole container as resultBitmap.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.data.model.MaterialData;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.max.CallbackAdapter;
import com.ironsource.fx_2;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.presenter.MakerScrapbookPresenter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.graffiti.GraffitiEditFragment;
import org.greenrobot.eventbus.Subscribe;
import bitmapcache.BitmapCache;
import app.ads.admob.CallbackBridge;
import callbacks.GraffitiResultCallback;
import app.data.model.PageData;
import app.billing.SwitchRunnable;
import permission.actions.DispatchRunnable;
import app.scrapbook.DefaultStyleEvent;
import app.task2.AsyncTaskRunner;
import app.assets.UriPathResolver;
import app.filter.FilterEditState;
import ads.max.DispatchCallback;
import inputmethod.OuterLayerCenterListener;
import ads.max.ValueConverter;
import app.mosaic.ui.MosaicFragment;
import app.photo.PhotoSelection;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.callbacks.ActivityFilterPredicate;
import app.presenter.PresenterBinding;
import app.purchase.ProStatusChecker;
import ratio.RatioInfo;
import app.scrapbook.PlacementHolder;
import app.scrapbook.ScrapbookItemView;
import app.scrapbook.ScrapbookLayout;
import app.filter.listener.FilterScrollRunnable;
import app.shadow.BorderProgressListener;
import app.shadow.ShadowBorderToolBar;
import app.shadow.ShadowProgressListener;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.DownloadProgressEvent;
import delayed.DelayedTask;
import floatimage.FilterApplyTask;
import app.scrapbook.style.ScrapbookStyleToolBar;
import app.task.TaskRunnable;
import app.toolbar.add.AddEditToolBarItem;
import tracking.EventTracker;

/**
 * Screen for the scrapbook item type; the annotation binds MakerScrapbookPresenter to it, and the
 * toolbar machinery comes from EditToolBarActivity.
 */
@PresenterBinding(MakerScrapbookPresenter.class)
public class MakerScrapbookActivity extends EditToolBarActivity<Object> {

    public static final int DEFAULT_INDEX = 0;
    /** Canvas size when the first style was laid out; later styles are scaled from it. */
    public int baseWidth;
    public int baseHeight;
    /** False while a newly chosen style waits to be laid out. */
    public boolean styleApplied;

    /**
     * Given to the adjust panel built in onCreate. Previews go straight to the layout without
     * touching filterStates, and the panel's revert and apply steps hide and show the toolbar
     * container.
     */
    public final AdjustCallback adjustCallback = new AdjustCallback() {
        @Override
        public final void onDismiss() {

        }

        @Override
        public final void onPreviewUpdated(int index, Bitmap bitmap) {
            // Redraws only the photo at index with the preview bitmap, tagged FILTER; the stored
            // edit states are left unchanged.
            scrapbookLayout.updateBitmap(index, bitmap, AdjustType.FILTER);
        }

        @Override
        public final void onRevert() {
            hideToolBarContainer();
        }

        @Override
        public final void onApply() {
            showToolBarContainer();
        }
    };

    /**
     * Listener objects created with the activity and handed to the toolbar items in onCreate: the
     * hub to the background item, the bridge to the filter item, the frame callback (wrapped) to
     * the border toolbar, and the converter to the ratio item.
     */
    public final ActivityCallbackHub activityCallbackHub = new ActivityCallbackHub(this);
    public final CallbackBridge callbackBridge = new CallbackBridge(this, 28);
    public final FrameCallback frameItemListener = new FrameCallback(this);
    public final ValueConverter updateCompleteListener = new ValueConverter(27);
    public final OuterLayerCenterListener outerLayerCenterListener = new OuterLayerCenterListener(this, 24);
    public final DispatchCallback dispatchCallback = new DispatchCallback(this, 28);

    @Override
    public final void setToolBarEnabled(boolean status) {
        // Enabling or disabling the toolbar decides whether scrapbook items may enter edit mode.
        scrapbookLayout.setIfCanEnterEditMode(status);
    }

    @Override
    public final void swapPhotos(int fromPosition, int toPosition) {
        ScrapbookLayout scrapbookLayout = this.scrapbookLayout;
        // Both bitmaps are read before either write, so the second update still sees the original.
        // For example, swapping 0 and 2 in [A, B, C] gives [C, B, A]. Equal positions do nothing.
        if (fromPosition != toPosition) {
            ArrayList<Bitmap> bitmaps = scrapbookLayout.bitmaps;
            Bitmap fromBitmap = bitmaps.get(fromPosition);
            Bitmap secondBitmap = bitmaps.get(toPosition);
            scrapbookLayout.updateBitmap(fromPosition, secondBitmap, AdjustType.REPLACE);
            scrapbookLayout.updateBitmap(toPosition, fromBitmap, AdjustType.REPLACE);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final MainItemType getMainItemType() {
        return MainItemType.SCRAPBOOK;
    }

    @Override
    public final void showToolBarItem(EditToolBarItem<?> item) {
        // A frame view must exist before the frame panel shows, so it is created on first use.
        if (item.toolBarType == EditToolBarType.FRAME) {
            ensureFrameView();
        }
        EventTracker instance = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // The enum name is lowercased for the event, so FRAME is logged as "frame".
        params.put("type", item.toolBarType.name().toLowerCase());
        params.put("activity", "scrapbook");
        instance.trackEvent("select_tool_bar_type", params);
    }

    @Override
    public final void initSubViews() {
        // The layout goes in at child index 0, so it is drawn first and every later child of the
        // container is drawn on top of it.
        scrapbookLayout = new ScrapbookLayout(this);
        scrapbookLayout.setOnScrapbookItemSelectedListener(new ScrapbookSelectionImpl(this));
        containerView.addView(scrapbookLayout, 0);
        containerView.keepStickersInPlace(editRootView);
    }

    @Override
    public final void saveDraft() {
        // Without a draft session there is nothing to save into.
        if (draftSession == null) {
            return;
        }
        // The thumbnail is kept first; the save itself runs 300 ms later on the main looper,
        // tagged "draft_save_normal".
        keepDraftThumbnail();
        new Handler().postDelayed(new DispatchRunnable(14, this, "draft_save_normal"), 300);
    }

    @Override
    public final void onEditCancelled() {
        // The layout's bitmaps are refilled from the edited photos before the item count is reset
        // to photoCount. An item is then added at the last index (photoCount - 1) with placement
        // (0.5, 0.5, 0.5), passing true where rebuildLayout passes false.
        refreshBitmaps();
        scrapbookLayout.addItem((scrapbookLayout.data = photoCount) - 1,
                new PlacementHolder.Placement(0.5f, 0.5f, 0.5f), true);
        // Each photo's filter state bitmap is written back by index, so the filtered results
        // replace the plain edited ones.
        for (int i = 0; i < filterStates.size(); i++) {
            scrapbookLayout.updateBitmap(i, filterStates.get(i).bitmap, AdjustType.REPLACE);
        }
        // The background panel, the border and shadow sliders, and the style panel's scroll are
        // all brought back in line with the current photos. The slider values come from the totals
        // stored in the two PageData objects.
        if (selectedBackground != null) {
            selectedBackground.setBitmapListData(getEditedBitmaps());
        }
        if (borderData != null && borderToolBar != null) {
            borderToolBar.setBorderProgress(borderData.totalCount);
        }
        if (shadowData != null && borderToolBar != null) {
            borderToolBar.setShadowProgress(shadowData.totalCount);
        }
        List<ScrapbookItemView> scrapbookItemViewList = scrapbookLayout.getScrapbookItemViewList();
        if (!scrapbookItemViewList.isEmpty() && styleToolBar != null) {
            final int count = scrapbookItemViewList.size();
            // The style panel's scroll work runs on the shared executor with the current item
            // count, not on the main thread.
            AsyncTaskRunner.EXECUTOR.execute(new FilterScrollRunnable(styleToolBar, count, 1));
        }
        updateToolBarState();
        // The final step is posted so that it runs after the current main-thread pass.
        new Handler().post(new fx_2(this, 29));
    }

    public final void applyBitmapToBackground(Bitmap bitmap) {
        setBackgroundBitmap(bitmap);
    }

    @Override
    public final void onToolBarRefresh() {
        EventTracker.getInstance().trackEvent("CLK_GraffitiBrush", null);
        Bitmap bitmap = containerView.getCanvasBitmap(canvasWidth, canvasHeight);
        bitmap = toBitmap(bitmap);
        Bundle bundle = new Bundle();
        GraffitiEditFragment graffitiEditFragment = new GraffitiEditFragment();
        graffitiEditFragment.setArguments(bundle);
        graffitiEditFragment.originalBitmap = bitmap;
        graffitiEditFragment.originalWidth = containerView.getWidth();
        graffitiEditFragment.originalHeight = containerView.getHeight();
        graffitiEditFragment.resultListener = new GraffitiResultCallback(this, 5, bitmap, graffitiEditFragment);
        graffitiEditFragment.showSafely(this, "EditGraffitiFragment");
    }

    @Override
    public final void onTextToolClick() {
        EventTracker.getInstance().trackEvent("CLK_GraffitiMosaic", null);
        Bitmap bitmap = containerView.getCanvasBitmap(canvasWidth, canvasHeight);
        bitmap = toBitmap(bitmap);

        Bundle bundle = new Bundle();
        MosaicFragment mosaicFragment = new MosaicFragment();
        mosaicFragment.setArguments(bundle);
        mosaicFragment.originalBitmap = bitmap;
        mosaicFragment.originalViewWidth = containerView.getWidth();
        mosaicFragment.originalViewHeight = containerView.getHeight();
        mosaicFragment.bitmapCallback = new CallbackAdapter(this, bitmap, mosaicFragment);
        mosaicFragment.showSafely(this, "EditMosaicFragment");
    }

    public final void onBackgroundSourceChanged(BackgroundStateEvent sourceData) {
        // Download progress for background groups reaches the background panel only once that
        // panel has been created.
        BackgroundModelItem item = selectedBackground;
        if (item != null) {
            item.onGroupDownloadUpdate(sourceData);
        }
    }

    public final void onStickerSourceChanged(DownloadProgressEvent sourceData) {
        // Sticker download progress is forwarded the same way, and is ignored until the sticker
        // panel exists.
        StickerModelItem item = selectedSticker;
        if (item != null) {
            item.updateDownloadState(sourceData);
        }
    }

    public final void onExtraToolBarAction() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Request 69 is handled for any result code. The bitmap is decoded from the path behind
        // the output Uri extra, or taken from BitmapCache when no intent comes back, and nothing
        // happens if neither yields a bitmap.
        if (requestCode == 69) {
            Bitmap bitmap;
            if (intent != null) {
                final Uri resultUri = intent.getParcelableExtra("com.welvelix.ucrop.OutputUri");
                String path = UriPathResolver.getPath(this, resultUri);
                bitmap = BitmapFactory.decodeFile(path);
            } else {
                bitmap = BitmapCache.getInstance().getBitmap();
            }
            if (bitmap == null) {
                return;
            }
            // The index must fit both state lists. For example, with 3 filter states and 2 bitmap
            // states the limit is 2, so index 2 or -1 returns without a change.
            int size = Math.min(filterStates.size(), bitmapStates.size());
            if (currentIndex == -1 || currentIndex >= size) {
                return;
            }
            // Both state lists get the same new bitmap before the layout update, so a later cancel
            // (which replays filterStates) keeps the crop.
            filterStates.get(currentIndex).bitmap = bitmap;
            bitmapStates.get(currentIndex).bitmap = bitmap;
            onAdjustBitmap(bitmap, AdjustType.CROP);
        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            // A cutout result without an intent or without a "cutout_add_photo" extra is dropped.
            if (intent == null) {
                return;
            }
            Photo photo = intent.getParcelableExtra("cutout_add_photo");
            if (photo == null) {
                return;
            }
            handleCutoutPhoto(photo);
            return;
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            // Request 21 is handled only when the executor exists; the intent is passed as is to
            // the task run on it.
            if (executor != null) {
                executor.execute(new TaskRunnable(18, this, intent));
            }
        } else {
            // The guid is null when no intent came back. Requests 2, 1 and 3 with RESULT_OK reload
            // the background groups, sticker groups or font for that guid, and every other result
            // goes to the superclass.
            String resultGuid = intent != null ? intent.getStringExtra("key_edit_result_guid") : null;
            if (requestCode == 2
                    && resultCode == RESULT_OK) {
                selectedBackground.loadGroups(resultGuid);
            } else if (requestCode == 1
                    && resultCode == RESULT_OK) {
                selectedSticker.loadStickerGroups(resultGuid);
            } else if (requestCode == 3
                    && resultCode == RESULT_OK) {
                selectedText.loadFontByGuid(resultGuid);
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no PhotoSelection listener the screen closes at once, and the return stops any of
        // the views below from being built.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }
        randomLayoutView = (ImageView) findViewById(R.id.iv_show_random_layout);
        selectedSticker = createStickerItem(new StickerToolBarListener(this));
        MainItemType mainItemType = MainItemType.SCRAPBOOK;
        // New, empty page data for border and shadow; onEditCancelled later reads their totalCount
        // to reset the sliders.
        borderData = new PageData();
        shadowData = new PageData();
        // The border and shadow panel is assembled here. Its layout is inflated straight into the
        // panel (attach is true), and its confirm button and two tick seek bars are wired to the
        // panel's own listeners. Frame changes go through ScrapbookSliderCallback to
        // frameItemListener.
        ShadowBorderToolBar toolBar = new ShadowBorderToolBar(this, null, 0);
        View view = LayoutInflater.from(toolBar.getContext())
                .inflate(R.layout.view_tool_bar_frame, toolBar, true);
        toolBar.extraView = view.findViewById(R.id.view_extra);
        ((ImageView) view.findViewById(R.id.iv_frame_confirm))
                .setOnClickListener(new ActionClickListener(toolBar, 17));
        toolBar.borderTextView = (TextView) view.findViewById(R.id.tv_border_value);
        toolBar.borderSeekBar = (TickSeekBar) view.findViewById(R.id.seek_bar_frame);
        toolBar.borderSeekBar.setOnSeekChangeListener(new BorderProgressListener(toolBar));
        toolBar.shadowTextView = (TextView) view.findViewById(R.id.tv_shadow_value);
        toolBar.shadowSeekBar = (TickSeekBar) view.findViewById(R.id.seek_bar_shadow_adjust);
        toolBar.shadowSeekBar.setOnSeekChangeListener(new ShadowProgressListener(toolBar));
        toolBar.setOnFrameItemListener(new ScrapbookSliderCallback(this, frameItemListener));
        toolBar.setCurrentMainType(mainItemType);
        borderToolBar = toolBar;

        selectedText = createTextItem(new TextToolCallback(this));
        selectedBackground = createBackgroundItem(activityCallbackHub);
        ratioItem = createRatioItem(updateCompleteListener);
        selectedFilter = createFilterItem(callbackBridge);
        // The list order is the order handed to updateToolBarItems; the last entry comes from
        // getOrCreateStickerAdjustItem rather than being built here.
        ArrayList<EditToolBarItem> items = new ArrayList<>();
        // The style panel is sized by photoCount, so the photo count must already be known when
        // onCreate reaches this line.
        styleToolBar = new ScrapbookStyleToolBar(this, photoCount);
        styleToolBar.setOnApplyStyleModelItemListener(new ScrapbookStyleListener(this));
        items.add(new EditToolBarItem<>(styleToolBar));
        items.add(new EditToolBarItem<>(selectedBackground));
        items.add(new EditToolBarItem<>(selectedFilter));
        items.add(new EditToolBarItem<>(ratioItem));
        items.add(new EditToolBarItem<>(selectedSticker));
        items.add(new EditToolBarItem<>(borderToolBar));
        items.add(new EditToolBarItem<>(selectedText));
        items.add(new EditToolBarItem<>(createAdjustView(AdjustAdapter.AdjustTheme.SCRAPBOOK, adjustCallback)));
        items.add(new EditToolBarItem<>(createFrameItem()));
        items.add(new EditToolBarItem<>(createGraffitiView()));
        items.add(new EditToolBarItem<>(new AddEditToolBarItem(this, null, 0)));
        items.add(getOrCreateStickerAdjustItem());

        // The 1:1 ratio is stored as currentRatio and as the material data, and the canvas is laid
        // out for it before the ratio panel shows it as selected and before the items are
        // installed.
        RatioType defaultRatio = RatioType.RATIO_INS_1_1;
        RatioInfo ratioInfo = defaultRatio.getRatioInfo();
        currentRatio = ratioInfo;
        materialData = new MaterialData();
        materialData.material = ratioInfo;
        layoutCanvasForRatio(ratioInfo);
        ratioItem.setSelectRatio(defaultRatio);
        updateToolBarItems(-1, items);
        randomLayoutView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 25));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs a delayed task one second after every resume, not only the first.
        new Handler().postDelayed(new DelayedTask(4), 1000);
    }

    @Override
    public final void prepareSave() {
        // The layout's in-use state is cleared and redrawn before the capture below.
        scrapbookLayout.clearUsing();
        scrapbookLayout.invalidate();
        // Deselects the stickers and texts, so their frames and handles are not saved.
        editRootView.refreshOriginalSize();
        // The capture is the whole container, so stickers, text and background appear in the saved
        // image together with the photos.
        resultBitmap = photobitmap.BitmapCapture.captureViewBitmap(containerView, 0, 0);
        EventTracker instance = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pics_count", String.valueOf(photoCount));
        instance.trackEvent("tap_save_scrapbook", params);
    }

    @Override
    public final void collectExtraResources(ArrayList<ResourceInfo> resources, boolean gotProResource, EventTracker.ParamsBuilder builder) {
        // A copy of filterStates is filtered, so removeIf never changes the activity's own list.
        ArrayList<FilterEditState> list = new ArrayList<>(filterStates);
        if (!list.isEmpty()) {
            list.removeIf(new ActivityFilterPredicate(this, 1));
            boolean reported = false;
            for (FilterEditState state : list) {
                FilterItemInfo itemInfo = state.filterData.getFilterItemInfo();
                if (itemInfo.isPro()) {
                    resources.add(new ResourceInfo("filters", itemInfo.getId(), itemInfo));
                    // Each pro filter is added as a "filters" resource, but the event and the
                    // builder default are set once per call, and only when gotProResource is true.
                    // For example, two pro filters give two resources and one event.
                    if (!reported && gotProResource) {
                        EventTracker instance = EventTracker.getInstance();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("MainItemType", MainItemType.SCRAPBOOK.getItemTypeName());
                        params.put("is_pro", ProStatusChecker.getInstance(this).isProActive());
                        instance.trackEvent("save_with_VIP_filter", params);
                        builder.setDefault("filter");
                        reported = true;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setScrapbookDefaultStyle(DefaultStyleEvent event) {
        if (event == null) {
            return;
        }
        if (styleToolBar != null) {
            styleToolBar.applyFirstStyle();
        }
        if (borderToolBar != null) {
            borderToolBar.setBorderProgress(60);
        }

        if (borderToolBar != null) {
            borderToolBar.setShadowProgress(70);
        }
    }

    @Override
    public final void onPreviewRefresh() {
        // Only an initialized screen with a draft item refreshes. The edit view is rebuilt first,
        // the draft step is posted for the next pass, and the SwitchRunnable runs one second
        // later.
        if (isInitialized && draftItem != null) {
            refreshEditView();
            new Handler().post(new com.smaato.sdk.richmedia.widget.j_2(this, 19));
            new Handler().postDelayed(new SwitchRunnable(this, 12), 1000);
        }
    }

    public final void resetCanvas() {
        // The container is reset and the layout's in-use state is cleared, then invalidate forces
        // a redraw of the cleared state.
        containerView.reset();
        scrapbookLayout.clearUsing();
        scrapbookLayout.invalidate();
    }

    /** The photos are loaded: the scrapbook is laid out with them, and a reopened draft restored on it (as a draft's refresh does). */
    @Override
    public final void initFilterViews() {
        // Here the SwitchRunnable runs at once, in the calling pass, unlike the one-second delay
        // in onPreviewRefresh, and the draft step is posted only when a draft item exists.
        new SwitchRunnable(this, 12).run();
        if (draftItem != null) {
            new Handler().post(new com.smaato.sdk.richmedia.widget.j_2(this, 19));
        }
    }

    public final void rebuildLayout() {
        // The bitmaps are refilled before the layout views are rebuilt, so the items added below
        // read the current photos.
        refreshBitmaps();
        scrapbookLayout.setData(photoCount);

        ScrapbookLayout scrapbookLayout = this.scrapbookLayout;
        LayoutTransition transition = EditToolBarActivity.createLayoutTransition();
        // All old item views are removed and the container is inflated again. The LayoutTransition
        // from EditToolBarActivity makes later additions and removals in it animate.
        scrapbookLayout.removeAllViews();
        scrapbookLayout.container = (RelativeLayout) LayoutInflater.from(scrapbookLayout.getContext())
                .inflate(R.layout.view_scrapbook_view, scrapbookLayout, true)
                .findViewById(R.id.view_photo_container);
        scrapbookLayout.container.setLayoutTransition(transition);
        scrapbookLayout.handler = new Handler();
        // The container padding dimension is used as the gap on each side of the canvas.
        scrapbookLayout.gap = scrapbookLayout.getResources().getDimension(R.dimen.container_padding);
        float toolBarHeight = scrapbookLayout.getResources().getDimension(R.dimen.tool_bar_height);
        float toolBarMainHeight = scrapbookLayout.getResources().getDimension(R.dimen.tool_bar_main_height);
        // Resources.getSystem() gives the full display size. For example, on a 1080 × 2340 display
        // with a 24 px gap and toolbar heights of 150 and 200, the canvas is 1080 - 48 = 1032 wide
        // and 2340 - 200 - 150 - 48 = 1942 high.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        float doublePadding = scrapbookLayout.gap * 2.0F;
        scrapbookLayout.canvasWidth = (int) (widthPixels - doublePadding);
        scrapbookLayout.canvasHeight = (int) (heightPixels - toolBarMainHeight - toolBarHeight - doublePadding);
        // Double-checked creation: the second null test inside the lock stops two threads from
        // each creating a holder.
        if (PlacementHolder.instance == null) {
            synchronized (PlacementHolder.class) {
                if (PlacementHolder.instance == null) {
                    PlacementHolder.instance = new PlacementHolder();
                }
            }
        }
        int count = scrapbookLayout.data;
        // Default placement of each photo for the current photo count
        ArrayList<PlacementHolder.Placement> placements;
        // Each case builds exactly as many placements as its photo count (1 to 15), so
        // placements.get(i) in the loop below stays in range. Any other count gives null, and then
        // no items are added.
        switch (count) {
            case 1:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.5F, 0.5F, 0.75F));
                break;
            case 2:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.35F, 0.34F, 0.45F));
                placements.add(new PlacementHolder.Placement(0.65F, 0.66F, 0.45F));
                break;
            case 3:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.28F, 0.28F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.48F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.72F, 0.4F));
                break;
            case 4:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.3F, 0.3F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.33F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.7F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.74F, 0.7F, 0.38F));
                break;
            case 5:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.25F, 0.2F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.75F, 0.21F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.5F, 0.45F));
                placements.add(new PlacementHolder.Placement(0.27F, 0.76F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.78F, 0.77F, 0.38F));
                break;
            case 6:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.25F, 0.2F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.78F, 0.15F, 0.35F));
                placements.add(new PlacementHolder.Placement(0.25F, 0.5F, 0.35F));
                placements.add(new PlacementHolder.Placement(0.75F, 0.5F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.29F, 0.83F, 0.4F));
                placements.add(new PlacementHolder.Placement(0.8F, 0.82F, 0.35F));
                break;
            case 7:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.28F, 0.19F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.19F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.16F, 0.48F, 0.3F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.5F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.84F, 0.48F, 0.3F));
                placements.add(new PlacementHolder.Placement(0.28F, 0.79F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.79F, 0.32F));
                break;
            case 8:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.28F, 0.19F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.19F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.16F, 0.48F, 0.3F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.5F, 0.38F));
                placements.add(new PlacementHolder.Placement(0.84F, 0.48F, 0.3F));
                placements.add(new PlacementHolder.Placement(0.18F, 0.78F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.82F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.72F, 0.78F, 0.32F));
                break;
            case 9:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.18F, 0.2F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.18F, 0.5F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.2F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.5F, 0.32F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.18F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.5F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.18F, 0.82F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.82F, 0.28F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.82F, 0.28F));
                break;
            case 10:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.18F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.14F, 0.45F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.36F, 0.45F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.64F, 0.45F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.45F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.18F, 0.7F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.7F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.7F, 0.24F));
                break;
            case 11:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.18F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.82F, 0.2F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.12F, 0.45F, 0.16F));
                placements.add(new PlacementHolder.Placement(0.36F, 0.45F, 0.26F));
                placements.add(new PlacementHolder.Placement(0.64F, 0.45F, 0.26F));
                placements.add(new PlacementHolder.Placement(0.88F, 0.45F, 0.16F));
                placements.add(new PlacementHolder.Placement(0.12F, 0.7F, 0.16F));
                placements.add(new PlacementHolder.Placement(0.36F, 0.7F, 0.26F));
                placements.add(new PlacementHolder.Placement(0.64F, 0.7F, 0.26F));
                placements.add(new PlacementHolder.Placement(0.88F, 0.7F, 0.16F));
                break;
            case 12:
                placements = new ArrayList<>();
                for (int row = 0; row < 4; row++) {
                    // Four rows of three at y = 0.15, 0.35, 0.55 and 0.75.
                    float y = row * 0.2F + 0.15F;
                    placements.add(new PlacementHolder.Placement(0.18F, y, 0.2F));
                    placements.add(new PlacementHolder.Placement(0.5F, y, 0.2F));
                    placements.add(new PlacementHolder.Placement(0.82F, y, 0.2F));
                }
                break;
            case 13:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.14F, 0.14F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.2F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.14F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.14F, 0.34F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.62F, 0.2F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.34F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.5F, 0.45F, 0.34F));
                placements.add(new PlacementHolder.Placement(0.14F, 0.56F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.7F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.56F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.14F, 0.76F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.62F, 0.7F, 0.2F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.76F, 0.2F));
                break;
            case 14:
                placements = new ArrayList<>();
                placements.add(new PlacementHolder.Placement(0.14F, 0.12F, 0.18F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.1F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.62F, 0.12F, 0.18F));
                placements.add(new PlacementHolder.Placement(0.86F, 0.12F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.12F, 0.32F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.81F, 0.3F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.4F, 0.32F, 0.34F));
                placements.add(new PlacementHolder.Placement(0.62F, 0.58F, 0.34F));
                placements.add(new PlacementHolder.Placement(0.19F, 0.58F, 0.24F));
                placements.add(new PlacementHolder.Placement(0.88F, 0.58F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.12F, 0.78F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.38F, 0.78F, 0.18F));
                placements.add(new PlacementHolder.Placement(0.62F, 0.8F, 0.14F));
                placements.add(new PlacementHolder.Placement(0.88F, 0.78F, 0.18F));
                break;
            case 15:
                placements = new ArrayList<>();
                for (int row = 0; row < 5; row++) {
                    // Five rows of three at y = 0.10, 0.28, 0.46, 0.64 and 0.82.
                    float y = row * 0.18F + 0.1F;
                    placements.add(new PlacementHolder.Placement(0.18F, y, 0.18F));
                    placements.add(new PlacementHolder.Placement(0.5F, y, 0.18F));
                    placements.add(new PlacementHolder.Placement(0.82F, y, 0.18F));
                }
                break;
            default:
                placements = null;
                break;
        }
        if (placements != null) {
            for (int i = 0; i < scrapbookLayout.data; i++) {
                // Items are added with false here, where onEditCancelled passes true.
                scrapbookLayout.addItem(i, placements.get(i), false);
            }
        }

        // The background panel is given the same edited photos that were just placed.
        if (selectedBackground != null) {
            selectedBackground.setBitmapListData(getEditedBitmaps());
        }
    }

    public final void refreshBitmaps() {
        ScrapbookLayout scrapbookLayout = this.scrapbookLayout;
        ArrayList<Bitmap> newBitmaps = this.getEditedBitmaps();
        // The layout's own list is cleared and refilled in place, so every holder of that list
        // sees the new contents.
        ArrayList<Bitmap> existing = scrapbookLayout.bitmaps;
        existing.clear();
        // Null and recycled bitmaps are skipped, which moves later photos down one index. For
        // example, [A, recycled B, C] becomes [A, C].
        for (Bitmap bitmap : newBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                existing.add(bitmap);
            }
        }
    }

    @Override
    public final void onAdjustBitmap(Bitmap bitmap, AdjustType adjustType) {
        ScrapbookLayout scrapbookLayout = this.scrapbookLayout;
        // A null bitmap changes nothing and posts nothing.
        if (bitmap == null) {
            return;
        }

        int currentKey = -1;
        // The key of the current item in itemsById is used as its index into bitmaps. If no entry
        // matches the current item, the list stays as it was and the posted task gets -1.
        for (Map.Entry<Integer, ScrapbookItemView> entry : scrapbookLayout.itemsById.entrySet()) {
            ScrapbookItemView scrapbookItemView = entry.getValue();
            if (scrapbookItemView.equals(scrapbookLayout.currentItem)) {
                currentKey = entry.getKey();
                scrapbookLayout.bitmaps.set(entry.getKey(), bitmap);
                break;
            }
        }
        // Posted to the view's queue, so the visual update runs on the UI thread after the current
        // pass; the current item (by its key) takes the adjusted bitmap.
        scrapbookLayout.post(new FilterApplyTask(scrapbookLayout, currentKey, bitmap, adjustType, 1));
    }

    /**
     * A scrapbook item was tapped (or placed selected): it becomes the photo being edited; -1
     * leaves the selection.
     */
    public final void selectScrapbookItem(int index) {
        switchSelectedPhoto(false, false, index);
    }

    /** The style panel's confirm: the chosen style stays and the panel closes. */
    public final void swapToSourcesOrApplyLayout() {
        closeEditPanel(MainItemType.SCRAPBOOK, true);
    }

    /** Set on the scrapbook layout: item taps, moves and deletes reach this maker through it. */
    public static final class ScrapbookSelectionImpl implements ScrapbookLayout.OnScrapbookItemSelectedListener {
        public final MakerScrapbookActivity activity;

        public ScrapbookSelectionImpl(MakerScrapbookActivity activity) {
            this.activity = activity;
        }
    }

    /** What the frame sliders change: the scrapbook layout of this maker. */
    public static final class FrameCallback {
        public final MakerScrapbookActivity owner;

        public FrameCallback(MakerScrapbookActivity owner) {
            this.owner = owner;
        }
    }
}
