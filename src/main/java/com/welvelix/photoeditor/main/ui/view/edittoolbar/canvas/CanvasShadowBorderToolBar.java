/*
 * Edit toolbar item for the canvas shadow border tool; it reports CANVAS_SHADOW_BORDER, always
 * permits entering edit mode and returns null from getExtraLayoutView.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;

public final class CanvasShadowBorderToolBar extends EditToolBarView {

    public CanvasShadowBorderToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return EditToolBarType.CANVAS_SHADOW_BORDER;
    }
}
