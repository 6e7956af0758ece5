/*
 * Toolbar item of the REMOVE type with no views of its own: it only reports its type, that it can
 * enter edit, and that it has no extra layout.
 */
package ui.remove;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

/**
 * 移除功能工具栏
 */
public final class RemoveToolBarView extends EditToolBarItem.EditToolBarView {
    public RemoveToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.REMOVE;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public View getExtraLayoutView() {
        // null means no extra row, where LayerPanelController returns its view_extra row.
        return null;
    }

}
