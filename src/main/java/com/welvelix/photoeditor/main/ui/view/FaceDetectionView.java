/*
 * Holds one photo and the face boxes found on it, all in bitmap pixels. A centre-fit matrix maps
 * them to the screen for drawing, and its inverse maps taps back to pick a face. Results are kept
 * by face index, drawn over their boxes on screen, and merged into a full-size copy by
 * getResultBitmap. setBitmap drops results and selection but keeps the boxes, so setRectList must
 * follow it to supply boxes for the new photo. detecting blocks taps and hides frames until
 * setRectList clears it.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AI eyes screen's image: the photo fitted in the view, the faces found on it framed, a tap on
 * a face selects it and tells the listener, and each face's processed result is drawn over its
 * place. While status is set (the compare button held) the plain photo is shown.
 */
public class FaceDetectionView extends View {

    /** Face boxes in bitmap pixels. */
    public final List<RectF> faceRects = new ArrayList<>();
    /** Processed face results by face index. */
    public final HashMap<Integer, Bitmap> detectedFaces = new HashMap<>();
    /**
     * An index into faceRects. -1 means no face is selected.
     */
    public int selectedFaceIndex = -1;
    /** While detecting, a scan is in progress and no face can be picked. */
    public boolean detecting;
    /**
     * Set by setStatus. While true, onDraw shows only the photo, with no results or frames.
     */
    public boolean showOriginal;

    private Bitmap bitmap;
    private OnFaceSelectListener listener;
    /**
     * Recomputed before each draw and each tap, because the view size and the photo can change in
     * between.
     */
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FaceDetectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        // The selected frame copies the stroke settings and differs only in colour.
        selectedPaint.set(framePaint);
        selectedPaint.setColor(0xFF4F7CFF);
    }

    public interface OnFaceSelectListener {
        void onFaceSelected(int index, RectF faceRect);
    }

    public void setListener(OnFaceSelectListener listener) {
        this.listener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Old results and selection are dropped because they refer to the previous photo.
        detectedFaces.clear();
        selectedFaceIndex = -1;
        invalidate();
    }

    public void setRectList(List<RectF> rects) {
        detecting = false;
        faceRects.clear();
        // Null clears all boxes, the same as an empty list.
        if (rects != null) {
            faceRects.addAll(rects);
        }
        invalidate();
    }

    /** Shows the plain photo while pressed is true. */
    public void setStatus(boolean pressed) {
        showOriginal = pressed;
        invalidate();
    }

    /** The processed result of the selected face. */
    public void setResultBitmap(Bitmap result) {
        // With no face selected, the result is dropped but the view still redraws. A second result
        // for the same face replaces the first.
        if (result != null && selectedFaceIndex >= 0) {
            detectedFaces.put(selectedFaceIndex, result);
        }
        invalidate();
    }

    /**
     * The number of faces that have a result, not the number of faces found.
     */
    public int getCacheBitmapSize() {
        return detectedFaces.size();
    }

    /** The selected face cut out of the photo, or the whole photo when none is selected. */
    public Bitmap cropFace(int index) {
        if (bitmap == null || index < 0 || index >= faceRects.size()) {
            return bitmap;
        }
        RectF rect = new RectF(faceRects.get(index));
        // The box is clipped to the photo first. A box wholly outside the photo, or smaller than a
        // pixel, falls back to the whole photo. For example, (-10, 20, 90, 120) on a 640-wide
        // photo crops 90 by 100 pixels at (0, 20).
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.width() < 1 || rect.height() < 1) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
    }

    /** The photo with every processed face drawn over its place. */
    public Bitmap getResultBitmap() {
        if (bitmap == null || detectedFaces.isEmpty()) {
            return bitmap;
        }
        // Drawing goes onto a mutable copy, so the photo shown on screen stays plain.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Map.Entry<Integer, Bitmap> entry : detectedFaces.entrySet()) {
            int index = entry.getKey();
            if (index >= 0 && index < faceRects.size()) {
                // No matrix is used here, because both the boxes and the copy are in bitmap
                // pixels. Each result is stretched to fill its box.
                canvas.drawBitmap(entry.getValue(), null, faceRects.get(index), bitmapPaint);
            }
        }
        return result;
    }

    private void updateMatrix() {
        matrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio fits the whole photo in the view. For example, a 2000 by 1000 photo in
        // a 1080 by 1080 view gets a scale of 0.54, is drawn 1080 by 540, and is moved down 270
        // pixels.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (showOriginal) {
            return;
        }
        for (int i = 0; i < faceRects.size(); i++) {
            RectF shown = new RectF();
            // Maps the box from bitmap pixels to view pixels, so it lines up with the drawn photo.
            matrix.mapRect(shown, faceRects.get(i));
            Bitmap face = detectedFaces.get(i);
            if (face != null) {
                canvas.drawBitmap(face, null, shown, bitmapPaint);
            }
            // Frames are hidden during a scan, but results already made are still drawn.
            if (!detecting) {
                canvas.drawRect(shown, i == selectedFaceIndex ? selectedPaint : framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, including the first ACTION_DOWN, so the matching ACTION_UP
        // arrives. Only the up acts as a tap.
        if (detecting || bitmap == null || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        // The tap is now in bitmap pixels and can be tested against the boxes directly.
        inverse.mapPoints(point);
        for (int i = 0; i < faceRects.size(); i++) {
            // Where boxes overlap, the first in the list wins. A tap outside every box keeps the
            // current selection.
            if (faceRects.get(i).contains(point[0], point[1])) {
                selectedFaceIndex = i;
                invalidate();
                if (listener != null) {
                    listener.onFaceSelected(i, faceRects.get(i));
                }
                break;
            }
        }
        return true;
    }
}
