/*
 * Toolbar entry for the adjust-filter tool. It always allows entering edit, returns null for the
 * extra layout view, and reports ADJUST_FILTER as its type, leaving construction to the
 * EditToolBarView superclass.
 */
package app.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

public final class AdjustToolBarItem extends EditToolBarView {
    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST_FILTER;
    }

    public AdjustToolBarItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
