/*
 * Registers the blur tool as a toolbar entry of type BLUR: it supplies no extra layout view, since
 * it returns null, and always reports that the editor may be entered when the tool is chosen.
 */
package blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

public final class BlurToolBarItem extends EditToolBarItem.EditToolBarView {
   public BlurToolBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.BLUR;
    }
}
