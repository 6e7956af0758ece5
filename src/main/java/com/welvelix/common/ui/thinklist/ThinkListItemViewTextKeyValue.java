/*
 * Key and value row: the two strings and the styling values are stored by setters and applied to
 * views a57 and a58 in update(). Because shouldSetClickListener() returns false, the row gets no
 * click listener or pressed background. A setter call shows only after the next update().
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 代表列表一个条目的控件。
 * <p/>
 * {@link ThinkListItemViewTextKeyValue} 键值对文本条目，不设置点击事件。
 */
public class ThinkListItemViewTextKeyValue extends ThinkListItemView {
    /**
     * Zero means "keep the layout's style": update() skips any color or size left at 0, so a fully
     * transparent color or a size of 0 cannot be set this way.
     */
    public int keyTextColor = 0;
    public int valueTextColor = 0;
    public float valueTextSize = 0;
    public boolean valueBold = false;
    public String key;
    public String value;

    public ThinkListItemViewTextKeyValue(Context context, int id, String key, String value) {
        super(context, id);
        this.key = key;
        this.value = value;
    }

    @Override
    public void update() {
        super.update();

        TextView tvKey = (TextView) findViewById(R.id.a57);
        tvKey.setText(key);
        // For example, with keyTextColor 0 the key keeps its layout color, while any non-zero ARGB
        // value replaces it.
        if (keyTextColor != 0) {
            tvKey.setTextColor(keyTextColor);
        }

        TextView tvValue = (TextView) findViewById(R.id.a58);
        tvValue.setText(value);
        if (valueTextColor != 0) {
            tvValue.setTextColor(valueTextColor);
        }
        if (valueTextSize != 0) {
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueTextSize);
        }

        // Bold is only added; setValueTextBold(false) does not undo bold applied by an earlier
        // update().
        if (valueBold) {
            tvValue.setTypeface(tvValue.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public boolean shouldSetClickListener() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.hk;
    }

    /**
     * Like the other setters, this only stores the value; update() must run again to show it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyTextColor(int keyTextColor) {
        this.keyTextColor = keyTextColor;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueTextBold(boolean bold) {
        valueBold = bold;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /**
     * 设置文本的字号大小。
     *
     * @param textSize 字号大小。
     */
    public void setValueTextSizeInDip(float textSize) {
        this.valueTextSize = textSize;
    }
}
