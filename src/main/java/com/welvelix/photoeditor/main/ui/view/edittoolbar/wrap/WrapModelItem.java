/*
 * A toolbar item with no extra layout; it reports the FIT toolbar type and allows entering edit
 * mode.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.wrap;

import android.content.Context;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;

import app.core.editor.main.ui.view.toolbar.ToolBarType;

public class WrapModelItem extends EditToolBarItem {
    public WrapModelItem(Context context) {
        super(context, null, 0);
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.FIT;
    }

    @Override
    public View getExtraLayoutView() {
        // Null means no extra panel accompanies this item.
        return null;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }
}
