/*
 * Plain text row: color, size in dip and bold flag are only stored by their setters and applied to
 * view a56 when update() runs, after the base class click setup. Setter calls made after update()
 * show only at the next update().
 */
package com.welvelix.common.ui.thinklist;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 代表列表一个条目的控件。
 * <p>
 * {@link ThinkListItemViewText} 纯文本条目。
 */
public class ThinkListItemViewText extends ThinkListItemView {
    public int textColor;
    public float textSize;
    public boolean textBold;

    protected ThinkListItemViewText() {
        super(null, 0);
    }

    @Override
    public void update() {
        super.update();

        // The view is looked up on each update() rather than kept in a field.
        TextView titleTextView = (TextView) findViewById(R.id.a56);
        titleTextView.setText(null);
        // Applied even when no setter was called, so the defaults of color 0 and size 0 dip are
        // used as they are.
        titleTextView.setTextColor(textColor);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (textBold) {
            // Bold is only added; clearing textBold does not undo bold set by an earlier update().
            titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.hi;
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
