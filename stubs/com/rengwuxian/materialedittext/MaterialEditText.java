// Stand-in for com.rengwuxian.materialedittext.MaterialEditText (MaterialEditText library). Maven
// Central serves com.rengwuxian.materialedittext:library:2.1.4, but it is built on the pre-AndroidX
// support library (appcompat-v7 22), so this small AndroidX version carries the members the app
// calls: a text colour and a floating label drawn above the text once something is typed.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int floatingLabel = FLOATING_LABEL_NONE;
    private CharSequence floatingLabelText;
    private final int labelSpace;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(12 * density);
        labelSpace = (int) (16 * density);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    /** FLOATING_LABEL_NONE, FLOATING_LABEL_NORMAL or FLOATING_LABEL_HIGHLIGHT. */
    public void setFloatingLabel(int mode) {
        if ((floatingLabel == FLOATING_LABEL_NONE) != (mode == FLOATING_LABEL_NONE)) {
            int extra = mode == FLOATING_LABEL_NONE ? -labelSpace : labelSpace;
            setPadding(getPaddingLeft(), getPaddingTop() + extra, getPaddingRight(), getPaddingBottom());
        }
        floatingLabel = mode;
        invalidate();
    }

    /** The label shown above the text; null shows the hint instead. */
    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    /**
     * Unlike the MaterialEditText library, which animates the floating label in and out and also
     * draws an underline, this stub draws no underline, helper or error text, and shows the label
     * at once whenever text is present.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = floatingLabelText != null ? floatingLabelText : getHint();
        if (floatingLabel == FLOATING_LABEL_NONE || label == null || getText() == null || getText().length() == 0) {
            return;
        }
        int color = floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus()
                ? getHighlightColor() | 0xFF000000 : getCurrentHintTextColor();
        labelPaint.setColor(color);
        float baseline = getScrollY() + getPaddingTop() - labelSpace / 4f;
        canvas.drawText(label, 0, label.length(), getScrollX() + getPaddingLeft(), baseline, labelPaint);
    }
}
