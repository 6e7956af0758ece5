/*
 * Toolbar view that reports itself as AI_FILTERS to the edit toolbar. Every override returns a
 * constant, so this item holds no state beyond what the base view keeps.
 */
package aifilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

/**
 * Toolbar entry for AI filters. It can always enter edit mode and has no extra layout view.
 */
public final class AiFilterToolItem extends EditToolBarItem.EditToolBarView {
    public AiFilterToolItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.AI_FILTERS;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        // Because this returns true unconditionally, the item never blocks entering edit mode on
        // its own.
        return true;
    }

    @Override
    public View getExtraLayoutView() {
        // Null means this item adds no extra view.
        return null;
    }
}
