// Stand-in for the Croppy library's state.CropFragmentViewState (com.elvalia.croppylib is not
// served): the crop frame's size, as the texts of the fragment_image_crop binding's size buttons.
package com.elvalia.croppylib.state;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class CropFragmentViewState {
    private final int width;
    private final int height;

    public CropFragmentViewState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Spannable getWidthButtonText(Context context) {
        return new SpannableString("W " + width);
    }

    public Spannable getHeightButtonText(Context context) {
        return new SpannableString("H " + height);
    }
}
