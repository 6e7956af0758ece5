/*
 * Shows a horizontal strip of adjust actions for an editing screen and routes taps on them. The
 * AdjustAdapter lists the AdjustType items, and each tap comes back through onAdjustItemSelected.
 * That method switches local panels (opacity, eraser, swap note, filter) or forwards the action to
 * an AdjustItemListener set by the host. The constructor inflates the layout, wires the seek bars
 * and the filter panel, and observes a StickerViewModel shared through the activity to show and
 * enable the eraser undo button. Subclasses supply the edit states, and AdjustFilterModelItem
 * forwards the filter panel's data requests to them. setFilter and resetToolBarState swap between
 * the item list and the filter panel.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.filter.FilterEditState;
import app.label.StickerViewModel;
import app.purchase.ProStatusChecker;
import app.dialog3.ShowMoreLayoutsClickListener;

import tracking.EventTracker;

import androidx.transition.Slide;
import androidx.transition.TransitionValues;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Abstract because the edit states the filter panel works on come from the subclass through the
 * six abstract getters.
 */
public abstract class AdjustToolBarView extends EditToolBarView implements AdjustAdapter.AdjustItemClickListener {

    public static final int UNSET_POSITION = 0;

    /**
     * Made visible by the SWAP action, which also sets swapShowing to true.
     */
    public final NoTouchRelativeContainer exchangeNoteContainer;
    /**
     * Shown by resetToolBarState only while pro status is inactive, and hidden by setFilter while
     * the filter panel is open.
     */
    public final View extraLayoutView;

    public final AdjustAdapter adapter;

    public final RelativeLayout adjustContainer;
    public final LinearLayout filterContent;
    public final NoTouchRelativeContainer filterContainer;
    public final TickSeekBar opacitySeekBar;
    public final TickSeekBar eraserSizeSeekBar;

    /**
     * Visible only while the tapped type is selectable and selected; every tap recomputes it.
     */
    public final View selectableContainer;

    /**
     * While this is null, onAdjustItemSelected returns at once, so taps change no panels, post no
     * panel state and track no events.
     */
    public AdjustItemListener adjustItemListener;
    public final AdjustAdapter.AdjustTheme adjustTheme;
    public final boolean adjustFlag;
    public final StickerViewModel adjustViewModel;
    public final View eraserUndoView;
    public boolean swapShowing;
    /**
     * True from a successful setFilter until resetToolBarState sets it back to false.
     */
    public boolean filterShowing;
    public final FilterModelItem filterModelItem;

    /**
     * The model is passed on to the AdjustAdapter, and the theme both styles the adapter and
     * decides the filter panel's photo flag.
     */
    public AdjustToolBarView(@NonNull FragmentActivity baseFragment, int model, AdjustAdapter.AdjustTheme theme, boolean adjustFlag) {
        super(baseFragment);
        this.adjustFlag = adjustFlag;
        this.adjustTheme = theme;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_adjust, this, true);
        // Scoped to the activity, so any view of the same activity that asks for StickerViewModel
        // gets this instance and its LiveData.
        this.adjustViewModel = new ViewModelProvider(baseFragment).get(StickerViewModel.class);
        this.eraserUndoView = contentView.findViewById(R.id.iv_eraser_undo);
        // The selection observer touches eraserUndoView, which is assigned before the observer is
        // registered.
        this.adjustViewModel.selection.observe(baseFragment, stickerLayoutSelection -> {
            AdjustToolBarView.this.eraserUndoView.setVisibility(stickerLayoutSelection == null ? GONE : VISIBLE);
        });
        this.adjustViewModel.paths.observe(baseFragment, paths -> {
            // The undo button is enabled only for a non-null, non-empty path list; a null value
            // disables it just as an empty list does.
            AdjustToolBarView.this.eraserUndoView.setEnabled(paths != null && !paths.isEmpty());
        });
        eraserUndoView.setOnClickListener(new ViewClickHandler(this, 14));
        exchangeNoteContainer = contentView.findViewById(R.id.rl_exchange_note);

        extraLayoutView = contentView.findViewById(R.id.view_extra);

        ImageView exitAdjust = contentView.findViewById(R.id.iv_exit_adjust);
        exitAdjust.setOnClickListener(new app.dialog3.ViewClickHandler(this, 5));

        RecyclerView adjustRecyclerView = contentView.findViewById(R.id.recyclerview_adjust);
        adjustRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adjustRecyclerView.setItemAnimator(new AdjustItemAnimator());
        adapter = new AdjustAdapter(getContext(), model, theme);
        // Registers this view so that taps on list items arrive in onAdjustItemSelected.
        adapter.listener = this;
        adjustRecyclerView.setAdapter(adapter);
        adjustContainer = contentView.findViewById(R.id.view_adjust_container);

        filterContent = contentView.findViewById(R.id.view_adjust_filter_content);
        filterContainer = contentView.findViewById(R.id.ntcrl_filter_container);

        selectableContainer = contentView.findViewById(R.id.fl_selectable_container);

        opacitySeekBar = contentView.findViewById(R.id.sb_opacity_strength);
        eraserSizeSeekBar = contentView.findViewById(R.id.sb_eraser_size);
        opacitySeekBar.setOnSeekChangeListener(new OpacitySeekBarListener(this));
        eraserSizeSeekBar.setOnSeekChangeListener(new SizeSeekBarListener(this));

        // The photo flag is true only for the CUSTOMER_FLOAT_IMAGE theme.
        filterModelItem = new AdjustFilterModelItem(this,
                AdjustAdapter.AdjustTheme.CUSTOMER_FLOAT_IMAGE == theme,
                getContext(), FilterModelItem.FilterBitmapType.SINGLE);
        filterModelItem.setOnFilterSingleItemListener(new AdjustFilterListener(this, baseFragment));

        extraLayoutView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 6));
    }

    public AdjustAdapter.AdjustTheme getAdjustTheme() {
        return adjustTheme;
    }

    public FilterModelItem getFilterModelItem() {
        return filterModelItem;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST;
    }

    public void setOnAdjustItemListener(AdjustItemListener adjustItemListener) {
        this.adjustItemListener = adjustItemListener;
    }

    /**
     * Maps a 0–255 opacity to seek bar progress by dividing by 2.55 and truncating: 255 gives 100,
     * and 128 gives 50.19, which becomes 50.
     */
    public void setOpacityStrength(float opacity) {
        if (this.opacitySeekBar != null) {
            this.opacitySeekBar.setProgress((int) (opacity / 2.55f));
        }
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    public abstract FilterEditState getAdjustOriginalData();

    public abstract FilterEditState getAdjustCurrentData();

    public abstract List<FilterEditState> getAdjustAllOriginalData();

    public abstract List<FilterEditState> getAdjustAllCurrentData();

    public abstract FilterEditState getCurrentData();

    public abstract List<FilterEditState> getAllData();

    /**
     * Selects the filter first, then refreshes the adjust info so that the refresh reflects the
     * new selection.
     */
    public void setFilterSelected(@NonNull FilterData filterData) {
        if (filterModelItem != null) {
            this.filterModelItem.setSelectFilter(filterData);
            this.filterModelItem.refreshAdjustInfo();
        }
    }

    /**
     * Steps shared by every type run before the switch, so each tap also reports whether eraser
     * mode is now on, which turns it off for any other type. The eraser size is the seek bar
     * progress plus 15: progress 0 gives 15 and progress 10 gives 25. The tracking event name is
     * the lowercased type name, so ROTATE_LEFT sends "click_adjust_rotate_left". Only CROP and
     * CUTOUT attach the theme name.
     */
    public final void onAdjustItemSelected(AdjustType type, boolean selected) {
        if (adjustItemListener == null) {
            return;
        }
        selectableContainer.setVisibility(type.isSelectable() && selected ? VISIBLE : GONE);
        // postValue hands the panel state to observers later on the main thread, whereas the
        // listener call on the next line runs synchronously.
        adjustViewModel.panelState.postValue(new StickerViewModel.PanelState(type.equals(AdjustType.ERASER) && selected, eraserSizeSeekBar.getProgress() + 15));
        adjustItemListener.onEraserSizeChanged(eraserSizeSeekBar.getProgress() + 15, AdjustType.ERASER == type && selected, false);
        switch (type) {
            case CROP:
                adjustItemListener.onCrop();
                break;
            case FILTER:
                // If there is no current data, it returns early and the tracking event for FILTER
                // is skipped.
                if (!setFilter()) {
                    return;
                }
                break;
            case ROTATE_LEFT:
                adjustItemListener.onRotateLeft();
                break;
            case ROTATE_RIGHT:
                adjustItemListener.onRotateRight();
                break;
            case HORIZONTAL_FLIP:
                adjustItemListener.onHorizontalFlip();
                break;
            case VERTICAL_FLIP:
                adjustItemListener.onVerticalFlip();
                break;
            case ENHANCE:
                if (adjustItemListener != null) {
                    adjustItemListener.onEnhance();
                }
                break;
            case REMOVE:
                if (adjustItemListener != null) {
                    adjustItemListener.onRemove();
                }
                break;
            case OPACITY:
                // The opacity and eraser panels are mutually exclusive: each of these two cases
                // shows one panel and hides the other.
                findViewById(R.id.cl_eraser).setVisibility(GONE);
                findViewById(R.id.ll_opacity).setVisibility(VISIBLE);
                break;
            case SWAP:
                exchangeNoteContainer.setVisibility(VISIBLE);
                swapShowing = true;
                break;
            case CUTOUT:
                adjustItemListener.onCutout();
                break;
            case REPLACE:
                adjustItemListener.onReplace();
                break;
            case ERASER:
                findViewById(R.id.cl_eraser).setVisibility(VISIBLE);
                findViewById(R.id.ll_opacity).setVisibility(GONE);
                break;
            case UNLOCK:
                adjustItemListener.onUnlock();
                break;
            case RESTORE:
                adjustItemListener.onRestore();
                break;
            case DELETE:
                // DELETE reports onConfirm rather than onDelete.
                adjustItemListener.onConfirm();
                break;
            default:
                break;
        }
        HashMap statisticMap;
        if (type == AdjustType.CROP || type == AdjustType.CUTOUT) {
            statisticMap = androidx.activity.b_2.j("value1", getOperateType(adjustTheme));
        } else {
            statisticMap = null;
        }
        EventTracker.getInstance().trackEvent("click_adjust_" + type.name().toLowerCase(), statisticMap);
    }

    /**
     * Any theme not listed, such as CUSTOMER_FLOAT_IMAGE, falls back to "layout".
     */
    private static String getOperateType(AdjustAdapter.AdjustTheme theme) {
        switch (theme) {
            case EDIT:
                return "edit";
            case SCRAPBOOK:
                return "scrapbook";
            case POSTER:
                return "poster";
            case GRAFFITI:
                return "graffiti";
            default:
                return "layout";
        }
    }

    /**
     * Notifies onExit first, then restores the item list and empties the filter container so the
     * filter panel is detached. The extra layout is shown only when pro status is inactive.
     */
    public final void resetToolBarState() {
        if (adjustItemListener != null) {
            adjustItemListener.onExit();
        }
        filterShowing = false;
        if (!ProStatusChecker.getInstance(getContext()).isProActive()) {
            extraLayoutView.setVisibility(VISIBLE);
        } else {
            extraLayoutView.setVisibility(GONE);
        }
        adjustContainer.setVisibility(VISIBLE);
        filterContent.setVisibility(GONE);
        filterContainer.removeAllViews();
    }

    // Returns false when there is no current data to apply a filter to.
    private boolean setFilter() {
        FilterEditState currentData = getCurrentData();
        if (currentData == null) {
            return false;
        }
        if (adjustItemListener != null) {
            // onFilterStart fires before any view changes, and onFilterShown fires only after the
            // filter panel has been added to the container.
            adjustItemListener.onFilterStart();
        }
        filterShowing = true;
        extraLayoutView.setVisibility(GONE);
        adjustContainer.setVisibility(GONE);
        filterContent.setVisibility(VISIBLE);
        // A view can have only one parent. Removing the container's children first means
        // filterModelItem, if it is still attached there, is detached before it is added again,
        // which avoids an IllegalStateException.
        filterContainer.removeAllViews();
        filterContainer.addView(filterModelItem);
        if (adjustItemListener != null) {
            adjustItemListener.onFilterShown();
        }
        return true;
    }

    /**
     * Each index is read before its removal because notifyItemRemoved needs the old position.
     * DELETE's index is read after SWAP has been removed, so it already accounts for the shift.
     * For [SWAP, CROP, DELETE], SWAP is removed at 0 and then DELETE is removed at 1.
     */
    public final void removeSwapAndDelete() {
        if (adapter.adjustTypes.contains(AdjustType.SWAP)) {
            int swapIndex = adapter.adjustTypes.indexOf(AdjustType.SWAP);
            adapter.adjustTypes.remove(AdjustType.SWAP);
            adapter.notifyItemRemoved(swapIndex);
        }
        if (adapter.adjustTypes.contains(AdjustType.DELETE)) {
            int deleteIndex = adapter.adjustTypes.indexOf(AdjustType.DELETE);
            adapter.adjustTypes.remove(AdjustType.DELETE);
            adapter.notifyItemRemoved(deleteIndex);
        }
    }

    /**
     * SWAP goes to the front. DELETE goes to position 6, counted after SWAP is inserted, so the
     * list must by then hold at least six items or add throws IndexOutOfBoundsException. Each type
     * is added only if it is absent, which avoids duplicates.
     */
    public final void addSwapAndDelete() {
        if (!adapter.adjustTypes.contains(AdjustType.SWAP)) {
            adapter.adjustTypes.add(0, AdjustType.SWAP);
            adapter.notifyItemInserted(0);
        }
        if (!adapter.adjustTypes.contains(AdjustType.DELETE)) {
            adapter.adjustTypes.add(6, AdjustType.DELETE);
            adapter.notifyItemInserted(6);
        }
    }

    /**
     * Enter transition that slides a view in from the end edge over 300 ms with deceleration, and
     * adds an upward slide in onAppear.
     */
    public static final class EndSlideTransition extends Slide {
        public static final int DEFAULT_FLAGS = 0;

        public EndSlideTransition() {
            super(Gravity.END);
            setDuration(300L);
            setInterpolator(new DecelerateInterpolator());
        }

        @Nullable
        @Override
        public final Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
            Animator translation = super.onAppear(sceneRoot, view, startValues, endValues);
            if (translation != null) {
                AnimatorSet animatorSet = new AnimatorSet();
                // A vertical slide up from the view's own height runs together with the horizontal
                // slide. It returns null when the parent gives no animator.
                animatorSet.playTogether(
                        translation,
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0.0f)
                );
                return animatorSet;
            }
            return null;
        }
    }

    /** The filter panel of an adjust tool bar: its photos are the tool bar's own edit states. */
    public static final class AdjustFilterModelItem extends FilterModelItem {
        public final AdjustToolBarView host;

        public AdjustFilterModelItem(AdjustToolBarView host, boolean isPhoto, android.content.Context context, FilterBitmapType type) {
            // The main item type is passed only when the context is an EditToolBarActivity;
            // otherwise it is null.
            super(isPhoto, context, type, context instanceof EditToolBarActivity ? ((EditToolBarActivity<?>) context).getMainItemType() : null);
            this.host = host;
        }

        @Override
        public List<FilterEditState> getAdjustAllCurrentData() {
            return host.getAdjustAllCurrentData();
        }

        @Override
        public List<FilterEditState> getAdjustAllOriginalData() {
            return host.getAdjustAllOriginalData();
        }

        @Override
        public FilterEditState getAdjustCurrentData() {
            return host.getAdjustCurrentData();
        }

        @Override
        public FilterEditState getAdjustOriginalData() {
            return host.getAdjustOriginalData();
        }

        @Override
        public List<FilterEditState> getAllData() {
            return host.getAllData();
        }

        @Override
        public FilterEditState getCurrentData() {
            return host.getCurrentData();
        }

        @Override
        public boolean getIfCanEnterEdit() {
            return true;
        }
    }

    /**
     * Callbacks from the adjust tool bar to its host. The default methods let an implementer skip
     * the enhance, remove, opacity, eraser-size and reset events.
     */
    public interface AdjustItemListener {

        void onAdjustDataUpdated(@NonNull ArrayList adjustData, Bitmap selectBitmap);

        void onFilterItemSelected(Bitmap selectBitmap, @NonNull FilterItemInfo filterItemInfo, int selectFilterPos);

        void onCrop();

        void onRotateRight();

        void onRotateLeft();

        void onExit();

        void onSave();

        void onHorizontalFlip();

        void onVerticalFlip();

        void onFinish();

        void onDelete();

        void onFilterStart();

        void onFilterShown();

        default void onReset() {
        }

        void onReplace();

        void onCutout();

        void onUnlock();

        void onCancel();

        default void onEnhance() {
        }

        default void onRemove() {
        }

        default void onOpacityChanged(float value) {
        }

        /**
         * eraserState is true only when ERASER is the selected type; onAdjustItemSelected always
         * passes saveButtonIsShow as false.
         */
        default void onEraserSizeChanged(int value, boolean eraserState, boolean saveButtonIsShow) {
        }

        void onConfirm();

        void onRestore();

        void onPreviewChanged(boolean turnOn);
    }

}
