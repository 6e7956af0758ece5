/*
 * Draws a custom title bar as a FrameLayout that holds three sibling layouts, one each for view,
 * edit and search mode, with only the layout for the current mode shown. The constructor reads
 * styled attributes for colors, image alpha, button background and elevation. It binds the
 * inflated children into ModeViews and SearchViews holders, wires the search field's listeners and
 * then renders once. applyMode is the single render pass; setTitleMode switches modes, re-renders
 * and moves focus and the soft keyboard. Setters such as TitleBarConfigure.setTitle or
 * setRightButtonCount only change state, so their effect shows at the next applyMode.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.datepicker.ClickDispatcher;
import com.elvalia.croppylib.R;

import db.CodedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.SwitchableViewClickListener;
import app.ui.TitleBarEditorActionListener;
import app.ui.TitleBarLongClickListener;
import app.ui.TitleBarMenuClickListener;

import theme.ThemeUtils;

import app.util.AppUtils;
import app.util.DensityUtils;

public class TitleBar extends FrameLayout {

    /**
     * Read by SearchTextWatcher.onTextChanged.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Source of right-side buttons whenever the mode is not Edit; getButtonItems filters it by
     * each item's visible flag.
     */
    public List<TitleButtonInfo> rightButtonItems;

    public PopupWindow popupWindow;
    /**
     * Tint for the view-mode left button, the more button and the search exit and clear buttons;
     * edit-mode buttons use editButtonColor instead.
     */
    public int buttonTintColor;
    public int titleBackgroundColor;
    public int titleTextColor;
    public float elevation;

    public int editTitleBackgroundColor;
    public int unusedFirst;
    public final int editButtonColor;
    public int unusedSecond;
    public int unusedThird;
    public int unusedFourth;
    public final int defaultIndex;
    /**
     * Image alpha in the range 0–255 applied to every button image; 255 (fully opaque) unless the
     * styled attribute overrides it.
     */
    public int imageAlpha;
    /**
     * A value of 0 means button backgrounds are left as inflated; every place that applies it
     * checks for non-zero first.
     */
    public final int buttonBackgroundRes;
    public final TitleBarConfigure configure;
    public final View rootView;
    public final ModeViews viewModeViews;
    public final ModeViews editModeViews;
    public final SearchViews searchViews;
    public LeftButtonInfo leftButtonInfo;
    /**
     * Edit-mode right buttons; starts empty and is read by getButtonItems only while mode is Edit.
     */
    public final ArrayList editButtonItems;
    public final SparseArray<TitleButtonInfo> buttonViews;
    public final int subtitleTextColor;
    public final int editTitleTextColor;
    /**
     * Starts as View, so the constructor's applyMode shows the view layout first.
     */
    public TitleMode mode = TitleMode.View;
    /**
     * Set by setTitleMode to the mode being left; stays null until the first real mode change.
     */
    public TitleMode previousMode;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        imageAlpha = 255;
        rightButtonItems = new ArrayList<>();
        editButtonItems = new ArrayList<>();
        defaultIndex = -1;
        buttonViews = new SparseArray<>();
        configure = new TitleBarConfigure();
        previousMode = null;
        // Each getter takes an index into R.styleable.TitleBar and falls back to the resource
        // default when the attribute is absent from the XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);

        // Without an attribute, the background color comes from a resource that ThemeUtils
        // resolves from the theme attribute colorThTitleBarBgPrimary, with th_title_bar_title_bg
        // passed as the fallback.
        titleBackgroundColor = typedArray.getColor(7,
                ContextCompat.getColor(getContext(), ThemeUtils.resolveColorResId(R.attr.colorThTitleBarBgPrimary, context, R.color.th_title_bar_title_bg)));
        buttonTintColor = typedArray.getColor(10, ContextCompat.getColor(context, R.color.th_title_bar_title_button));
        // Overrides the 255 default set above only when the attribute is present.
        imageAlpha = typedArray.getInt(8, 255);
        buttonBackgroundRes = typedArray.getResourceId(9, 0);

        titleTextColor = typedArray.getColor(11, ContextCompat.getColor(context, R.color.th_title_bar_title_text));
        subtitleTextColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.th_title_bar_subtitle_text));
        editButtonColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.th_title_bar_edit_title_button));

        editTitleBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.th_title_bar_edit_title_bg));
        editTitleTextColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.th_title_bar_edit_title_button));
        typedArray.getColor(4, ContextCompat.getColor(context, R.color.th_title_bar_popup_menu_item_splitter));
        typedArray.getDimensionPixelSize(5, context.getResources().getDimensionPixelSize(R.dimen.th_popup_menu_item_splitter_height));

        elevation = typedArray.getDimension(3, getResources().getDimension(R.dimen.th_title_elevation));
        // Must follow the last read, because a recycled TypedArray may not be used again.
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout into this FrameLayout and returns the
        // root itself, so rootView is this bar and the lookups below search all three mode
        // layouts.
        rootView = inflater.inflate(R.layout.th_title_bar, this);
        viewModeViews = new ModeViews();
        // Both mode layouts use the same child ids; initModeViews searches only under each mode's
        // own root, so each id resolves to a separate view.
        initModeViews(viewModeViews, rootView.findViewById(R.id.mode_view));
        editModeViews = new ModeViews();
        initModeViews(editModeViews, rootView.findViewById(R.id.mode_edit));
        searchViews = new SearchViews();
        // The search layout has its own ids, so its holder is filled here rather than through
        // initModeViews.
        View searchView = rootView.findViewById(R.id.mode_search);
        SearchViews searchViews1 = searchViews;
        searchViews1.rootView = searchView;
        searchViews1.exitButton = searchView.findViewById(R.id.th_btn_exit);
        searchViews1.searchEditText = searchView.findViewById(R.id.th_et_search);
        searchViews1.clearButton = searchView.findViewById(R.id.th_btn_clear_search);
        // Clicks on the exit and clear buttons and editor actions are delegated to listener
        // classes that get this bar, and for the clear button and editor actions also the search
        // holder.
        searchViews1.exitButton.setOnClickListener(new CodedClickListener(this, 12));
        searchViews1.clearButton.setOnClickListener(new SwitchableViewClickListener(0, this, searchViews));
        searchViews.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchViews.searchEditText.setOnEditorActionListener(new TitleBarEditorActionListener(this, searchViews));
        // Must run last, because applyMode dereferences every view field bound above.
        applyMode();
    }

    /**
     * Binds one mode layout's children into the holder; the progress bar is optional, so it is
     * tinted only when that layout has one.
     */
    public static void initModeViews(ModeViews modeViews, View rootView) {
        modeViews.rootView = rootView;
        modeViews.leftButton = rootView.findViewById(R.id.th_btn_title_left_button);
        modeViews.leftButtonHighlightDot = rootView.findViewById(R.id.th_iv_left_button_highlight_dot);
        ProgressBar progressBar = rootView.findViewById(R.id.th_progress_bar);
        if (progressBar != null) {
            Drawable drawable = progressBar.getIndeterminateDrawable();
            // SRC_IN keeps the spinner's shape but replaces its color with semi-transparent white.
            drawable.setColorFilter(Color.parseColor("#AAffffff"), PorterDuff.Mode.SRC_IN);
        }

        modeViews.titleContainer = rootView.findViewById(R.id.th_v_title);
        modeViews.titleTextView = rootView.findViewById(R.id.th_tv_title);
        modeViews.subtitleTextView = rootView.findViewById(R.id.th_tv_subtitle);
        modeViews.endIcon = rootView.findViewById(R.id.th_iv_title_end_icon);
        modeViews.rightButtonContainer = rootView.findViewById(R.id.ll_right_button_container);
    }

    /**
     * Picks editButtonItems in Edit mode and rightButtonItems otherwise, then copies only visible
     * items in order into a new list. The result is never null; for example, three items with the
     * middle one hidden give two.
     */
    private List<TitleButtonInfo> getButtonItems() {
        List<TitleButtonInfo> items;
        if (mode == TitleMode.Edit) {
            items = editButtonItems;
        } else {
            items = rightButtonItems;
        }
        List<TitleButtonInfo> visibleItems = new ArrayList<>();
        if (items != null) {
            for (TitleButtonInfo item : items) {
                if (item.visible) {
                    visibleItems.add(item);
                }
            }
        }
        return visibleItems;
    }

    public final void getModeView(TitleMode titleMode) {
        View view;
        switch (titleMode) {
            case View:
                view = viewModeViews.rootView;
                break;
            case Edit:
                view = editModeViews.rootView;
                break;
            case Search:
                view = searchViews.rootView;
                break;
            default:
                break;
        }
    }

    /**
     * Renders the current mode in passes that each branch on mode: layout visibility and colors,
     * the title area, the left button, then the right buttons; the search buttons and elevation
     * are then styled whatever the mode.
     */
    public final void applyMode() {
        if (mode == TitleMode.View) {
            viewModeViews.rootView.setVisibility(View.VISIBLE);
            editModeViews.rootView.setVisibility(View.GONE);
            searchViews.rootView.setVisibility(View.GONE);
            viewModeViews.rootView.setBackgroundColor(titleBackgroundColor);
            viewModeViews.titleTextView.setTextColor(titleTextColor);
        } else if (mode == TitleMode.Edit) {
            viewModeViews.rootView.setVisibility(View.GONE);
            editModeViews.rootView.setVisibility(View.VISIBLE);
            searchViews.rootView.setVisibility(View.GONE);
            editModeViews.rootView.setBackgroundColor(editTitleBackgroundColor);
            editModeViews.titleTextView.setTextColor(this.editTitleTextColor);
        } else {
            viewModeViews.rootView.setVisibility(View.GONE);
            editModeViews.rootView.setVisibility(View.GONE);
            searchViews.rootView.setVisibility(View.VISIBLE);
            searchViews.rootView.setBackgroundColor(titleBackgroundColor);
            searchViews.searchEditText.setTextColor(titleTextColor);
            TextView searchEditText = searchViews.searchEditText;
            int titleTextColor = this.titleTextColor;
            // The hint uses the title text color at half alpha; for opaque white 0xFFFFFFFF,
            // round(255 × 0.5) = 128 gives 0x80FFFFFF.
            searchEditText.setHintTextColor(Color.argb(Math.round(Color.alpha(titleTextColor) * 0.5f), Color.red(titleTextColor), Color.green(titleTextColor), Color.blue(titleTextColor)));
        }

        if (mode == TitleMode.View) {
            // View mode always shows the standard middle container and hides the custom one.
            FrameLayout middleViewContainer = viewModeViews.rootView.findViewById(R.id.fl_middle_view_container);
            FrameLayout customMiddleViewContainer = viewModeViews.rootView.findViewById(R.id.fl_custom_middle_view_container);
            customMiddleViewContainer.setVisibility(GONE);
            middleViewContainer.setVisibility(VISIBLE);

            // A null or empty title hides both text lines and skips the padding and end-icon
            // resets below.
            if (TextUtils.isEmpty(viewModeViews.title)) {
                viewModeViews.titleTextView.setVisibility(View.GONE);
                viewModeViews.subtitleTextView.setVisibility(View.GONE);
            } else {
                viewModeViews.titleTextView.setVisibility(View.VISIBLE);
                viewModeViews.titleTextView.setText(viewModeViews.title);
                viewModeViews.titleTextView.setTextColor(titleTextColor);
                viewModeViews.endIcon.setColorFilter(titleTextColor);
                // The subtitle passed here is null, so the title takes the single-line text size
                // and the subtitle stays hidden.
                if (TextUtils.isEmpty(null)) {
                    viewModeViews.subtitleTextView.setVisibility(View.GONE);
                    viewModeViews.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size));
                } else {
                    viewModeViews.subtitleTextView.setVisibility(View.VISIBLE);
                    viewModeViews.subtitleTextView.setText(null);
                    viewModeViews.subtitleTextView.setTextColor(subtitleTextColor);
                    viewModeViews.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size_with_subtitle));
                }
                // Without a left button, the title gets a 15dp inset on its start side; under RTL
                // that side is the right, so the value goes in the right padding slot.
                if (leftButtonInfo == null) {
                    Context context = getContext();
                    if (AppUtils.isRtl(context)) {
                        viewModeViews.titleTextView.setPadding(0, 0, DensityUtils.dpToPx(15f), 0);
                        viewModeViews.subtitleTextView.setPadding(0, 0, DensityUtils.dpToPx(15f), 0);
                    } else {
                        viewModeViews.titleTextView.setPadding(DensityUtils.dpToPx(15f), 0, 0, 0);
                        viewModeViews.subtitleTextView.setPadding(DensityUtils.dpToPx(15f), 0, 0, 0);
                    }
                } else {
                    viewModeViews.titleTextView.setPadding(0, 0, 0, 0);
                    viewModeViews.subtitleTextView.setPadding(0, 0, 0, 0);
                }

                // The end icon and clickable title container are reset on every render, so any
                // earlier state does not carry over.
                viewModeViews.endIcon.setImageDrawable(null);
                viewModeViews.endIcon.setVisibility(View.GONE);
                viewModeViews.titleContainer.setBackground(null);
                viewModeViews.titleContainer.setClickable(false);
                viewModeViews.titleContainer.setOnClickListener(null);
            }
        } else if (mode == TitleMode.Edit) {
            editModeViews.titleTextView.setText(editModeViews.title);
            // The title is made visible and sized with the with-subtitle dimension only when it is
            // found GONE, so this happens on the first edit render.
            if (editModeViews.titleTextView.getVisibility() == View.GONE) {
                editModeViews.titleTextView.setVisibility(View.VISIBLE);
                editModeViews.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size_with_subtitle));
            }
            if (!TextUtils.isEmpty(null)) {
                editModeViews.subtitleTextView.setVisibility(View.VISIBLE);
                editModeViews.subtitleTextView.setText(null);
            } else {
                editModeViews.subtitleTextView.setVisibility(View.GONE);
            }
        }

        if (mode == TitleMode.View) {
            if (leftButtonInfo != null) {
                // A resource id of 0 clears the image instead of loading a drawable.
                viewModeViews.leftButton.setImageDrawable(leftButtonInfo.icon.resId != 0 ? AppCompatResources.getDrawable(getContext(), leftButtonInfo.icon.resId) : null);
                viewModeViews.leftButton.setColorFilter(buttonTintColor);
                viewModeViews.leftButton.setImageAlpha(imageAlpha);
                if (buttonBackgroundRes != 0) {
                    viewModeViews.leftButton.setBackgroundResource(buttonBackgroundRes);
                }
                viewModeViews.leftButton.setOnClickListener(leftButtonInfo.listener);
                viewModeViews.leftButton.setVisibility(View.VISIBLE);
                viewModeViews.leftButtonHighlightDot.setVisibility(View.GONE);
            } else {
                viewModeViews.leftButton.setVisibility(View.GONE);
            }
        } else if (mode == TitleMode.Edit) {
            // The edit-mode left button is always the close icon tinted with editButtonColor; its
            // click goes to a ClickDispatcher given this bar.
            editModeViews.leftButton.setImageResource(R.drawable.th_ic_vector_title_close);
            editModeViews.leftButton.setColorFilter(editButtonColor);
            editModeViews.leftButton.setImageAlpha(imageAlpha);
            editModeViews.leftButton.setOnClickListener(new ClickDispatcher(this, 3));
            if (editModeViews.leftButton.getVisibility() == View.GONE) {
                editModeViews.leftButton.setVisibility(View.VISIBLE);
            }
        }

        if (mode == TitleMode.View) {
            // View-mode right buttons are rebuilt from scratch: the container is emptied before
            // new buttons are inflated.
            buttonViews.clear();
            if (rightButtonItems != null) {
                for (TitleButtonInfo buttonInfo : rightButtonItems) {
                    buttonInfo.getClass();
                }
            }
            viewModeViews.rightButtonContainer.removeAllViews();
            // The limit defaults to 2 and is changed by setRightButtonCount; zero or less leaves
            // the container empty.
            if (viewModeViews.maxVisibleButtonCount > 0) {
                List<TitleButtonInfo> buttonItems = getButtonItems();
                if (!buttonItems.isEmpty()) {
                    ModeViews modeViews = viewModeViews;
                    int totalButtons = buttonItems.size();
                    // Example: five items with a limit of 2 give min = 2 < 5, so one regular
                    // button plus a more button for items 1–4. Two items with a limit of 2 give
                    // two buttons and no more button. Two items with a limit of 1 give no regular
                    // buttons and a more button for both.
                    int visibleButtonCount = Math.min(totalButtons, modeViews.maxVisibleButtonCount);
                    // One slot is taken by the "more" button when not all buttons fit
                    if (visibleButtonCount < totalButtons) {
                        visibleButtonCount--;
                    }
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    for (int i = 0; i < visibleButtonCount; i++) {
                        TitleButtonInfo buttonInfo = buttonItems.get(i);
                        // Inflating against the container without attaching gives the button
                        // layout params from the LinearLayout before addView.
                        View buttonView = inflater.inflate(R.layout.th_title_button, viewModeViews.rightButtonContainer, false);
                        int tintColor = buttonTintColor;
                        viewModeViews.getClass();
                        bindButton(buttonView, buttonInfo, tintColor, imageAlpha);
                        viewModeViews.rightButtonContainer.addView(buttonView);
                    }
                    // A more button is added only when items remain past the ones shown.
                    if (buttonItems.size() > visibleButtonCount) {
                        View moreButtonView = inflater.inflate(R.layout.th_title_button, viewModeViews.rightButtonContainer, false);
                        viewModeViews.getClass();
                        bindMoreButton(visibleButtonCount, moreButtonView, buttonItems);
                        viewModeViews.rightButtonContainer.addView(moreButtonView);
                    }
                }
            }
        } else if (mode == TitleMode.Edit) {
            // Unlike view mode, which skips silently, a limit of zero or less in edit mode throws
            // IllegalArgumentException.
            if (editModeViews.maxVisibleButtonCount > 0) {
                editModeViews.rightButtonContainer.removeAllViews();
                List<TitleButtonInfo> editButtonItems = getButtonItems();
                if (!editButtonItems.isEmpty()) {
                    ModeViews editModeViews = this.editModeViews;
                    int totalButtons = editButtonItems.size();
                    int visibleButtonCount = Math.min(totalButtons, editModeViews.maxVisibleButtonCount);
                    if (visibleButtonCount < totalButtons) {
                        visibleButtonCount--;
                    }
                    for (int i = 0; i < visibleButtonCount; i++) {
                        // Inflated without a parent, so the WRAP_CONTENT params are supplied at
                        // addView.
                        View buttonView = View.inflate(getContext(), R.layout.th_title_button, null);
                        TitleButtonInfo buttonInfo = editButtonItems.get(i);
                        int tintColor = editButtonColor;
                        editModeViews.getClass();
                        bindButton(buttonView, buttonInfo, tintColor, imageAlpha);
                        editModeViews.rightButtonContainer.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    if (editButtonItems.size() > visibleButtonCount) {
                        View moreButtonView = View.inflate(getContext(), R.layout.th_title_button, null);
                        editModeViews.getClass();
                        bindMoreButton(visibleButtonCount, moreButtonView, editButtonItems);
                        editModeViews.rightButtonContainer.addView(moreButtonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            } else {
                throw new IllegalArgumentException("");
            }
        }

        // The search buttons are restyled on every render whatever the mode, so they already match
        // the current tint and alpha when search mode is entered.
        searchViews.exitButton.setColorFilter(buttonTintColor);
        searchViews.clearButton.setColorFilter(buttonTintColor);
        searchViews.exitButton.setImageAlpha(imageAlpha);
        searchViews.clearButton.setImageAlpha(imageAlpha);
        if (buttonBackgroundRes != 0) {
            searchViews.exitButton.setBackgroundResource(buttonBackgroundRes);
            searchViews.clearButton.setBackgroundResource(buttonBackgroundRes);
        }

        // The bounds outline makes the elevation shadow follow the bar's rectangle whatever the
        // background drawable is.
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        ViewCompat.setElevation(this, elevation);
    }

    /**
     * Styles one inflated th_title_button: the tint applies only when the item's useColorFilter
     * flag is set, alpha and background always apply, and with null highlight text both highlight
     * views end up hidden.
     */
    public final void bindButton(View view, TitleButtonInfo buttonInfo, int colorFilter, int imageAlpha) {
        ImageView button = view.findViewById(R.id.ib_right_button);

        ImageView highlightDot = view.findViewById(R.id.iv_highlight_dot);
        TextView highlightText = view.findViewById(R.id.tv_highlight_text);

        if (buttonInfo.useColorFilter) {
            button.setColorFilter(colorFilter);
        }

        button.setImageAlpha(imageAlpha);
        if (buttonBackgroundRes != 0) {
            button.setBackgroundResource(buttonBackgroundRes);
        }

        if (!TextUtils.isEmpty(null)) {
            highlightText.setText(null);
            highlightText.setVisibility(View.VISIBLE);
            highlightDot.setVisibility(View.GONE);
        } else {
            highlightDot.setVisibility(View.GONE);
            highlightText.setVisibility(View.GONE);
        }
    }

    /**
     * Precondition: alwaysVisibleButtonCount is at most the list size. applyMode always passes
     * fewer than the size, because it adds a more button only when items remain.
     */
    public final void bindMoreButton(int alwaysVisibleButtonCount, View view, List<TitleButtonInfo> titleButtonInfos) {
        if (alwaysVisibleButtonCount > titleButtonInfos.size()) {
            throw new IllegalArgumentException("alwaysVisibleButtonCount should not be great than titleButtonInfo count");
        }

        ImageView button = view.findViewById(R.id.ib_right_button);
        ImageView highlightDot = view.findViewById(R.id.iv_highlight_dot);
        button.setImageResource(R.drawable.th_ic_vector_more);
        button.setColorFilter(buttonTintColor);
        button.setImageAlpha(imageAlpha);
        // The click listener gets the full item list and the count already shown as buttons.
        button.setOnClickListener(new TitleBarMenuClickListener(this, titleButtonInfos, alwaysVisibleButtonCount));
        if (buttonBackgroundRes != 0) {
            button.setBackgroundResource(buttonBackgroundRes);
        }

        String desc = getContext().getString(R.string.more);
        // A long press hands the listener the localized "more" string.
        button.setOnLongClickListener(new TitleBarLongClickListener(this, desc));

        for (int i = alwaysVisibleButtonCount; i < titleButtonInfos.size(); i++) {
            titleButtonInfos.get(i).getClass();
        }

        highlightDot.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the mode is unchanged; otherwise records the old mode, re-renders, then
     * handles focus.
     */
    public final void setTitleMode(TitleMode mode) {
        if (this.mode == mode) {
            return;
        }

        TitleMode oldMode = this.mode;
        this.mode = mode;
        previousMode = oldMode;
        // Runs before requestFocus below, because a view that is GONE cannot take focus and the
        // search layout becomes visible only here.
        applyMode();

        getModeView(oldMode);
        getModeView(this.mode);

        if (mode != TitleMode.Search) {
            searchViews.searchEditText.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Leaving search mode clears the field's focus and hides the keyboard using this
                // window's token.
                inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
            }
        } else {
            searchViews.searchEditText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                inputMethodManager.showSoftInput(searchViews.searchEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public TitleBarConfigure getConfigure() {
        return configure;
    }

    public LeftButtonInfo getLeftButtonInfo() {
        return leftButtonInfo;
    }

    public TitleMode getTitleMode() {
        return mode;
    }

    /**
     * Overrides View.isInEditMode, which the framework uses to report a development-tool preview;
     * here it reports only whether the title mode is Edit.
     */
    @Override
    public final boolean isInEditMode() {
        return mode == TitleMode.Edit;
    }

    /**
     * The background is updated at once only while the edit layout is showing; otherwise the next
     * applyMode uses the stored value.
     */
    public void setEditTitleBackgroundColor(int editTitleBackgroundColor) {
        this.editTitleBackgroundColor = editTitleBackgroundColor;
        if (mode == TitleMode.Edit) {
            editModeViews.rootView.setBackgroundColor(editTitleBackgroundColor);
        }
    }

    /**
     * Changes only the view-mode limit; it shows after the next applyMode.
     */
    public void setRightButtonCount(int count) {
        viewModeViews.maxVisibleButtonCount = count;
    }

    /**
     * Setting text triggers the search field's SearchTextWatcher like user typing.
     */
    public void setSearchText(String text) {
        searchViews.searchEditText.setText(text);
    }

    /**
     * View and search modes share this color; the edit layout keeps editTitleBackgroundColor.
     */
    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        if (mode == TitleMode.View) {
            viewModeViews.rootView.setBackgroundColor(titleBackgroundColor);
        } else if (mode == TitleMode.Search) {
            searchViews.rootView.setBackgroundColor(titleBackgroundColor);
        }
    }

    /**
     * TitleButtonInfo.position always holds Auto.
     */
    public enum TitleButtonPosition {
        Auto,
        Visible,
        InMenu
    }

    /**
     * Inner class that writes the outer bar's state without re-rendering; a title for Search mode
     * is ignored because only View and Edit titles are stored.
     */
    public final class TitleBarConfigure {
        public final void setTitle(TitleMode titleMode, String title) {
            if (titleMode == TitleMode.View) {
                viewModeViews.title = title;
            } else if (titleMode == TitleMode.Edit) {
                editModeViews.title = title;
            }
        }

        /**
         * Always installs the back-arrow icon with the given listener, replacing any earlier left
         * button.
         */
        public final void setLeftButton(View.OnClickListener listener) {
            IconResHolder iconResHolder = new IconResHolder();
            iconResHolder.resId = R.drawable.th_ic_vector_arrow_back;
            LeftButtonInfo leftButtonInfo = new LeftButtonInfo(iconResHolder, listener);
            TitleBar.this.leftButtonInfo = leftButtonInfo;
        }
    }

    /**
     * Both flags are final and set true by the only constructor, so every item is visible and
     * tinted.
     */
    public static final class TitleButtonInfo {
        public final TitleButtonPosition position = TitleButtonPosition.Auto;
        public final boolean visible;
        public final boolean useColorFilter;

        public TitleButtonInfo() {
            visible = true;
            useColorFilter = true;
        }

        @Override
        @NonNull
        public final String toString() {
            // Builds a string that reports position, visible and useColorFilter among fixed text.
            return i_2.k(new StringBuilder("TitleButtonInfo{id=0, view=null, nameResHolder=null, iconResHolder=null, position=")
                    .append(position).append(", highlight=false, highlightText='null', visible=").append(visible)
                    .append(", anim=null, useColorFilter="), useColorFilter,
                    ", showAboveSplitter=false, colorFilterRes=0, disabled=false, widthInDp=0, onClickListener=null}");
        }
    }

    /**
     * One mode layout's child views, filled by initModeViews; title holds text that applyMode
     * renders, and maxVisibleButtonCount limits right buttons before overflow.
     */
    public static final class ModeViews {
        public View rootView;
        public ImageView leftButton;
        public ImageView leftButtonHighlightDot;
        public LinearLayout rightButtonContainer;
        public View titleContainer;
        public TextView titleTextView;
        public TextView subtitleTextView;
        public ImageView endIcon;
        public String title;
        public int maxVisibleButtonCount = 2;

        public ModeViews() {
            TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
        }
    }

    public static final class LeftButtonInfo {
        public final IconResHolder icon;

        public final View.OnClickListener listener;

        public LeftButtonInfo(IconResHolder iconResHolder, View.OnClickListener listener) {
            this.icon = iconResHolder;
            this.listener = listener;
        }
    }

    /**
     * A resId of 0 means no icon; applyMode then clears the left button image.
     */
    public static final class IconResHolder {
        public int resId;
    }

    /**
     * Search-mode child views, filled in the constructor.
     */
    public static final class SearchViews {
        public View rootView;
        public ImageView exitButton;
        public EditText searchEditText;
        public ImageView clearButton;
    }

    /**
     * applyMode shows exactly one mode layout for each value.
     */
    public enum TitleMode {
        View,
        Edit,
        Search
    }
}
