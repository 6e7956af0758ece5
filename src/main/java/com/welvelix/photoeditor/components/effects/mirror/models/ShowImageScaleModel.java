/*
 * Holds fixed flip patterns for the mirror copies. Each constant carries an X and a Y scale for up
 * to four image copies, and MirrorView's setMirrorModel helpers copy them onto the matching
 * TouchMirrorViews with setScaleX and setScaleY. A value of -1 mirrors a copy along that axis and
 * 1 leaves it as it is. Two- and three-copy layouts read only the first two or three pairs, so the
 * remaining values have no effect there.
 */
package com.welvelix.photoeditor.components.effects.mirror.models;

public enum ShowImageScaleModel {
    /**
     * 水平翻转 2图
     */
    Horizontal_Num_2_Model_1(1, 1, 1, 1,
            0, 0, 0, 0),
    /**
     * 水平翻转 2图
     */
    Horizontal_Num_2_Model_2(-1, 1, 1, 1,
            1, 1, 1, 1),
    /**
     * 水平翻转 2图
     */
    Horizontal_Num_2_Model_3(1, 1, -1, 1,
            1, 1, 1, 1),
    /**
     * 水平翻转 2图
     */
    Horizontal_Num_2_Model_4(-1, 1, -1, 1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 2图
     */
    Vertical_Num_2_Model_1(1, 1, 1, -1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 2图
     */
    Vertical_Num_2_Model_2(1, -1, 1, 1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 2图
     */
    Vertical_Num_2_Model_3(-1, -1, -1, -1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 2图
     */
    Vertical_Num_2_Model_4(-1, 1, -1, 1,
            1, 1, 1, 1),
    /**
     * 水平翻转 3图
     */
    Horizontal_Num_3_Model_1(-1, 1, 1, 1,
            -1, 1, 1, 1),
    /**
     * 水平翻转 3图
     */
    Horizontal_Num_3_Model_2(1, 1, -1, 1,
            1, 1, 1, 1),
    /**
     * 水平翻转 3图
     */
    Horizontal_Num_3_Model_3(1, -1, -1, 1,
            1, 1, 1, 1),
    /**
     * 水平翻转 3图
     */
    Horizontal_Num_3_Model_4(-1, -1, 1, 1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 3图
     */
    Vertical_Num_3_Model_1(1, -1, 1, 1,
            1, -1, 1, 1),
    /**
     * 垂直翻转 3图
     */
    Vertical_Num_3_Model_2(1, 1, 1, -1,
            1, 1, 1, 1),
    /**
     * 垂直翻转 3图
     */
    Vertical_Num_3_Model_3(-1, -1, -1, -1,
            -1, -1, 1, 1),
    /**
     * 垂直翻转 3图
     */
    Vertical_Num_3_Model_4(1, 1, 1, 1,
            1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_1(-1, -1, 1, -1,
            -1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_2(1, 1, 1, 1,
            1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_3(-1, -1, -1, 1,
            1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_4(1, -1, -1, -1,
            1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_5(1, 1, -1, -1,
            -1, 1, 1, 1),
    /**
     * 4图翻转
     */
    Num_4_Model_6(1, 1, 1, -1,
            -1, -1, 1, 1);
    /**
     * Every value in every constant is 1 or -1, so only the sign matters to the views. Example:
     * Horizontal_Num_2_Model_2 gives the first copy scaleX -1 and the second scaleX 1, so the
     * first copy shows mirrored left to right beside an unflipped one.
     */
    private final int image_1_scaleX;
    private final int image_1_scaleY;
    private final int image_2_scaleX;
    private final int image_2_scaleY;
    private final int image_3_scaleX;
    private final int image_3_scaleY;
    private final int image_4_scaleX;
    private final int image_4_scaleY;


    /**
     * The pairs come in copy order, X before Y, so the eight arguments of each constant read as
     * copy 1 X, copy 1 Y, copy 2 X, copy 2 Y and so on.
     */
    ShowImageScaleModel(int image_1_scaleX, int image_1_scaleY,
                        int image_2_scaleX, int image_2_scaleY,
                        int image_3_scaleX, int image_3_scaleY,
                        int image_4_scaleX, int image_4_scaleY) {
        this.image_1_scaleX = image_1_scaleX;
        this.image_1_scaleY = image_1_scaleY;
        this.image_2_scaleX = image_2_scaleX;
        this.image_2_scaleY = image_2_scaleY;
        this.image_3_scaleX = image_3_scaleX;
        this.image_3_scaleY = image_3_scaleY;
        this.image_4_scaleX = image_4_scaleX;
        this.image_4_scaleY = image_4_scaleY;
    }

    /**
     * These getters are read by MirrorView's setMirrorModel helpers; a two-copy layout calls only
     * the first four of them.
     */
    public int getImage_1_scaleX() {
        return image_1_scaleX;
    }

    public int getImage_1_scaleY() {
        return image_1_scaleY;
    }

    public int getImage_2_scaleX() {
        return image_2_scaleX;
    }

    public int getImage_2_scaleY() {
        return image_2_scaleY;
    }

    public int getImage_3_scaleX() {
        return image_3_scaleX;
    }

    public int getImage_3_scaleY() {
        return image_3_scaleY;
    }

    public int getImage_4_scaleX() {
        return image_4_scaleX;
    }

    public int getImage_4_scaleY() {
        return image_4_scaleY;
    }
}
