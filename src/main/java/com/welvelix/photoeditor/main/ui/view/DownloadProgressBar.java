/*
 * Draws a resource item's download mark from two values, state and progress. setState and
 * setProgress keep them consistent: progress is reset when leaving DOWNLOADING, and setting
 * progress forces DOWNLOADING. onDraw then picks the picture for the state, within the padded
 * area.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Download mark of a resource item: a down arrow on a disc while the item is not downloaded, a
 * ring filling up with the percentage while it downloads, and nothing once it is downloaded.
 */
public class DownloadProgressBar extends View {

    /**
     * UNDOWNLOAD draws the arrow, DOWNLOADING draws the ring, and DOWNLOADED draws nothing.
     */
    public enum State {
        UNDOWNLOAD, DOWNLOADING, DOWNLOADED
    }

    /**
     * Fills the disc behind both the arrow and the ring.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public final Path arrowPath = new Path();
    /**
     * New bars start with the arrow.
     */
    public State state = State.UNDOWNLOAD;
    public int progress;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar, defStyleAttr, 0);
        // These defaults apply when the layout sets no dpb_ attributes. The ring and the arrow
        // share one colour and one stroke width.
        int backgroundColor = a.getColor(R.styleable.DownloadProgressBar_dpb_backgroundColor, 0x66000000);
        int progressColor = a.getColor(R.styleable.DownloadProgressBar_dpb_progressColor, 0xFFFFFFFF);
        float strokeWidth = a.getDimension(R.styleable.DownloadProgressBar_dpb_strokeWidth, 2 * density);
        a.recycle();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(progressColor);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(strokeWidth);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setState(State state) {
        this.state = state;
        // A bar that leaves DOWNLOADING starts its next download with an empty ring.
        if (state != State.DOWNLOADING) {
            progress = 0;
        }
        invalidate();
    }

    public State getState() {
        return state;
    }

    /** Sets the percentage (0 to 100) and shows the bar as downloading. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        // A progress update switches the state even from DOWNLOADED, so a late update makes the
        // ring show again.
        state = State.DOWNLOADING;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == State.DOWNLOADED) {
            return;
        }
        // The mark is fitted inside the padding and centred in what is left.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        // Nothing is drawn when the padding leaves no room.
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // The path sits one stroke width inside the disc. With a radius of 20 and a stroke of 2,
        // the ring spans 17 to 19 and stays within the disc.
        float inner = radius - progressPaint.getStrokeWidth();
        if (state == State.DOWNLOADING) {
            arcRect.set(cx - inner, cy - inner, cx + inner, cy + inner);
            canvas.drawArc(arcRect, -90f, 360f * progress / 100f, false, progressPaint);
        } else {
            // The arrow scales with the disc. With inner at 18, the arm is 9: the shaft runs 18
            // pixels, and each head line ends 6 pixels to the side and 6 pixels above the tip.
            float arm = inner / 2f;
            // The one Path is reused and emptied on every draw, so shapes do not pile up.
            arrowPath.reset();
            arrowPath.moveTo(cx, cy - arm);
            arrowPath.lineTo(cx, cy + arm);
            // moveTo lifts the pen, so the head is a separate stroke from the shaft.
            arrowPath.moveTo(cx - arm / 1.5f, cy + arm / 3f);
            arrowPath.lineTo(cx, cy + arm);
            arrowPath.lineTo(cx + arm / 1.5f, cy + arm / 3f);
            canvas.drawPath(arrowPath, iconPaint);
        }
    }
}
