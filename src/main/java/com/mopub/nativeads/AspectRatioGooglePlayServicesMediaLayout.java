/*
 * Media layout whose measured size follows a fixed width-to-height ratio. The ratio comes from the
 * aspectRatio styleable attributes when the view is inflated from XML, or from setRatio when it is
 * built in code. onMeasure hands both ratio values and the incoming specs to
 * UiHelper.getRatioMeasureSpecs and measures with the returned pair.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import lib.shared.common.ads.res.StyleableAttrs;
import lib.shared.common.ui.helper.UiHelper;

/**
 * <p>
 * 将 {@link GooglePlayServicesMediaLayout} 设计成宽高比定死
 */
public class AspectRatioGooglePlayServicesMediaLayout extends GooglePlayServicesMediaLayout {

    public int ratioWidth;
    public int ratioHeight;

    public AspectRatioGooglePlayServicesMediaLayout(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public AspectRatioGooglePlayServicesMediaLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    public AspectRatioGooglePlayServicesMediaLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyAttributes(context, attributeSet);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // A view built in code has no attributes, so both ratio fields stay 0 until setRatio is
        // called.
        if (attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.aspectRatio);
        // Index 1 of the styleable array feeds the width and index 0 feeds the height; each
        // defaults to 0 when its attribute is absent.
        ratioWidth = array.getInteger(1, 0);
        ratioHeight = array.getInteger(0, 0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] dims = UiHelper.getRatioMeasureSpecs(widthMeasureSpec, heightMeasureSpec, ratioWidth, ratioHeight);
        super.onMeasure(dims[0], dims[1]);
    }

    /**
     * Takes effect on the next measure pass, since this method does not request a layout itself.
     */
    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }
}
