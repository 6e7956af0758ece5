/*
 * A RelativeLayout that keeps its ratio from XML or setAspectRatio and enforces it in onMeasure.
 * AspectRatioHelper turns the incoming specs and the ratio into the width and height specs the
 * RelativeLayout then measures with.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import lib.shared.core.ui.view.AspectRatioHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * A RelativeLayout that keeps the width:height ratio given by its attributes: the height follows
 * the measured width. Without a ratio it measures as a plain RelativeLayout.
 */
public class AspectRatioRelativeLayout extends RelativeLayout {

    /**
     * Each ratio is 0 when its attribute is absent, including the case of null attrs from the
     * one-argument constructor.
     */
    public int widthRatio;
    public int heightRatio;

    public AspectRatioRelativeLayout(Context context) {
        this(context, null);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr allows a theme attribute to supply the ratios, and defStyleRes 0 means no
        // style resource fallback.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioRelativeLayout, defStyleAttr, 0);
        widthRatio = a.getInt(R.styleable.AspectRatioRelativeLayout_arrl_widthRatio, 0);
        heightRatio = a.getInt(R.styleable.AspectRatioRelativeLayout_arrl_heightRatio, 0);
        // The TypedArray is recycled once both ints have been read.
        a.recycle();
    }

    public void setAspectRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        // The ratio is used only while measuring, so a new layout pass is requested to apply it.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // specs[0] is the width spec and specs[1] the height spec. Per the class comment, 1:1 at a
        // width of 250 px gives a 250 px tall layout.
        int[] specs = AspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec, widthRatio, heightRatio);
        super.onMeasure(specs[0], specs[1]);
    }
}
