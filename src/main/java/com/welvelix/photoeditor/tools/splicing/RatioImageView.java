/*
 * When needChange is true, measures the ImageView so that its exact size follows the
 * ratioWidth:ratioHeight proportion within the space offered. Otherwise, or when a ratio part is
 * zero, the view measures normally.
 */
package com.welvelix.photoeditor.tools.splicing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 按设定的宽高比测量的ImageView
 */
public class RatioImageView extends AppCompatImageView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public boolean needChange;

    public RatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RatioImageView);
            // Width comes from styleable index 1 and height from index 0. Both default to 0, which
            // disables ratio sizing.
            this.ratioWidth = typedArray.getInteger(1, 0);
            this.ratioHeight = typedArray.getInteger(0, 0);
            typedArray.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] ints;
        if (needChange) {
            if (this.ratioWidth <= 0 || this.ratioHeight <= 0) {
                ints = new int[]{widthMeasureSpec, heightMeasureSpec};
            } else {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                // With no usable size on either axis, the incoming specs are passed through
                // unchanged.
                if (width <= 0 && height <= 0) {
                    ints = new int[]{widthMeasureSpec, heightMeasureSpec};
                } else {
                    // Height is derived from width first; if that overflows the given height,
                    // width is derived from height instead. With a 4:3 ratio, width 400 and height
                    // 200, the height of 300 is too tall, so the result is 266x200 after integer
                    // division.
                    int heightResult = (this.ratioHeight * width) / this.ratioWidth;
                    if (width <= 0 || (height > 0 && heightResult > height)) {
                        int widthResult = (this.ratioWidth * height) / this.ratioHeight;
                        heightResult = height;
                        width = widthResult;
                    }
                    ints = new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(heightResult, View.MeasureSpec.EXACTLY)};
                }
            }
            super.onMeasure(ints[0], ints[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setNeedChange(boolean needChange) {
        this.needChange = needChange;
    }
}
