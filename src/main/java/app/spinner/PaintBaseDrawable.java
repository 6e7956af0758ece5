/*
 * Drawable base that owns one fill-style, anti-aliased Paint with a default colour for subclasses
 * to draw with; setAlpha and setColorFilter write straight into that Paint, and opacity is always
 * reported as translucent.
 */
package app.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintBaseDrawable extends Drawable {
    public final Paint mPaint = new Paint();

    public PaintBaseDrawable() {
        // setup Paint instance
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFAAaaaa);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }
}
