// Stand-in for the Croppy library's cropview.CropView (com.elvalia.croppylib is not served): the
// crop frame view that the library's fragment_image_crop binding holds; it shows the picture set on it.
package com.elvalia.croppylib.cropview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropView extends AppCompatImageView {
    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
