/*
 * Builds the filter-and-adjust toolbar panel for a photo editor. It loads a filter catalogue and a
 * list of adjust tools, and keeps three-point tone curves for four colour channels. The
 * constructor wires every view and listener. It reads the catalogue from a downloaded file or a
 * bundled resource, then refreshes it over HTTP unless the cached file was written today. User
 * input reaches the static helpers and instance methods. These turn progress, adjust values and
 * curve points into GPUImage renders on background executors and report results through two
 * listener fields. Subclasses decide which edit states are touched by implementing the abstract
 * data getters, and FilterBitmapType picks between one state and all states. The cached
 * resultBitmap and originalBitmap are shared between the progress and curves paths. EventBus
 * registration made in the constructor is released when an observed lifecycle reaches DESTROYED.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.adjust.AdjustOperationType;
import com.welvelix.photoeditor.components.adjust.bean.AdjustData;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.draft.bean.draft.GlobalFilterDraftInfo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.stream.Collectors;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import editor.adapters.BackgroundPreviewAdapter;
import editor.adapters.ColorAdapter;
import editor.adapters.FilterAdapter;
import editor.adapters.FilterTabPanel;
import app.ui.adjust.AdjustToolAdapter;
import app.adjust.AdjustItemData;
import app.adjust.AdjustItemList;
import tracking.EventTracker;
import app.api.ApiClient;
import app.dialog3.ShowMoreLayoutsClickListener;
import util.CollectionUtils2;
import app.purchase.SpacingItemDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.banner.FilterGroupState;
import app.filter.CurveAdjustListener;
import app.filter.CurveTouchListener;
import app.filter.FilterEditState;
import app.filter.FilterFactory;
import app.filter.FilterPanelClickListener;
import filteredit.SupportedFilterTypes;
import app.log2.AppContextHolder;
import app.log2.Logger;
import filter.FilterCategory;
import filter.ItemState;
import filter.NamedView;
import app.network2.NetworkClientHolder;
import app.global.RawResourceReader;
import app.main.util.TagUtils;
import app.assets.DateUtils2;
import app.assets.DensityUtils;
import app.assets.PathHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract panel view; concrete subclasses supply the FilterEditState lists and items through six
 * abstract getters, while this class owns all view wiring, filter selection, adjust values and
 * curves state.
 */
public abstract class FilterModelItem extends EditToolBarItem.EditToolBarView implements LifecycleEventObserver {

    /**
     * Every use in this class casts this to AdjustFilterListener, so another implementation would
     * throw ClassCastException on the compare touch path.
     */
    public SingleItemListener singleItemListener;
    /**
     * Every use in this class casts this to EditToolBarActivity.EditToolBarCallback (apply-all
     * start, curves result, compare), so other implementations fail with ClassCastException.
     */
    public AllItemListener allItemListener;

    public static final Logger LOG = new Logger("FilterModelItem");
    public final ImageView resetIcon;
    public final TextView resetText;
    public final LinearLayout seekBarContainer;

    public final TextView adjustValueText;
    public final TextView adjustValueLabel;
    public final AdjustToolAdapter adjustAdapter;
    public final SeekBarView seekBarView;
    /**
     * One GPUImageFilter per adjust item, kept parallel to adjustItems by index;
     * applyAdjustFilters pairs entry i with adjustItems.get(i), and entries may be null.
     */
    public final ArrayList adjustBindings;
    public final ArrayList<AdjustItemData> adjustItems;
    public GPUImageFilter adjustFilter;
    public com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder adjustCallback;
    /**
     * Stays -1 until updateAdjustUi sets it to 0 or 1, depending on whether the first adjust entry
     * was kept.
     */
    public int adjustSelectedIndex = -1;

    public final View curvesContainer;
    public final ImageView curvesResetIcon;
    public final TextView curvesResetText;
    /**
     * Picks which channel's middle control point onCurvesControlPointChanged overwrites; anything
     * other than RED, GREEN or BLUE writes the RGB composite curve.
     */
    public CurvesColorType curvesColorType;

    /**
     * Each curve holds three points; only index 1 is ever replaced here, so the ends stay at (0,0)
     * and (1,1).
     */
    public final PointF[] rgbCurve;
    public final PointF[] redCurve;
    public final PointF[] greenCurve;
    public final PointF[] blueCurve;
    @NonNull
    public final FilterBitmapType bitmapType;
    public final ColorAdapter curvesColorAdapter;
    public final CurvesAdjustView curvesAdjustView;

    /**
     * Source image for curves rendering, filled lazily from the first processed state the first
     * time a curve point moves.
     */
    public Bitmap originalBitmap;
    /**
     * Source for single-image progress renders, resolved once in applyFilterProgress;
     * applyCurvesAdjust also stores its output here, so later progress changes start from the
     * curves result.
     */
    public Bitmap resultBitmap;
    public int pendingProgress;
    public final FilterTabPanel titleAdapter;
    public List<String> filterTags = new ArrayList<>();

    public final FrameLayout frameContent;
    public final TickSeekBar filterSeekBar;
    public final FilterAdapter filterAdapter;
    public final View extraView;
    public final BackgroundPreviewAdapter typeAdapter;
    public FilterItemInfo selectedFilterInfo;
    public ArrayList filterItems = new ArrayList<>();
    /**
     * 0 means the filter tab and 1 the adjust tab, matching the order of the two features built in
     * the constructor.
     */
    public int selectedIndex;
    public FilterHolder cachedState;
    @Nullable
    public final FilterBitmapType applyType;
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Limits ACT_ClickContrastAdjust to one report per attachment; onDetachedFromWindow resets it.
     */
    public boolean contrastClicked = false;
    public final RecyclerView filterRecyclerView;
    public final AppCompatImageView progressImage;
    @Nullable
    public okhttp3.Call requestCall = null;
    @Nullable
    public final AppCompatTextView progressText;
    public final LinearLayout adjustTitleContainer;
    @NonNull
    public final Stack<Runnable> pendingTasks = new Stack<>();
    public final View mainContainer;
    /**
     * Loaded from TagUtils only while empty, and the same list object is handed to FilterAdapter.
     */
    @NonNull
    public final ArrayList filterCategories = new ArrayList<>();

    public final MainItemType mainItemType;
    /**
     * Gate for applyFilterProgress; the apply-all branch clears it after starting one batch, while
     * the single-image branch leaves it set.
     */
    public boolean applyingFilter;
    public final boolean isPhoto;

    /**
     * Selects whether progress, adjust values and compare act on one edit state or on every state
     * returned by getAllData.
     */
    public enum FilterBitmapType {
        /**
         * 单图
         */
        SINGLE,
        /**
         * 多图
         */
        ALL
    }

    /**
     * Wiring order matters: titleAdapter must exist before buildFilterItems writes tag titles into
     * it, and adjustItems, adjustAdapter and seekBarView must be set before updateAdjustUi runs.
     */
    public FilterModelItem(boolean isPhoto, Context context, @NonNull FilterBitmapType filterBitmapType, MainItemType mainItemType) {
        super(context);

        this.bitmapType = filterBitmapType;
        this.isPhoto = isPhoto;
        this.mainItemType = mainItemType;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_filter, this, true);
        // Registration lasts until onStateChanged sees a DESTROYED lifecycle; it is what lets
        // updateFilterAndAdjustInfo receive FilterGroupState events.
        EventBus.getDefault().register(this);

        mainContainer = rootView.findViewById(R.id.main_container);
        curvesContainer = rootView.findViewById(R.id.curves_adjust_container);
        frameContent = rootView.findViewById(R.id.frame_content);

        extraView = rootView.findViewById(R.id.view_extra);
        extraView.setOnClickListener(new FilterPanelClickListener(this, 0));
        AppCompatImageView ivCancel = rootView.findViewById(R.id.iv_filter_cancel);
        ivCancel.setOnClickListener(new com.smaato.sdk.core.mvvm.model.imagead.ClickDispatcher(3, this, filterBitmapType));
        adjustValueText = rootView.findViewById(R.id.tv_filter_adjust_value);

        AppCompatImageView ivCurvesCancel = rootView.findViewById(R.id.iv_curves_cancel);
        ivCurvesCancel.setOnClickListener(new app.blur.DeveloperDoorLongClickListener(this, 2));

        ImageView ivConfirm = rootView.findViewById(R.id.iv_filter_confirm);
        ivConfirm.setOnClickListener(new app.dialog.ViewClickListener(5, this, filterBitmapType));
        ImageView ivCurvesConfirm = rootView.findViewById(R.id.iv_curves_confirm);
        ivCurvesConfirm.setOnClickListener(new app.adapter.ClickDispatcher(this, 12));
        contrastClicked = false;
        applyType = filterBitmapType;
        progressText = findViewById(R.id.tv_filter_progress);
        progressImage = findViewById(R.id.iv_filter_progress);
        adjustTitleContainer = rootView.findViewById(R.id.ll_adjust_title_container);
        adjustTitleContainer.setVisibility(View.GONE);

        filterSeekBar = rootView.findViewById(R.id.seek_bar_filter);
        // The seek bar listener captures the bitmap type, so its progress changes take the single
        // or apply-all route chosen at construction.
        filterSeekBar.setOnSeekChangeListener(new FilterSeekBarListener(this, filterBitmapType));

        AppCompatImageView ivCompare = rootView.findViewById(R.id.iv_filter_compared);
        ivCompare.setOnTouchListener(new photo.saveresult.StickerTouchListener(1, this, filterBitmapType));
        ivCurvesCancel = rootView.findViewById(R.id.iv_curves_compare);
        // Reuses the local variable for the curves compare button, which gets a touch listener
        // rather than a click listener.
        ivCurvesCancel.setOnTouchListener(new CurveTouchListener(this, filterBitmapType));

        // Prefer the downloaded filter info file, fall back to the bundled raw resource
        Context infoContext = getContext();
        FilterCategory loadedFilterCategory;
        if (PathHelper.getFilterInfoFile().exists()) {
            // loadLocalFilterInfo may yield null; buildFilterItems then returns an empty list and
            // the adapter keeps the default base URL.
            loadedFilterCategory = FilterInfoUtils.loadLocalFilterInfo(infoContext);
        } else {
            loadedFilterCategory = FilterInfoUtils.parseFilterInfo(RawResourceReader.readRawResourceText(R.raw.filter_info, infoContext));
        }
        ImageView ivOriginal = rootView.findViewById(R.id.iv_category_original);
        ivOriginal.setOnClickListener(new FilterPanelClickListener(this, 1));

        RecyclerView recycler = findViewById(R.id.rv_filter_sort);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        final int typePadding = DensityUtils.dpToPx(10.0F);
        recycler.addItemDecoration(new SpacingItemDecoration(typePadding));

        titleAdapter = new FilterTabPanel();
        recycler.setAdapter(titleAdapter);

        // Selects the first tab before any titles exist; buildFilterItems fills the titles next.
        titleAdapter.selectTab(0);

        filterRecyclerView = rootView.findViewById(R.id.recyclerview_filter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = filterRecyclerView.getItemAnimator();
        // Turning off change animations makes selection changes rebind in place, without the
        // default cross-fade on each item update.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        filterRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));
        if (filterCategories.isEmpty()) {
            filterCategories.addAll(TagUtils.loadTags());
        }
        // Also sets the filterItems field and selectedFilterInfo as side effects when at least one
        // supported item exists.
        ArrayList filterItems = buildFilterItems(loadedFilterCategory);
        String baseUrl = "https://resources.example";
        if (loadedFilterCategory != null) {
            // The catalogue's name field serves as the adapter's base URL whenever a catalogue
            // loaded.
            baseUrl = loadedFilterCategory.name;
        }
        filterAdapter = new FilterAdapter(baseUrl, filterItems, filterCategories);
        filterAdapter.setHasStableIds(true);
        // The click listener gets the centring layout manager so it can scroll a tapped filter to
        // the middle.
        filterAdapter.listener = new FilterItemClickListener(this, layoutManager, filterBitmapType);
        filterRecyclerView.setAdapter(filterAdapter);

        titleAdapter.listener = new FilterTagSelectListener(this);
        // The scroll listener receives the tab recycler so scrolling the filter list can move the
        // tab strip.
        filterRecyclerView.addOnScrollListener(new FilterScrollListener(this, recycler));

        seekBarContainer = rootView.findViewById(R.id.ll_adjust_seekbar_container);
        seekBarContainer.setVisibility(View.GONE);
        adjustValueLabel = rootView.findViewById(R.id.tv_adjust_value);
        seekBarView = rootView.findViewById(com.ironsource.sdk.mediation.R.id.seekbar);
        LinearLayout reset = rootView.findViewById(R.id.ll_reset);
        resetIcon = rootView.findViewById(R.id.iv_reset);
        resetText = rootView.findViewById(R.id.tv_reset);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_adjust);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        ArrayList adjustItemData = AdjustItemList.create();
        // The first adjust entry survives only for EDIT with a non-SINGLE type; updateAdjustUi
        // relies on this and selects index 1 in that case, otherwise index 0.
        if (mainItemType != MainItemType.EDIT || filterBitmapType == FilterBitmapType.SINGLE) {
            adjustItemData.remove(0);
        }
        int size = adjustItemData.size();
        this.adjustItems = new ArrayList<>();
        this.adjustBindings = new ArrayList<>();
        // Bindings are created in the same order as the items so index i in both lists always
        // refers to the same tool.
        for (int i = 0; i < size; i++) {
            adjustBindings.add(FilterFactory.createFilter((AdjustItemData) adjustItemData.get(i)));
        }
        adjustItems.addAll(adjustItemData);
        adjustAdapter = new AdjustToolAdapter(getContext(), this.adjustItems);
        adjustAdapter.listener = new CurveAdjustListener(this);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(8.0F)));
        recyclerView.setAdapter(adjustAdapter);
        // Selects the default adjust tool and sets up the seek bar before any saved adjust data is
        // applied.
        updateAdjustUi();
        reset.setOnClickListener(new ShowMoreLayoutsClickListener(this, 9));
        // Two separate listener instances handle the end of a drag and each progress step.
        seekBarView.setOnSeekBarFinishedListener(new AdjustSeekBarListener(this));
        seekBarView.setOnSeekBarProgressListener(new AdjustSeekBarListener(this));

        RecyclerView rvFeature = rootView.findViewById(R.id.rv_feature);
        // Two columns for the two feature entries; their list order defines selectedIndex 0 as
        // filter and 1 as adjust.
        rvFeature.setLayoutManager(new GridLayoutManager(getContext(), 2));
        LinearLayout toolAdjustLayout = rootView.findViewById(R.id.ll_adjust);
        LinearLayout toolFilterLayout = rootView.findViewById(R.id.rl_filter_container);
        toolAdjustLayout.setEnabled(false);
        toolFilterLayout.setEnabled(false);
        ArrayList<NamedView> features = new ArrayList<>(2);
        String filterName = getContext().getString(R.string.filter);
        View filterLabel = rootView.findViewById(R.id.rl_filter_container);
        features.add(new NamedView(filterLabel, filterName));
        String adjustName = getContext().getString(R.string.adjust);
        View adjustLabelView = rootView.findViewById(R.id.ll_adjust);
        features.add(new NamedView(adjustLabelView, adjustName));
        typeAdapter = new BackgroundPreviewAdapter();
        typeAdapter.listener = new FilterTypeSelectListener(this, filterBitmapType);
        typeAdapter.groups = features;
        typeAdapter.notifyDataSetChanged();
        rvFeature.setAdapter(typeAdapter);

        // requestCall is still null at this point, so the catalogue refresh always starts from the
        // constructor.
        if (requestCall == null) {
            Context requestContext = getContext();
            FilterRequestCallback callback = new FilterRequestCallback(this);
            File file = PathHelper.getFilterInfoFile();
            FilterCategory cachedCategory;
            okhttp3.Call call;
            // Reuse the cached filter info when it was written today, otherwise request it again
            if (DateUtils2.formatDate(System.currentTimeMillis()).equals(file.exists() ? DateUtils2.formatDate(file.lastModified()) : "0")
                    && (cachedCategory = FilterInfoUtils.loadLocalFilterInfo(requestContext)) != null) {
                // On a cache hit the callback runs synchronously on this thread, before the curves
                // fields below are assigned.
                callback.onSuccess(cachedCategory);
                call = null;
            } else {
                ApiClient apiHelper = ApiClient.getInstance();
                FilterListCallback httpCallback = new FilterListCallback(requestContext, callback);
                // Yields the static API base plus "/filters", then common parameters and
                // filters_version=3 as query parameters.
                Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiHelper.application)).buildUpon().appendEncodedPath("filters");
                apiHelper.appendCommonParams(builder);
                builder.appendQueryParameter("filters_version", "3");
                String url = builder.build().toString();
                OkHttpClient client = NetworkClientHolder.getInstance(false).plainClient.okHttpClient;
                // With no HTTP client no request is made and requestCall stays null.
                if (client != null) {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    call = client.newCall(requestBuilder.build());
                    call.enqueue(httpCallback);
                } else {
                    call = null;
                }
            }
            requestCall = call;
        }

        View curvesResetContainer = rootView.findViewById(R.id.curves_reset_container);
        curvesResetIcon = rootView.findViewById(R.id.iv_curves_reset);
        curvesResetText = rootView.findViewById(R.id.tv_curves_reset);
        curvesResetContainer.setOnClickListener(new app.dialog3.ClickDispatcher(this, 6));
        curvesColorType = CurvesColorType.RGB;
        // All four channels start as the identity curve through (0.5, 0.5), the same middle value
        // resetCurves restores.
        rgbCurve = new PointF[]{new PointF(0, 0), new PointF(0.5f, 0.5f), new PointF(1.0f, 1)};
        redCurve = new PointF[]{new PointF(0, 0), new PointF(0.5f, 0.5f), new PointF(1.0f, 1)};
        greenCurve = new PointF[]{new PointF(0, 0), new PointF(0.5f, 0.5f), new PointF(1.0f, 1)};
        blueCurve = new PointF[]{new PointF(0, 0), new PointF(0.5f, 0.5f), new PointF(1.0f, 1)};
        RecyclerView curvesColorRecycler = rootView.findViewById(R.id.rv_adjust_color);
        curvesColorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ArrayList<ItemState> itemStates = new ArrayList<>(4);
        // The RGB entry starts selected, matching curvesColorType being RGB above.
        itemStates.add(new ItemState(R.drawable.img_curves_rgb, R.string.text_curves_rgb, true));
        itemStates.add(new ItemState(R.drawable.ic_vector_red, R.string.text_curves_red, false));
        itemStates.add(new ItemState(R.drawable.ic_vector_green, R.string.text_curves_green, false));
        itemStates.add(new ItemState(R.drawable.ic_vector_blue, R.string.text_curves_blue, false));
        curvesColorAdapter = new ColorAdapter(itemStates);
        curvesColorAdapter.listener = new ActivityCallbackHub(this);
        curvesColorRecycler.setAdapter(curvesColorAdapter);

        curvesAdjustView = rootView.findViewById(R.id.curves_adjust_view);
        // The same CurveAdjustListener type as the adjust adapter receives control-point updates
        // from the curves view.
        curvesAdjustView.setCalculateControlPointsListener(new CurveAdjustListener(this));
    }

    /**
     * Does nothing when there is no processed data. Otherwise it replaces the active channel's
     * middle point, re-renders from originalBitmap and marks the reset button active. Example:
     * with GREEN and (0.3, 0.6), greenCurve becomes (0,0), (0.3,0.6), (1,1), and the other
     * channels are unchanged.
     */
    public static void onCurvesControlPointChanged(FilterModelItem item, float x, float y) {
        List<FilterEditState> processedData = item.getAdjustProcessedData();
        if (!CollectionUtils2.isEmpty(processedData)) {
            switch (item.curvesColorType) {
                case RED:
                    item.redCurve[1] = new PointF(x, y);
                    break;
                case GREEN:
                    item.greenCurve[1] = new PointF(x, y);
                    break;
                case BLUE:
                    item.blueCurve[1] = new PointF(x, y);
                    break;
                default:
                    item.rgbCurve[1] = new PointF(x, y);
                    break;
            }
            // Fills originalBitmap once; later point moves keep rendering from that same image
            // rather than from the previous curves output.
            if (item.originalBitmap == null && !CollectionUtils2.isEmpty(processedData)) {
                item.originalBitmap = processedData.get(0).bitmap;
            }
            item.applyCurvesAdjust(item.originalBitmap);
            item.curvesResetIcon.setImageResource(R.drawable.ic_ad_reset);
            item.curvesResetText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Renders the selected filter at a given progress. With ALL and more than one state, each
     * bitmap is processed on the IO pool. Otherwise one bitmap goes to the single-thread pool, so
     * ALL with exactly one state also takes the single path. Both branches do nothing unless
     * applyingFilter is set.
     */
    public static void applyFilterProgress(FilterModelItem item, int progress) {
        int size = item.getAllData().size();
        FilterBitmapType allType = FilterBitmapType.ALL;
        FilterBitmapType itemType = item.bitmapType;
        if (itemType == allType && size > 1) {
            if (item.applyingFilter) {
                AllItemListener listener = item.allItemListener;
                if (listener != null) {
                    ((EditToolBarActivity.EditToolBarCallback) listener).onApplyAllStart();
                }
                // Cleared before the task starts, so further progress events start no new batch
                // until something sets the flag again.
                item.applyingFilter = false;
                // onFilterAllProgressChanged runs here on the calling thread, updating the
                // progress label and collecting the bitmaps before the task is queued.
                ThreadUtils.executeByIo(new FilterApplyTask(progress, item, item.onFilterAllProgressChanged(progress)));
                EventTracker.getInstance().trackEvent("ACT_ProgressAdjust", null);
            }
        } else if (item.applyingFilter) {
            // The source bitmap is resolved once and reused for later progress changes; it is
            // cleared when a FilterGroupState event selects a new filter.
            if (item.resultBitmap == null) {
                // Fallback order: SINGLE uses the current adjust state; otherwise the first
                // processed state, then the first of all states.
                try {
                    if (itemType == FilterBitmapType.SINGLE) {
                        item.resultBitmap = item.getAdjustCurrentData().bitmap;
                    } else {
                        List<FilterEditState> processedData = item.getAdjustProcessedData();
                        if (!CollectionUtils2.isEmpty(processedData)) {
                            item.resultBitmap = processedData.get(0).bitmap;
                        }
                        if (item.resultBitmap == null) {
                            List<FilterEditState> allData = item.getAllData();
                            if (!CollectionUtils2.isEmpty(allData)) {
                                item.resultBitmap = allData.get(0).bitmap;
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // A null pointer during resolution is only logged; the task below still runs
                    // with whatever resultBitmap holds.
                    LOG.debug("==> init apply filter result bitmap failed");
                }
            }
            Bitmap resultBitmap = item.resultBitmap;
            SingleBitmapFilterTask task = new SingleBitmapFilterTask(progress, resultBitmap, item);
            // A single-thread executor runs progress renders one after another in the order the
            // events arrived.
            ThreadUtils.executeBySingle(task, Thread.MAX_PRIORITY);
            EventTracker.getInstance().trackEvent("ACT_ProgressAdjust", null);
        }
    }

    /**
     * Rebuilds the group from scratch and adds only tools whose displayValue differs from
     * baseValue, so untouched tools cost nothing. Each label's filter must be the matching
     * GPUImage type or the cast throws. A tool with an unknown label is still added, with its
     * settings unchanged.
     */
    public static void applyAdjustFilters(FilterModelItem item, GPUImageFilterGroup filterGroup) {
        filterGroup.getFilters().clear();
        for (int i = 0; i < item.adjustBindings.size(); i++) {
            AdjustItemData itemData = item.adjustItems.get(i);
            GPUImageFilter filter = (GPUImageFilter) item.adjustBindings.get(i);
            if (itemData.operationType != AdjustOperationType.SHOW_ADJUST_PANEL && filter != null) {
                float value = itemData.displayValue;
                if (value != itemData.baseValue) {
                    LOG.debug("value = " + value);
                    String name = itemData.label;
                    switch (name) {
                        // Shadow and Highlight both cast to GPUImageHighlightShadowFilter and set
                        // different parameters of it.
                        case "Shadow": {
                            GPUImageHighlightShadowFilter shadowFilter = (GPUImageHighlightShadowFilter) filter;
                            shadowFilter.setShadows(value);
                            break;
                        }
                        case "Warmth":
                            ((GPUImageWhiteBalanceFilter) filter).setTemperature(value);
                            break;
                        case "Brightness": {
                            GPUImageBrightnessFilter brightnessFilter = (GPUImageBrightnessFilter) filter;
                            brightnessFilter.setBrightness(value);
                            break;
                        }
                        case "Sharpen": {
                            GPUImageSharpenFilter sharpenFilter = (GPUImageSharpenFilter) filter;
                            sharpenFilter.setSharpness(value);
                            break;
                        }
                        case "Contrast": {
                            GPUImageContrastFilter contrastFilter = (GPUImageContrastFilter) filter;
                            contrastFilter.setContrast(value);
                            break;
                        }
                        case "Hue":
                            ((GPUImageHueFilter) filter).setHue(value);
                            break;
                        case "Vignette": {
                            GPUImageVignetteFilter vignetteFilter = (GPUImageVignetteFilter) filter;
                            // Vignette is inverted: a value of 0.3 sets the vignette start to 0.7,
                            // so larger values start the darkening closer to the centre.
                            vignetteFilter.setVignetteStart(1.0F - value);
                            break;
                        }
                        case "Highlight": {
                            GPUImageHighlightShadowFilter highlightFilter = (GPUImageHighlightShadowFilter) filter;
                            highlightFilter.setHighlights(value);
                            break;
                        }
                        case "Saturation": {
                            GPUImageSaturationFilter saturationFilter = (GPUImageSaturationFilter) filter;
                            saturationFilter.setSaturation(value);
                            break;
                        }
                        default:
                            break;
                    }
                    filterGroup.addFilter(filter);
                }
            }
        }
    }

    /**
     * Gives other classes access to the private processed-data getter.
     */
    public static List adjustProcessedDataOf(FilterModelItem item) {
        return item.getAdjustProcessedData();
    }

    /**
     * With ALL, every state from getAllData takes the value; otherwise only getCurrentData's state
     * does.
     */
    public static void updateFilterAdjustValue(FilterModelItem item, int value) {
        if (item.applyType == FilterBitmapType.ALL) {
            for (FilterEditState state : item.getAllData()) {
                state.filterData.setFilterAdjustValue(value);
            }
        } else {
            item.getCurrentData().filterData.setFilterAdjustValue(value);
        }
    }

    public void setOnFilterSingleItemListener(SingleItemListener listener) {
        this.singleItemListener = listener;
    }

    public void setOnFilterAllItemListener(AllItemListener listener) {
        this.allItemListener = listener;
    }

    @Override
    public EditToolBarType getToolBarType() {
        // Any index other than 0, including 1 for the adjust tab, reports ADJUST_FILTER.
        if (selectedIndex == 0) {
            return EditToolBarType.FILTER;
        } else {
            return EditToolBarType.ADJUST_FILTER;
        }
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    public int getSeekBarContainerHeight() {
        // 15dp converted to pixels for the current screen density.
        return SizeUtils.dp2px(15.0F);
    }


    /**
     * Copies six saved progress values onto the matching tools by label and pushes each through
     * applyValue. It then clears every selection flag, so callers follow it with updateAdjustUi to
     * reselect the default tool. The SHOW_ADJUST_PANEL entry is skipped.
     */
    public final void applyAdjustData(@NonNull AdjustData adjustData) {
        for (int i = 0; i < adjustItems.size(); i++) {
            AdjustItemData item = adjustItems.get(i);
            if (item.operationType != AdjustOperationType.SHOW_ADJUST_PANEL) {
                int progress = 0;
                String name = item.label;
                switch (name) {
                    case "Brightness":
                        progress = adjustData.getBrightnessProgress();
                        break;
                    case "Contrast":
                        progress = adjustData.getContrastProgress();
                        break;
                    case "Saturation":
                        progress = adjustData.getSaturationProgress();
                        break;
                    case "Sharpen":
                        progress = adjustData.getSharpenProgress();
                        break;
                    case "Warmth":
                        progress = adjustData.getWarmthProgress();
                        break;
                    case "Hue":
                        progress = adjustData.getHueProgress();
                        break;
                    default:
                        // Names without their own progress getter, including Shadow, Highlight and
                        // Vignette, keep their own progress.
                        progress = item.value;
                        break;
                }
                item.value = progress;
                item.applyValue(progress);
            }
        }
        final int itemCount = adjustItems.size();
        for (int i = 0; i < itemCount; i++) {
            AdjustItemData itemData = adjustItems.get(i);
            itemData.selected = false;
        }
        adjustAdapter.notifyItemRangeChanged(0, itemCount);
    }


    /**
     * Picks the default tool (1 when the first adjust entry was kept, else 0) and sizes the seek
     * bar to its range. Centre mode is enabled when the minimum is negative. The seek bar receives
     * half the stored value and the label a signed value. Example: value 40 gives seek progress 20
     * and label "+40"; value -15 gives -7 and "-15"; 0 shows "0".
     */
    public final void updateAdjustUi() {
        if (mainItemType == MainItemType.EDIT && bitmapType != FilterBitmapType.SINGLE) {
            adjustSelectedIndex = 1;
        } else {
            adjustSelectedIndex = 0;
        }
        AdjustItemData itemData = adjustItems.get(adjustSelectedIndex);
        itemData.selected = true;
        adjustAdapter.notifyItemChanged(adjustSelectedIndex);
        seekBarView.setMinProgress(itemData.min);
        seekBarView.setMaxProgress(itemData.max);
        seekBarView.setCenterModeEnable(itemData.min < 0);
        int itemDataProgress = itemData.value;
        itemData.applyValue(itemDataProgress);
        seekBarView.setProgress(itemDataProgress / 2);
        int itemValue = itemData.value;
        if (itemValue > 0) {
            adjustValueLabel.setText(String.format("%s", "+" + itemData.value));
        } else {
            adjustValueLabel.setText(String.valueOf(itemValue));
        }
    }


    /**
     * Renders all four curves in one GPUImage pass on the calling thread. A null result leaves
     * resultBitmap and the listener untouched, and any exception is logged instead of propagated.
     * A null input returns at once.
     */
    public final void applyCurvesAdjust(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            GPUImageToneCurveFilter curveFilter = new GPUImageToneCurveFilter();
            // Each channel sets its point array, so all four channels reach the shader before
            // rendering.
            curveFilter.setRgbCompositeControlPoints(rgbCurve);
            curveFilter.setRedControlPoints(redCurve);
            curveFilter.setGreenControlPoints(greenCurve);
            curveFilter.setBlueControlPoints(blueCurve);
            GPUImage processImage = new GPUImage(getContext());
            processImage.setImage(bitmap);
            processImage.setFilter(curveFilter);
            Bitmap resultImage = processImage.getBitmapWithFilterApplied();
            if (resultImage != null) {
                resultBitmap = resultImage;
                AllItemListener listener = allItemListener;
                if (listener != null) {
                    ((EditToolBarActivity.EditToolBarCallback) listener).onCurvesBitmapUpdated(resultImage);
                }
            }
            // Releases the GPUImage's copy of the input once the result has been read.
            processImage.deleteImage();
        } catch (Exception e) {
            String message = android.support.v4.media.a_2.g(e, new StringBuilder("==> apply curves adjust error:"));
            LOG.debug(message);
        }
    }

    /**
     * Press shows the unfiltered comparison and release restores the edited preview; other
     * actions, including move and cancel, change nothing. SINGLE reaches the preview through the
     * AdjustFilterListener host, and ALL goes through the activity callback.
     */
    public final void handleCompareTouch(MotionEvent event, FilterBitmapType type) {
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                switch (type) {
                    case SINGLE: {
                        SingleItemListener listener = this.singleItemListener;
                        if (listener != null) {
                            AdjustToolBarView.AdjustItemListener adjustListener = ((AdjustFilterListener) listener).host.adjustItemListener;
                            if (adjustListener != null) {
                                adjustListener.onPreviewChanged(false);
                            }
                        }
                        break;
                    }
                    case ALL: {
                        AllItemListener listener = this.allItemListener;
                        if (listener != null) {
                            ((EditToolBarActivity.EditToolBarCallback) listener).onCompare(false);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } else {
            switch (type) {
                case SINGLE: {
                    SingleItemListener listener = this.singleItemListener;
                    if (listener != null) {
                        AdjustToolBarView.AdjustItemListener adjustListener = ((AdjustFilterListener) listener).host.adjustItemListener;
                        if (adjustListener != null) {
                            adjustListener.onPreviewChanged(true);
                        }
                    }
                    break;
                }
                case ALL: {
                    AllItemListener listener = this.allItemListener;
                    if (listener != null) {
                        ((EditToolBarActivity.EditToolBarCallback) listener).onCompare(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Only counted on the adjust tab, and only the first time after each attachment.
        if (selectedIndex == 1 && !contrastClicked) {
            contrastClicked = true;
            EventTracker.getInstance().trackEvent("ACT_ClickContrastAdjust", null);
        }
    }

    /**
     * Returns null without tracking when the progress label view is absent. Otherwise the label
     * shows the progress with two decimals when the "is_adjust_filter_enabled" preference is on
     * (35 becomes "35.00"). It then reports the event and returns every state's bitmap in
     * getAllData order.
     */
    @Nullable
    public final ArrayList onFilterAllProgressChanged(int progress) {
        if (progressText == null) {
            return null;
        }
        Context context = getContext();
        int index = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("is_adjust_filter_enabled", false)) {
            progressText.setText(String.format(Locale.getDefault(), "%.2f", Float.valueOf(progress * 1.0F)));
        }
        FilterItemInfo filterInfo = selectedFilterInfo;
        // "NONE" is reported when no filter has been selected yet.
        String name = filterInfo != null ? filterInfo.getName() : "NONE";
        EventTracker tracker = EventTracker.getInstance();
        HashMap map = androidx.activity.b_2.j("name", name);
        map.put("value", progress);
        tracker.trackEvent("click_filter_all_progress", map);
        List<FilterEditState> allData = getAllData();
        int size = allData.size();
        ArrayList bitmaps = new ArrayList<>(size);
        for (; index < size; index++) {
            bitmaps.add(allData.get(index).bitmap);
        }
        return bitmaps;
    }

    /**
     * Keeps only items whose type is in SupportedFilterTypes, in catalogue order. When any
     * survive, the first becomes the selected filter and the tab titles are rebuilt from each
     * item's first tag, made distinct in encounter order with the first one then dropped. Example:
     * Basic, Film, Basic, Retro gives Film, Retro. If no item has tags, a single "basic" title is
     * used.
     */
    @NonNull
    public final ArrayList buildFilterItems(FilterCategory category) {
        ArrayList items = new ArrayList<>();
        if (category != null) {
            for (FilterItemInfo info : category.items) {
                if (SupportedFilterTypes.SUPPORTED_TYPES.contains(info.getType())) {
                    getContext();
                    items.add(new FilterAdapter.CurvesResult(info));
                }
            }
        }
        // With an empty result, filterItems, selectedFilterInfo and the tab titles keep their
        // previous values.
        if (!CollectionUtils2.isEmpty(items)) {
            filterItems = items;
            selectedFilterInfo = ((FilterAdapter.CurvesResult) items.get(0)).info;
            ArrayList tagList = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(filterItems)) {
                for (int i = 0; i < filterItems.size(); i++) {
                    List<String> tags = ((FilterAdapter.CurvesResult) filterItems.get(i)).info.getTags();
                    if (!CollectionUtils2.isEmpty(tags)) {
                        tagList.add(tags.get(0));
                    }
                }
                if (!CollectionUtils2.isEmpty(tagList)) {
                    filterTags = (List) tagList.stream().distinct().collect(Collectors.toList());
                    filterTags.remove(0);
                } else {
                    ArrayList<String> basicTags = new ArrayList<>();
                    filterTags = basicTags;
                    basicTags.add(getContext().getString(R.string.basic));
                }
                FilterTabPanel panel = titleAdapter;
                panel.titles = filterTags;
                panel.notifyItemRangeChanged(0, filterTags.size() - 1);
            }
        }
        return items;
    }

    /**
     * Returns every channel to its identity middle point and RGB, re-renders from originalBitmap
     * or the first processed state, and puts the colour picker, reset button and curves view back
     * to their initial look. With no source bitmap only the UI is reset.
     */
    public final void resetCurves() {
        // type is captured as RGB here so the curves view below is switched to the same channel.
        CurvesColorType type = curvesColorType = CurvesColorType.RGB;
        rgbCurve[1] = new PointF(0.5F, 0.5F);
        redCurve[1] = new PointF(0.5F, 0.5F);
        greenCurve[1] = new PointF(0.5F, 0.5F);
        blueCurve[1] = new PointF(0.5F, 0.5F);
        Bitmap source = originalBitmap;
        if (source == null) {
            List<FilterEditState> processedData = getAdjustProcessedData();
            if (!CollectionUtils2.isEmpty(processedData)) {
                FilterEditState state = processedData.get(0);
                if (state != null) {
                    source = state.bitmap;
                } else {
                    source = null;
                }
            } else {
                source = null;
            }
        }
        if (source != null) {
            applyCurvesAdjust(source);
        }
        ColorAdapter colorAdapter = this.curvesColorAdapter;
        if (colorAdapter != null) {
            colorAdapter.selectColor(0);
        }
        curvesResetIcon.setImageResource(R.drawable.ic_ad_reset_normal);
        curvesResetText.setTextColor(getResources().getColor(R.color.edit_tool_bar_text_normal_color));
        CurvesAdjustView view = curvesAdjustView;
        if (view != null) {
            view.setCurvesColorType(type);
            view.resetPoints();
            view.postInvalidate();
        }
        EventTracker.getInstance().trackEvent("CLK_ResetCurve", null);
    }

    /**
     * Cancels the catalogue request and drops queued messages and tasks before the view leaves the
     * window, so late callbacks find requestCall null.
     */
    @Override
    public final void onDetachedFromWindow() {
        okhttp3.Call call = requestCall;
        if (call != null) {
            call.cancel();
            requestCall = null;
        }
        contrastClicked = false;
        Handler handler = mainHandler;
        handler.removeMessages(1);
        handler.removeMessages(2);
        pendingTasks.clear();
        filterCategories.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Reacts only once the observed lifecycle is DESTROYED; the isRegistered check avoids a second
     * unregister if the event repeats, and removing the observer stops further calls.
     */
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * ALL reads the first processed state and SINGLE the current adjust state; a null state leaves
     * the adjust UI as it is. Requires at least one processed state for ALL.
     */
    public final void refreshAdjustInfo() {
        FilterEditState state;
        if (bitmapType.equals(FilterBitmapType.ALL)) {
            state = getAdjustProcessedData().get(0);
        } else {
            state = getAdjustCurrentData();
        }
        if (state == null) {
            return;
        }
        applyAdjustData(state.adjustData);
        updateAdjustUi();
    }

    /**
     * Drops queued messages for the previous filter, then shows and sets the strength seek bar
     * only for adjustable filters. The title row is visible only on the filter tab. The list
     * scrolls when the adapter reports a position other than -1.
     */
    public void setSelectFilter(@NonNull FilterData data) {
        Handler handler = mainHandler;
        handler.removeMessages(1);
        handler.removeMessages(2);
        FilterItemInfo filterItemInfo = data.getFilterItemInfo();
        selectedFilterInfo = filterItemInfo;
        if (filterItemInfo.isCanAdjust()) {
            int filterAdjustValue = data.getFilterAdjustValue();
            filterSeekBar.setVisibility(View.VISIBLE);
            filterSeekBar.setProgress(filterAdjustValue);
        }
        adjustTitleContainer.setVisibility(selectedIndex != 0 ? View.GONE : View.VISIBLE);
        int position = filterAdapter.selectByInfo(filterItemInfo);
        if (position != -1) {
            filterRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Looks up the draft's filter id linearly in the adapter's items. A match at index 0, like no
     * match, leaves the adapter's selection unchanged, but a match at 0 still restores the
     * strength. Example: a draft adjust of -30 on an adjustable filter shows the title row with
     * progress 30, while 0 leaves both untouched. Saved adjust data is applied even when no filter
     * matched.
     */
    public void setSelectIndexFromDraft(GlobalFilterDraftInfo info) {
        if (info == null) {
            return;
        }
        List<FilterAdapter.CurvesResult> items = filterAdapter.items;
        FilterItemInfo matchedInfo = null;
        if (items != null) {
            int index = 0;
            while (true) {
                if (index < items.size()) {
                    FilterItemInfo candidate = items.get(index).info;
                    if (!candidate.getId().equals(info.getFilterId())) {
                        index++;
                        continue;
                    }
                    matchedInfo = candidate;
                } else {
                    // No match: index becomes 0 and matchedInfo stays null, so the selection and
                    // strength steps below are skipped.
                    index = 0;
                }
                if (index > 0) {
                    FilterAdapter adapter = filterAdapter;
                    adapter.selectedPosition = index;
                    adapter.notifyDataSetChanged();
                    filterRecyclerView.scrollToPosition(index);
                }
                break;
            }
        }
        if (matchedInfo != null) {
            int abs = Math.abs(info.getFilterAdjust());
            if (matchedInfo.isCanAdjust() && abs > 0) {
                adjustTitleContainer.setVisibility(View.VISIBLE);
                filterSeekBar.setProgress(abs);
            }
        }
        AdjustData adjustData = info.getAdjustData();
        if (adjustData != null) {
            applyAdjustData(adjustData);
            updateAdjustUi();
        }
    }

    /**
     * Ignored entirely when typeAdapter is null. An in-range index updates the tab adapter and
     * fires its listener, so programmatic selection behaves like a tap. selectedIndex is stored
     * even when the index is out of range.
     */
    public void setSelectedIndex(int index) {
        if (this.typeAdapter != null) {
            selectedIndex = index;
            if (index == 1) {
                EventTracker.getInstance().trackEvent("CLK_Adjust", null);
            } else {
                EventTracker.getInstance().trackEvent("CLK_Filter", null);
            }
            if (index > 0) {
                adjustTitleContainer.setVisibility(View.GONE);
            }
            BackgroundPreviewAdapter adapter = this.typeAdapter;
            if (index < adapter.groups.size() && index >= 0) {
                adapter.selectedPosition = index;
                adapter.notifyDataSetChanged();
                adapter.listener.onGroupSelected(adapter.groups.get(adapter.selectedPosition), adapter.selectedPosition);
            }
        }
    }

    /**
     * Delivered on the main thread. Events whose selected flag differs from isPhoto are ignored.
     * Clearing resultBitmap makes the next progress change resolve its source bitmap again.
     * event.index becomes the strength seek bar progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFilterAndAdjustInfo(FilterGroupState event) {
        if (event == null) {
            return;
        }
        if (isPhoto == event.selected) {
            FilterItemInfo filterItemInfo = event.info;
            if (filterItemInfo != null) {
                resultBitmap = null;
                Handler handler = mainHandler;
                handler.removeMessages(1);
                handler.removeMessages(2);
                selectedFilterInfo = filterItemInfo;
                if (filterItemInfo.isCanAdjust()) {
                    adjustTitleContainer.setVisibility(View.VISIBLE);
                    filterSeekBar.setVisibility(View.VISIBLE);
                    filterSeekBar.setProgress(event.index);
                } else {
                    adjustTitleContainer.setVisibility(View.GONE);
                }
                int position = filterAdapter.selectByInfo(filterItemInfo);
                if (position != -1) {
                    filterRecyclerView.smoothScrollToPosition(position);
                }
                refreshAdjustInfo();
            }
        }
    }

    /**
     * Processed data is taken from the subclass's original data for all states.
     */
    private List<FilterEditState> getAdjustProcessedData() {
        return getAdjustAllOriginalData();
    }

    /**
     * Subclass contract: getAllData's size chooses the progress path, getCurrentData takes single
     * strength values, getAdjustCurrentData supplies the single source state, and
     * getAdjustAllOriginalData backs every processed-data lookup.
     */
    public abstract List<FilterEditState> getAdjustAllCurrentData();

    public abstract List<FilterEditState> getAdjustAllOriginalData();

    public abstract FilterEditState getAdjustCurrentData();

    public abstract FilterEditState getAdjustOriginalData();

    public abstract List<FilterEditState> getAllData();

    public abstract FilterEditState getCurrentData();


    /**
     * value1 is "onPhoto", "all" or "single". value3 joins the title of each changed tool as
     * "Title==>true" separated by commas, with the trailing comma removed, or is null when nothing
     * changed. Example: two changed tools give "A==>true,B==>true". selectedFilterInfo must be
     * non-null here.
     */
    public final void trackAdjustEvent(String type) {
        if (adjustItems == null) {
            return;
        }
        String photoSelectType = isPhoto ? "onPhoto" : bitmapType == FilterBitmapType.ALL ? "all" : "single";
        StringBuilder sb = new StringBuilder();

        for (AdjustItemData itemData : adjustItems) {
            if (itemData.displayValue != itemData.baseValue) {
                sb.append(AppContextHolder.context.getString(itemData.titleRes) + "==>" + true + ",");
            }
        }
        String values = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
        HashMap map = androidx.activity.b_2.j("value1", photoSelectType);
        map.put("ID", selectedFilterInfo.getId());
        map.put("value3", values);
        EventTracker.getInstance().trackEvent(type, map);
    }

    /**
     * Neither listener interface declares methods; callers cast stored listeners to concrete types
     * to call them.
     */
    public interface SingleItemListener {
    }

    public interface AllItemListener {
    }
}
