/*
 * Squares the size that the parent's measure pass produced, so the collage keeps a square frame.
 */
package com.welvelix.photoeditor.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LayoutPreviewView kept square: both sides take the smaller of the measured width and height.
 */
public class SquareLayoutView extends LayoutPreviewView {

    public SquareLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A side measured as 0 would make min give 0, so the other side is used then; 1080 x 0
        // becomes 1080 x 1080, and 1080 x 1500 also becomes 1080 x 1080.
        int length = width > 0 && height > 0 ? Math.min(width, height) : Math.max(width, height);
        setMeasuredDimension(length, length);
    }
}
