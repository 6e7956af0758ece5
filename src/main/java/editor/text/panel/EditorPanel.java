/*
 * Runs the text-sticker toolbar: one row of type tabs swaps a single sub-panel (input, colour,
 * watermark, font, background, alignment, curve) into textContainer, and every edit is reported
 * out through TextItemListener. State lives in public fields such as textContent, textColor,
 * colorPosition, bgPosition, radian, fontGuid and the watermark indices; bindSticker loads them
 * from a TextSticker, and the refresh and sync methods push them back onto the widgets. Fonts and
 * watermarks arrive from background tasks; the online font callback groups fonts by tag into pager
 * tabs and then re-resolves the selected guid. Set the listener before use, because several steps,
 * including switching sub-panels from a tab tap, are skipped while it is null.
 */
package editor.text.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.v0_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.CollectionFactory;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextAlignType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;
import com.welvelix.photoeditor.poster.model.TextArrangeType;
import com.warkiz.tickseekbar.TickSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import hooks.AdLoadedCallback;
import tracking.EventTracker;
import app.dialog3.ClickDispatcher;
import app.task2.AsyncTaskRunner;
import util.CollectionUtils2;
import androidx.core.content.ContextCompat;
import app.purchase.SpacingItemDecoration;
import app.ads.admob.CallbackAdapter;
import download.DownloadCallback;
import app.layout.task.FontLoadTask;
import tag.TagLoader;
import app.image.BitmapUtils2;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import explore.PriorityExtractor;
import com.welvelix.photoeditor.main.model.tag.TagData;
import app.photoeditor.sticker.TextSticker;
import app.ui.SwitchableViewClickListener;
import app.assets.ColorPalettes;
import app.assets.DensityUtils;
import app.assets.PathHelper;

import app.assets.UiUtils;
import app.assets.ViewAnimUtils;

/**
 * Lays out one inflated toolbar whose sub-panels are inflated without a parent and only attached
 * to textContainer when their tab is chosen, so any sub-panel's views stay valid while detached.
 */
public final class EditorPanel extends EditToolBarView implements View.OnClickListener {

    /**
     * Logger tag for the debug lines this panel writes while syncing input and fonts.
     */
    public static final Logger LOG = new Logger("TextModelItemEdit");
    public TextItemListener itemListener;
    public TextTypeAdapter textTypeAdapter;
    /**
     * Set to true by applyWatermark; refreshColor then shows no preset colour as selected while a
     * watermark is also chosen, since the watermark has replaced the plain colour.
     */
    public boolean contentChanged;
    /**
     * Held as the sticker's character spacing times 100 (0.05 becomes 5) so it can be written
     * straight into charSpacingSeekBar as progress.
     */
    public int charSpacing;
    /**
     * The sticker's line spacing truncated to an int, used directly as lineSpacingSeekBar
     * progress.
     */
    public int lineSpacing;
    public int keyBorderHeight;
    /**
     * Watermark lists per WatermarkType; while it is null loadWatermarks can only start the load
     * task, and the download callback does nothing.
     */
    public Map<WatermarkType, List<TextWatermarkData>> watermarkMap;
    public WatermarkSelection watermarkSelection;
    public Drawable bgDrawable;
    public boolean shadowEnabled;
    public boolean contourEnabled;
    /**
     * The curve value as reported by radianSeekBar; syncRadian halves it when writing it back to
     * the bar.
     */
    public int radian;
    /**
     * False means the next confirmed input creates a new sticker; true means it edits the existing
     * one. bindSticker sets it, and finishing or closing clears it.
     */
    public boolean editInitialized;
    /**
     * Index into presetColors, or -1 for none; the colour list shows it one slot later because
     * that list starts with an extra item.
     */
    public int colorPosition = 0;
    /**
     * Title tab the current watermark came from; refreshWatermarkSelection only highlights a
     * content item when this equals selectedTitleIndex.
     */
    public int lastTitleIndex = -1;
    public int selectedTitleIndex = 0;
    /**
     * Chosen watermark item, -1 for none; any value of 0 or more also blocks the curve tab.
     */
    public int selectedContentIndex = -1;
    /**
     * 0 to 255, or -1 meaning fully opaque; refreshColor divides by 2.55 for the seek bar, so 128
     * shows as about 50.
     */
    public int textAlpha = -1;
    public int bgAlpha = 255;
    /**
     * Preset background index, -1 for none; the solid list is offset by one like the colour list,
     * the gradient list is not.
     */
    public int bgPosition = -1;
    public int textColor = ContextCompat.getColor(getContext(), R.color.text_sticker_white);
    public int defaultTextColor = ContextCompat.getColor(getContext(), R.color.text_sticker_white);
    /**
     * Hex strings read with Color.parseColor; the quick colour buttons in onClick use fixed
     * indices into this array.
     */
    public final String[] presetColors = ColorPalettes.TEXT_COLORS;
    public boolean bgReset = false;
    public int bgColorIndex = -1;
    /**
     * Empty or "default" means no font row should be highlighted; otherwise syncFontData matches
     * it case-insensitively against fontList.
     */
    public String fontGuid = "";
    public FontDataItem selectedFont = null;
    public TextBgType bgType = TextBgType.SOLID;
    public final ArrayList<FontDataItem> fontList = new ArrayList<>();
    public String textContent = "";
    public WatermarkType watermarkType = WatermarkType.BASIC;
    /**
     * Tag groups built from the online font list, shared by the font pager and its tab strip.
     */
    public final ArrayList posterFonts = new ArrayList<>();
    public boolean scaleSet = false;
    /**
     * Only in Normal mode does opening the font tab re-sync the font selection; bindSticker always
     * switches back to Normal.
     */
    public TextEditMode editMode = TextEditMode.Normal;
    /**
     * Drives the watermark grid's download progress and, once a download completes, applies the
     * chosen watermark again to the sticker.
     */
    public final DownloadCallback itemCallback = new DownloadCallback() {
        @Override
        public final void onDownloadStart(String guid) {
            EditorPanel.this.watermarkContentAdapter.updateDownloadProgress(0, guid);
        }

        @Override
        public final void onDownloadComplete(boolean success) {
            final EditorPanel editorPanel = EditorPanel.this;
            editorPanel.watermarkContentAdapter.notifyDataSetChanged();
            if(editorPanel.itemListener!=null&&editorPanel.watermarkMap!=null){
                List<TextWatermarkData> data=editorPanel.watermarkMap.get(editorPanel.watermarkType);
                if(data!=null){
                    // Picks the item to apply: a negative selection falls back to the first item
                    // and a large one is clamped, so index 7 with five items becomes 4.
                    int index=editorPanel.selectedContentIndex<0 ? 0 :Math.min(editorPanel.selectedContentIndex,data.size()-1);
                    // A curved text is straightened first and the watermark applied from
                    // resetRadian's delayed callback, because curving and a watermark are not used
                    // together (see the curve tab). resetRadian only runs its action when the bar
                    // is non-zero, hence this check.
                    if(editorPanel.radianSeekBar.getProgress()!=0){
                        editorPanel.resetRadian(() -> editorPanel.applyWatermark(data.get(index)));
                    }else {
                        editorPanel.applyWatermark(data.get(index));
                    }
                    v0_2.f(org.greenrobot.eventbus.EventBus.getDefault());
                }
            }
        }

        @Override
        public final void onDownloadFailed() {

        }

        @Override
        public final void onDownloadProgress(int progress, String guid) {
            EditorPanel.this.watermarkContentAdapter.updateDownloadProgress(progress,guid);
        }
    };

    public final RelativeLayout textShowContainer;
    public final View extraView;
    public final FrameLayout textInputFinish;
    public final RecyclerView textRecycler;
    public final RelativeLayout funContainer;
    public final LinearLayout editTextContainer;
    public final LinearLayout colorContainer;
    public final EditText inputEditText;
    public final RelativeLayout textContainer;
    /**
     * One params object reused for every sub-panel: full width, height of its content.
     */
    public final FrameLayout.LayoutParams layoutParams;
    public final View inputView;
    public final View colorView;
    public final View colorPaletteView;
    public final TextView opacityView;
    public final RecyclerView textColorRecycler;
    public final SolidBgAdapter textColorAdapter;
    public final TickSeekBar transparencySeekBar;
    public final View shadowSelectView;
    public final View contourSelectView;
    public final View watermarkView;
    public final RecyclerView watermarkContentRecycler;
    public final WatermarkAdapter watermarkContentAdapter;
    public final WatermarkAdapter2 watermarkTitleAdapter;
    public final View fontView;
    public final RecyclerTabLayout fontTabLayout;
    public final ViewPager fontPager;
    public final TagTabAdapter fontTitleAdapter;
    public final FontPagerAdapter fontListAdapter;
    public final View bgView;
    public final RecyclerView bgRecycler;
    public final SolidColorAdapter solidBgAdapter;
    public final GradientBgAdapter gradientBgAdapter;
    public final TextBgAdapter bgTypeAdapter;
    public final TickSeekBar bgTransparencySeekBar;
    public final View alignView;
    public TextAlignAdapter textAlignAdapter;
    public final TickSeekBar charSpacingSeekBar;
    public final TickSeekBar lineSpacingSeekBar;
    public final TickSeekBar textSizeSeekBar;
    public final View radianView;
    public final SeekBarView radianSeekBar;

    /**
     * Builds every sub-panel in turn; fields used by later helpers must be assigned before those
     * helpers run, e.g. loadWatermarks needs watermarkContentAdapter and its recycler, and the
     * font callbacks need the pager and adapters.
     */
    public EditorPanel(@NonNull Context context, FragmentManager fm) {
        super(context);

        LayoutInflater.from(getContext())
                .inflate(R.layout.view_tool_bar_text, this, true);
        textShowContainer = findViewById(R.id.text_show_container);
        extraView = findViewById(R.id.view_extra);
        textInputFinish = findViewById(R.id.view_text_input_finish);
        textRecycler = findViewById(R.id.recyclerview_text);

        funContainer = findViewById(R.id.tl_fun_container);
        // Hidden until finishEditing shows the function row; showEditInput hides it again.
        funContainer.setVisibility(View.GONE);

        editTextContainer = findViewById(R.id.view_edit_text_container);
        colorContainer = findViewById(R.id.ll_color);

        inputEditText = findViewById(R.id.et_text_input);
        inputEditText.setBackground(null);
        // All these buttons route to onClick, which dispatches on the view id; each id has to
        // exist in the inflated layout or findViewById returns null here.
        setListener(R.id.rl_white, R.id.rl_black, R.id.rl_red, R.id.rl_orange,
                R.id.rl_green, R.id.rl_cyan, R.id.rl_blue,
                R.id.view_text_input_finish, R.id.view_text_close,
                R.id.text_show_container, R.id.view_text_edit_finish);
        textContainer = findViewById(R.id.text_container);
        // One column per TextType so every type tab sits in a single row.
        textRecycler.setLayoutManager(new GridLayoutManager(getContext(), TextType.values().length));
        initTypeList();
        // Shared params for every sub-panel added to textContainer.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Input
        inputView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_tool_bar_text_input, null);
        initEditView();

        // Color
        colorView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_tool_bar_text_color, null);
        colorPaletteView = colorView.findViewById(R.id.view_text_color_palette);
        ImageView apply = colorView.findViewById(R.id.ivPaletteApply);
        ImageView cancel = colorView.findViewById(R.id.ivPaletteClose);
        cancel.setOnClickListener(new ToolbarResetListener(this,18));
        apply.setOnClickListener(new ToolbarResetListener(this,1));
        final ColorPickerView colorPickerView = colorView.findViewById(R.id.color_picker_view);
        colorPickerView.setOnColorChangeListener(new ColorPickListener(this));
        opacityView = colorView.findViewById(R.id.tv_opacity);
        textColorRecycler = colorView.findViewById(R.id.recyclerview_text_color);
        textColorRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        ViewAnimUtils.disableItemAnimations(textColorRecycler);
        textColorAdapter = new SolidBgAdapter();
        // Tapping a swatch goes through TextColorSelectListener; refreshColor keeps the
        // highlighted position in step with colorPosition.
        textColorAdapter.listener = new TextColorSelectListener(this);

        textColorRecycler.setAdapter(textColorAdapter);
        transparencySeekBar = colorView.findViewById(R.id.seek_transparency);
        transparencySeekBar.setOnSeekChangeListener(new OpacitySeekListener(this));

        shadowSelectView = colorView.findViewById(R.id.view_shadow_select);
        BitmapUtils2.setImageResourceSafe(colorView.findViewById(R.id.iv_switch_shadow), R.drawable.ic_vector_text_shadow_unselect);

        contourSelectView = colorView.findViewById(R.id.view_contour_select);
        TextView shadowTv = colorView.findViewById(R.id.tv_switch_shadow);
        colorView.findViewById(R.id.view_switch_shadow).setOnClickListener(new ActionClickListener(this, 22));

        BitmapUtils2.setImageResourceSafe(colorView.findViewById(R.id.iv_switch_contour), R.drawable.ic_vector_text_contour_unselect);
        colorView.findViewById(R.id.view_switch_contour).setOnClickListener(new ClickDispatcher(this, 14));

        // Watermark
        watermarkView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_text_watermark, null);
        watermarkContentRecycler = watermarkView.findViewById(R.id.recycler_view_watermark_content);
        // Watermark items are shown three per row.
        watermarkContentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        ImageView originalIv = watermarkView.findViewById(R.id.iv_original);
        originalIv.setOnClickListener(new ToolbarResetListener(this, 0));
        ViewAnimUtils.disableItemAnimations(watermarkContentRecycler);
        watermarkContentRecycler.setItemAnimator(null);
        watermarkContentAdapter = new WatermarkAdapter();
        // Stable ids let notifyDataSetChanged keep rows in place; the adapter has to supply real
        // item ids for this.
        watermarkContentAdapter.setHasStableIds(true);
        watermarkContentAdapter.listener = new ColorPickListener(this);
        watermarkContentRecycler.setAdapter(watermarkContentAdapter);
        RecyclerView watermarkTitleRecycler = watermarkView.findViewById(R.id.recycler_view_watermark_title);
        watermarkTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        ViewAnimUtils.disableItemAnimations(watermarkTitleRecycler);
        watermarkTitleAdapter = new WatermarkAdapter2();
        watermarkTitleAdapter.setHasStableIds(true);
        watermarkTitleAdapter.listener = new CallbackAdapter(this, 29);
        // 9 dp gap between watermark title tabs, converted to pixels for the current screen
        // density.
        watermarkTitleRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(9.0F)));
        watermarkTitleRecycler.setAdapter(watermarkTitleAdapter);
        // watermarkMap is still null here, so this call only starts the background load for the
        // default BASIC type.
        loadWatermarks(watermarkType);

        //text font
        fontView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_tool_bar_text_font, null);
        fontTabLayout = fontView.findViewById(R.id.rl_text_tag);
        fontTabLayout.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(6.0F)));
        fontPager = fontView.findViewById(R.id.recyclerview_text_font);
        fontTitleAdapter = new TagTabAdapter(fontPager);
        // Tab strip starts on the first tab with an empty tag list; the online font callback
        // replaces the list once fonts load.
        fontTitleAdapter.selectedPosition = 0;
        fontTitleAdapter.tags = new ArrayList<>();
        fontPager.addOnPageChangeListener(new PageChangeListener(this));
        fontListAdapter = new FontPagerAdapter(getContext(), fm);
        // Remembers the tapped font; only with a listener is it reported and its guid stored,
        // which also loads its typeface. The final syncFontData(false) only refreshes the
        // highlight without loading the file again.
        fontListAdapter.listener = font -> {
            selectedFont = font;
            if (itemListener != null) {
                EventTracker.getInstance().trackEvent("click_tool_text_font", EventTracker.ParamsBuilder.of(font.getGuid()));
                itemListener.onFontSelected(font);
                setSelectedFontGuid(font.getGuid());
            }
            syncFontData(false);
            EventTracker.getInstance().trackEvent("CLK_UseTextFont", null);
        };
        RelativeLayout moreContainer = fontView.findViewById(R.id.rl_more_container);
        moreContainer.setOnClickListener(new ViewClickHandler(this, 20));

        // Built but not started here; it is handed to the local font task's callback.
        FontLoadTask onlineFontData = getOnlineFontData();

        FontLoadTask fontLoadTask = new FontLoadTask(true);
        fontLoadTask.listener = new FontListCallback(this, onlineFontData);
        // The local font load runs in the background, so fontList may still be empty when the
        // panel first shows.
        AsyncTaskRunner.execute(fontLoadTask, new Void[0]);

        // Background
        bgView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_text_background, null);
        View bgPaletteView = bgView.findViewById(R.id.view_text_bg_palette);
        ImageView bgApply = bgView.findViewById(R.id.ivPaletteApply);
        ImageView bgCancel = bgView.findViewById(R.id.ivPaletteClose);
        bgApply.setOnClickListener(new SwitchableViewClickListener(3,this,bgPaletteView));
        // Cancel closes the background palette.
        bgCancel.setOnClickListener(v -> bgPaletteView.setVisibility(GONE));

        ColorPickerView bgPickerView = bgView.findViewById(R.id.color_picker_view);
        // A colour picked on the palette is a solid background of its own (no preset index).
        bgPickerView.setOnColorChangeListener(color -> new TextBgSolidListener(this, bgPaletteView).onSolidBgSelected(new ColorDrawable(color), -1));
        bgRecycler = bgView.findViewById(R.id.recycler_view_text_bg_content);
        bgRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ViewAnimUtils.disableItemAnimations(bgRecycler);
        solidBgAdapter = new SolidColorAdapter();
        solidBgAdapter.listener = new TextBgSolidListener(this,bgPaletteView);

        // The content list starts on solid colours; refreshBackground swaps in the gradient
        // adapter when the type is not SOLID.
        bgRecycler.setAdapter(solidBgAdapter);
        gradientBgAdapter = new GradientBgAdapter(getContext());
        gradientBgAdapter.listener = new TextEditorSettingsCallback(this);

        RecyclerView bgTitleRecycler = bgView.findViewById(R.id.recycler_view_text_bg_title);
        bgTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 8 dp gap between the background type tabs.
        bgTitleRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(8.0F)));
        bgTypeAdapter = new TextBgAdapter(getContext());
        bgTypeAdapter.listener = new AdLoadedCallback(this,9);

        bgTitleRecycler.setAdapter(bgTypeAdapter);
        bgTransparencySeekBar = bgView.findViewById(R.id.seek_bg_transparency);
        bgTransparencySeekBar.setOnSeekChangeListener(new TextAlphaSeekListener(this));

        // Align
        alignView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_text_align, null);
        RecyclerView alignRecycler = alignView.findViewById(R.id.recyclerview_text_align);
        alignRecycler.setLayoutManager(new GridLayoutManager(getContext(), TextAlignType.values().length));
        // Assigns the field inside the helper and returns the same object.
        textAlignAdapter = getTextAlignAdapter();
        alignRecycler.setAdapter(textAlignAdapter);
        // Every align type is listed; which ones show as active comes from horizontalTypes and
        // verticalTypes, set by setTextAlignType and setTextDirectionType.
        textAlignAdapter.alignTypes = Arrays.asList(TextAlignType.values());

        charSpacingSeekBar = alignView.findViewById(R.id.seek_chars_pacing);
        charSpacingSeekBar.setOnSeekChangeListener(new LetterSpacingSeekListener(this));
        lineSpacingSeekBar = alignView.findViewById(R.id.seek_line_pacing);
        lineSpacingSeekBar.setOnSeekChangeListener(new TextParamSeekListener(this));

        ImageView charIcon = alignView.findViewById(R.id.iv_align_char_pacing);
        BitmapUtils2.setImageResourceSafe(charIcon, R.drawable.ic_vector_align_charspacing);
        ImageView lineIcon = alignView.findViewById(R.id.iv_align_line_pacing);
        BitmapUtils2.setImageResourceSafe(lineIcon, R.drawable.ic_vector_align_linespacing);
        textSizeSeekBar = alignView.findViewById(R.id.seek_line_text_size);
        // Progress is the sticker scale times 100 (see setTextStickerScale), so 212 is a scale of
        // 2.12 within a range of 0.75 to 5.0.
        textSizeSeekBar.setProgress(212f);
        textSizeSeekBar.setMin(75);
        textSizeSeekBar.setMax(500);
        textSizeSeekBar.setOnSeekChangeListener(new TextScaleSeekListener(this));

        // Radian
        radianView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_text_radian, null);
        ImageView resetIcon = radianView.findViewById(R.id.iv_reset);
        TextView resetText = radianView.findViewById(R.id.tv_reset);
        radianSeekBar = radianView.findViewById(R.id.radian_seekbar);
        // Center mode puts zero in the middle so the text can bend either way.
        radianSeekBar.setCenterModeEnable(true);
        radianSeekBar.updateProgress(0, false);
        radianSeekBar.setOnSeekBarProgressListener((progress, fromUser) -> {
            // The bar reports twice its position (the stored radian); the reset shows as usable
            // only while the text is curved.
            radian = progress;
            resetIcon.setEnabled(progress != 0);
            resetText.setEnabled(progress != 0);
            if (itemListener != null) {
                itemListener.onTextRadianChange(radian);
            }
        });

        // Reset clears the stored curve and greys out the reset control; resetRadian then zeroes
        // the bar and reports 0, with nothing further to run afterwards.
        radianView.findViewById(R.id.ll_reset).setOnClickListener(v -> {
            radian = 0;
            resetIcon.setEnabled(false);
            resetText.setEnabled(false);
            resetRadian(() -> {
            });
        });
    }

    @NonNull
    private TextAlignAdapter getTextAlignAdapter() {
        textAlignAdapter = new TextAlignAdapter();
        textAlignAdapter.setHasStableIds(true);
        textAlignAdapter.listener = new PanelToggleListener(this);
        return textAlignAdapter;
    }

    @NonNull
    private FontLoadTask getOnlineFontData() {
        FontLoadTask fontLoadTask;
        fontLoadTask = new FontLoadTask(false);
        fontLoadTask.listener = new FontLoadTask.FontCallback() {
            @Override
            public final void onStart() {

            }

            @Override
            public final void onLoaded(List<FontDataItem> fontList) {
                // Replaces rather than merges, so fontList always mirrors the latest load.
                EditorPanel.this.fontList.clear();
                EditorPanel.this.fontList.addAll(fontList);
                // An empty result is only tracked as an error; the tabs and pager stay as they
                // were.
                if (CollectionUtils2.isEmpty(EditorPanel.this.fontList)) {
                    EventTracker.getInstance().trackEvent(
                            "ERR_StoreListEmpty", null
                    );
                } else if (getContext() != null) {
                    // Group the fonts by their tags
                    AtomicInteger counter = new AtomicInteger(1);
                    HashMap<String, FontTagItem> fontTags = new HashMap<>();
                    // Without loaded tags no groups are made, so no font tabs are added.
                    List tagList = TagLoader.getInstance().tags != null ? TagLoader.getInstance().tags : Collections.emptyList();
                    for (Object tag : tagList) {
                        TagData tagData = (TagData) tag;
                        fontTags.put(tagData.getTagId(), new FontTagItem(tagData.getTagId(), null, counter.getAndIncrement(), tagData.getTagDisplayValue()));
                    }
                    // distinct relies on FontDataItem equality so a font listed twice is only
                    // grouped once.
                    List<FontDataItem> distinctList = EditorPanel.this.fontList.stream().distinct().collect(Collectors.toList());
                    for (FontDataItem item : distinctList) {
                        // A font joins the group of each of its tags and languages that the tag list knows.
                        Optional.ofNullable(item.getTagIdList()).ifPresent(ids -> ids.forEach(id -> Optional.ofNullable(fontTags.get(id)).ifPresent(group -> group.fonts.add(item))));
                        Optional.ofNullable(item.getLangList()).ifPresent(langs -> langs.forEach(lang -> Optional.ofNullable(fontTags.get(lang)).ifPresent(group -> group.fonts.add(item))));
                    }
                    // Groups that no font joined are dropped; the rest are added to posterFonts
                    // and sorted by PriorityExtractor(2).
                    posterFonts.addAll((Collection) fontTags.values().stream().filter(group -> !group.fonts.isEmpty())
                            .collect(Collectors.toList()));
                    posterFonts.sort(Comparator.comparingInt(new PriorityExtractor(2)));
                    // Pager pages and tab titles share the same list, so tab i always names page
                    // i.
                    fontListAdapter.tagItems = posterFonts;
                    fontListAdapter.notifyDataSetChanged();

                    fontTitleAdapter.tags = posterFonts;
                    fontTitleAdapter.notifyDataSetChanged();

                    fontPager.setAdapter(fontListAdapter);
                    // Keeps one page on each side of the current one alive.
                    fontPager.setOffscreenPageLimit(1);
                    fontTabLayout.setUpWithAdapter(fontTitleAdapter);
                    fontTabLayout.setIndicatorHeight(0);
                    // Now that fontList is filled, the stored guid can be matched and its typeface
                    // loaded.
                    syncFontData(true);
                }
            }
        };
        return fontLoadTask;
    }

    /**
     * Animates the input sub-panel to the keyboard height through HeightAnimateConsumer, then
     * stores the height for getKeyBorderHeight.
     */
    public void setKeyBorderHeight(int keyBorderHeight) {
        Optional.ofNullable(inputView).ifPresent(new HeightAnimateConsumer(this, keyBorderHeight));
        this.keyBorderHeight = keyBorderHeight;
    }

    public void setOnTextItemListener(TextItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public void setIsNeedRespondClicks(boolean isNeedRespondClicks) {

    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.TEXT;
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    /**
     * Makes this panel the click listener for each id, so onClick must handle every id passed
     * here.
     */
    private void setListener(int... id) {
        for (int i : id) {
            findViewById(i).setOnClickListener(this);
        }
    }

    public int getKeyBorderHeight() {
        return keyBorderHeight;
    }

    /**
     * Text input opens the keyboard overlay, any other type closes it; the sub-panel only changes
     * while a listener is set.
     */
    public static void onTypeSelected(EditorPanel editorPanel, TextType textType) {
        if (textType == TextType.INPUT) {
            editorPanel.showEditInput();
        } else {
            editorPanel.finishEditing();
        }
        if (editorPanel.itemListener != null) {
            editorPanel.setClickItem(textType);
        }
    }

    /**
     * Each branch empties textContainer before adding one sub-panel, so only one is ever attached;
     * the matching state is refreshed before the view is added.
     */
    private void setClickItem(TextType type) {
        switch (type) {
            case INPUT:
                textContainer.removeAllViews();
                // Refills the input with textContent and focuses it before the input sub-panel is
                // attached.
                focusInput();
                textContainer.addView(inputView, layoutParams);
                break;
            case COLOR:
                // Color
                textContainer.removeAllViews();
                refreshColor();
                textContainer.addView(colorView, layoutParams);
                EventTracker.getInstance().trackEvent("CLK_TextColor", null);
                break;
            case WATERMARK:
                // Watermark
                textContainer.removeAllViews();
                refreshWatermarkSelection();
                textContainer.addView(watermarkView, layoutParams);
                EventTracker.getInstance().trackEvent("CLK_OrnamentalText", null);
                break;
            case FONT:
                // Font
                textContainer.removeAllViews();
                if (editMode == TextEditMode.Normal) {
                    // Poster mode keeps its own font state, so only Normal mode re-marks the
                    // stored font.
                    syncFontData(true);
                }
                textContainer.addView(fontView, layoutParams);
                break;
            case BACKGROUND:
                textContainer.removeAllViews();
                refreshBackground();
                textContainer.addView(bgView, layoutParams);
                EventTracker.getInstance().trackEvent("CLK_TextBackground", null);
                break;
            case ALIGN:
                textContainer.removeAllViews();
                syncSpacingBars();
                textContainer.addView(alignView, layoutParams);
                EventTracker.getInstance().trackEvent("CLK_TextSpacing", null);
                break;
            case RADIAN:
                // Curving is not available together with contour or a watermark
                if (contourEnabled || selectedContentIndex >= 0) {
                    final Context context = getContext();
                    if (context != null) {
                        UiUtils.showToast(context, context.getString(R.string.use_text_effects_tips_text));
                    }
                    // Re-selects the previous tab so the highlight does not stay on the curve tab;
                    // the return leaves the current sub-panel in place.
                    if (textTypeAdapter.lastSelectedIndex >= 0) {
                        textTypeAdapter.selectType(textTypeAdapter.lastSelectedIndex);
                    }
                    return;
                }
                textContainer.removeAllViews();
                textContainer.addView(radianView, layoutParams);
                EventTracker.getInstance().trackEvent("CLK_TextCurve", null);
                break;
            default:
                break;
        }
    }

    public final void initTypeList() {
        // Type tabs are listed in TextType declaration order, and that order is what the numeric
        // indices used in onClick and bindSticker refer to.
        textTypeAdapter = new TextTypeAdapter();
        textTypeAdapter.setHasStableIds(true);
        textTypeAdapter.listener = type -> onTypeSelected(this, type);
        textRecycler.setAdapter(textTypeAdapter);
        textTypeAdapter.types = Arrays.asList(TextType.values());
    }

    private void initEditView() {
        // EditTextWatcher receives each change to the input text.
        inputEditText.addTextChangedListener(new EditTextWatcher(this));
        // The keyboard comes up while the input has the focus.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(v, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        LOG.debug("initEditView text = " + inputEditText.getText());
    }

    /**
     * Dispatches on the clicked view id for the buttons registered in the constructor.
     */
    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (R.id.view_text_input_finish == id) {
            if (itemListener != null) {
                // The first confirmation creates the sticker, later ones only replace its text;
                // colour and font are then sent again so a new sticker starts with the current
                // choices.
                if (!editInitialized) {
                    itemListener.onTextStickerCreate(textContent);
                    editInitialized = true;
                } else {
                    itemListener.onTextContentChanged(textContent);
                }
                itemListener.onColorChange(textColor, colorPosition);
                if (selectedFont != null) {
                    itemListener.onFontSelected(selectedFont);
                }
                itemListener.onTextInputFinish();
            }
            finishEditing();
            // After confirming, the panel moves off the first tab: position 0 becomes 1, while -1
            // stays -1 and no sub-panel is opened.
            int index = textTypeAdapter.selectedPosition != 0 ? textTypeAdapter.selectedPosition : 1;
            if (index >= 0) {
                setClickItem(Arrays.asList(TextType.values()).get(index));
                textTypeAdapter.selectType(index);
            }
            EventTracker.getInstance().trackEvent("CLK_ConfirmEnterText", null);
        } else if (R.id.rl_white == id) {
            // Quick colour buttons map to fixed palette entries; setTextColor finds the matching
            // colorPosition by scanning the palette.
            setTextColor(Color.parseColor(presetColors[0]));
        } else if (R.id.rl_black == id) {
            setTextColor(Color.parseColor(presetColors[1]));
        } else if (R.id.rl_red == id) {
            setTextColor(Color.parseColor(presetColors[5]));
        } else if (R.id.rl_orange == id) {
            setTextColor(Color.parseColor(presetColors[17]));
        } else if (R.id.rl_green == id) {
            setTextColor(Color.parseColor(presetColors[24]));
        } else if (R.id.rl_cyan == id) {
            setTextColor(Color.parseColor(presetColors[33]));
        } else if (R.id.rl_blue == id) {
            setTextColor(Color.parseColor(presetColors[36]));
        } else if (R.id.rl_text_top_container == id) {
            LOG.debug("text_show_container");
            focusInput();
        } else if (R.id.text_show_container == id) {
            LOG.debug("text_show_container");
            focusInput();
        } else if (R.id.view_text_edit_finish == id) {
            // Reports the finished text, then tracks which options (font, background, curve) were
            // in use when the text was applied.
            if (itemListener != null) {
                itemListener.onTextItemFinish(getCurrentTextContent());
            }
            // The text is done: the next confirmed input is a new text sticker.
            editInitialized = false;
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("font", fontGuid != null ? "true" : "false");
            eventMap.put("background", bgPosition >= 0 ? "true" : "false");
            eventMap.put("curve", radianSeekBar.getProgress() != 0 ? "true" : "false");
            EventTracker.getInstance().trackEvent("CLK_ApplyText", eventMap);
            // Closes the colour palette and shows the function row again.
            colorPaletteView.setVisibility(View.GONE);
            funContainer.setVisibility(View.VISIBLE);
        } else if (R.id.view_text_close == id) {
            // Cancelling also resets editInitialized, so the next confirmed input makes a new
            // sticker.
            if (itemListener != null) {
                itemListener.onTextItemCancel();
            }
            editInitialized = false;
        }
    }

    /**
     * Puts textContent back into the input with the caret at the end, then takes focus; the focus
     * listener raises the keyboard.
     */
    public final void focusInput() {
        inputEditText.setText(textContent);
        inputEditText.setSelection(textContent.length());
        inputEditText.requestFocus();
    }

    /**
     * Shows the full-screen input: a semi-transparent black overlay, the edit box with the caret
     * at the end of the text and the keyboard, while the function row is hidden.
     */
    public final void showEditInput() {
        if (itemListener != null) {
            itemListener.onTextItemShow();
        }
        textShowContainer.setBackgroundColor(Color.parseColor("#99000000"));
        textShowContainer.setVisibility(VISIBLE);
        inputEditText.setText(textContent);
        inputEditText.setSelection(textContent.length());
        inputEditText.setVisibility(VISIBLE);
        KeyboardUtils.showSoftInput(inputEditText);
        editTextContainer.setVisibility(VISIBLE);
        funContainer.setVisibility(GONE);
        colorContainer.setVisibility(VISIBLE);
    }

    /**
     * Reverses showEditInput: the overlay is cleared and hidden, the keyboard closed, the input
     * made invisible and the function row shown.
     */
    public final void finishEditing() {
        if (itemListener != null) {
            itemListener.onTextItemHide();
        }
        textShowContainer.setBackgroundColor(Color.TRANSPARENT);
        textShowContainer.setVisibility(GONE);
        KeyboardUtils.hideSoftInput(inputEditText);
        inputEditText.setVisibility(INVISIBLE);
        editTextContainer.setVisibility(INVISIBLE);
        funContainer.setVisibility(VISIBLE);
        colorContainer.setVisibility(GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && inputEditText.hasFocus()) {
            showEditInput();
        }
    }

    /**
     * A watermark applied after the colour leaves no swatch highlighted; otherwise colorPosition
     * is shifted by one for the leading item, so 5 becomes 6. Alpha 255 shows as 100 on the seek
     * bar, and -1 shows as the bar's maximum.
     */
    public final void refreshColor() {
        if (selectedContentIndex >= 0 && contentChanged) {
            textColorAdapter.setSelectedPosition(-1);
            textColorRecycler.scrollToPosition(0);
        } else {
            int pos = colorPosition == -1 ? -1 : colorPosition + 1;
            textColorAdapter.setSelectedPosition(pos);
            textColorRecycler.scrollToPosition(pos);
        }
        transparencySeekBar.setProgress(textAlpha == -1 ? transparencySeekBar.getMax() : textAlpha / 2.55F);
        shadowSelectView.setVisibility(shadowEnabled ? VISIBLE : GONE);
        contourSelectView.setVisibility(contourEnabled ? VISIBLE : GONE);
    }

    /**
     * Clears both background lists, highlights bgPosition only in the list of the current type,
     * then attaches that list to the content recycler.
     */
    public final void refreshBackground() {
        if (bgView != null) {
            solidBgAdapter.setSelectedPosition(-1);
            gradientBgAdapter.setSelectedPosition(-1);
        }
        TextBgType currentType = bgType;
        if (currentType != null) {
            switch (currentType) {
                case SOLID:
                    // The solid list starts with an extra leading item
                    solidBgAdapter.setSelectedPosition(bgPosition == -1 ? -1 : bgPosition + 1);
                    break;
                case GRADIENT:
                    gradientBgAdapter.setSelectedPosition(bgPosition);
                    break;
                default:
                    break;
            }
        }
        if (bgTypeAdapter != null) {
            // Type tab 0 is SOLID; any other type, null included, selects tab 1.
            bgTypeAdapter.selectedPosition = bgType == TextBgType.SOLID ? 0 : 1;
            bgTypeAdapter.notifyDataSetChanged();
        }
        ((RecyclerView) bgView.findViewById(R.id.recycler_view_text_bg_content))
                .setAdapter(bgType == TextBgType.SOLID ? solidBgAdapter : gradientBgAdapter);
        // Same scale as the text alpha: 255 becomes 100, and -1 means the bar's maximum.
        bgTransparencySeekBar.setProgress(bgAlpha == -1 ? bgTransparencySeekBar.getMax() : bgAlpha / 2.55F);
    }

    /**
     * Clears both lists and sets a fully transparent background with zero alpha; nothing is
     * reported to the listener here.
     */
    public final void resetBackground() {
        solidBgAdapter.setSelectedPosition(-1);
        gradientBgAdapter.setSelectedPosition(-1);
        bgAlpha = 0;
        bgTransparencySeekBar.setProgress(0.0F);
        bgReset = true;
        bgColorIndex = -1;
        bgDrawable = new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Only acts when the bar is off zero: it zeroes the bar, reports 0 and runs the action 100 ms
     * later on this thread's Handler. At zero the action is never run, so callers that need it
     * check the progress first.
     */
    public final void resetRadian(TextActionCallback action) {
        if (radianSeekBar.getProgress() != 0) {
            radianSeekBar.updateProgress(0, true);
            if (itemListener != null) {
                itemListener.onTextRadianChange(0);
            }
            new Handler().postDelayed(new DispatchRunnable(action, 1), 100L);
        }
    }

    public String getCurrentTextContent() {
        return textContent;
    }

    /**
     * Reports the colour, then, for any colour other than -1 (the int of Color.WHITE), scans the
     * palette for a match and reports again. The first report carries the old position, the second
     * the matched one. When no entry matches, colorPosition keeps its old value; -1 sets it to 0.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (itemListener != null) {
            itemListener.onColorChange(textColor, colorPosition);
        }
        if (textColor != -1) {
            for (int i = 0; i < presetColors.length; i++) {
                if (textColor == Color.parseColor(presetColors[i])) {
                    colorPosition = i;
                    break;
                }
            }
            this.textColor = textColor;
            if (itemListener != null) {
                itemListener.onColorChange(textColor, colorPosition);
            }
        } else {
            colorPosition = 0;
        }

        setEditTextColor(textColor);
    }

    /**
     * Scale is stored as percent on the size bar, so 1.5 becomes 150; scaleSet records that a
     * scale was supplied.
     */
    public void setTextStickerScale(float scale) {
        scaleSet = true;
        if (textSizeSeekBar != null) {
            textSizeSeekBar.setProgress(scale * 100);
        }
    }

    public void setEditTextColor(int color) {
        inputEditText.setTextColor(color);
    }

    /**
     * Callbacks through which every edit made in this panel reaches the sticker.
     */
    public interface TextItemListener {
        void onTextContentChanged(String text);

        void onTextRadianChange(int radian);

        void onColorChange(int color, int position);

        void onFontSelected(FontDataItem item);

        void onTextStickerCreate(String text);

        void onTextInputFinish();

        void onTextItemShow();

        void onTextItemHide();

        void onTextItemFinish(String text);

        void onTextItemCancel();

        void onWatermarkSelected(TextWatermarkData data, int titleIndex, int contentIndex);

        void onLetterSpacingChanged(float spacing);

        void onLineSpacingChanged(float spacing);

        void onTextScaleChanged(float scale);
    }

    /**
     * Loads a sticker's state into the fields, picks the font and type tab, restores the watermark
     * title and item, then refreshes every sub-panel. The content index is set last so
     * refreshWatermarkSelection sees it. A null sticker leaves everything unchanged.
     */
    public final void bindSticker(TextSticker sticker) {
        if (sticker == null) {
            return;
        }
        this.editMode = TextEditMode.Normal;
        editInitialized = true;
        colorContainer.setVisibility(GONE);
        this.textContent = sticker.getTextContent();
        textAlpha = sticker.getTextAlpha();

        shadowEnabled = sticker.hasShadow;
        contourEnabled = sticker.hasStroke;
        fontGuid = sticker.getTextSourceGuid();
        charSpacing = (int) (sticker.getTextCharSpacing() * 100);
        lineSpacing = (int) sticker.getTextLineSpacing();
        bgAlpha = sticker.getTextBgAlpha();
        textColor = sticker.getTextColor();
        colorPosition = sticker.getTextColorPosition();
        bgPosition = sticker.getTextBgPosition();
        bgType = sticker.getTextBgType();
        radian = sticker.getTextRadian();
        // A watermark sticker carries no font choice, so the font selection is cleared.
        if (sticker.getTextWatermarkData() != null) {
            selectedFont = null;
            fontGuid = "";
        } else {
            selectedFont = sticker.getFontDataItem();
            if (selectedFont != null) {
                fontGuid = selectedFont.getGuid();
                syncFontData(true);
            }
        }
        // Empty text opens the first tab, otherwise the second.
        if (TextUtils.isEmpty(textContent)) {
            textTypeAdapter.selectType(0);
        } else {
            textTypeAdapter.selectType(1);
        }
        if (itemListener != null) {
            itemListener.onTextContentChanged(textContent);
        }
        // Both title indices are made equal so refreshWatermarkSelection highlights the sticker's
        // watermark item.
        lastTitleIndex = selectedTitleIndex = sticker.getTextWatermarkTitleSelectedIndex();
        if (watermarkTitleAdapter != null) {
            List<WatermarkType> types = Arrays.asList(WatermarkType.values());
            // An index outside the WatermarkType range leaves the current title tab and list
            // unchanged.
            if (lastTitleIndex >= 0 && lastTitleIndex < types.size()) {
                watermarkType = types.get(selectedTitleIndex);
                loadWatermarks(watermarkType);
                watermarkTitleAdapter.selectedPosition = selectedTitleIndex;
                watermarkTitleAdapter.notifyDataSetChanged();
            }
        }
        selectedContentIndex = sticker.getTextWatermarkContentSelectedIndex();

        refreshColor();
        refreshWatermarkSelection();
        refreshBackground();
        syncSpacingBars();
        syncRadian();
    }

    /**
     * Highlights and scrolls to the chosen item only when it belongs to the title shown now;
     * otherwise clears the highlight and scrolls to the top.
     */
    public final void refreshWatermarkSelection() {
        if (selectedTitleIndex != lastTitleIndex || selectedContentIndex < 0) {
            watermarkContentAdapter.selectedPosition = -1;
            watermarkContentAdapter.notifyDataSetChanged();
            watermarkContentRecycler.smoothScrollToPosition(0);
        } else {
            watermarkContentAdapter.selectedPosition = selectedContentIndex;
            watermarkContentAdapter.notifyDataSetChanged();
            watermarkContentRecycler.smoothScrollToPosition(selectedContentIndex);
        }
    }

    /**
     * Reports the watermark with both indices, marks contentChanged so refreshColor drops the
     * swatch highlight, and clears the background.
     */
    public final void applyWatermark(TextWatermarkData data) {
        if (itemListener != null) {
            itemListener.onWatermarkSelected(data, selectedTitleIndex, selectedContentIndex);
        }
        contentChanged = true;
        resetBackground();
    }

    /**
     * Shows any watermarks already held for the type, then always starts a background load for it;
     * WatermarkListener receives the type the load was for.
     */
    public final void loadWatermarks(WatermarkType type) {
        if (watermarkMap != null) {
            watermarkContentAdapter.items = watermarkMap.get(type);
            watermarkContentAdapter.notifyDataSetChanged();
            // Keeps the highlight only when the current selection is for this same type; otherwise
            // clears it and scrolls to the top.
            if (watermarkSelection == null || watermarkSelection.watermark != type) {
                watermarkContentAdapter.selectedPosition = -1;
                watermarkContentAdapter.notifyDataSetChanged();
                watermarkContentRecycler.smoothScrollToPosition(0);
            } else {
                refreshWatermarkSelection();
            }
        }
        WatermarkLoadTask task = new WatermarkLoadTask(getContext());
        task.listener = new WatermarkListener(this, type);
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    public int getSelectedWatermarkTitleIndex() {
        return selectedTitleIndex;
    }

    public int getSelectedWatermarkContentIndex() {
        return selectedContentIndex;
    }

    /**
     * Opens the input overlay and, with a listener set, attaches the input sub-panel.
     */
    public final void startInput() {
        showEditInput();
        if (itemListener != null) {
            setClickItem(TextType.INPUT);
        }
    }

    /**
     * Writes the stored spacing values back to their bars, for example after bindSticker.
     */
    public final void syncSpacingBars() {
        charSpacingSeekBar.setProgress(charSpacing);
        lineSpacingSeekBar.setProgress(lineSpacing);
    }

    /**
     * Bar position is half the stored value, so radian 40 shows as 20 and 41 also as 20 through
     * integer division; the full value is then reported to the listener.
     */
    public final void syncRadian() {
        if (radianSeekBar == null) {
            return;
        }
        radianSeekBar.setCenterModeEnable(true);
        radianSeekBar.updateProgress(radian / 2, true);
        if (itemListener != null) {
            itemListener.onTextRadianChange(radian);
        }
    }

    /**
     * Resolves fontGuid to a font in fontList and highlights it; with loadOnNoSelected and a
     * listener, also loads its typeface and reports it. An empty or "default" guid clears the
     * highlight but leaves selectedFont as it was, so a previous font is marked again at the end.
     */
    public final void syncFontData(boolean loadOnNoSelected) {
        LOG.debug("syncFontData mSelectedFontGuid guid = " + fontGuid);
        if (!TextUtils.isEmpty(fontGuid)) {
            if (!fontGuid.equals("default")) {
                for (int i = 0; i < fontList.size(); i++) {
                    FontDataItem item = fontList.get(i);
                    if (fontGuid.equalsIgnoreCase(item.getGuid())) {
                        selectedFont = item;
                        if (fontListAdapter != null) {
                            fontListAdapter.setSelectedFont(item);
                            fontListAdapter.notifyDataSetChanged();
                        }
                        LOG.debug("syncFontData item guid = " + item.getGuid());
                        break;
                    }
                }
            } else if (fontListAdapter != null) {
                fontListAdapter.clearSelectedPosition(-1);
                fontListAdapter.notifyDataSetChanged();
            }
        } else if (fontListAdapter != null) {
            fontListAdapter.clearSelectedPosition(-1);
            fontListAdapter.notifyDataSetChanged();
        }
        // Nothing is selected, so the highlight is cleared and no typeface is loaded.
        if (selectedFont == null) {
            if (fontListAdapter != null) {
                fontListAdapter.clearSelectedPosition(-1);
                fontListAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (itemListener != null && loadOnNoSelected
                && selectedFont.getPath() != null) {
            Typeface typeface;
            // Only the last path segment is used, looked up in the font data directory, so a path
            // such as "a/b/x.ttf" is read as x.ttf from there.
            String[] paths = selectedFont.getPath().split("/");
            File file = new File(PathHelper.getDataDir(AssetsDirDataType.FONT),
                    paths[paths.length - 1]);
            if (file.exists()) {
                try {
                    typeface = Typeface.createFromFile(file);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }
            } else {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
            if (typeface != null) {
                selectedFont.setTypeface(typeface);
                itemListener.onFontSelected(selectedFont);
            }
        }

        if (fontListAdapter != null) {
            fontListAdapter.setSelectedFont(selectedFont);
            fontListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the guid, then reloads the font lists the same way the constructor does so the guid
     * can be matched once they arrive.
     */
    public final void loadFontByGuid(String guid) {
        setSelectedFontGuid(guid);
        FontLoadTask onlineFontData = getOnlineFontData();
        FontLoadTask task = new FontLoadTask(true);
        task.listener = new FontListCallback(this,onlineFontData);
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    public void setSelectedFontDataItem(FontDataItem selectedFont) {
        this.selectedFont = selectedFont;
    }

    /**
     * Storing a guid syncs at once and loads its typeface when the font is already in fontList and
     * a listener is set.
     */
    public void setSelectedFontGuid(String fontGuid) {
        this.fontGuid = fontGuid;
        syncFontData(true);
    }

    /**
     * horizontalTypes holds just the active horizontal alignment: ALIGN_NORMAL shows as LEFT and
     * ALIGN_OPPOSITE as RIGHT, without regard to text direction.
     */
    public void setTextAlignType(Layout.Alignment alignment) {
        if (textAlignAdapter == null) {
            return;
        }
        switch (alignment) {
            case ALIGN_CENTER: {
                ArrayList<TextAlignType> alignTypes = textAlignAdapter.horizontalTypes;
                alignTypes.clear();
                alignTypes.add(TextAlignType.CENTER);
                textAlignAdapter.notifyDataSetChanged();
                break;
            }
            case ALIGN_NORMAL: {
                ArrayList<TextAlignType> alignTypes = textAlignAdapter.horizontalTypes;
                alignTypes.clear();
                alignTypes.add(TextAlignType.LEFT);
                textAlignAdapter.notifyDataSetChanged();
                break;
            }
            case ALIGN_OPPOSITE: {
                ArrayList<TextAlignType> alignTypes = textAlignAdapter.horizontalTypes;
                alignTypes.clear();
                alignTypes.add(TextAlignType.RIGHT);
                textAlignAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Any value other than HORIZONTAL, null included, marks VERTICAL as the active direction.
     */
    public void setTextDirectionType(TextArrangeType type) {
        if (textAlignAdapter == null) {
            return;
        }
        ArrayList<TextAlignType> directionTypes = textAlignAdapter.verticalTypes;
        if (type == TextArrangeType.HORIZONTAL) {
            directionTypes.clear();
            directionTypes.add(TextAlignType.HORIZONTAL);
            textAlignAdapter.notifyDataSetChanged();
        } else {
            directionTypes.clear();
            directionTypes.add(TextAlignType.VERTICAL);
            textAlignAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Normal is set by bindSticker; Poster mode skips the font re-sync when the font tab opens.
     */
    public enum TextEditMode {
        Normal, Poster
    }

    /**
     * Action run by resetRadian 100 ms after the curve has been reset.
     */
    public interface TextActionCallback {
        void run();
    }

    /**
     * Holds the watermark type of the current selection, which loadWatermarks compares before
     * keeping a highlight.
     */
    public static final class WatermarkSelection {
        public WatermarkType watermark;
    }
}
