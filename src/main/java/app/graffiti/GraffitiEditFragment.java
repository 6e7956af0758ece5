/*
 * Runs a graffiti editor over a photo and hands the finished strokes back to whoever opened it.
 * onCreateView inflates the layout and loads picture-brush groups from a JSON file in the graffiti
 * data directory, copying it from a raw resource on first use. It then builds four fixed line
 * brushes, wires the close, apply, undo and redo buttons, and stacks the background, the photo and
 * the drawing view in the container before calling setupEditor. setupEditor builds the colour-pick
 * bitmap, brush-type list, seek bar, brush pager and palette handlers. Brush switches go through
 * selectLineBrush, selectPicBrush or the eraser branch; each records the previous type, sets the
 * seek range and pushes type and size into drawView. Sizes, colours, bitmaps and lists are saved
 * to the bundle and restored, after which setupEditor runs again.
 */
package app.graffiti;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.welmero.photoeditor.databinding.FragmentEditGraffitiBinding;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiBrushType;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiType;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushGroup;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushType;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushGroupInfo;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.warkiz.tickseekbar.TickSeekBar;

import app.graffiti.ColorPickerSelector;
import app.graffiti.GraffitiTypeAdapter;
import app.graffiti.GraffitiTypeTagAdapter;

import app.assets.DensityUtils;
import app.assets.PathHelper;

import io.GraffitiItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import loader.GraffitiInfoLoader;

import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;

import app.global.RawResourceReader;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

import tracking.EventTracker;

public class GraffitiEditFragment extends BaseEditFragment {
    public static final Logger LOGGER = Logger.create(GraffitiEditFragment.class);
    public FragmentEditGraffitiBinding binding; // 使用 ViewBinding
    /**
     * Each brush switch copies this into lastBrushType before overwriting it; the eraser branch
     * compares the two to skip a redundant setEditType.
     */
    public GraffitiBrushType brushType = GraffitiBrushType.LINE_BRUSH; // 当前画笔类型，默认为线条画笔
    public GraffitiBrushType lastBrushType = GraffitiBrushType.LINE_BRUSH; // 上一次画笔类型
    public RatioType ratioType = RatioType.RATIO_ORIGINAL; // 比例类型，默认为原始比例
    public final RectF tempRect = new RectF(); // 临时矩形对象，用于临时存储矩形数据
    public Bitmap originalBitmap; // 原始图片
    public ArrayList<PicBrushGroupInfo> picBrushGroupInfos = new ArrayList<>(); // 画笔分组信息列表
    public ColorPickerSelector brushPagerAdapter; // 画笔分页适配器
    public GraffitiDrawView drawView; // 进行绘画的画布
    public int selectedColor = Color.WHITE; // 当前选择的颜色
    public int lastSelectedColor = Color.WHITE; // 上一次选择的颜色
    /**
     * The seek listener never stores less than 5 here, even though the line bar starts at 1; an
     * eraser size below 5 is raised the same way.
     */
    public int currentLineBrushSize = 20; // 当前线条画笔大小
    /**
     * Bounded to 20..150 by the picture-brush seek range and by the clamp in onSeeking; the
     * default of 50 lies inside that range.
     */
    public int currentPicBrushSize = 50; // 当前图像画笔大小
    public int currentEraserSize = 20; // 当前橡皮擦大小
    public GraffitiTypeAdapter graffitiTypeAdapter; // 画笔类型适配器
    /**
     * Created in setupEditor at originalWidth by originalHeight with ARGB_4444.
     * onSaveInstanceState writes it to a cache file, and only its path goes into the bundle.
     */
    public Bitmap pickColorBitmap; // 取色用的 Bitmap
    public Canvas canvas; // 取色 Bitmap 的 Canvas
    /**
     * Together with originalHeight, this must be positive for setupEditor to do anything and for
     * the apply button to rescale the strokes. The two are restored from the bundle and otherwise
     * default to 0.
     */
    public int originalWidth = 0;// 原始宽度
    public int originalHeight = 0;// 原始高度
    /**
     * Multiplied onto the container's matrix in onCreateView. A value of 1.0 leaves that matrix
     * unchanged.
     */
    public float canvasScale = 1.0f;// 画布缩放比例，默认为 1.0（原始大小）
    public LineBrushGroup lineBrushGroup; // 线条画笔组
    public LineBrushItem currentLineBrushItem; // 当前选中的线条画笔项
    public Drawable backgroundDrawable; // 背景 Drawable
    /**
     * When set, its nine values are saved to the bundle and a new Matrix is rebuilt from them on
     * restore.
     */
    public Matrix matrix; // 图片的 Matrix
    public GroupSelectListener groupSelectListener;
    /** Gets the drawing when the user applies it: its box on the canvas and its trimmed bitmap. */
    public app.mosaic.ui.MosaicFragment.BitmapCallback resultListener;

    /** The brush pager's listener; the pager's colour strip reaches this fragment through it. */
    public static final class GraffitiPickListener implements ColorPickerSelector.PagerItemListener {
        /**
         * Held so that pager events can reach this fragment's state and views.
         */
        public final GraffitiEditFragment fragment;

        public GraffitiPickListener(GraffitiEditFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Changes the tip only while the palette background is hidden. Callers must therefore hide
     * viewBackgroundPalette first; the brush-select branch does this, hiding the background and
     * then calling this with false so the tip goes away.
     */
    public static void updateTipVisibility(GraffitiEditFragment fragment, boolean shouldShow) {
        if (fragment.binding.viewBackgroundPalette.getVisibility() != View.VISIBLE) {
            fragment.binding.llTipContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绑定组件并设置适配器
     */
    public final void setupEditor() {
        // Precondition: both sizes must be positive. With 0 for either, no view is bound, no
        // adapter is created and no listener is set.
        if (originalWidth <= 0 || originalHeight <= 0) {
            return; // 如果尺寸无效，则无法进行渲染
        }
        // 1. 创建与显示尺寸一致的 Bitmap
        pickColorBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_4444);
        // The canvas draws into pickColorBitmap, and every call replaces both objects.
        canvas = new Canvas(pickColorBitmap);

        // 2. 初始化 RecyclerView (画笔类型)
        List<GraffitiType> typeList = Arrays.asList(GraffitiType.values());
        // The span count equals the number of GraffitiType values, so all types sit in a single
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), typeList.size());
        binding.rvBranchRubber.setLayoutManager(layoutManager);

        graffitiTypeAdapter = new GraffitiTypeAdapter(typeList);
        binding.rvBranchRubber.setAdapter(graffitiTypeAdapter);

        // 3. 初始化 SeekBar 监听器
        binding.seekGraffitiProgress.setOnSeekChangeListener(seekBarListener);

        // 4. 初始化 ViewPager 适配器
        brushPagerAdapter = new ColorPickerSelector();
        // Relies on lineBrushGroup having been built in onCreateView before this method runs. The
        // picture groups are only assigned when the list is non-null.
        brushPagerAdapter.brushGroup = lineBrushGroup;
        if (picBrushGroupInfos != null) {
            brushPagerAdapter.picGroups = picBrushGroupInfos;
        }
        brushPagerAdapter.lineAdapter = new GraffitiPickListener(this);
        brushPagerAdapter.setCallback(new ColorPickerSelector.Callback() {
            @Override
            public void onAction(String action) {
                // Pager actions that arrive after the fragment is detached are dropped, because
                // the handlers touch binding and resources.
                if (!isAdded()) {
                    return;
                }
                // Opens the palette with the picker preset to selectedColor, and shows the dark
                // background and the tip together.
                if (ColorPickerSelector.ACTION_PALETTE_CLICK.equals(action)) {
                    EventTracker.getInstance().trackEvent("CLK_SwitchPaintBrush", null);
                    binding.colorPickerView.setSelectedColor(selectedColor);
                    binding.colorPickerView.setVisibility(View.VISIBLE);
                    binding.viewBackgroundPalette.setVisibility(View.VISIBLE);
                    binding.llTipContainer.setVisibility(View.VISIBLE);
                } else if (ColorPickerSelector.ACTION_PICKER_COLOR_CHANGE.equals(action)) {
                    // Copies the picker's colour into selectedColor straight away. A transparent
                    // pick leaves the brush type as it is; any other colour switches to the line
                    // brush.
                    selectedColor = binding.colorPickerView.getSelectedColor();
                    if (binding.colorPickerView.getSelectedColor() != Color.TRANSPARENT) {
                        selectLineBrush();
                    }
                } else if (action.contains(ColorPickerSelector.ACTION_BRUSH_SELECT)) {
                    binding.colorPickerView.setVisibility(View.GONE);// 隐藏
                    binding.viewBackgroundPalette.setVisibility(View.GONE);
                    updateTipVisibility(GraffitiEditFragment.this, false);
                    selectPicBrush();
                }
            }
        });

        binding.vpGraffiti.setAdapter(brushPagerAdapter);
        binding.vpGraffiti.setEnabled(true);

        // 配置底部 RecyclerView
        binding.recyclerViewBottom.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12.0F)));
        // The indicator is bound to the pager and starts on page 0. It gets an empty group list
        // while being attached, then the loaded picture groups followed by a refresh.
        GraffitiTypeTagAdapter pageIndicatorAdapter = new GraffitiTypeTagAdapter(binding.vpGraffiti);
        pageIndicatorAdapter.selectedPosition = 0;
        pageIndicatorAdapter.groups = new ArrayList<>();
        binding.recyclerViewBottom.setUpWithAdapter(pageIndicatorAdapter);
        pageIndicatorAdapter.groups = picBrushGroupInfos;
        pageIndicatorAdapter.notifyDataSetChanged();
        binding.recyclerViewBottom.setIndicatorHeight(0); // IndicatorView 高度为 0

        // 5. 设置画笔类型适配器监听器
        graffitiTypeAdapter.listener = type -> {
            switch (type == GraffitiType.ERASER ? R.id.ll_eraser : R.id.ll_paint) {
                case R.id.ll_paint:
                    selectLineBrush();
                    break;
                case R.id.ll_brushes:
                    selectPicBrush();
                    break;
                case R.id.ll_eraser:
                    // 切换为橡皮擦
                    lastBrushType = brushType;
                    brushType = GraffitiBrushType.ERASER;
                    binding.seekGraffitiProgress.setMin(1);
                    binding.seekGraffitiProgress.setMax(100);
                    binding.seekGraffitiProgress.setProgress(currentEraserSize);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), currentEraserSize));
                    drawView.setEraserBrushSize(currentEraserSize);
                    if (brushType != lastBrushType) {
                        drawView.setEditType(brushType);
                    }
                    break;
                case R.id.ll_palette:
                    // 显示调色板
                    EventTracker.getInstance().trackEvent("CLK_SwitchPaintBrush", null);
                    binding.colorPickerView.setSelectedColor(selectedColor);
                    binding.colorPickerView.setVisibility(View.VISIBLE);
                    binding.viewBackgroundPalette.setVisibility(View.VISIBLE);
                    binding.llTipContainer.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };

        // 6. 设置 ViewPager 滑动监听
        binding.vpGraffiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator highlight to the new page and re-points the pager adapter at
                // the current brush lists, which onViewStateRestored may have replaced.
                if (null != brushPagerAdapter) {
                    pageIndicatorAdapter.selectedPosition = position;
                    pageIndicatorAdapter.notifyDataSetChanged();
                    brushPagerAdapter.brushGroup = lineBrushGroup;
                    if (picBrushGroupInfos != null) {
                        brushPagerAdapter.picGroups = picBrushGroupInfos;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 7. 选择画笔类型
        binding.rvBranchRubber.setAdapter(graffitiTypeAdapter);
        // Highlights the first brush type once the adapter is attached again.
        graffitiTypeAdapter.setSelectedPosition(0);

        // 8. 颜色选择器初始化
        binding.colorPickerView.setOnColorChangeListener(colorCode -> {
            if (!isAdded()) {
                return;
            }

        });

        // Cancels the palette. If selectedColor was changed by the picker but not applied, it
        // differs from lastSelectedColor and the picture brush is selected; otherwise the line
        // brush is. In both cases the picker and drawView go back to lastSelectedColor. Example:
        // last is white and the picker set red, so the picture brush is chosen and drawView paints
        // white again.
        binding.ivPaletteClose.setOnClickListener(v -> {
            binding.colorPickerView.setVisibility(View.GONE);
            binding.viewBackgroundPalette.setVisibility(View.GONE);
            updateTipVisibility(this, false);
            if (selectedColor != lastSelectedColor) {
                selectPicBrush(); // 选择图像画笔
            } else {
                selectLineBrush(); // 默认选择线条画笔
            }
            binding.colorPickerView.setSelectedColor(lastSelectedColor);
            drawView.setEditType(brushType);
            drawView.applyColor(lastSelectedColor, "colorPicker");
        });

        // 9. 绑定颜色选择器的确认按钮事件
        binding.ivPaletteApply.setOnClickListener(v -> {
            // Commits the picker colour to both fields, so a later close finds them equal and
            // keeps the line brush.
            selectedColor = binding.colorPickerView.getSelectedColor();
            lastSelectedColor = selectedColor;
            selectLineBrush(); // 默认选择线条画笔
            binding.colorPickerView.setVisibility(View.GONE);
            binding.viewBackgroundPalette.setVisibility(View.GONE);
            updateTipVisibility(this, false);
            drawView.applyColor(selectedColor, "colorPicker");
        });

        // 10. 设置初始线条大小并更新相关视图
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), currentLineBrushSize));
        // Needs drawView, which onCreateView assigns before it calls this method.
        updateUndoRedo();
        // 11. 关闭底部 extra 区域
        binding.viewExtra.getRoot().setOnClickListener(v -> {
            binding.colorPickerView.setVisibility(View.GONE);
            binding.viewBackgroundPalette.setVisibility(View.GONE);
            binding.llTipContainer.setVisibility(View.GONE);
            binding.ivPaletteClose.performClick();
            binding.rootContainerView.setOnTouchListener(null);
        });
    }

    /**
     * Switches to the line brush with a 1..100 bar at the stored line size, and highlights the
     * first type. Unlike selectPicBrush it has no attachment check, so it needs binding and
     * drawView to be live.
     */
    public final void selectLineBrush() {
        EventTracker.getInstance().trackEvent("CLK_SwitchPaintBrush", null);
        lastBrushType = brushType;
        brushType = GraffitiBrushType.LINE_BRUSH;
        binding.seekGraffitiProgress.setMin(1);
        binding.seekGraffitiProgress.setMax(100);
        binding.seekGraffitiProgress.setProgress(currentLineBrushSize);
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), currentLineBrushSize));
        graffitiTypeAdapter.setSelectedPosition(0);
        drawView.setEditType(brushType);
        drawView.setLineBrushSize(currentLineBrushSize);
    }

    /**
     * Switches to the picture brush with a 20..150 bar at the stored picture size. It returns at
     * once if the fragment is detached.
     */
    public final void selectPicBrush() {
        if (!isAdded()) {
            return;
        }
        EventTracker.getInstance().trackEvent("CLK_SwitchPaintBrush", null);
        lastBrushType = brushType;
        brushType = GraffitiBrushType.PIC_BRUSH;
        binding.seekGraffitiProgress.setMin(20);
        binding.seekGraffitiProgress.setMax(150);
        binding.seekGraffitiProgress.setProgress(currentPicBrushSize);
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), currentPicBrushSize));
        graffitiTypeAdapter.setSelectedPosition(0);
        drawView.setEditType(brushType);
        drawView.setPicBrushSize(currentPicBrushSize);

    }

    /**
     * 更新 Undo 和 Redo 图标的状态
     */
    public final void updateUndoRedo() {
        // Each icon is enabled only while its stack in drawView holds items; undo and redo both
        // call this after acting. It also re-runs the extra-area check.
        binding.ivUndo.setEnabled(!drawView.drawnItems.empty());
        binding.ivRedo.setEnabled(!drawView.undoneItems.empty());
        updateExtraVisibility(false);
    }

    /**
     * Shows the extra area only when the pro state is inactive and either defaultVisible is true
     * or some drawn item is a locked pattern brush. Example: one locked pattern stroke with no pro
     * subscription makes it visible; with pro active it stays hidden whatever was drawn.
     */
    public final void updateExtraVisibility(boolean defaultVisible) {
        View extraView = binding.viewExtra.getRoot();
        boolean shouldShow = defaultVisible;

        for (GraffitiItem graffitiItem : drawView.drawnItems) {
            if (graffitiItem.isPattern && graffitiItem.picBrushItemInfo.isLock) {
                shouldShow = true;
                break; // 一旦发现满足条件的项目，立刻退出循环
            }
        }
        if (shouldShow && !ProStatusChecker.getInstance(getActivity()).isProActive()) {
            extraView.setVisibility(View.VISIBLE);
        } else {
            extraView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end.
        binding = FragmentEditGraffitiBinding.inflate(inflater, container, false); // 使用 ViewBinding
        // Double-checked creation of the shared loader; the lock is taken on FrameInfoStore.class,
        // so any other code creating this instance must lock on the same object.
        if (GraffitiInfoLoader.instance == null) {
            synchronized (FrameInfoStore.class) {
                if (GraffitiInfoLoader.instance == null) {
                    GraffitiInfoLoader.instance = new GraffitiInfoLoader();
                }
            }
        }
        // 读取涂鸦画笔配置（首次使用时从 raw 资源复制到本地文件）
        Context context = getContext();
        // The brush catalogue lives in the graffiti data directory under a fixed name.
        File file = new File(PathHelper.getDataDir(AssetsDirDataType.GRAFFITI), "graffiti_info.json");
        Logger loaderLogger = GraffitiInfoLoader.LOGGER;
        ArrayList<PicBrushGroupInfo> groupInfos;
        // The raw resource is copied only when the file is absent; a failed copy leaves the group
        // list null. The second exists check covers a copy that reports success but produces no
        // file.
        if (!file.exists() && !RawResourceReader.copyRawResourceToFile(context, R.raw.graffiti_info, file)) {
            loaderLogger.error("transformRawToFile error", null);
            groupInfos = null;
        } else if (!file.exists()) {
            loaderLogger.debug("targetFile is not exist");
            groupInfos = null;
        } else {
            String json;
            try {
                // readLine drops line breaks, so the lines are joined with nothing between them
                // before parsing.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                    json = builder.toString();
                }
            } catch (IOException e) {
                // A read failure is logged and treated like a missing file, leaving the group list
                // null.
                loaderLogger.error("getJsonStringFromFile: " + e.getMessage(), null);
                json = null;
            }
            if (json != null) {
                groupInfos = new ArrayList<>();
                try {
                    loaderLogger.debug("json: " + json);
                    JSONObject rootObject = new JSONObject(json);
                    String baseUrl = rootObject.optString("base_url");
                    JSONArray groupsArray = rootObject.optJSONArray("groups");
                    if (groupsArray != null) {
                        // One PicBrushGroupInfo is built per entry in "groups". Missing string
                        // keys yield empty strings and missing flags yield false, through the opt
                        // getters.
                        for (int i = 0; i < groupsArray.length(); i++) {
                            PicBrushGroupInfo groupInfo = new PicBrushGroupInfo();
                            ArrayList<PicBrushItemInfo> itemInfos = new ArrayList<>();
                            JSONObject groupObject = groupsArray.getJSONObject(i);
                            String groupGuid = groupObject.optString("guid");
                            String groupName = groupObject.optString("group_name");
                            JSONArray itemsArray = groupObject.optJSONArray("items");
                            if (itemsArray != null) {
                                for (int j = 0; j < itemsArray.length(); j++) {
                                    JSONObject itemObject = itemsArray.getJSONObject(j);
                                    String itemGuid = itemObject.optString("guid");
                                    String itemGroupGuid = itemObject.optString("group_guid");
                                    boolean isLock = itemObject.optBoolean("is_lock");
                                    boolean isPublish = itemObject.optBoolean("is_publish");
                                    String urlSmallThumb = itemObject.optString("url_small_thumb");
                                    String zipUrl = itemObject.optString("zip_url");
                                    PicBrushItemInfo itemInfo = new PicBrushItemInfo();
                                    itemInfo.guid = itemGuid;
                                    itemInfo.groupGuid = itemGroupGuid;
                                    itemInfo.isLock = isLock;
                                    itemInfo.isPublish = isPublish;
                                    itemInfo.thumbUrl = urlSmallThumb;
                                    itemInfo.zipUrl = zipUrl;
                                    // Every item starts as not downloaded when the catalogue is
                                    // loaded, whatever was fetched before.
                                    itemInfo.downloadState = DownloadState.UN_DOWNLOAD;
                                    itemInfos.add(itemInfo);
                                }
                            }
                            groupInfo.guid = groupGuid;
                            groupInfo.name = groupName;
                            groupInfo.brushItems = itemInfos;
                            groupInfos.add(groupInfo);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked, so malformed content throws out of
                    // onCreateView.
                    throw new RuntimeException(e);
                }
            } else {
                groupInfos = null;
            }
        }
        // May be null when the file is missing or unreadable; setupEditor uses this list without
        // a null check.
        picBrushGroupInfos = groupInfos;
        // Four fixed line brushes in display order: normal, dotted, stroke and neon. In each, size
        // is assigned a drawable resource id, color is set to 0 and enabled is false.
        List<LineBrushItem> brushItems = new ArrayList<>();
        LineBrushItem item_1 = new LineBrushItem(LineBrushType.NORMAL, "#FFFFFF");
        item_1.color = 0;
        item_1.size = R.drawable.ic_graffiti_local_nomal;
        item_1.enabled = false;
        item_1.pathEffect = null;
        item_1.description = "straightLine";
        brushItems.add(item_1);

        LineBrushItem item_2 = new LineBrushItem(LineBrushType.DOTTED, "#FF6F6D");
        item_2.size = R.drawable.ic_graffiti_local_dotted_line;
        item_2.enabled = false;
        item_2.color = 0;
        item_2.pathEffect = null;
        item_2.description = "dottedLine";
        brushItems.add(item_2);

        LineBrushItem item_3 = new LineBrushItem(LineBrushType.STROKE, "#D01313");
        item_3.enabled = false;
        item_3.size = R.drawable.ic_graffiti_stroke_brush;
        item_3.color = 0;
        item_3.pathEffect = null;
        item_3.description = "strokeLine";
        brushItems.add(item_3);

        LineBrushItem item_4 = new LineBrushItem(LineBrushType.NEON, "#FF946D");
        item_4.enabled = false;
        item_4.size = R.drawable.ic_graffiti_local_stroke;
        item_4.color = 0;
        item_4.pathEffect = null;
        item_4.description = "neonLine";
        brushItems.add(item_4);
        // The first, normal brush is the one selected at start.
        currentLineBrushItem = item_1;
        lineBrushGroup = new LineBrushGroup();
        lineBrushGroup.brushItems = brushItems;

        // 关闭涂鸦编辑
        binding.ivShutMean.setOnClickListener(v -> requireActivity().onBackPressed());
        // 完成涂鸦编辑
        binding.ivNextMean.setOnClickListener(v -> {
            // The strokes over the photo's area, scaled back to the editor's canvas (where they are
            // placed as a sticker) and trimmed to what was drawn, go to the screen that opened the tool;
            // with nothing drawn nothing is handed on, as the mosaic does (MosaicSnapshotTask).
            if (resultListener != null && drawView.cacheBitmap != null && !drawView.drawnItems.isEmpty()) {
                Bitmap drawn = drawView.cacheBitmap;
                RectF area = drawView.realRectF;
                // Clamps the photo area to the cache bitmap. Example: a 1080x1920 cache with an
                // area at left -3, top 100, 1080 wide and 1500 high gives left 0, top 100, width
                // min(1080, 1080) = 1080 and height min(1820, 1500) = 1500.
                int left = Math.max(0, (int) area.left);
                int top = Math.max(0, (int) area.top);
                int width = Math.min(drawn.getWidth() - left, (int) area.width());
                int height = Math.min(drawn.getHeight() - top, (int) area.height());
                // If the clamped area is empty or the original size is unknown, the whole cache
                // bitmap is trimmed and sent unscaled.
                if (width > 0 && height > 0 && originalWidth > 0 && originalHeight > 0) {
                    drawn = Bitmap.createScaledBitmap(Bitmap.createBitmap(drawn, left, top, width, height),
                            originalWidth, originalHeight, true);
                }
                resultListener.onBitmapReady(app.bitmap.BitmapAnalyzer.trimTransparent(drawn));
            }
            // Leaves the screen whether or not a result was delivered.
            requireActivity().onBackPressed();
        });
        binding.ivUndo.setOnClickListener(v -> {
            // The icons are refreshed after every undo and redo so they follow the stack contents.
            drawView.undo();
            updateUndoRedo();
        });
        binding.ivRedo.setOnClickListener(v -> {
            drawView.redo();
            updateUndoRedo();
        });
        binding.flProgressContainer.setOnClickListener(v -> {
        }); // 进度条容器（防止点击透出）

        // drawView must be assigned here, before setupEditor and before any button tap, since both
        // use it.
        drawView = binding.gGraffitiView;
        drawView.setOnPaintIsNullClickListener(new GraffitiListenerAdapter(this));

        if (null != backgroundDrawable) {
            binding.ivImageBgView.setImageDrawable(backgroundDrawable);
        }
        if (null != originalBitmap) {
            binding.ivImageOriginalView.setImageBitmap(originalBitmap);
        }
        // The values are read into a local array only.
        if (null != matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
        }

        // 按当前缩放比例缩放容器并刷新映射点
        GraffitiContainerView rootContainerView = binding.rootContainerView;
        // postScale compounds onto the container's current matrix. The mapped points are then
        // recomputed from the original points so they follow the new scale.
        rootContainerView.matrix.postScale(canvasScale, canvasScale);
        rootContainerView.matrix.mapPoints(rootContainerView.mappedPoints, rootContainerView.originalPoints);
        rootContainerView.postInvalidate();
        // Clears the container and re-adds three children in order, so the background is at the
        // bottom, the photo in the middle and the drawing on top.
        binding.rootContainerView.removeAllViews();
        binding.rootContainerView.addView(binding.ivImageBgView);
        binding.rootContainerView.addView(binding.ivImageOriginalView);
        binding.rootContainerView.addView(drawView);
        // The layout and touch listeners receive this fragment and act on its fields once layout
        // and touch events occur.
        binding.rootContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this));
        binding.rootContainerView.setControllerListener(new GraffitiTouchListener(this));
        // Runs last, after drawView, the brush lists and the button handlers exist.
        setupEditor(); // 初始化编辑器
        return binding.getRoot(); // 返回 binding 的根视图
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys written here must match those read in onViewStateRestored; the default values
        // there repeat the field defaults.
        outState.putInt("selected_color", selectedColor);
        outState.putInt("last_selected_color", lastSelectedColor);
        outState.putInt("current_line_brush_size", currentLineBrushSize);
        outState.putInt("current_pic_brush_size", currentPicBrushSize);
        outState.putInt("current_eraser_size", currentEraserSize);
        outState.putInt("original_view_width", originalWidth);
        outState.putInt("original_view_height", originalHeight);
        outState.putFloat("current_scale", canvasScale);
        outState.putSerializable("ratio_type", ratioType);
        outState.putSerializable("current_brush_type", brushType);
        outState.putSerializable("last_brush_type", lastBrushType);

        if (lineBrushGroup != null) {
            outState.putParcelable("line_brush_group", lineBrushGroup);
        }

        if (currentLineBrushItem != null) {
            outState.putParcelable("current_LINE_BRUSH_item", currentLineBrushItem);
        }

        if (originalBitmap != null) {
            // Bitmaps go to cache files, and only their paths are stored in the bundle.
            String originalBitmapPath = PathHelper.saveBitmapToCache(originalBitmap, "originalBitmap");
            outState.putString("original_bitmap_path", originalBitmapPath);
        }

        if (pickColorBitmap != null) {
            String pickColorBitmapPath = PathHelper.saveBitmapToCache(pickColorBitmap, "pickColorBitmap");
            outState.putString("pick_color_bitmap_path", pickColorBitmapPath);
        }

        if (matrix != null) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            outState.putFloatArray("matrix_values", matrixValues);
        }

        // 保存 picBrushGroupInfos 列表
        if (picBrushGroupInfos != null) {
            // Copied into an ArrayList because putParcelableArrayList takes that type.
            ArrayList<PicBrushGroupInfo> picBrushGroupInfoArrayList = new ArrayList<>(picBrushGroupInfos);
            outState.putParcelableArrayList("pic_brush_group_info_list", picBrushGroupInfoArrayList);
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On first creation there is nothing to restore, so setupEditor is not called a second
        // time.
        if (savedInstanceState == null) {
            return;
        }

        selectedColor = savedInstanceState.getInt("selected_color", Color.WHITE);
        lastSelectedColor = savedInstanceState.getInt("last_selected_color", Color.WHITE);
        currentLineBrushSize = savedInstanceState.getInt("current_line_brush_size", 20);
        currentPicBrushSize = savedInstanceState.getInt("current_pic_brush_size", 50);
        currentEraserSize = savedInstanceState.getInt("current_eraser_size", 20);
        originalWidth = savedInstanceState.getInt("original_view_width", 0);
        originalHeight = savedInstanceState.getInt("original_view_height", 0);
        canvasScale = savedInstanceState.getFloat("current_scale", 1.0f);
        ratioType = (RatioType) savedInstanceState.getSerializable("ratio_type");
        brushType = (GraffitiBrushType) savedInstanceState.getSerializable("current_brush_type");
        lastBrushType = (GraffitiBrushType) savedInstanceState.getSerializable("last_brush_type");

        lineBrushGroup = savedInstanceState.getParcelable("line_brush_group");

        currentLineBrushItem = savedInstanceState.getParcelable("current_LINE_BRUSH_item");

        String originalBitmapPath = savedInstanceState.getString("original_bitmap_path");
        if (originalBitmapPath != null) {
            // decodeFile returns null for a missing or unreadable file, and the view is updated
            // only when decoding succeeded.
            originalBitmap = BitmapFactory.decodeFile(originalBitmapPath);
            if (originalBitmap != null) {
                binding.ivImageOriginalView.setImageBitmap(originalBitmap);
            }
        }

        String pickColorBitmapPath = savedInstanceState.getString("pick_color_bitmap_path");
        if (pickColorBitmapPath != null) {
            pickColorBitmap = BitmapFactory.decodeFile(pickColorBitmapPath);
        }

        float[] matrixValues = savedInstanceState.getFloatArray("matrix_values");
        if (matrixValues != null) {
            matrix = new Matrix();
            matrix.setValues(matrixValues);
        }

        // 加载 picBrushGroupInfos 列表
        ArrayList<PicBrushGroupInfo> picBrushGroupInfoArrayList = savedInstanceState.getParcelableArrayList("pic_brush_group_info_list");
        // Replaces the list loaded in onCreateView; the result is null when no list was saved.
        picBrushGroupInfos = picBrushGroupInfoArrayList;
        // Rebuilds the editor with the restored sizes, colours and brush lists.
        setupEditor();
    }


    /**
     * Routes seek bar movement to the size field and drawView setter of the current brush type,
     * and toggles the centre size preview while the bar is dragged.
     */
    public final OnSeekChangeListener seekBarListener = new OnSeekChangeListener() {
        @Override
        public void onStartTrackingTouch(TickSeekBar seekBar) {
            // The cursor is hidden when dragging starts, and the centre preview takes over showing
            // the size.
            drawView.hideCursor(); // 隐藏指示光标
            binding.centerBrushSize.setNeedShowStrokeSize(false); // 设置不需要显示笔画大小
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
            Activity activity = getActivity();
            // Progress events that arrive while the activity is finishing or destroyed are
            // ignored.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return; // 如果 Activity 已销毁，直接返回
            }
            switch (brushType) {
                case LINE_BRUSH:
                    // The line size has a floor of 5 while the label shows the raw progress.
                    // Example: progress 3 shows "3" but stores and draws at 5; the eraser behaves
                    // the same.
                    currentLineBrushSize = Math.max(seekParams.progress, 5);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), seekParams.progress));
                    drawView.setEditType(brushType);
                    drawView.setLineBrushSize(currentLineBrushSize);
                    binding.centerBrushSize.setShowStrokeSize(currentLineBrushSize);
                    break;
                case ERASER:
                    currentEraserSize = Math.max(seekParams.progress, 5);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), seekParams.progress));
                    drawView.setEditType(brushType);
                    drawView.setEraserBrushSize(currentEraserSize);
                    binding.centerBrushSize.setShowStrokeSize(currentEraserSize);
                    break;
                case PIC_BRUSH:
                    // The picture size is clamped to 20..150 and the label shows the clamped
                    // value. Example: progress 160 stores and shows 150.
                    currentPicBrushSize = Math.min(Math.max(20, seekParams.progress), 150);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), currentPicBrushSize));
                    drawView.setEditType(brushType);
                    drawView.setPicBrushSize(currentPicBrushSize);
                    binding.centerBrushSize.setShowStrokeSize(currentPicBrushSize);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStopTrackingTouch(TickSeekBar seekBar) {
            // When dragging ends the cursor stays hidden, and the preview flag is set back to
            // true.
            drawView.hideCursor(); // 隐藏指示光标
            binding.centerBrushSize.setNeedShowStrokeSize(true); // 设置需要显示笔画大小
        }
    };

    /**
     * The callback type of groupSelectListener. It receives a list of line brush groups and a pair
     * of one group with an Integer.
     */
    public interface GroupSelectListener {
        void onGroupSelected(ArrayList<LineBrushGroup> types, Pair<LineBrushGroup, Integer> pair);
    }
}
