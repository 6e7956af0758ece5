package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** 文字编辑界面的功能选项的值
 * Text editor Function option value
 */
public enum TextType {

    /** 文字内容输入 Text content input*/
    INPUT(R.drawable.ic_vector_text_input_off,R.drawable.ic_vector_text_input_on),
    /** 文字颜色设置 Text color setting */
    COLOR(R.drawable.ic_vector_text_color_off,R.drawable.ic_vector_text_color_on),
    /** 文字模板设置 Text patterns setting */
    WATERMARK(R.drawable.ic_vector_text_watermark_off,R.drawable.ic_vector_text_watermark_on),
    /** 字体设置 font setting */
    FONT(R.drawable.ic_vector_text_font_disable,R.drawable.ic_vector_text_font_enable),
    /** 文字背景设置 Text background Settings */
    BACKGROUND(R.drawable.ic_vector_text_bg_off,R.drawable.ic_vector_text_bg_on),
    /** 文字对齐方式设置 Text alignment Settings */
    ALIGN(R.drawable.ic_vector_text_align_off,R.drawable.ic_vector_text_align_on),
    /** 字体圆弧排版 font arc layout */
    RADIAN(R.drawable.ic_vector_text_radian_off,R.drawable.ic_vector_text_radian_on);

    /**
     * Icon shown when the option is not selected; imageResOn is used when it is selected. FONT
     * uses disable/enable icons for these two states.
     */
    private final int imageResOff;

    private final int imageResOn;

    TextType(int iconIdOff, int iconIdOn) {
        this.imageResOff = iconIdOff;
        this.imageResOn = iconIdOn;
    }

    public int getImageResOff() {
        return imageResOff;
    }

    public int getImageResOn() {
        return imageResOn;
    }
}
