/*
 * Enumerates the background blur options in the blur toolbar. Each option pairs a string id with a
 * label string resource, an icon drawable resource and a flag for whether a strength seekbar is
 * shown. All four entries currently share one icon and enable the seekbar.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum BgBlurModel {
    BLUR("blur", R.string.text_blur, R.drawable.img_bg_blur_normal, true),
    ZOOM("zoom", R.string.text_blur_zoom, R.drawable.img_bg_blur_normal, true),
    BILATERAL("bilateral", R.string.text_blur_bilateral, R.drawable.img_bg_blur_normal, true),
    BOX("box", R.string.text_blur_box, R.drawable.img_bg_blur_normal, true);

    private final int blurTextRes;

    private final int blurIconRes;

    /**
     * Plain string key for the option, different for each entry; for example, ZOOM carries "zoom".
     */
    private final String blurId;

    private final boolean isNeedShowSeekbar;

    BgBlurModel(String blurId, int blurTextRes, int blurIconRes, boolean isNeedShowSeekbar) {
        this.blurId = blurId;
        this.blurTextRes = blurTextRes;
        this.blurIconRes = blurIconRes;
        this.isNeedShowSeekbar = isNeedShowSeekbar;
    }

    public int getBlurIconRes() {
        return blurIconRes;
    }

    public String getBlurId() {
        return blurId;
    }

    public int getBlurTextRes() {
        return blurTextRes;
    }

    public boolean isNeedShowSeekbar() {
        return isNeedShowSeekbar;
    }
}
