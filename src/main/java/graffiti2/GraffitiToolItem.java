/*
 * A toolbar entry of type GRAFFITI that reports it cannot enter edit mode and has no extra layout
 * view.
 */
package graffiti2;

import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

public final class GraffitiToolItem extends EditToolBarItem.EditToolBarView {
    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.GRAFFITI;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }

    /**
     * The class is final and this constructor is protected, so only code in this package can
     * create instances.
     */
    protected GraffitiToolItem() {
        super(null);
    }
}
