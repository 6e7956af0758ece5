/*
 * Custom view that draws a faint full circle as a track, a white arc over it for progress/max
 * starting at the top, and a centred text. Each setter clamps or defaults its input and calls
 * invalidate, so the next onDraw uses the new values.
 */
package ads.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills while a rewarded video loads, with the seconds left drawn in its middle.
 */
public final class CountdownProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;
    private String drawText = "";

    public CountdownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text size are given in dp and scaled by density; for example, 3 dp is
        // 9 px at density 3.
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        // max is kept at 1 or more, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // progress is clamped against the max in force at this call; a later setMax does not clamp
        // it again.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setDrawText(String text) {
        this.drawText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        // The oval is inset by the stroke width so the stroke, which is centred on the oval's
        // edge, stays inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise; progress 25 of 100
        // gives a 90-degree arc.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, progressPaint);
        // This centres the text vertically. ascent is negative, so subtracting half of descent
        // plus ascent moves the baseline below the middle by the right amount.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(drawText, getWidth() / 2f, baseline, textPaint);
    }
}
