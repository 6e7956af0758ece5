/*
 * Registers EditToolBarActivity as a float-image selection listener; it overrides nothing, so
 * interface defaults apply.
 */
package com.welvelix.photoeditor.main.ui.activity;

import floatimage.PhotoCanvasView.OnFloatImageItemSelectedListener;

public final class EditToolBarCallback implements OnFloatImageItemSelectedListener {

    public final EditToolBarActivity activity;

    public EditToolBarCallback(EditToolBarActivity activity) {
        this.activity = activity;
    }

}
