/*
 * Sizes a FrameLayout to a width-to-height ratio read from XML attributes. It hands both measure
 * specs to AspectRatioHelper and passes the two specs it returns to the normal FrameLayout
 * measurement.
 */
package com.welvelix.common.ad.mopub;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.shared.core.ui.view.AspectRatioHelper;

public class AspectRatioMopubMediaView extends FrameLayout {
    /**
     * Both ratio terms stay 0 when the view is built without attributes or the attributes leave
     * them out; AspectRatioHelper decides how a 0 term is handled.
     */
    public int widthRatio = 0;
    public int heightRatio = 0;

    public AspectRatioMopubMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, photoeditor.photocut.background.eraser.collagemaker.cutout.R.styleable.AspectRatioMopubMediaView);
            // Width is read from styleable index 1 and height from index 0. recycle must come
            // after both reads because it releases the TypedArray.
            widthRatio = a.getInteger(1, 0);
            heightRatio = a.getInteger(0, 0);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] data = AspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec, widthRatio, heightRatio);
        widthMeasureSpec = data[0];
        heightMeasureSpec = data[1];
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
