/*
 * Lists the mosaic presets, each pairing a thumbnail drawable with a MosaicType plus lock and
 * original flags that setters can change. The first four use the three-argument constructor and
 * are marked original; the fifth uses the two-argument one, so it is neither original nor locked.
 */
package com.welvelix.photoeditor.components.mosaic.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum MosaicData {
    MOSAIC_1(R.drawable.img_mosaic_thumb_1, MosaicType.BLUR,true),
    MOSAIC_2(R.drawable.img_mosaic_thumb_2, MosaicType.GRID,true),
    MOSAIC_3(R.drawable.img_mosaic_thumb_3, MosaicType.TRIANGLE,true),
    MOSAIC_4(R.drawable.img_mosaic_thumb_4, MosaicType.HEXAGON,true),
    MOSAIC_5(R.drawable.img_mosaic_thumb_5, MosaicType.IMAGE);

    private int showIcon;
    private MosaicType mosaicType;
    private boolean isLock;
    private boolean isOriginal;

    MosaicData(int icon, MosaicType mosaicType) {
        this.showIcon = icon;
        this.mosaicType = mosaicType;
        this.isLock = false;
        this.isOriginal = false;
    }

    /**
     * isLock is not set here, so it keeps Java's default of false.
     */
    MosaicData(int icon, MosaicType mosaicType, boolean isOriginal) {
        this.showIcon = icon;
        this.mosaicType = mosaicType;
        this.isOriginal = isOriginal;
    }

    public MosaicType getMosaicType() {
        return mosaicType;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    /**
     * Setters change the shared enum constant, so every user sees the change.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setMosaicType(MosaicType mosaicType) {
        this.mosaicType = mosaicType;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setShowIcon(int showIcon) {
        this.showIcon = showIcon;
    }
}
