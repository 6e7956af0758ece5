/*
 * Hands the editing screen to the edit view's item-selection callbacks, keeping the activity it
 * was built with in a final field for the listener's whole life.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.editview.EditView;

/**
 * The edit view's listener on the editing screen: EditViewItemListener reaches the screen through
 * it to show the selected item's panel and to keep the edit states in step.
 */
public final class MakerEditActivityListener implements EditView.OnEditItemSelectedListener {
    public final EditToolBarActivity activity;

    public MakerEditActivityListener(EditToolBarActivity activity) {
        this.activity = activity;
    }
}
