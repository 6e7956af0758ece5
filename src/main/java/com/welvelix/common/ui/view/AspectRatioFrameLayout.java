/*
 * Reads the width and height ratio from XML or setAspectRatio and applies it in onMeasure.
 * AspectRatioHelper turns the incoming specs and the ratio into the pair of specs passed on to
 * FrameLayout.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lib.shared.core.ui.view.AspectRatioHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * A FrameLayout that keeps the width:height ratio given by its attributes: the height follows the
 * measured width. Without a ratio it measures as a plain FrameLayout.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Both ratio fields default to 0 when the attribute is absent, including when the one-argument
     * constructor passes null attrs.
     */
    public int widthRatio;
    public int heightRatio;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr lets a theme attribute supply default ratios, and 0 as defStyleRes means no
        // style resource fallback.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, defStyleAttr, 0);
        widthRatio = a.getInt(R.styleable.AspectRatioFrameLayout_arfl_widthRatio, 0);
        heightRatio = a.getInt(R.styleable.AspectRatioFrameLayout_arfl_heightRatio, 0);
        // Recycled right after reading, since the TypedArray is not kept.
        a.recycle();
    }

    public void setAspectRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        // The ratio is applied only in onMeasure, so a new layout pass is requested for it to take
        // effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // specs[0] is the width spec and specs[1] the height spec. Going by the class comment,
        // 16:9 at a measured width of 320 px gives a height of 180 px.
        int[] specs = AspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec, widthRatio, heightRatio);
        super.onMeasure(specs[0], specs[1]);
    }
}
