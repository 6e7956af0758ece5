/*
 * Share destinations, each pairing an icon drawable id with a label string id; OTHER covers every
 * target outside the four named ones.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum SharePictureType {
    WHATSAPP(R.drawable.ic_type_share_whatsapp, R.string.share_type_whatsapp),
    FACEBOOK(R.drawable.ic_type_share_facebook, R.string.share_type_facebook),
    INSTAGRAM(R.drawable.ic_type_share_instagram, R.string.share_type_instagram),
    TWITTER(R.drawable.ic_type_share_twitter, R.string.share_type_twitter),
    OTHER(R.drawable.ic_type_share_others, R.string.share_type_other);
    /**
     * These fields are not final, but no setter exists, so the ids never change after
     * construction.
     */
    private int drawableRes;
    private int textRes;

    SharePictureType(int drawableRes, int textRes) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
