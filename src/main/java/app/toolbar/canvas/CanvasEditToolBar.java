/*
 * Edit toolbar view of type CANVAS that supplies no extra layout view and always permits entering
 * edit mode.
 */
package app.toolbar.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

public final class CanvasEditToolBar extends EditToolBarItem.EditToolBarView {
    @Override
    public final View getExtraLayoutView() {
        return null;
    }

    @Override
    public final EditToolBarType getToolBarType() {
        return EditToolBarType.CANVAS;
    }

    @Override
    public final boolean getIfCanEnterEdit() {
        return true;
    }

    /**
     * Only the three-argument constructor exists, so every creation must supply attrs and a
     * default style attribute.
     */
    public CanvasEditToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
