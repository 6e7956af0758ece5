package ui.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * 边框工具栏，包含外边框、内边框与圆角三个进度条。
 */
public final class LayerPanelController extends EditToolBarItem.EditToolBarView {
    /**
     * None of these views are set by the constructor. They must be assigned before the visibility
     * or reset methods are called.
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
     * Null until setOnBorderItemListener is called; the seek listeners do nothing while it is
     * null.
     */
    public BorderItemListener listener;
    /** Told when the panel is dismissed; the editor's is EditToolBarActivity.LayerPanelListener. */
    public Callback callback;

    public LayerPanelController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no layout space.
     */
    public void setOuterContainerVisible(boolean show) {
        if(show) {
            outerContainer.setVisibility(VISIBLE);
        }else {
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
     * The outer row is always shown, inner only when isPhoto, round only when isWord. This
     * overrides the single-row setters.
     */
    public final void updateContainerVisibility(boolean isPhoto, boolean isWord) {
        outerContainer.setVisibility(VISIBLE);
        innerContainer.setVisibility(isPhoto ? VISIBLE : GONE);
        roundContainer.setVisibility(isWord ? VISIBLE : GONE);
    }

    /**
     * Default positions: outer 0, inner 8, round 16.
     */
    public final void resetProgress() {
        outerSeekBar.setProgress(0);
        innerSeekBar.setProgress(8);
        roundSeekBar.setProgress(16);
    }

    /**
     * Has no methods. The seek listeners cast it to EditToolBarActivity.BorderItemListenerImpl.
     */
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
        return false;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

}
