/*
 * Defines the enhance entry of the edit toolbar: it reports the ENHANCE type, has no extra layout
 * view and always allows entering edit mode.
 */
package app.toolbar2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

public final class EnhanceToolItem extends EditToolBarItem.EditToolBarView {

    @Override
    public final View getExtraLayoutView() {
        return null;
    }

    @Override
    public final boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public final EditToolBarType getToolBarType() {
        return EditToolBarType.ENHANCE;
    }

    /**
     * Passes all three view-inflation arguments straight to the toolbar item base view.
     */
    public EnhanceToolItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
