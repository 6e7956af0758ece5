/*
 * Store sections, each with an explicit position, a label string id, on and off icon ids, and the
 * Fragment class that shows it. getFragment returns a Class, not an instance, so the caller must
 * create the fragment itself.
 */
package com.welvelix.photoeditor.main.model;

import androidx.fragment.app.Fragment;

import photo.saveresult.BackgroundStoreFragment;
import photo.saveresult.FontStoreFragment;
import photo.saveresult.StickerStoreFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum StoreCenterType {
    BACKGROUND(0, R.string.background, R.drawable.ic_vector_background_on, R.drawable.ic_vector_background_off, BackgroundStoreFragment.class),
    STICKER(1, R.string.sticker, R.drawable.ic_vector_sticker_on, R.drawable.ic_vector_sticker_off, StickerStoreFragment.class),
    FONT(2, R.string.font, R.drawable.ic_vector_text_font_on, R.drawable.ic_vector_text_font_off, FontStoreFragment.class);

    /**
     * Set explicitly to 0, 1 and 2, which matches each constant's ordinal now. Reordering the
     * constants would change ordinal but leave this value as written.
     */
    private final int position;
    private final int textRes;
    private final int drawableOnRes;
    private final int drawableOffRes;
    /**
     * Class object only; each constant supplies a different Fragment subclass.
     */
    private final Class<? extends Fragment> fragment;

    StoreCenterType(int position, int textRes, int drawableOnRes, int drawableOffRes, Class<? extends Fragment> fragment) {
        this.position = position;
        this.textRes = textRes;
        this.drawableOnRes = drawableOnRes;
        this.drawableOffRes = drawableOffRes;
        this.fragment = fragment;
    }

    public int getDrawableOffRes() {
        return drawableOffRes;
    }

    public int getDrawableOnRes() {
        return drawableOnRes;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public int getPosition() {
        return position;
    }

    public int getTextRes() {
        return textRes;
    }


}
