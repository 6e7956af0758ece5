/*
 * An ADD-type toolbar item with no extra layout view that always allows entering edit mode; it
 * calls the three-argument parent constructor with a null attribute set and a zero style.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.add;

import android.content.Context;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ToolBarType;

public class AddPhotoModelItem extends EditToolBarItem {

    public AddPhotoModelItem(Context context) {
        super(context, null, 0);
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.ADD;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }
}
