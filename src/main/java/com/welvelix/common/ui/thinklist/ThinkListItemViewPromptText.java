/*
 * Text row whose color, size in dip and bold flag are only stored by their setters and applied to
 * view a56 in update(), which also empties prompt view a55. Set these before calling update(),
 * since textView stays null until update() has run and getContent() reads it.
 */
package com.welvelix.common.ui.thinklist;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ThinkListItemViewPromptText extends ThinkListItemView {
    public int textColor;
    public float textSize;
    public boolean textBold;

    public TextView textView;

    protected ThinkListItemViewPromptText() {
        super(null, 0);
    }

    @Override
    public void update() {
        super.update();

        TextView promptTextView = (TextView) findViewById(R.id.a55);
        promptTextView.setText(null);

        textView = (TextView) findViewById(R.id.a56);
        textView.setText(null);
        // Both values are applied unconditionally, so with no setter call color 0, which has zero
        // alpha, and size 0 dip are used.
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (textBold) {
            // Bold is only ever added; a later update() with textBold false does not remove bold
            // already applied.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }

    public String getContent() {
        // Before the first update() textView is null and this throws NullPointerException.
        String content = textView.getText().toString();
        return content;
    }

    @Override
    public int getLayout() {
        return R.layout.hh;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置文本的字号大小。
     *
     * @param textSize 字号大小。
     */
    public void setTextSizeInDip(float textSize) {
        this.textSize = textSize;
    }
}
