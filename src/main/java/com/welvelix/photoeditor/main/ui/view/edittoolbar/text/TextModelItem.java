/*
 * A text-editing toolbar: a row of nav tabs picks which of six prebuilt panels (text input, bubble
 * color, presets, fonts, fill, alpha and spacing) sits in a shared container. The constructor
 * inflates every panel once and wires each control to a small listener class that receives this
 * item. The public index, opacity and progress fields hold the current choices, and setClickItem
 * copies them back into a panel's controls each time it is shown. Fonts and text presets load on
 * background tasks through TaskExecutor. Results go out through OnTextItemListener, which must be
 * set before nav clicks will swap panels.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.EditTextField;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.warkiz.tickseekbar.TickSeekBar;

import app.log2.Logger;
import base.kit.common.TaskExecutor;
import base.kit.editor.business.ui.RecyclerViewHelper;
import base.kit.editor.main.common.SpacingItemDecoration;
import base.kit.editor.main.common.task.LoadFontsTask;
import base.kit.editor.main.listener.DownloadListener;
import base.kit.editor.main.ui.view.toolbar.ToolBarType;
import base.kit.editor.main.ui.view.toolbar.text.AlphaSeekListener;
import base.kit.editor.main.ui.view.toolbar.text.BottomNavClickListener;
import base.kit.editor.main.ui.view.toolbar.text.BubbleOpacitySeekListener;
import base.kit.editor.main.ui.view.toolbar.text.FillColorPickListener;
import base.kit.editor.main.ui.view.toolbar.text.FillColorPickerToggleListener;
import base.kit.editor.main.ui.view.toolbar.text.FillOpacitySeekListener;
import base.kit.editor.main.ui.view.toolbar.text.FillType;
import base.kit.editor.main.ui.view.toolbar.text.FillTypeAdapter;
import base.kit.editor.main.ui.view.toolbar.text.FillTypeClickListener;
import base.kit.editor.main.ui.view.toolbar.text.FontClickListener;
import base.kit.editor.main.ui.view.toolbar.text.GradientColorAdapter;
import base.kit.editor.main.ui.view.toolbar.text.GradientColorClickListener;
import base.kit.editor.main.ui.view.toolbar.text.KeyboardObserver;
import base.kit.editor.main.ui.view.toolbar.text.KeyboardObserverCallback;
import base.kit.editor.main.ui.view.toolbar.text.LeftToggleClickListener;
import base.kit.editor.main.ui.view.toolbar.text.LoadTextPresetsTask;
import base.kit.editor.main.ui.view.toolbar.text.PresetClickListener;
import base.kit.editor.main.ui.view.toolbar.text.PresetTypeClickListener;
import base.kit.editor.main.ui.view.toolbar.text.RightToggleClickListener;
import base.kit.editor.main.ui.view.toolbar.text.SolidColorAdapter;
import base.kit.editor.main.ui.view.toolbar.text.SolidColorClickListener;
import base.kit.editor.main.ui.view.toolbar.text.SpacingSeekListener;
import base.kit.editor.main.ui.view.toolbar.text.TextBottomNavAdapter;
import base.kit.editor.main.ui.view.toolbar.text.TextBottomNavType;
import base.kit.editor.main.ui.view.toolbar.text.TextColorAdapter;
import base.kit.editor.main.ui.view.toolbar.text.TextColorClickListener;
import base.kit.editor.main.ui.view.toolbar.text.TextColorPickListener;
import base.kit.editor.main.ui.view.toolbar.text.TextColorPickerToggleListener;
import base.kit.editor.main.ui.view.toolbar.text.TextEffectAdapter;
import base.kit.editor.main.ui.view.toolbar.text.TextEffectClickListener;
import base.kit.editor.main.ui.view.toolbar.text.TextEffectType;
import base.kit.editor.main.ui.view.toolbar.text.TextFontAdapter;
import base.kit.editor.main.ui.view.toolbar.text.TextInputFocusListener;
import base.kit.editor.main.ui.view.toolbar.text.TextInputWatcher;
import base.kit.editor.main.ui.view.toolbar.text.TextPresetAdapter;
import base.kit.editor.main.ui.view.toolbar.text.TextPresetItem;
import base.kit.editor.main.ui.view.toolbar.text.TextPresetType;
import base.kit.editor.main.ui.view.toolbar.text.TextPresetTypeAdapter;
import app.assets.DensityUtils;
import base.kit.editor.main.utils.TextColorPalette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import www.linwg.org.lib.LCardView;

/**
 * Also acts as the click listener for the color swatch buttons and the finish button registered in
 * the constructor, all routed through onClick.
 */
public class TextModelItem extends EditToolBarItem implements View.OnClickListener {

    public static final Logger LOGGER = new Logger("TextModelItemEdit");
    /**
     * Height applied to the input panel by setKeyBorderHeight; held even before the panel can take
     * it.
     */
    public int keyBorderHeight;
    public TextModelItem.OnTextItemListener textItemListener;
    /**
     * When true, showKeyboard returns at once; hideKeyboard ignores it.
     */
    public boolean isKeyboardLocked;
    public String selectedGuid;
    /**
     * Starts empty rather than null, so restoring it into the field and placing the cursor at its
     * length works before any text is typed.
     */
    public String textContent = "";
    public EditTextField textField;
    public RecyclerView fontListView;
    /**
     * Index into TextColorPalette.COLORS. Its default of 2 is the same value selectColorIndex
     * falls back to when given -1.
     */
    public int colorIndex = 2;
    /**
     * Opacity on a 0–255 scale, with -1 meaning none stored yet. setClickItem shows -1 as a full
     * seek bar.
     */
    public int bubbleOpacity = -1;
    public boolean isBold = false;
    public boolean isHighlighted = false;
    public int styleIndex = 2;
    /**
     * Preset index used for the first scroll, for the highlighted preset and, clamped, for the
     * preset sent when a download completes.
     */
    public int effectIndex = 2;
    /**
     * -1 means no fill color is selected; shared by the solid and gradient lists, read according
     * to fillType.
     */
    public int gradientIndex = -1;
    /**
     * Same 0–255 scale and -1 sentinel as bubbleOpacity, for the fill panel's seek bar.
     */
    public int shadowOpacity = -1;
    public FillType fillType = FillType.SOLID;
    public List<FontDataItem> fontList = new ArrayList<>();
    /**
     * Index into fontList, where slot 0 is the default sans-serif entry that loadFonts inserts.
     */
    public int selectedFontIndex;
    public View extraLayoutView;
    public RelativeLayout contentContainer;
    public LinearLayout inputContainer;
    public LinearLayout secondaryContainer; // 下方工具条
    /**
     * Preset type whose cached items onComplete picks from, and the type loaded first by the
     * constructor.
     */
    public TextPresetType currentType = TextPresetType.BUBBLE;
    public TextBottomNavAdapter fontAdapter;
    // Layout params shared by all panels added to the content container
    public FrameLayout.LayoutParams defaultLayoutParams;
    /* 输入面板相关 */
    public View textPanel;
    /**
     * Download callbacks for preset items, keyed by guid. They read presetAdapter, which is
     * created later in the constructor, so they only work once construction is over.
     */
    public final DownloadListener textChangeListener = new DownloadListener() {

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(String guid, int progress) {
            // Forwards per-item progress so the preset grid can show it on the matching cell.
            presetAdapter.updateItemProgress(guid, progress);
        }

        @Override
        public void onFailure(String guid) {
            // A failed download resets that item's shown progress to zero.
            presetAdapter.updateItemProgress(guid, 0);
        }

        @Override
        public void onComplete(boolean success) {
            // Refresh first so finished items redraw, then apply a preset only when a listener and
            // cached items for currentType both exist.
            presetAdapter.notifyDataSetChanged();

            if (textItemListener != null) {

                if (typeItemMap != null) {
                    List<TextPresetItem> typeModels = typeItemMap.get(currentType);

                    if (typeModels == null) {
                        return;
                    }

                    int index = effectIndex;
                    // Clamps effectIndex into the list. With effectIndex 2 and three items, index
                    // 2 is used; with two items, min(2, 1) gives 1; a negative index gives 0.
                    int finalIndex = index < 0 ? 0 : Math.min(index, typeModels.size() - 1);
                    TextPresetItem model = typeModels.get(finalIndex);
                    /* Update preset */
                    textItemListener.onPresetSelected(model);
                }
            }
        }
    };
    /* 泡泡面板相关 */
    public View bubblePanel;
    public TextColorAdapter bubbleAdapter;
    public TickSeekBar bubbleSeekBar;
    public TextView leftToggleLabel;
    public TextView rightToggleLabel;
    public LCardView leftToggleCard;
    public ImageView leftToggleIcon;
    public LCardView rightToggleCard;
    public ImageView rightToggleIcon;
    /* 预设面板相关 */
    public View presetPanel;
    public RecyclerView presetRecycler;
    /* 字体面板相关 */
    public View fontPanel;
    public RecyclerView fontPanelRecycler;
    public TextFontAdapter fontPanelAdapter;
    public TextPresetAdapter presetAdapter;
    /* 阴影（填充）面板相关 */
    public View shadowPanel;
    public SolidColorAdapter solidColorAdapter;
    public GradientColorAdapter gradientColorAdapter;
    public FillTypeAdapter opacityAdapter;
    public TickSeekBar shadowSeekBar;
    /* 透明度面板相关 */
    public View alphaPanel;
    public TickSeekBar alphaSeekBar;
    public TickSeekBar spacingSeekBar;
    public int alphaProgress;
    public int spacingProgress;
    // Preset items per type
    public Map<TextPresetType, List<TextPresetItem>> typeItemMap;
    /**
     * Remembered preset choice; loadTypeItems restores its index only when the type being shown
     * matches type.
     */
    public SelectionState selection; // Selected preset index and its type
    /**
     * Holds the chosen index and preset type; the item passed to the constructor is not stored.
     */
    public static class SelectionState {

        public int index;
        public TextPresetType type;

        public SelectionState(TextPresetItem item, int index, TextPresetType type) {
            this.index = index;
            this.type = type;
        }
    }

    /**
     * All panels are built here, but only the nav row and input area are in the view tree at
     * first. The other panels wait, unattached, until setClickItem adds one.
     */
    public TextModelItem(Context context) {
        super(context, null, 0);

        // Inflated with attachToRoot true, so the findViewById calls below search this view's own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.l2, this, true);

        extraLayoutView = this.findViewById(R.id.ac4);
        fontListView = this.findViewById(R.id.yw);
        inputContainer = this.findViewById(R.id.ac3);
        secondaryContainer = this.findViewById(R.id.s7);
        textField = this.findViewById(R.id.is);

        // The first seven ids are the color swatches and the last is the finish button, all
        // handled in onClick.
        setListener(
                R.id.r7,
                R.id.mw,
                R.id.pu,
                R.id.oy,
                R.id.nx,
                R.id.na,
                R.id.mx,
                R.id.adi
        );

        contentContainer = this.findViewById(R.id.a45);

        /* 类型分栏 */
        fontListView.setLayoutManager(new GridLayoutManager(getContext(), TextBottomNavType.values().length));
        // The grid's span count equals the number of nav types, so every tab fits in a single row.
        fontAdapter = new TextBottomNavAdapter();
        fontAdapter.setHasStableIds(true);
        fontAdapter.listener = new BottomNavClickListener(this);
        fontListView.setAdapter(fontAdapter);
        // The application context and the tab list are given after setAdapter; the list order
        // matches the ordinals switched on in setClickItem.
        fontAdapter.context = getContext().getApplicationContext();
        fontAdapter.data = Arrays.asList(TextBottomNavType.values());

        // Initialize shared LayoutParams once
        defaultLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        /* 输入分栏 */
        textPanel = LayoutInflater.from(getContext())
                .inflate(R.layout.le, null);

        // Text edits and focus changes are handled by listener classes that get this item, so they
        // can reach its fields.
        textField.addTextChangedListener(new TextInputWatcher(this));

        textField.setOnFocusChangeListener(new TextInputFocusListener(this));

        // The observer's callback also receives this item; the observer itself is kept only in
        // this local variable.
        KeyboardObserver textChange = new KeyboardObserver(getContext());
        textChange.listener = new KeyboardObserverCallback(this);

        /* 泡泡分栏 */
        bubblePanel = LayoutInflater.from(getContext())
                .inflate(R.layout.l_, null);

        View preview = bubblePanel.findViewById(R.id.adh);
        View previewCard = bubblePanel.findViewById(R.id.oz);
        // Both the card's toggle listener and the color list's click listener get the same preview
        // view.
        previewCard.setOnClickListener(new TextColorPickerToggleListener(preview));

        ColorPickerView previewPicker = bubblePanel.findViewById(R.id.g0);
        previewPicker.setOnColorChangeListener(new TextColorPickListener(this));

        RecyclerView bubbleColors = bubblePanel.findViewById(R.id.yy);
        bubbleColors.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Each horizontal list goes through the same helper setup before its adapter is attached.
        RecyclerViewHelper.configure(bubbleColors);
        bubbleAdapter = new TextColorAdapter(bubblePanel.getContext());
        bubbleAdapter.listener = new TextColorClickListener(this, preview);
        bubbleColors.setAdapter(bubbleAdapter);
        // Scrolls to the default colorIndex; the selection itself is set later in setClickItem,
        // with a +1 offset.
        bubbleColors.smoothScrollToPosition(colorIndex);
        bubbleSeekBar = bubblePanel.findViewById(R.id.a1j);
        // Bubble opacity changes arrive through this listener, which can update bubbleOpacity.
        bubbleSeekBar.setOnSeekChangeListener(new BubbleOpacitySeekListener(this));
        leftToggleCard = bubblePanel.findViewById(R.id.ri);
        leftToggleIcon = bubblePanel.findViewById(R.id.qr);
        leftToggleLabel = bubblePanel.findViewById(R.id.a9k);
        View leftToggle = bubblePanel.findViewById(R.id.adf);
        leftToggle.setOnClickListener(new LeftToggleClickListener(this));
        rightToggleCard = bubblePanel.findViewById(R.id.rh);
        rightToggleIcon = bubblePanel.findViewById(R.id.qq);
        rightToggleLabel = bubblePanel.findViewById(R.id.a9j);
        View rightToggle = bubblePanel.findViewById(R.id.ade);
        rightToggle.setOnClickListener(new RightToggleClickListener(this));


        /* 预设分栏 */
        presetPanel = LayoutInflater.from(getContext())
                .inflate(R.layout.lg, null);
        presetRecycler = presetPanel.findViewById(R.id.yd);
        // Presets are shown three to a row.
        presetRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerViewHelper.configure(presetRecycler);
        presetAdapter = new TextPresetAdapter();
        presetAdapter.setHasStableIds(true);
        presetAdapter.listener = new PresetClickListener(this);
        presetRecycler.setAdapter(presetAdapter);
        // Initial scroll uses effectIndex, which starts at 2.
        presetRecycler.smoothScrollToPosition(effectIndex);
        /* 预设分栏 -> 样式 */
        RecyclerView presetTypeRecycler = presetPanel.findViewById(R.id.ye);
        presetTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewHelper.configure(presetTypeRecycler);
        TextPresetTypeAdapter presetTypeAdapter = new TextPresetTypeAdapter(getContext());
        presetTypeAdapter.setHasStableIds(true);
        presetTypeAdapter.listener = new PresetTypeClickListener(this);
        // Spacing between preset type tabs is 9dp converted to pixels for this screen's density.
        int dividerSpace = DensityUtils.dpToPx(9.0F);
        presetTypeRecycler.addItemDecoration(new SpacingItemDecoration(dividerSpace));
        presetTypeRecycler.setAdapter(presetTypeAdapter);
        presetTypeRecycler.smoothScrollToPosition(styleIndex);

        // Fills the preset grid for the starting type. While typeItemMap is null this only starts
        // the loader.
        loadTypeItems(currentType);

        /* 字体分栏 */
        fontPanel = LayoutInflater.from(getContext())
                .inflate(R.layout.lb, null);
        fontPanelRecycler = fontPanel.findViewById(R.id.yz);
        // Fonts are shown four to a row.
        fontPanelRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fontPanelAdapter = new TextFontAdapter();
        fontPanelAdapter.setHasStableIds(true);
        fontPanelAdapter.listener = new FontClickListener(this);
        fontPanelRecycler.setAdapter(fontPanelAdapter);
        // A null guid loads the list without choosing a font, so selectedFontIndex keeps its
        // current value.
        loadFonts(null);


        /* 填充分栏 */
        shadowPanel = LayoutInflater.from(getContext())
                .inflate(R.layout.l5, null);

        View shadowPreviewIcon = shadowPanel.findViewById(R.id.adg);
        View shadowPreviewCard = shadowPanel.findViewById(R.id.oz);
        shadowPreviewCard.setOnClickListener(new FillColorPickerToggleListener(shadowPreviewIcon));

        ColorPickerView shadowColorPicker = shadowPanel.findViewById(R.id.g0);
        shadowColorPicker.setOnColorChangeListener(new FillColorPickListener(this));

        RecyclerView solidColorRecycler = shadowPanel.findViewById(R.id.yb);
        solidColorRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // dividerSpace is reused; each list gets its own spacing: 16dp for solid colors, 8dp for
        // fill types.
        dividerSpace = DensityUtils.dpToPx(16.0F);
        solidColorRecycler.addItemDecoration(new SpacingItemDecoration(dividerSpace));
        RecyclerViewHelper.configure(solidColorRecycler);

        solidColorAdapter = new SolidColorAdapter(getContext());
        // The solid and gradient adapters share one RecyclerView. setClickItem swaps which one is
        // attached, so the gradient adapter has no view of its own here.
        solidColorAdapter.listener = new SolidColorClickListener(this, shadowPreviewIcon);
        solidColorRecycler.setAdapter(solidColorAdapter);

        gradientColorAdapter = new GradientColorAdapter(getContext());
        gradientColorAdapter.listener = new GradientColorClickListener(this);

        RecyclerView opacityColorRecycler = shadowPanel.findViewById(R.id.yc);
        opacityColorRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        dividerSpace = DensityUtils.dpToPx(8.0F);
        opacityColorRecycler.addItemDecoration(new SpacingItemDecoration(dividerSpace));
        opacityAdapter = new FillTypeAdapter(getContext());
        // The fill type listener gets the shared color RecyclerView so it can swap adapters when
        // the type changes.
        opacityAdapter.listener = new FillTypeClickListener(this, solidColorRecycler);
        opacityColorRecycler.setAdapter(opacityAdapter);

        shadowSeekBar = shadowPanel.findViewById(R.id.a1f);
        shadowSeekBar.setOnSeekChangeListener(new FillOpacitySeekListener(this));


        /* 透明度分栏 */
        alphaPanel = LayoutInflater.from(getContext())
                .inflate(R.layout.l3, null);

        RecyclerView alphaRecycler = alphaPanel.findViewById(R.id.yx);
        // Span count equals the number of effect types, so all effect buttons share one row.
        alphaRecycler.setLayoutManager(new GridLayoutManager(getContext(), TextEffectType.values().length));
        TextEffectAdapter fillStrokeAdapter = new TextEffectAdapter();
        fillStrokeAdapter.setHasStableIds(true);
        fillStrokeAdapter.listener = new TextEffectClickListener(this);

        alphaRecycler.setAdapter(fillStrokeAdapter);
        fillStrokeAdapter.context = getContext().getApplicationContext();
        fillStrokeAdapter.data = Arrays.asList(TextEffectType.values());

        alphaSeekBar = alphaPanel.findViewById(R.id.a1h);
        alphaSeekBar.setOnSeekChangeListener(new AlphaSeekListener(this));
        spacingSeekBar = alphaPanel.findViewById(R.id.a1i);
        spacingSeekBar.setOnSeekChangeListener(new SpacingSeekListener(this));

    }

    /**
     * Every id must exist in the inflated layout; a missing id gives a null view and a
     * NullPointerException.
     */
    private void setListener(int... ids) {
        for (int id : ids) {
            View view = this.findViewById(id);
            view.setOnClickListener(this);
        }
    }

    /* Toolbar's methods - Start */
    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }
    /* Toolbar's methods - End */

    private void setClickItem(TextBottomNavType item) {
        contentContainer.removeAllViews();

        // Switches on the ordinal, so the case numbers depend on the declaration order of
        // TextBottomNavType. A type past ordinal 5 leaves the container empty.
        switch (item.ordinal()) {
            case 0: {
                /* 输入 */
                textField.setText(textContent);
                // Puts the cursor after the restored text; focusing brings the field forward for
                // typing.
                textField.setSelection(textContent.length());
                textField.requestFocus();
                contentContainer.addView(textPanel, defaultLayoutParams);
                break;
            }
            case 1: {
                /* 泡泡 */
                bubbleAdapter.setSelectedPosition(colorIndex == -1 ? -1 : colorIndex + 1);
                // Turns a 0–255 opacity into the bar's scale: 255 / 2.55 = 100 and 128 / 2.55 ≈
                // 50.2. The -1 sentinel shows the bar at its maximum.
                bubbleSeekBar.setProgress(bubbleOpacity == -1 ? bubbleSeekBar.getMax() : bubbleOpacity / 2.55f);
                updateLeftToggle(isBold);
                updateRightToggle(isHighlighted);
                contentContainer.addView(bubblePanel, defaultLayoutParams);
                break;
            }
            case 2: {
                /* 预设 */
                presetAdapter.selectedIndex = (effectIndex);
                presetAdapter.notifyDataSetChanged();
                contentContainer.addView(presetPanel, defaultLayoutParams);
                break;
            }
            case 3: {
                /* 字体 */
                fontPanelAdapter.selectedIndex = selectedFontIndex;
                fontPanelAdapter.notifyDataSetChanged();
                contentContainer.addView(fontPanel, defaultLayoutParams);
                break;
            }
            case 4: {
                /* 填充 */
                FillType type = FillType.SOLID;
                if (shadowPanel != null) {
                    // Clears both lists first, so only the list matching fillType keeps a
                    // highlight.
                    solidColorAdapter.setSelectedPosition(-1);
                    gradientColorAdapter.setSelectedPosition(-1);
                }
                // Ordinal 0 uses the solid list with the same +1 offset as the bubble colors, so
                // gradientIndex 0 selects position 1. Ordinal 1 uses gradientIndex directly.
                if (fillType != null) {
                    switch (fillType.ordinal()) {
                        case 0:
                            solidColorAdapter.setSelectedPosition(gradientIndex == -1 ? -1 : gradientIndex + 1);
                            break;
                        case 1:
                            gradientColorAdapter.setSelectedPosition(gradientIndex);
                            break;
                    }
                }
                if (opacityAdapter != null) {
                    // Tab 0 is solid and tab 1 covers every other fill type.
                    opacityAdapter.selectedIndex = fillType == type ? 0 : 1;
                    opacityAdapter.notifyDataSetChanged();
                }
                // Puts the adapter matching fillType into the shared list each time the panel
                // opens.
                RecyclerView solidColorRecycler = shadowPanel.findViewById(R.id.yb);
                solidColorRecycler.setAdapter(
                        fillType == type ? solidColorAdapter : gradientColorAdapter
                );
                // Same 0–255 to bar-scale conversion and -1 handling as the bubble opacity.
                shadowSeekBar.setProgress(shadowOpacity == -1 ? shadowSeekBar.getMax() : shadowOpacity / 2.55f);
                contentContainer.addView(shadowPanel, defaultLayoutParams);
                break;
            }
            case 5:
                /* 透明度 */
                alphaSeekBar.setProgress(alphaProgress);
                spacingSeekBar.setProgress(spacingProgress);
                contentContainer.addView(alphaPanel, defaultLayoutParams);
                break;
        }
    }

    private void setSelectedGuid(String guid) {
        this.selectedGuid = guid;
    }

    public void setOnTextItemListener(OnTextItemListener listener) {
        this.textItemListener = listener;
    }

    /**
     * Refreshes the field from textContent before the soft keyboard is asked to appear, then swaps
     * the nav row for the input area.
     */
    public void showKeyboard() {
        if (this.isKeyboardLocked) {
            return;
        }

        textField.setText(textContent);
        textField.setSelection(textContent.length());

        Log.e("TAG", "showKeyboard: ");
        InputMethodManager inputMethodManager =
                (InputMethodManager) textField.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, a request the system may decline.
            inputMethodManager.showSoftInput(textField, 1);
        }

        // The nav row becomes INVISIBLE, not GONE, so it keeps its space and the layout does not
        // shift.
        textField.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.VISIBLE);
        fontListView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverse of showKeyboard: closes the soft input using the field's window token and brings the
     * nav row back. It runs even when isKeyboardLocked is set.
     */
    public void hideKeyboard() {
        Log.e("TAG", "hideKeyboard: ");
        InputMethodManager inputMethodManager =
                (InputMethodManager) textField.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(textField.getWindowToken(), 0);
        }

        // These visibilities are what onClick reads to tell the keyboard-open state from the nav
        // state.
        textField.setVisibility(View.INVISIBLE);
        inputContainer.setVisibility(View.INVISIBLE);
        fontListView.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard follows the tab on every call. The panel swap needs a listener, so before
     * setOnTextItemListener the container keeps whatever it showed.
     */
    public void onItemSelected(TextBottomNavType item, int position) {

        if (item == TextBottomNavType.INPUT) {
            showKeyboard();
        } else {
            hideKeyboard();
        }

        if (textItemListener != null) {
            setClickItem(item);
        }
    }

    /**
     * Stores the height, then applies it only if the input panel already has layout params. A
     * panel inflated with a null parent has none until it is added to a container.
     */
    public void setKeyBorderHeight(int borderHeight) {
        keyBorderHeight = borderHeight;

        if (textPanel == null) {
            return;
        }

        // Changes the panel's current params object in place and sets it back so a new layout is
        // requested.
        ViewGroup.LayoutParams params = textPanel.getLayoutParams();

        if (params == null) {
            return;
        }

        params.height = keyBorderHeight;
        textPanel.setLayoutParams(params);
    }

    public int getKeyBorderHeight() {
        return keyBorderHeight;
    }

    /**
     * Height from a dimension resource, converted to whole pixels for the screen density.
     */
    public int getTextModeCommonHeight() {
        return getResources().getDimensionPixelSize(R.dimen.go);
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.TEXT;
    }

    /**
     * Always false: this toolbar never reports that edit mode can be entered.
     */
    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    /**
     * Records the guid before starting the task, so onLoaded can match it once the fonts arrive.
     */
    public void loadFonts(String guid) {
        setSelectedGuid(guid);

        LoadFontsTask dataTask = new LoadFontsTask(getContext(), true, "text_mode_item");
        dataTask.listener = new LoadFontsTask.Listener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(List<FontDataItem> fontList) {
                // The built-in sans-serif entry with no guid; it can never match selectedGuid.
                FontDataItem defaultItem = new FontDataItem(null
                        , null
                        , null
                        , "default_typeface"
                        , null
                        , null
                        , Typeface.SANS_SERIF
                        , false
                        , true
                        , true);
                // Inserting at 0 pushes every loaded font down one place: the third loaded font
                // ends up at index 3.
                fontList.add(0, defaultItem);

                TextModelItem.this.fontList = fontList;
                fontPanelAdapter.context = TextModelItem.this.getContext().getApplicationContext();
                fontPanelAdapter.data = fontList;
                fontPanelAdapter.notifyDataSetChanged();

                // Matches guids without regard to case and stops at the first hit, which also
                // tells the listener. With no guid or no match, selectedFontIndex stays as it was,
                // which is 0, the default entry, on first load.
                if (selectedGuid != null) {
                    for (int i = 0; i < fontList.size(); i++) {
                        FontDataItem font = fontList.get(i);

                        if (selectedGuid.equalsIgnoreCase(font.guid)) {
                            TextModelItem.this.selectedFontIndex = i;
                            if (textItemListener != null) {
                                textItemListener.onFontSelected(font);
                            }

                            break;
                        }
                    }
                }

                // Applied after the search so the highlight and scroll match the final index.
                fontPanelAdapter.selectedIndex = selectedFontIndex;
                fontPanelAdapter.notifyDataSetChanged();
                fontPanelRecycler.smoothScrollToPosition(TextModelItem.this.selectedFontIndex);
            }

        };

        TaskExecutor.execute(dataTask, new Void[0]);
    }

    /**
     * Shows the cached items for the type right away, then starts a background load for it.
     */
    public void loadTypeItems(TextPresetType type) {
        /* Show the stored items of this type, then start loading them */
        if (typeItemMap != null) {
            List<TextPresetItem> cached = typeItemMap.get(type);
            presetAdapter.data = cached;
            presetAdapter.notifyDataSetChanged();
            // Restores the stored selection only for the type it was made in; any other type shows
            // no selection.
            if (selection != null && selection.type == type) {
                presetAdapter.selectedIndex = (selection.index);
                presetAdapter.notifyDataSetChanged();
                presetRecycler.smoothScrollToPosition(selection.index);
            } else {
                presetAdapter.selectedIndex = (-1);
                presetAdapter.notifyDataSetChanged();
            }
        }

        // The task runs on TaskExecutor; its listener overrides no callbacks.
        LoadTextPresetsTask loader = new LoadTextPresetsTask(getContext(), type);
        loader.listener = new LoadTextPresetsTask.Listener() {
        };
        TaskExecutor.execute(loader, new Void[0]);
    }

    /**
     * Finish button and color swatches all arrive here and are told apart by view id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // An invisible field means the keyboard is already hidden, so the press ends text editing.
        // Otherwise it only closes the keyboard and moves the nav selection to position 1.
        if (R.id.adi == id) {
            if (textField.getVisibility() == View.INVISIBLE) {
                if (textItemListener != null) {
                    textItemListener.onTextItemFinish();
                }
            } else {
                hideKeyboard();
                fontAdapter.setSelectedPosition(1);
            }

        } else if (R.id.r7 == id) {
            // Each swatch id has its own color resource, and all of them pass through
            // setTextColor.
            setTextColor(g.j.d.a.b(getContext(), R.color.jr));

        } else if (R.id.mw == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jl));

        } else if (R.id.pu == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jq));

        } else if (R.id.oy == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jp));

        } else if (R.id.nx == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jo));

        } else if (R.id.na == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jn));

        } else if (R.id.mx == id) {
            setTextColor(g.j.d.a.b(getContext(), R.color.jm));

        }
    }

    /**
     * The listener hears the new color first, then colorIndex is updated so the bubble panel
     * highlights it next time.
     */
    private void setTextColor(int color) {
        if (textItemListener != null) {
            textItemListener.onTextColorChanged(color);
        }

        selectColorIndex(color);
    }

    /**
     * Maps a color int to its palette index by parsing each palette string and comparing. With no
     * match colorIndex is left unchanged. Color.parseColor throws IllegalArgumentException on a
     * malformed palette entry.
     */
    public final void selectColorIndex(int color) {
        // -1 is also the ARGB int of opaque white, so white always resets to index 2 without a
        // search.
        if (color == -1) {
            colorIndex = 2;
            return;
        }
        final String[] colors = TextColorPalette.COLORS;

        for (int i = 0; i < TextColorPalette.COLORS.length; i++) {

            if (color == Color.parseColor(colors[i])) {
                colorIndex = i;
                break;
            }
        }
    }

    /**
     * Shows the checked or unchecked look with a card color, an icon and a label color; both
     * toggles use the same two color sets.
     */
    public final void updateLeftToggle(boolean checked) {
        if (checked) {
            leftToggleCard.setCardBackgroundColor(g.j.d.a.b(getContext(), R.color.e0));
            leftToggleIcon.setImageDrawable(g.j.d.a.c.b(getContext(), R.drawable.ny));
            leftToggleLabel.setTextColor(g.j.d.a.b(getContext(), R.color.f9));
        } else {
            leftToggleCard.setCardBackgroundColor(g.j.d.a.b(getContext(), R.color.mg));
            leftToggleIcon.setImageDrawable(g.j.d.a.c.b(getContext(), R.drawable.nz));
            leftToggleLabel.setTextColor(g.j.d.a.b(getContext(), R.color.f8));
        }
    }

    /**
     * Same color scheme as updateLeftToggle but with its own pair of icons.
     */
    public final void updateRightToggle(boolean checked) {
        if (checked) {
            rightToggleCard.setCardBackgroundColor(g.j.d.a.b(getContext(), R.color.e0));
            rightToggleIcon.setImageDrawable(g.j.d.a.c.b(getContext(), R.drawable.np));
            rightToggleLabel.setTextColor(g.j.d.a.b(getContext(), R.color.f9));
        } else {
            rightToggleCard.setCardBackgroundColor(g.j.d.a.b(getContext(), R.color.mg));
            rightToggleIcon.setImageDrawable(g.j.d.a.c.b(getContext(), R.drawable.nq));
            rightToggleLabel.setTextColor(g.j.d.a.b(getContext(), R.color.f8));
        }
    }

    /**
     * Callbacks to the host: finishing text editing, a chosen preset, a new text color and a
     * chosen font. Its presence also decides whether nav clicks swap panels.
     */
    public interface OnTextItemListener {

        void onTextItemFinish();

        void onPresetSelected(TextPresetItem item);

        void onTextColorChanged(int color);

        void onFontSelected(FontDataItem fontDataItem);
    }

}
