/*
 * Builds a photo edit panel with two tabs: a list of filters read from local or bundled filter
 * info, and a list of adjust tools that each carry their own GPUImage filter, plus a tone-curve
 * editor. Every preview refresh goes through applyAdjustFilters, which builds a new group from the
 * selected filter, the curves filter and each adjust filter moved off its base value, then passes
 * it to applyFilter for the GPUImageView. onCreateView must run before any handler, because it
 * creates the views, adapters and adjust filters. It also consumes the pendingRestoreState,
 * savedAdjustItems and savedCurvesState fields, so those must be set before the view is created.
 * Downloads, favorites and the final result go out through OnFilterActionListener.
 */
package app.filter.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velvotra.core.AdsManager;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.components.adjust.AdjustOperationType;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.main.ui.activity.ReturnPageListener;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.CurvesColorType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFeatureType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterInfoUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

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
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import app.adjust.AdjustItemData;

import app.ads.admob.CallbackAdapter;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.billing.TaskRunnable;
import app.dialog3.ClickDispatcher2;
import app.filter.CurvePointSet;
import app.filter.FilterConstants;
import app.filter.FilterFactory;
import app.listener.ClickDispatcher;
import app.main.util.TagUtils;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import app.ui.adjust.AdjustToolAdapter;

import ads.max.CallbackDispatcher;


import tracking.EventTracker;

import filter.FilterCategory;
import filter.ItemState;
import filter.NamedView;

import app.log2.AppContextHolder;
import app.log2.Logger;

import util.CollectionUtils2;

import editor.adapters.BackgroundPreviewAdapter;
import editor.adapters.ColorAdapter;
import editor.adapters.FilterAdapter;
import editor.adapters.FilterTabPanel;

import filterdata.FilterCallbackData;

import app.global.RawResourceReader;


import ads.helper.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Stack;
import java.util.TreeSet;
import java.util.stream.Collectors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The fields are public, so listener classes built with a reference to this fragment read and
 * write them directly.
 */
public class FilterAdjustFragment extends BaseEditFragment {

    public static final Logger logger = Logger.create(FilterAdjustFragment.class);

    /**
     * Static and reassigned from a string resource on every onCreateView; the sort tag list uses
     * it as its first entry in place of the first distinct tag.
     */
    public static String allFilterLabel;

    public GPUImageView gpuImageView;

    public SeekBarView filterSeekBar;

    public TextView titleText;

    public FilterTabPanel sortAdapter;
    public RecyclerView sortRecyclerView;

    public RecyclerView filterRecyclerView;
    /**
     * Holds FilterAdapter.CurvesResult entries and is raw-typed, so every reader casts.
     * onCreateView replaces it only when the filter info yields at least one known filter type;
     * filterAdapter and selectFilterById then use this same list.
     */
    public ArrayList filterItems = new ArrayList<>();  // 原始滤镜项

    /**
     * Always a subset of filterItems, in filterItems order. The favorites adapter holds this same
     * list, so removing an entry here also changes what that adapter shows.
     */
    public final ArrayList favoriteFilters = new ArrayList<>();  // 收藏的滤镜

    public CenterLayoutManager centerLayoutManager;

    public boolean imageLoadedOnce = false;                    //第一次设置原始图到 gpuImageView，后续只用调 setFilter 添加 差异化 的调整

    /**
     * Built from selectedFilter by the filter factory. applyAdjustFilters places it first in every
     * group, ahead of the curves and adjust filters.
     */
    public GPUImageFilter currentFilterChain;  // 当前选中的滤镜
    /**
     * Pairs currentFilterChain with its item. Its adjuster receives strength values on a scale
     * twice that of filterSeekBar.
     */
    public com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder currentFilterConfig;
    /**
     * Defaults to the first filter in the list; restore, switchFilter and the adapters' selection
     * then replace it. Also sent as "ID" in the cancel event.
     */
    public FilterItemInfo selectedFilter;

    public ViewGroup filterContainer;

    public AppCompatImageView filterProgressIcon;

    public View proLicenseView;

    public View favoritesTipView;
    public RecyclerView favoritesRecyclerView;
    public FilterAdapter favoritesAdapter;

    public FilterAdapter filterAdapter;

    public TextView favoritesEmptyText;

    public FrameLayout adsBottomContainer;
    public AdsManager.BannerAdPresenter adsBanner;
    public View bottomProPlaceView;

    public List<String> sortTags = new ArrayList<>();  // 滤镜分类标签

    /**
     * Holds only the filter of the first list item. onCompareTouch shows it while the compare
     * button is held, in place of the full group.
     */
    public final GPUImageFilterGroup filterChain = new GPUImageFilterGroup();     // 滤镜处理链

    public String filterImageBaseUrl;   // filter.info 里面的 name

    /**
     * When set before onCreateView, its four channel curves replace the default control points and
     * a curves filter is rebuilt from them.
     */
    public CurvePointSet savedCurvesState;
    /**
     * Cloned into adjustItems during onCreateView and then set to null, so the restore runs once.
     */
    public List<AdjustItemData> savedAdjustItems;
    /**
     * Read once in onCreateView to reselect a filter, its sort tag and its strength, then cleared.
     */
    public FilterCallbackData pendingRestoreState;

    /**
     * Source image. The first non-empty filter group loads it into gpuImageView, and an empty
     * group reloads it. Without it the layout listener skips sizing the preview.
     */
    public Bitmap originalBitmap;
    /**
     * Shown by the layout listener when the preview is first sized, before any filter group has
     * loaded originalBitmap.
     */
    public Bitmap previewBitmap;

    public BackgroundPreviewAdapter featureAdapter;

    public ViewGroup adjustTitleContainer;
    public RecyclerView adjustRecyclerView;
    public View adjustFillView;
    public AdjustToolAdapter adjustAdapter;
    public LinearLayout adjustSeekBarContainer;
    public SeekBarView adjustSeekBar;
    public TextView adjustProgressText;
    public View adjustCompareContainer;
    public ImageView adjustResetIcon;
    public TextView adjustResetText;

    /**
     * Index-aligned with adjustFilters. applyAdjustFilters walks adjustFilters.size() and reads
     * adjustItems at the same index, so adjustItems must be at least as long.
     */
    public ArrayList adjustItems;
    /**
     * Built once per view in adjustItems order. The same filter objects are reused and their
     * values are reset on each group rebuild.
     */
    public ArrayList adjustFilters;  // 对应 adjustItems 每个子项的滤镜
    /**
     * Index 0 is skipped for selection: refreshAdjustState uses that item to flag whether a curves
     * filter exists, so real adjust tools start at 1.
     */
    public int selectedAdjustIndex = 1;
    /**
     * 0 for the filter tab, anything else for adjust. onClick uses it to choose the close event,
     * and onCompareTouch uses it to gate the contrast event.
     */
    public int currentTab;
    /**
     * Reset in onCreateView so the contrast compare event is sent at most once per created view.
     */
    public boolean contrastClickReported;

    public FrameLayout loadingContainer;

    public View curvesTopContainer;

    public View curveBottomView;

    public View curvesAdjustContainer;
    public ImageView curvesResetIcon;
    public TextView curvesResetText;
    public CurvesAdjustView curvesAdjustView;
    public CurvesColorType curvesColorType;
    /**
     * Each channel starts as three points on the diagonal. resetCurves only rewrites the middle
     * point, at index 1.
     */
    public PointF[] curvesRgbPoints;
    public PointF[] curvesRedPoints;
    public PointF[] curvesGreenPoints;
    public PointF[] curvesBluePoints;
    public ColorAdapter curvesColorAdapter;
    /**
     * Null means no curve edit is active. applyCurves replaces it with a new filter on each call,
     * and resetCurves sets it back to null.
     */
    public GPUImageToneCurveFilter curvesFilter;

    public FrameLayout previewContainer;

    /**
     * Receives download requests, favorites and the applied result. Every call site checks it for
     * null first.
     */
    public OnFilterActionListener filterCallback;

    /**
     * Filled from TagUtils only while empty, so creating the view again does not add the tags
     * twice.
     */
    public final ArrayList filterDataList = new ArrayList<>();

    /**
     * Carries the filter apply runnable and the delayed apply-after-loading runnable.
     * onFilterItemClicked and onDestroy both clear all of its callbacks.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept apart from mainHandler, so clearing mainHandler on a filter click does not cancel the
     * delayed task posted at the end of onCreateView.
     */
    @NonNull
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    @NonNull
    public final Stack<Runnable> pendingRunnables = new Stack<>();

    public int selectedPosition = 0;
    /** Horizontal scroll step of the filter list during FilterScrollListener.onScrolled, else 0. */
    public int selectedFeatureIndex;
    /**
     * Overridden by the "filter_feature_type" argument. Only FilterFeatureType.Adjust opens on the
     * adjust tab.
     */
    public FilterFeatureType featureType = FilterFeatureType.Filter;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_filter_and_adjust, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // If the argument bundle exists but lacks the key, featureType becomes null. The tab
            // choice later compares it to Adjust, so null opens the filter tab.
            featureType = (FilterFeatureType) args.getSerializable("filter_feature_type");
        }

        allFilterLabel = getString(R.string.text_filter_like);

        curvesTopContainer = view.findViewById(R.id.rl_top_container);

        titleText = view.findViewById(R.id.tv_title);

        proLicenseView = view.findViewById(R.id.view_extra);
        // Handled in onClick, which opens the pro license banner while the activity is alive.
        proLicenseView.setOnClickListener(this);

        adjustProgressText = view.findViewById(R.id.tv_adjust_progress);

        loadingContainer = view.findViewById(R.id.fl_loading_container);
        // Visible from the start; showLoadingThenApply shows it again before the delayed apply.
        loadingContainer.setVisibility(View.VISIBLE);

        favoritesEmptyText = view.findViewById(R.id.tv_add_favorites_filter);
        favoritesRecyclerView = view.findViewById(R.id.rv_favorites_filter);
        favoritesTipView = view.findViewById(R.id.rl_bottom_tip);

        curveBottomView = view.findViewById(R.id.curve_bottom_view);

        ImageView filterCancel = view.findViewById(R.id.iv_filter_cancel);
        filterCancel.setOnClickListener(this);

        ImageView filterConfirm = view.findViewById(R.id.iv_filter_confirm);
        filterConfirm.setOnClickListener(this);

        RecyclerView rvFeature = view.findViewById(R.id.rv_feature);
        rvFeature.setLayoutManager(new GridLayoutManager(context, 2));
        // Two feature tabs, in this order: filter at index 0 and adjust at index 1. These are the
        // same tab numbers that switchFeatureTab and updateAdjustPanel receive.
        ArrayList<NamedView> dataList = new ArrayList<>(2);
        dataList.add(new NamedView(null, context.getString(R.string.filter)));
        dataList.add(new NamedView(null, context.getString(R.string.adjust)));
        featureAdapter = new BackgroundPreviewAdapter();
        featureAdapter.groups = dataList;
        featureAdapter.notifyDataSetChanged();
        featureAdapter.listener = new FilterTabListener(this);
        rvFeature.setAdapter(featureAdapter);

        contrastClickReported = false;

        filterProgressIcon = view.findViewById(R.id.iv_filter_progress);

        filterContainer = view.findViewById(R.id.rl_filter_container);

        adjustTitleContainer = view.findViewById(R.id.ll_adjust_title_container);
        adjustTitleContainer.setVisibility(View.GONE);

        filterSeekBar = view.findViewById(R.id.seek_bar_filter);
        filterSeekBar.setShowBubble(false);

        AppCompatImageView filterCompared = view.findViewById(R.id.iv_filter_compared);  //对比图

        // The adjust compare button uses the same listener construction, so both buttons lead to
        // the same touch handling.
        filterCompared.setOnTouchListener(new CompareTouchListener(this, 3));

        ImageView categoryOriginal = view.findViewById(R.id.iv_category_original);
        categoryOriginal.setOnClickListener(new ClickDispatcher(this, 18));

        sortRecyclerView = view.findViewById(R.id.rv_filter_sort);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        sortRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));
        sortAdapter = new FilterTabPanel();
        sortRecyclerView.setAdapter(sortAdapter);
        // Starts with the second tab chip selected. A restored filter tag may move the selection
        // below.
        sortAdapter.selectTab(1);

        filterRecyclerView = view.findViewById(R.id.recyclerview_filter);

        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        filterRecyclerView.setLayoutManager(centerLayoutManager);

        RecyclerView.ItemAnimator itemAnimator = filterRecyclerView.getItemAnimator();
        // Without change animations, notifyItemChanged on a selection change redraws the item in
        // place instead of cross-fading it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        filterRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));

        LinearLayoutManager favoritesLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        favoritesRecyclerView.setLayoutManager(favoritesLayoutManager);
        favoritesRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));

        if (filterDataList.isEmpty()) {
            filterDataList.addAll(TagUtils.loadTags());
        }

        // 所有滤镜
        Application application = AppContextHolder.application;
        FilterCategory filterInfoObject;
        // A downloaded filter info file takes priority. Without it, the copy bundled as a raw
        // resource is parsed.
        if (PathHelper.getFilterInfoFile().exists()) {
            filterInfoObject = FilterInfoUtils.loadLocalFilterInfo(application);
        } else {
            filterInfoObject = FilterInfoUtils.parseFilterInfo(RawResourceReader.readRawResourceText(R.raw.filter_info, application));
        }
        // Prefixed to filter image paths by the adapters. When no filter info could be read, a
        // fixed base is used.
        filterImageBaseUrl = filterInfoObject != null ? filterInfoObject.name : "https://cdn.example";

        ArrayList filterResults = new ArrayList<>();
        if (filterInfoObject != null) {
            for (FilterItemInfo filterItem : filterInfoObject.items) {
                // Only filter types listed in FilterConstants.filterNames get a list entry; other
                // types in the info are dropped.
                if (FilterConstants.filterNames.contains(filterItem.getType())) {
                    filterResults.add(new FilterAdapter.CurvesResult(filterItem));
                }
            }
        }

        if (!CollectionUtils2.isEmpty(filterResults)) {
            filterItems = filterResults;

            if (!CollectionUtils2.isEmpty(filterResults)) {
                ArrayList<String> tagNames = new ArrayList<>();
                FilterAdapter.CurvesResult firstItem = (FilterAdapter.CurvesResult) filterResults.get(0);
                selectedFilter = firstItem.info;

                // Collects the first tag of each filter; filters with no tags add nothing.
                // distinct keeps first-appearance order.
                for (int i = 0; i < filterItems.size(); i++) {
                    FilterAdapter.CurvesResult curvesResult = (FilterAdapter.CurvesResult) filterItems.get(i);
                    List<String> tags = curvesResult.info.getTags();

                    if (!CollectionUtils2.isEmpty(tags)) {
                        tagNames.add(tags.get(0));
                    }
                }

                sortTags = tagNames.stream()
                        .distinct()
                        .collect(Collectors.toList());

                // The first distinct tag is replaced by the "all" label. For example, tags [A],
                // [A], [B] and [] give [A, B], and then [label, B].
                sortTags.remove(0);
                sortTags.add(0, allFilterLabel);

                sortAdapter.titles = sortTags;
                sortAdapter.notifyItemRangeChanged(0, sortTags.size() - 1);
            }
        }

        // 收藏的滤镜
        SharedPreferences favoritesPreferences = AppContextHolder.application.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        String favoritesStr = "";
        if (favoritesPreferences != null) {
            favoritesStr = favoritesPreferences.getString("filter", "");
        }

        TreeSet<String> favoritesSet;
        if (TextUtils.isEmpty(favoritesStr)) {
            favoritesSet = new TreeSet<>();
        } else {
            String[] split = favoritesStr.split(",");
            // The TreeSet drops duplicate ids. An empty stored string gives an empty set, which
            // leaves favoriteFilters unchanged.
            favoritesSet = new TreeSet<>(Arrays.asList(split));
        }

        if (!favoritesSet.isEmpty()) {
            favoriteFilters.clear();

            // Marks each stored favorite on its filter info and copies it into favoriteFilters, in
            // list order. Stored ids with no matching filter are ignored.
            for (FilterAdapter.CurvesResult originResult : (ArrayList<FilterAdapter.CurvesResult>) filterItems) {  // 根据喜好收藏 使用的id 更新滤镜集合数据
                if (favoritesSet.contains(originResult.info.getId())) {
                    originResult.info.setFavorites(true);
                    favoriteFilters.add(originResult);
                }
            }
        }

        // The adapter is given filterItems itself, so later changes to that list appear in the
        // adapter after a notify call.
        filterAdapter = new FilterAdapter(filterImageBaseUrl, filterItems, filterDataList);
        filterAdapter.setHasStableIds(true);
        filterAdapter.listener = new FilterItemClickListener(this);
        filterRecyclerView.setAdapter(filterAdapter);

        // 源图片
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            if (filterAdapter != null) {
                filterAdapter.previewBitmap = originalBitmap;
                filterAdapter.notifyItemChanged(0);
            }
        }

        if (!CollectionUtils2.isEmpty(filterItems)) {  // 默认把第一个滤镜加入 filterChain，对比时使用
            FilterItemInfo filterItemInfo = ((FilterAdapter.CurvesResult) filterItems.get(0)).info;
            GPUImageFilter filter = com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.createFilter(context, filterItemInfo);
            filterChain.addFilter(filter);
        }

        adjustSeekBarContainer = view.findViewById(R.id.ll_adjust_seekbar_container); //底部调节栏
        adjustSeekBar = view.findViewById(R.id.seekbar);
        adjustSeekBar.setShowBubble(false);

        adjustCompareContainer = view.findViewById(R.id.fr_adjust_compare);   //触摸对比图

        LinearLayout ll_reset = view.findViewById(R.id.ll_reset);  //重置
        ll_reset.setOnClickListener(this);

        view.findViewById(R.id.iv_adjust_compared).setOnTouchListener(new CompareTouchListener(this, 3));

        adjustResetIcon = view.findViewById(R.id.iv_reset);
        adjustResetText = view.findViewById(R.id.tv_reset);

        adjustRecyclerView = view.findViewById(R.id.rv_adjust);

        adjustFillView = view.findViewById(R.id.adjust_fill_view);

        final ArrayList tempAdjustItems = app.adjust.AdjustItemList.create();

        final int adjustCount = tempAdjustItems.size();
        adjustItems = new ArrayList<>();
        adjustFilters = new ArrayList<>();
        // Creates one GPUImage filter per adjust item, so adjustFilters.get(i) always belongs to
        // adjustItems.get(i).
        for (int i = 0; i < adjustCount; i++) {
            final AdjustItemData adjustItem = (AdjustItemData) tempAdjustItems.get(i);
            final GPUImageFilter filterProgram = FilterFactory.createFilter(adjustItem);
            adjustFilters.add(filterProgram);
        }

        adjustItems.addAll(tempAdjustItems);

        adjustAdapter = new AdjustToolAdapter(context, adjustItems);
        LinearLayoutManager adjustLinearLayoutManager = new LinearLayoutManager(getContext());
        adjustLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adjustRecyclerView.setLayoutManager(adjustLinearLayoutManager);
        adjustRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(8.0F)));
        adjustRecyclerView.setAdapter(adjustAdapter);
        selectedAdjustIndex = 1;

        adjustSeekBarContainer.setVisibility(View.GONE);

        AdjustItemData selectedItem = null;

        // Marks only index 1 as selected, clears the flag on the rest, and sets every item back to
        // its offset value.
        for (int i = 0; i < adjustItems.size(); i++) {
            AdjustItemData item = (AdjustItemData) adjustItems.get(i);

            if (i == selectedAdjustIndex) {
                item.selected = true;
                selectedItem = item;
            } else {
                item.selected = false;
            }

            item.applyValue(item.offset);
        }

        if (selectedItem != null) {
            adjustSeekBar.setMinProgress(selectedItem.min);
            adjustSeekBar.setMaxProgress(selectedItem.max);
            adjustSeekBar.setCenterModeEnable(selectedItem.min < 0);
            int progress = selectedItem.value;
            selectedItem.applyValue(progress);
            // The seek bar is shown at half the item value here. The next call then sets its
            // progress to 0, so it always opens at 0.
            adjustSeekBar.updateProgress(progress / 2, false);
        }

        if (adjustSeekBar != null) {
            adjustSeekBar.updateProgress(0, true);
        }

        adjustProgressText.setText(String.valueOf(0));

        if (adjustAdapter != null) {
            adjustAdapter.notifyDataSetChanged();
        }

        curvesAdjustContainer = view.findViewById(R.id.curves_adjust_container);
        curvesResetIcon = view.findViewById(R.id.iv_curves_reset);

        curvesResetText = view.findViewById(R.id.tv_curves_reset);

        AppCompatImageView ivCurvesCancel = view.findViewById(R.id.iv_curves_cancel);
        ivCurvesCancel.setOnClickListener(this);

        ImageView ivCurvesConfirm = view.findViewById(R.id.iv_curves_confirm);
        ivCurvesConfirm.setOnClickListener(this);

        view.findViewById(R.id.curves_reset_container).setOnClickListener(this);

        AppCompatImageView ivCurvesCompare = view.findViewById(R.id.iv_curves_compare);
        ivCurvesCompare.setOnTouchListener(new CompareTouchListener(this, 4));

        curvesColorType = CurvesColorType.RGB;
        curvesRgbPoints = new PointF[]{
                new PointF(0f, 0f),
                new PointF(0.5f, 0.5f),
                new PointF(1f, 1f)
        };

        curvesRedPoints = new PointF[]{
                new PointF(0f, 0f),
                new PointF(0.5f, 0.5f),
                new PointF(1f, 1f)
        };

        curvesGreenPoints = new PointF[]{
                new PointF(0f, 0f),
                new PointF(0.5f, 0.5f),
                new PointF(1f, 1f)
        };

        curvesBluePoints = new PointF[]{
                new PointF(0f, 0f),
                new PointF(0.5f, 0.5f),
                new PointF(1f, 1f)
        };

        RecyclerView rvColor = view.findViewById(R.id.rv_adjust_color);
        rvColor.setLayoutManager(new GridLayoutManager(context, 4));
        ArrayList<ItemState> colorDataList = new ArrayList<>(4);

        colorDataList.add(new ItemState(R.drawable.img_curves_rgb, R.string.text_curves_rgb, true));
        colorDataList.add(new ItemState(R.drawable.ic_vector_red, R.string.text_curves_red, false));
        colorDataList.add(new ItemState(R.drawable.ic_vector_green, R.string.text_curves_green, false));
        colorDataList.add(new ItemState(R.drawable.ic_vector_blue, R.string.text_curves_blue, false));

        curvesColorAdapter = new ColorAdapter(colorDataList);
        rvColor.setAdapter(curvesColorAdapter);

        curvesAdjustView = view.findViewById(R.id.curves_adjust_view);

        gpuImageView = view.findViewById(R.id.giv_filter);

        previewContainer = view.findViewById(R.id.rl_container);

        // Restore scans the list for the saved id, ignoring case. When no id matches, the scroll
        // target falls back to position 0.
        if (null != pendingRestoreState) {
            if (filterAdapter != null) {
                FilterItemInfo filterItem = pendingRestoreState.filterInfo;
                if (null != filterItem) {
                    String filterId = filterItem.getId();
                    List<FilterAdapter.CurvesResult> curvesResultList = filterAdapter.items;
                    if (!CollectionUtils2.isEmpty(curvesResultList)) {
                        int position = 0;
                        while (true) {
                            if (position >= curvesResultList.size()) {
                                position = 0;
                                break;
                            }
                            filterItem = curvesResultList.get(position).info;
                            if (filterItem.getId().equalsIgnoreCase(filterId)) {
                                break;
                            }
                            position++;
                        }

                        filterRecyclerView.scrollToPosition(position);

                        // The pro banner appears only for a pro filter while no pro subscription
                        // is active; otherwise it is hidden.
                        if (!ProStatusChecker.getInstance(context).isProActive() && filterItem.isPro()) {
                            proLicenseView.setVisibility(View.VISIBLE);
                        } else {
                            proLicenseView.setVisibility(View.GONE);
                        }

                        String selectTagName = pendingRestoreState.filterTag;
                        // Only an exact match with a sort tag moves and selects that tab; an
                        // unknown tag leaves the tab selection as it was.
                        for (int i = 0; i < sortTags.size(); i++) {
                            if (Objects.equals(selectTagName, sortTags.get(i))) {
                                sortRecyclerView.scrollToPosition(i);
                                sortAdapter.selectTab(i);
                                break;
                            }
                        }

                        currentFilterChain = com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.createFilter(context, filterItem);
                        currentFilterConfig = new com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder(currentFilterChain, filterItem);
                        selectedFilter = filterItem;

                        filterAdapter.selectByInfo(filterItem);

                        if (selectedFilter.isCanAdjust()) {
                            int progress = pendingRestoreState.filterStrength;
                            // filterProgram 的进度值是进度条的两倍
                            com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder holder = currentFilterConfig;
                            // The saved strength is on the seek bar scale. For example, 40 becomes
                            // 80 for the adjuster, while filterSeekBar is set to 40.
                            int filterProgress = progress * 2;
                            com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder.Adjuster<?> listener = holder.adjuster;
                            if (listener != null) {
                                listener.applyProgress(filterProgress);
                            }
                            filterSeekBar.setProgress(progress);
                            adjustTitleContainer.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            // Cleared so a later onCreateView does not reapply an old selection.
            pendingRestoreState = null;
        }

        // 设置调整参数
        if (!CollectionUtils2.isEmpty(savedAdjustItems)) {

            if (!CollectionUtils2.isEmpty(adjustItems)) {
                adjustItems.clear();
            }
            for (AdjustItemData product : savedAdjustItems) {
                // Items are cloned so later edits do not change the saved list.
                adjustItems.add(product.clone());
            }

            // 选中第一个有变化的item
            if (!CollectionUtils2.isEmpty(adjustItems)) {
                int firstChangedIndex = -1;
                // Returns the first tool from index 1 whose displayValue differs from its base.
                // For example, if only index 3 changed the result is 3; if none changed, -1
                // becomes 1 through Math.max.
                for (int i = 1; i < adjustItems.size(); i++) {   //默认第一个不算做调整列表中
                    AdjustItemData adjustItem = (AdjustItemData) adjustItems.get(i);
                    if (adjustItem.displayValue != adjustItem.baseValue) {
                        firstChangedIndex = i;
                        break;
                    }
                }
                selectedAdjustIndex = Math.max(firstChangedIndex, 1);

                AdjustItemData switchSelectedItem = (AdjustItemData) adjustItems.get(selectedAdjustIndex);
                switchSelectedItem.selected = true;

                adjustSeekBarContainer.setVisibility(View.VISIBLE);
                adjustTitleContainer.setVisibility(View.GONE);

                adjustSeekBar.setMinProgress(switchSelectedItem.min);
                adjustSeekBar.setMaxProgress(switchSelectedItem.max);
                adjustSeekBar.setCenterModeEnable(switchSelectedItem.min < 0);
                int switchProgress = switchSelectedItem.value;
                // The bar shows half the stored value while the label shows all of it; a value of
                // 40 puts the bar at 20 and the label at "40".
                adjustSeekBar.updateProgress(switchProgress / 2, false);

                // The reset button is highlighted only when the restored value is non-zero.
                if (switchSelectedItem.value != 0) {
                    adjustResetIcon.setImageResource(R.drawable.ic_ad_reset);
                    adjustResetText.setTextColor(getResources().getColor(R.color.text_selected_color, null));
                }

                adjustProgressText.setText(String.valueOf(switchProgress));
            }

            savedAdjustItems = null;
        }

        // 设置曲线参数
        if (null != savedCurvesState) {
            curvesRgbPoints = (PointF[]) savedCurvesState.rgbCurve.first;
            curvesRedPoints = (PointF[]) savedCurvesState.redCurve.first;
            curvesGreenPoints = (PointF[]) savedCurvesState.greenCurve.first;
            curvesBluePoints = (PointF[]) savedCurvesState.blueCurve.first;

            // Rebuilds the curves filter from the saved control points, as in applyCurves.
            GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
            // The field takes the rebuilt filter, so the first applyAdjustFilters call includes
            // the saved curves.
            curvesFilter = filter;
            filter.setRgbCompositeControlPoints(curvesRgbPoints);
            filter.setRedControlPoints(curvesRedPoints);
            filter.setGreenControlPoints(curvesGreenPoints);
            filter.setBlueControlPoints(curvesBluePoints);
        }

        refreshAdjustState();   // 根据曲线滤镜是否存在刷新第一个调整项

        // These listeners are attached after all the restore steps above, so the setProgress and
        // updateProgress calls made during restore run before any listener exists.
        filterSeekBar.setOnSeekBarProgressListener(new FilterStrengthListener(this));   //Filter seek bar listener
        sortAdapter.listener = new FilterTabListener(this);
        filterRecyclerView.addOnScrollListener(new FilterScrollListener(this));
        adjustAdapter.listener = new ReturnPageListener(this, 8);
        adjustSeekBar.setOnSeekBarProgressListener(new AdjustSeekListener(this));   //Adjust seek bar listener
        adjustSeekBar.setOnSeekBarFinishedListener(new AdjustPanelListener(this)); //Adjust seek bar listener

        curvesColorAdapter.listener = new CallbackDispatcher(this, 26);  //切换adjust color
        curvesAdjustView.setCalculateControlPointsListener(new CallbackAdapter(this, 27));

        // Deferred until the preview container has real dimensions, which the aspect-fit
        // calculation needs.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Both the tab views and the panel controls are set, so the opening state matches the
        // chosen feature.
        int initialTab = (featureType == FilterFeatureType.Adjust) ? 1 : 0;
        switchFeatureTab(initialTab);
        updateAdjustPanel(initialTab);

        // Posted on delayHandler, so onDestroy cancels it if the fragment is destroyed within the
        // second.
        delayHandler.postDelayed(new com.ironsource.lifecycle.c_2(this, 27), 1000L);

        adsBottomContainer = view.findViewById(R.id.ads_bottom_card_container);

        bottomProPlaceView = view.findViewById(R.id.bottom_banner_pro_place_view);

        bottomProPlaceView.setOnClickListener(new ClickDispatcher2(this, 7));

        if (adsBottomContainer != null) {
            // Pro users get no bottom banner. Everyone else gets a banner created for this
            // container, with an AdShowListener callback.
            if (ProStatusChecker.getInstance(AppContextHolder.application).isProActive()) {
                adsBottomContainer.setVisibility(View.GONE);
            } else {
                if (adsBottomContainer != null) {
                    adsBanner = AdsManager.getInstance().createBannerAd(getActivity(), adsBottomContainer, "B_EditPageBottom",
                            new AdShowListener(this));
                }
            }
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed and both handlers are emptied, so no queued filter or apply
        // runnable runs after destroy.
        AdsManager.BannerAdPresenter banner = this.adsBanner;
        if (banner != null) {
            banner.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacts only on key release, so one back press closes the panel once rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeFragment();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        AdsManager.BannerAdPresenter banner = this.adsBanner;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A pro status gained while paused hides the banner and the pro license prompt; otherwise
        // the paused banner resumes.
        if (ProStatusChecker.getInstance(AppContextHolder.application).isProActive()) {
            adsBottomContainer.setVisibility(View.GONE);
            proLicenseView.setVisibility(View.GONE);
        } else {
            AdsManager.BannerAdPresenter banner = this.adsBanner;
            if (banner != null) {
                banner.resume();
            }
        }
    }

    // === listener === //
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Removed first so the sizing runs only once, even though global layout fires on every
            // later layout pass.
            previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            if (originalBitmap == null) {
                return;
            }

            int containerWidth = previewContainer.getWidth();
            int containerHeight = previewContainer.getHeight();

            int bitmapWidth = originalBitmap.getWidth();
            int bitmapHeight = originalBitmap.getHeight();

            int imgViewWidth;
            int imgViewHeight;

            // Aspect-fits the image inside the container. For 1080x600 and a 4000x3000 bitmap,
            // width 1080 gives height 810, which is too tall, so height becomes 600 and width
            // ceil(600 x 1.333) = 800.
            float scale = 1.0f * bitmapWidth / bitmapHeight;

            if (bitmapWidth >= bitmapHeight) {
                imgViewWidth = containerWidth;
                imgViewHeight = (int) Math.ceil(1 / scale * imgViewWidth);
                if (imgViewHeight > containerHeight) {
                    imgViewHeight = containerHeight;
                    imgViewWidth = (int) Math.ceil(containerHeight * scale);
                }
            } else {
                // For a portrait bitmap, the height is fitted first. For 3000x4000 in 1080x1200,
                // the height is 1200 and the width is ceil(1200 x 0.75) = 900, which fits.
                imgViewHeight = containerHeight;
                imgViewWidth = (int) Math.ceil(imgViewHeight * scale);
                if (imgViewWidth > containerWidth) {
                    imgViewWidth = containerWidth;
                    imgViewHeight = (int) Math.ceil(1 / scale * imgViewWidth);
                }
            }

            Bitmap currentBitmap = previewBitmap;

            ViewGroup.LayoutParams layoutParams = gpuImageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = imgViewWidth;
                layoutParams.height = imgViewHeight;
                // The GPUImageView gets the exact fitted size, so CENTER_INSIDE leaves little or
                // no border around the image.
                gpuImageView.setLayoutParams(layoutParams);
            }

            l1_2.j();

            GPUImageView imageView = gpuImageView;
            // The renderer's clear colour behind the image.
            imageView.getGPUImage().setBackgroundColor(244f, 245f, 246f);

            imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

            // Shows previewBitmap. The first non-empty filter group in applyFilter switches the
            // view to originalBitmap.
            gpuImageView.setImage(currentBitmap);
        }
    };

    /**
     * The interstitial for this placement is requested first. Pro users are then dismissed at
     * once; for others, an available ad is shown with a loading screen and an AdjustSeekListener,
     * and when no ad is ready the panel is dismissed directly.
     */
    public final void closeFragment() {
        AdManager.showInterstitial("I_CloseEditFunction");
        EventTracker.getInstance().trackEvent("CLK_ExitFit", null);
        if (ProStatusChecker.getInstance(context).isProActive()) {
            notifyAndDismiss();
        } else {
            if (AdManager.canShowInterstitial(context, "I_CloseEditFunction")) {
                AdManager.showWithLoading(getActivity(), null, new AdjustSeekListener(this), "I_CloseEditFunction");
            } else {
                notifyAndDismiss();
            }
        }
    }

    public final void notifyAndDismiss() {
        OnFilterActionListener callback = this.filterCallback;
        if (callback != null) {
            // The callback gets a new list holding the same favorite entries, so changes it makes
            // to the list do not reach favoriteFilters.
            ArrayList list = new ArrayList<>(favoriteFilters);
            callback.onFavoritesChanged(list);
        }

        // The state-loss variant lets the dismissal go ahead even after the host has saved its
        // state, without throwing.
        dismissAllowingStateLoss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.view_extra) {
            Activity activity = getActivity();
            // The pro banner opens only while the host activity is neither finishing nor
            // destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ProLicenseBannerType bannerType = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.showProLicenseBanner(activity, "filter");
            }
        } else if (id == R.id.iv_filter_cancel) {
            if (adjustItems != null) {
                StringBuilder doContent = new StringBuilder();

                // Builds one "Title==>true," part per changed adjust tool and trims the final
                // comma. For example, Brightness and Contrast give
                // "Brightness==>true,Contrast==>true"; with no changes the value is null.
                for (AdjustItemData adjustItem : (ArrayList<AdjustItemData>) adjustItems) {
                    if (adjustItem.displayValue != adjustItem.baseValue) {
                        doContent.append(AppContextHolder.application.getString(adjustItem.titleRes));
                        doContent.append("==>true,");
                    }
                }

                String filterType = doContent.length() > 0 ? doContent.substring(0, doContent.length() - 1) : null;

                HashMap params = androidx.activity.b_2.j("value1", "all");
                params.put("ID", selectedFilter == null ? null : selectedFilter.getId());
                params.put("value3", filterType);
                EventTracker.getInstance().trackEvent("cancel_use_filter", params);
            }

            if (currentTab == 0) {
                EventTracker.getInstance().trackEvent("CLK_CloseFilter", null);
            } else {
                EventTracker.getInstance().trackEvent("CLK_CloseAdjust", null);
            }

            closeFragment();
        } else if (id == R.id.iv_filter_confirm) {
            AdManager.showInterstitial("I_ApplyAIFunction");

            // Pro users go straight to the loading delay. Other users see an available ad first,
            // with an AdjustPanelListener; without an ad they also go straight to the delay.
            if (ProStatusChecker.getInstance(context).isProActive()) {
                showLoadingThenApply();
            } else {
                if (AdManager.canShowInterstitial(context, "I_ApplyAIFunction")) {
                    AdManager.showWithLoading(getActivity(), null, new AdjustPanelListener(this), "I_ApplyAIFunction");
                } else {
                    showLoadingThenApply();
                }
            }
        } else if (id == R.id.ll_reset) {
            // A negative index means no adjust tool is selected, so there is nothing to reset.
            if (selectedAdjustIndex < 0) {
                return;
            }

            // The reset button is greyed before the offset check below, so it greys out even when
            // the value already equals the offset.
            adjustResetIcon.setImageResource(R.drawable.ic_ad_reset_normal);

            adjustResetText.setTextColor(getResources().getColor(R.color.text_unselect_color, null));

            AdjustItemData adjustItem = (AdjustItemData) adjustItems.get(selectedAdjustIndex);
            if (adjustItem.value == adjustItem.offset) {
                return;
            }

            adjustSeekBar.setMinProgress(adjustItem.min);
            adjustSeekBar.setMaxProgress(adjustItem.max);
            adjustSeekBar.setCenterModeEnable(adjustItem.min < 0);
            int progress = adjustItem.offset;
            // Sets the item and the seek bar back to the item offset; unlike the restore path,
            // this progress is not halved.
            adjustItem.applyValue(progress);
            adjustSeekBar.updateProgress(progress, true);

            if (adjustAdapter != null) {
                adjustAdapter.notifyDataSetChanged();
            }

            // 重置埋点
            EventTracker tracker = EventTracker.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("value1", AppContextHolder.application.getString(adjustItem.titleRes));
            tracker.trackEvent("ACT_ClickResetAdjust", params);
        } else if (id == R.id.iv_curves_cancel) {
            // Cancel clears the curve edit; resetCurves leaves curvesFilter null. After
            // updateAdjustVisibility, the seek bar is forced visible and the compare button
            // hidden, whatever selection state that method found.
            resetCurves();

            curvesAdjustContainer.setVisibility(View.GONE);
            curveBottomView.setVisibility(View.GONE);
            curvesTopContainer.setVisibility(View.VISIBLE);

            // 更新高级调整
            updateAdjustVisibility();

            refreshAdjustState();

            adjustSeekBarContainer.setVisibility(View.VISIBLE);
            adjustCompareContainer.setVisibility(View.GONE);

            EventTracker.getInstance().trackEvent("CLK_CloseCurve", null);
        } else if (id == R.id.iv_curves_confirm) {
            // Confirm keeps the current curvesFilter and hides both the seek bar and the compare
            // button once the curve editor closes.
            curvesAdjustContainer.setVisibility(View.GONE);
            curveBottomView.setVisibility(View.GONE);
            curvesTopContainer.setVisibility(View.VISIBLE);

            // 更新高级调整
            updateAdjustVisibility();

            // 更新第一个调整项的状态
            refreshAdjustState();

            adjustSeekBarContainer.setVisibility(View.GONE);
            adjustCompareContainer.setVisibility(View.GONE);

            EventTracker.getInstance().trackEvent("CLK_ApplyCurve", null);
        } else if (id == R.id.curves_reset_container) {
            // Reset keeps the curve editor open; refreshAdjustState then drops the changed flag
            // from the first adjust item.
            resetCurves();

            refreshAdjustState();
        }
    }

    public final void showLoadingThenApply() {
        loadingContainer.setVisibility(View.VISIBLE);
        // Uses mainHandler, so onFilterItemClicked calling removeCallbacksAndMessages(null) within
        // this second also removes this pending runnable.
        mainHandler.postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(this, 26), 1000L);
    }

    public static void onFilterItemClicked(FilterAdjustFragment fragment, String url, FilterAdapter.CurvesResult item,
                                           int position, boolean fromFavorites, FilterAdapter adapter) {
        // For filters still to be downloaded: one not yet downloaded asks the callback to fetch it
        // and stops here; one mid-download is ignored; any other state goes on to be applied.
        if (item.pendingDownload) {
            switch (item.downloadState) {
                case UN_DOWNLOAD: {
                    FilterDownloadCallback downloadCallback = new FilterDownloadCallback(fragment, adapter, item, position, fromFavorites);
                    OnFilterActionListener callback = fragment.filterCallback;
                    if (callback != null) {
                        callback.onDownloadFilter(url, item, downloadCallback);
                    }
                    return;
                }
                case DOWNLOADING:
                    return;
                default:
                    break;
            }
        } else if (!fromFavorites) {
            CenterLayoutManager layoutManager = fragment.centerLayoutManager;
            if (layoutManager != null) {
                layoutManager.smoothScrollToPosition(fragment.filterRecyclerView, new RecyclerView.State(), position);
            }
        }
        Handler handler = fragment.mainHandler;
        // Earlier runnables are dropped so that only the latest click's task stays queued.
        handler.removeCallbacksAndMessages(null);
        handler.post(new TaskRunnable(13, fragment, item));
    }

    public final void applyAdjustFilters() {
        // A new group is built on every call. The order is the selected filter, then curves, then
        // each changed adjust filter in list order.
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        GPUImageFilter currentFilter = this.currentFilterChain;
        if (currentFilter != null) {
            group.addFilter(currentFilter);
        }
        GPUImageToneCurveFilter curves = this.curvesFilter;
        if (curves != null) {
            group.addFilter(curves);
        }
        for (int i = 0; i < adjustFilters.size(); i++) {
            AdjustItemData adjustItem = (AdjustItemData) adjustItems.get(i);
            GPUImageFilter filter = (GPUImageFilter) adjustFilters.get(i);
            // Skips the tool whose operation opens the adjust panel, and any item without a
            // filter.
            if (adjustItem.operationType != AdjustOperationType.SHOW_ADJUST_PANEL && filter != null) {
                float value = adjustItem.displayValue;
                // Only tools moved off their base value are added. When nothing changed and no
                // filter or curve exists, the group is empty and applyFilter shows the original
                // image.
                if (value != adjustItem.baseValue) {
                    logger.debug("value = " + value);
                    String key = adjustItem.label;
                    // Each label must match the filter class the factory created for that item, or
                    // the cast throws. A label not listed here is still added, with its value left
                    // as it was.
                    switch (key) {
                        case "Shadow": {
                            ((GPUImageHighlightShadowFilter) filter).setShadows(value);
                            break;
                        }
                        case "Warmth":
                            ((GPUImageWhiteBalanceFilter) filter).setTemperature(value);
                            break;
                        case "Brightness": {
                            ((GPUImageBrightnessFilter) filter).setBrightness(value);
                            break;
                        }
                        case "Sharpen": {
                            ((GPUImageSharpenFilter) filter).setSharpness(value);
                            break;
                        }
                        case "Contrast": {
                            ((GPUImageContrastFilter) filter).setContrast(value);
                            break;
                        }
                        case "Hue":
                            ((GPUImageHueFilter) filter).setHue(value);
                            break;
                        case "Vignette": {
                            GPUImageVignetteFilter vignetteFilter = (GPUImageVignetteFilter) filter;
                            // A larger vignette value ends the vignette sooner. For example, 0.25
                            // gives an end of 0.75.
                            vignetteFilter.setVignetteEnd(1.0F - value);
                            break;
                        }
                        case "Highlight": {
                            ((GPUImageHighlightShadowFilter) filter).setHighlights(value);
                            break;
                        }
                        case "Saturation": {
                            ((GPUImageSaturationFilter) filter).setSaturation(value);
                            break;
                        }
                        default:
                            break;
                    }
                    group.addFilter(filter);
                }
            }
        }
        applyFilter(group);
    }

    public final void applyFilter(GPUImageFilterGroup group) {
        // A null group leaves the preview unchanged.
        if (group == null) {
            return;
        }
        boolean empty = CollectionUtils2.isEmpty(group.getFilters());
        if (!empty) {
            logger.debug("==> apply filters and adjust");
            // The source image is loaded only on the first non-empty group. Later groups only swap
            // the filter, as the field's own comment describes.
            if (!imageLoadedOnce) {
                imageLoadedOnce = true;
                gpuImageView.setImage(originalBitmap);
            }
            gpuImageView.setFilter(group);
        } else {
            logger.debug("==> apply original bitmap");
            // An identity filter plus a reload of the source shows the unedited image.
            // imageLoadedOnce stays true.
            gpuImageView.setFilter(new GPUImageFilter());
            gpuImageView.setImage(originalBitmap);
        }
    }

    public final void applyCurves() {
        try {
            GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
            // The field is assigned before the points are set, so if a setter throws, curvesFilter
            // still points to the new filter. The error is only logged.
            this.curvesFilter = filter;
            filter.setRgbCompositeControlPoints(curvesRgbPoints);
            filter.setRedControlPoints(curvesRedPoints);
            filter.setGreenControlPoints(curvesGreenPoints);
            filter.setBlueControlPoints(curvesBluePoints);
            applyAdjustFilters();
        } catch (Exception e) {
            String message = android.support.v4.media.a_2.g(e, new StringBuilder("==> apply curves adjust error:"));
            logger.debug(message);
        }
    }

    public final void refreshAdjustState() {
        if (!CollectionUtils2.isEmpty(adjustItems)) {
            AdjustItemData firstItem = (AdjustItemData) adjustItems.get(0);
            if (firstItem != null) {
                // The first adjust item is marked changed exactly while a curves filter exists,
                // and the list is redrawn to show this.
                firstItem.changed = curvesFilter != null;
            }
        }
        RecyclerView.Adapter adapter = adjustAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshFavorites() {
        ArrayList favorites = favoriteFilters;
        // With no favorites, the list is hidden and the empty-state text is shown instead.
        if (!CollectionUtils2.isEmpty(favorites)) {
            FilterAdapter adapter = this.favoritesAdapter;
            if (adapter == null) {
                (this.favoritesAdapter = new FilterAdapter(filterImageBaseUrl, favorites, filterDataList)).setHasStableIds(true);
                FilterAdapter newAdapter = this.favoritesAdapter;
                newAdapter.listener = new FilterAdapter.FilterItemListener() {
                    @Override
                    public final void onItemLongClick(@NonNull FilterAdapter.CurvesResult item, int position) {
                        // A long press removes the item from favorites, clears its flag and
                        // redraws both lists. When the last favorite is removed, the favorites tip
                        // is hidden first. The recursive refreshFavorites call then shows the
                        // empty state.
                        if (!CollectionUtils2.isEmpty(favoriteFilters)) {
                            if (favoriteFilters.contains(item)) {
                                item.info.setFavorites(false);
                                favoriteFilters.remove(item);
                                if (CollectionUtils2.isEmpty(favoriteFilters)) {
                                    hideFavoritesTip();
                                }
                                RecyclerView.Adapter allAdapter = filterAdapter;
                                if (allAdapter != null) {
                                    allAdapter.notifyDataSetChanged();
                                }
                                refreshFavorites();
                                UiUtils.showToast(context, getString(R.string.text_remove_filter_message));
                            }
                        }
                    }

                    @Override
                    public final void onItemSelected(@NonNull String url, @NonNull FilterAdapter.CurvesResult item, int position) {
                        // Applies the filter without the center scroll, then highlights the same
                        // filter in the main list so both lists agree.
                        onFilterItemClicked(FilterAdjustFragment.this, url, item, position, true, favoritesAdapter);
                        FilterAdapter allAdapter = filterAdapter;
                        if (allAdapter != null) {
                            FilterItemInfo info = item.info;
                            if (info != null) {
                                allAdapter.selectByInfo(info);
                            }
                            filterAdapter.notifyDataSetChanged();
                        }
                    }
                };
                FilterItemInfo selected = this.selectedFilter;
                // When the selected filter is not a favorite, selectByInfo returns a negative
                // value and the favorites highlight is cleared to -1.
                if (selected != null && newAdapter.selectByInfo(selected) < 0) {
                    FilterAdapter favorites2 = this.favoritesAdapter;
                    favorites2.selectedPosition = -1;
                    favorites2.notifyDataSetChanged();
                }
                favoritesRecyclerView.setAdapter(this.favoritesAdapter);
            } else {
                FilterItemInfo selected = this.selectedFilter;
                if (adapter != null) {
                    if (selected != null && adapter.selectByInfo(selected) < 0) {
                        FilterAdapter favorites2 = this.favoritesAdapter;
                        favorites2.selectedPosition = -1;
                        favorites2.notifyDataSetChanged();
                    }
                    this.favoritesAdapter.notifyDataSetChanged();
                }
            }
            favoritesRecyclerView.setVisibility(View.VISIBLE);
            favoritesEmptyText.setVisibility(View.GONE);
        } else {
            favoritesRecyclerView.setVisibility(View.GONE);
            favoritesEmptyText.setVisibility(View.VISIBLE);
        }
    }

    public final void updateAdjustVisibility() {
        // The adjust seek bar and compare button are visible exactly while any adjust item is
        // selected.
        for (AdjustItemData adjustItem : (ArrayList<AdjustItemData>) adjustItems) {
            if (adjustItem.selected) {
                adjustSeekBarContainer.setVisibility(View.VISIBLE);
                adjustCompareContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        adjustSeekBarContainer.setVisibility(View.GONE);
        adjustCompareContainer.setVisibility(View.GONE);
    }

    // 按下显示对比图，抬起恢复调整效果
    public final void onCompareTouch(MotionEvent event) {
        // Only down and up change the preview. Other actions, such as move, leave whatever is
        // currently shown.
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                applyAdjustFilters();
            }
        } else {
            applyFilter(filterChain);
        }
        // Any touch on the adjust tab counts toward the contrast event, which is sent once per
        // view.
        if (currentTab == 1 && !contrastClickReported) {
            contrastClickReported = true;
            EventTracker.getInstance().trackEvent("ACT_ClickContrastAdjust", null);
        }
    }

    public final void hideFavoritesTip() {
        // Nothing is written once the tip is already hidden.
        if (favoritesTipView.getVisibility() == View.GONE) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            // Saves false under "key_show_favorites_tips" in the "main" preferences; apply writes
            // it in the background.
            editor.putBoolean("key_show_favorites_tips", false);
            editor.apply();
        }
        favoritesTipView.setVisibility(View.GONE);
    }

    public final void resetCurves() {
        CurvesColorType type = curvesColorType = CurvesColorType.RGB;
        // Only the middle control point of each channel goes back to (0.5, 0.5); points at other
        // indices keep their values.
        curvesRgbPoints[1] = new PointF(0.5F, 0.5F);
        curvesRedPoints[1] = new PointF(0.5F, 0.5F);
        curvesGreenPoints[1] = new PointF(0.5F, 0.5F);
        curvesBluePoints[1] = new PointF(0.5F, 0.5F);
        // Renders with the reset curve before curvesFilter is set to null at the end. The preview
        // just drawn still includes that curve, and later group builds leave it out.
        applyCurves();
        ColorAdapter colorAdapter = this.curvesColorAdapter;
        if (colorAdapter != null) {
            // Selects the RGB chip, index 0, to match the color type set above.
            colorAdapter.selectColor(0);
        }
        curvesResetIcon.setImageResource(R.drawable.ic_ad_reset_normal);
        curvesResetText.setTextColor(getResources().getColor(R.color.text_unselect_color, null));
        CurvesAdjustView adjustView = this.curvesAdjustView;
        if (adjustView != null) {
            adjustView.setCurvesColorType(type);
            adjustView.resetPoints();
            adjustView.postInvalidate();
        }
        curvesFilter = null;
    }

    public final void selectFilterById(@NonNull String filterId) {
        if (filterId.isEmpty()) {
            return;
        }
        // Looks for the first filter whose id matches exactly, case included, unlike the
        // case-ignoring match used for restore. No match does nothing.
        Optional optional = filterItems.stream().filter(item -> item instanceof FilterAdapter.CurvesResult
                && filterId.equals(((FilterAdapter.CurvesResult) item).info.getId())).findFirst();
        if (optional.isPresent()) {
            // Goes through the normal click path from the main list, using the filter's index in
            // filterItems for the center scroll.
            optional.ifPresent(item -> onFilterItemClicked(this, filterImageBaseUrl, (FilterAdapter.CurvesResult) item,
                    filterItems.indexOf(item), false, filterAdapter));
        }
    }

    public final void updateAdjustPanel(int tab) {
        // The adjust tab hides every filter-strength control; the filter tab hides the adjust seek
        // bar and compare button.
        if (tab == 1) {
            updateAdjustVisibility();
            adjustTitleContainer.setVisibility(View.GONE);
            filterSeekBar.setVisibility(View.GONE);
            filterProgressIcon.setVisibility(View.GONE);
        } else {
            adjustCompareContainer.setVisibility(View.GONE);
            adjustSeekBarContainer.setVisibility(View.GONE);
            // On the filter tab the strength controls appear only for adjustable filters.
            // With no selected filter they stay hidden.
            if (selectedFilter != null && selectedFilter.isCanAdjust()) {
                adjustTitleContainer.setVisibility(View.VISIBLE);
                filterSeekBar.setVisibility(View.VISIBLE);
                filterProgressIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void switchFilter(ViewGroup group, SeekBarView seekBar, @NonNull FilterItemInfo filterItem) {
        logger.debug("switchFilter id = " + filterItem.getId());
        this.selectedFilter = filterItem;
        // The new filter replaces the old one as the first stage of the group before the preview
        // is rebuilt below.
        GPUImageFilter filter = currentFilterChain = com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.createFilter(context, filterItem);
        currentFilterConfig = new com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder(filter, filterItem);
        if (!ProStatusChecker.getInstance(context).isProActive() && filterItem.isPro()) {
            proLicenseView.setVisibility(View.VISIBLE);
        } else {
            proLicenseView.setVisibility(View.GONE);
        }
        // Rebuilds the preview at once, so the new filter appears together with any existing
        // curves and adjust changes.
        applyAdjustFilters();
        com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory.FilterAdjustBinder holder = currentFilterConfig;
        // Adjustable filters get their strength bar bound to the new binder. Others hide the
        // strength group and set the bar to 0.
        if (holder != null && holder.canAdjust()) {
            filterProgressIcon.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            currentFilterConfig.bindAdjustView(group, seekBar);
        } else {
            group.setVisibility(View.GONE);
            seekBar.setProgress(0);
        }
        EventTracker.getInstance().trackEvent("click_tool_filter_all", EventTracker.ParamsBuilder.of(filterItem.getName()));
    }

    public final void switchFeatureTab(int tab) {
        // Only 0 shows the filter list; any other value shows the adjust tools. The feature tab
        // highlight follows the value given.
        if (tab == 0) {
            filterContainer.setVisibility(View.VISIBLE);
            adjustRecyclerView.setVisibility(View.GONE);
            adjustFillView.setVisibility(View.GONE);
            titleText.setText(getString(R.string.filter));
        } else {
            filterContainer.setVisibility(View.GONE);
            adjustRecyclerView.setVisibility(View.VISIBLE);
            adjustFillView.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.adjust));
        }
        BackgroundPreviewAdapter adapter = featureAdapter;
        adapter.selectedPosition = tab;
        adapter.notifyDataSetChanged();
    }

    public interface OnFilterActionListener {
        /**
         * Called only for filters not yet downloaded; the callback object lets the download result
         * come back to this fragment.
         */
        void onDownloadFilter(@NonNull String url, @NonNull FilterAdapter.CurvesResult item, @NonNull FilterDownloadCallback callback);

        void onApply(Bitmap bitmap, FilterCallbackData filterState, ArrayList adjustItems, CurvePointSet curvesState, ArrayList favorites);

        /**
         * Receives the copy of favorites made when the panel closes.
         */
        void onFavoritesChanged(ArrayList favorites);
    }
}
