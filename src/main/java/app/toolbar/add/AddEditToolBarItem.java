/*
 * Toolbar view for the add tool: it reports the ADD toolbar type, returns true for entering edit
 * mode and returns null for the extra layout view.
 */
package app.toolbar.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;

public class AddEditToolBarItem extends EditToolBarView {

    public AddEditToolBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        // AddPhotoToolBarItem does not override this, so it reports ADD as well.
        return EditToolBarType.ADD;
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }
}
