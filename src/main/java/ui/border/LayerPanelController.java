/*
 * Border tool panel that inflates view_tool_bar_border into itself, finds three slider rows for
 * outer border, inner border and rounded corner, and gives each slider its own seek listener with
 * this panel as owner. The listeners read the listener field at every event, so
 * setOnBorderItemListener may be called after construction; until then slider moves change
 * nothing. updateContainerVisibility and the three visibility setters choose which rows show, and
 * resetProgress moves the sliders back to their start positions.
 */
package ui.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 边框工具栏，包含外边框、内边框与圆角三个进度条。
 */
public final class LayerPanelController extends EditToolBarItem.EditToolBarView {
    /**
     * The views of view_tool_bar_border, found by the constructor.
     */
    public View outerContainer;
    public View innerContainer;
    public View roundContainer;
    public TickSeekBar outerSeekBar;
    public TickSeekBar innerSeekBar;
    public TickSeekBar roundSeekBar;
    public View rootView;
    public View extraLayoutView;
    /**
     * An empty marker type here; every seek listener casts it to
     * EditToolBarActivity.BorderItemListenerImpl, so any other implementation fails with
     * ClassCastException on the first drag.
     */
    public BorderItemListener listener;
    /** Told when the panel is dismissed; the editor's is EditToolBarActivity.LayerPanelListener. */
    public Callback callback;

    /**
     * The title row and the bottom extra row (the reward tip). A panel group that shows this
     * panel inside itself hides both.
     */
    public View headerView;
    public View footerView;

    public LayerPanelController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the parent, so rootView is this panel itself and
        // the lookups below search its own hierarchy.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_tool_bar_border, this, true);
        outerContainer = rootView.findViewById(R.id.view_container_outer);
        innerContainer = rootView.findViewById(R.id.view_container_inner);
        roundContainer = rootView.findViewById(R.id.view_container_round);
        outerSeekBar = rootView.findViewById(R.id.seek_bar_border_outer);
        innerSeekBar = rootView.findViewById(R.id.seek_bar_border_inner);
        roundSeekBar = rootView.findViewById(R.id.seek_bar_border_round);
        outerSeekBar.setOnSeekChangeListener(new OuterBorderSeekListener(this));
        innerSeekBar.setOnSeekChangeListener(new InnerBorderSeekListener(this));
        roundSeekBar.setOnSeekChangeListener(new RoundBorderSeekListener(this));
        headerView = rootView.findViewById(R.id.rl_title_container);
        extraLayoutView = rootView.findViewById(R.id.view_extra);
        // Footer and extra layout are the same view_extra row, so hiding one hides the other.
        footerView = extraLayoutView;
    }

    public void setOuterContainerVisible(boolean show) {
        if(show) {
            outerContainer.setVisibility(VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the hidden row gives up its space and the rows below
            // move up.
            outerContainer.setVisibility(GONE);
        }
    }

    public void setInnerContainerVisible(boolean show) {
        if(show) {
            innerContainer.setVisibility(VISIBLE);
        }else {
            innerContainer.setVisibility(GONE);
        }
    }

    public void setRoundContainerVisible(boolean show) {
        if(show) {
            roundContainer.setVisibility(VISIBLE);
        }else {
            roundContainer.setVisibility(GONE);
        }
    }

    public void setOnBorderItemListener(BorderItemListener listener) {
        this.listener = listener;
    }

    /**
     * The outer row always shows; isPhoto and isWord decide the inner and round rows
     * independently, so both may show at once.
     */
    public final void updateContainerVisibility(boolean isPhoto, boolean isWord) {
        outerContainer.setVisibility(VISIBLE);
        innerContainer.setVisibility(isPhoto ? VISIBLE : GONE);
        roundContainer.setVisibility(isWord ? VISIBLE : GONE);
    }

    /**
     * Default positions: outer 0, inner 13.33 (the padding 8 at 0.6 a step, as
     * view_tool_bar_border starts it), round 16.
     */
    public final void resetProgress() {
        outerSeekBar.setProgress(0);
        innerSeekBar.setProgress(13.33f);
        roundSeekBar.setProgress(16);
    }

    public interface BorderItemListener {

    }

    public interface Callback {
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.BORDER;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        // The border panel reports that it cannot enter edit, unlike RemoveToolBarView.
        return false;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

}
