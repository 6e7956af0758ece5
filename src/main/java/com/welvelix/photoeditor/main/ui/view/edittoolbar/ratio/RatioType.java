/*
 * Lists aspect-ratio choices, each pairing an icon, a label and a RatioInfo built from two
 * numbers. Icons come from the crop library's resources and labels from the app's own, and the
 * getters return the three values as stored.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ratio.RatioInfo;

import com.elvalia.croppylib.R;

public enum RatioType {
    /**
     * The imported R belongs to the crop library, so the app's R is written out in full for each
     * label. This constant and the next use (-1, -1), and dividing those gives 1, the same as the
     * 1:1 entry.
     */
    RATIO_ORIGINAL(R.drawable.ic_vector_ratio_original, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_original, new RatioInfo(-1, -1)),
    RATIO_WALLPAPER(R.drawable.ic_vector_wallpaper, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_wall_paper, new RatioInfo(-1, -1)),
    RATIO_INS_1_1(R.drawable.ic_vector_ratio_ins_1_1, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_ins_1_1, new RatioInfo(1, 1)),
    RATIO_INS_4_5(R.drawable.ic_vector_ratio_ins_4_5, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_ins_4_5, new RatioInfo(4, 5)),
    /**
     * Holds the same 9:16 pair as RATIO_9_16, so a search of values() by pair finds this constant
     * first.
     */
    RATIO_INS_STORY(R.drawable.ic_vector_ratio_ins_story, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_ins_story, new RatioInfo(9, 16)),
    RATIO_4_3(R.drawable.ic_vector_ratio_fb_4_3, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_4_3, new RatioInfo(4, 3)),
    RATIO_3_4(R.drawable.ic_vector_ratio_3_4, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_3_4, new RatioInfo(3, 4)),
    RATIO_5_4(R.drawable.ic_vector_ratio_5_4, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_5_4, new RatioInfo(5, 4)),
    RATIO_1_2(R.drawable.ic_vector_ratio_1_2, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_1_2, new RatioInfo(1, 2)),
    RATIO_3_2(R.drawable.ic_vector_ratio_3_2, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_3_2, new RatioInfo(3, 2)),
    RATIO_9_16(R.drawable.ic_vector_ratio_9_16, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_9_16, new RatioInfo(9, 16)),
    RATIO_16_9(R.drawable.ic_vector_ratio_16_9, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_16_9, new RatioInfo(16, 9)),
    /**
     * Pairs need not be reduced: 191 and 100 give 1.91.
     */
    RATIO_FB(R.drawable.ic_vector_ratio_fb_191_100, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_191_100, new RatioInfo(191, 100)),
    RATIO_TW(R.drawable.ic_vector_ratio_tw_2_1, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.ratio_2_1, new RatioInfo(2, 1)),
    ;
    private final int imageRes;
    private final int textRes;
    private final RatioInfo ratioInfo;

    RatioType(@DrawableRes int imageRes, @StringRes int textRes, RatioInfo ratioInfo) {
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.ratioInfo = ratioInfo;
    }

    public @DrawableRes
    int getImageRes() {
        return imageRes;
    }

    public @NonNull
    RatioInfo getRatioInfo() {
        // Each constant owns one RatioInfo, created when the enum loads. Every call returns that
        // same instance, so any change made to it would reach all callers.
        return ratioInfo;
    }

    public @StringRes
    int getTextRes() {
        return textRes;
    }
}
