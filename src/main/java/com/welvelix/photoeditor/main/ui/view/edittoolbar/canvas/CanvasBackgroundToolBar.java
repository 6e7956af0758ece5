/*
 * Edit toolbar item for the canvas background tool: it reports type CANVAS_BACKGROUND, always
 * allows entering edit mode and returns null for its extra layout view.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;

public final class CanvasBackgroundToolBar extends EditToolBarView {

    public CanvasBackgroundToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return EditToolBarType.CANVAS_BACKGROUND;
    }
}
