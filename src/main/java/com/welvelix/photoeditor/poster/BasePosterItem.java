/*
 * Shared setup for poster items that show a bitmap inside a width × height area placed at left,
 * top. The constructor scales the icon to cover the area and the optional mask image to exactly
 * the area, and records how far the covering bitmap overflows. It then builds paints, icons,
 * points and matrices in that order before moving baseMatrix to the item's position. Subclasses
 * draw with the scaleToFill and drawOverlay helpers.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.view.GestureDetector;

@SuppressLint("ViewConstructor")
public abstract class BasePosterItem extends PosterItemView {

    /**
     * Half the overflow of the covering bitmap beyond the area on each axis; subclasses translate
     * by their negatives before drawing the overlay.
     */
    public final float offsetX, offsetY;

    public BasePosterItem(Context context, Bitmap iconBitmap, Bitmap imageBitmap, int left, int top, int availableWidth, int availableHeight) {
        super(context);

        this.locked = true;

        this.width = availableWidth;
        this.height = availableHeight;

        // width and height must already be set here because scaleToFill reads them.
        this.originalBitmap = this.currentBitmap = scaleToFill(iconBitmap);

        if (imageBitmap != null) {
            this.imageBitmap = Bitmap.createScaledBitmap(imageBitmap, availableWidth, availableHeight, true);
        }

        // Example: an area of 200×100 and an icon of 100×100 scale by max(2, 1) = 2 to 200×200,
        // giving offsetX 0 and offsetY 50.
        this.offsetX = (this.currentBitmap.getWidth() - this.width) / 2.0f;
        this.offsetY = (this.currentBitmap.getHeight() - this.height) / 2.0f;

        // getPhotoType runs during construction, before subclass constructors set their own
        // fields, so overrides must not read those fields.
        this.photoType = getPhotoType();
        if (this.photoType == PhotoType.TEXT_MODIFY) {
            this.locked = false;
        }

        initPaints();

        this.left = left;
        this.top = top;

        loadIcons();
        initPoints();
        initMatrices();

        baseMatrix.postTranslate(this.left, this.top);
        applyMatrices();

        this.borderPath = new Path();

        this.baseAngle = this.lastAngle = angleBetween(new Point(this.width, 0), new Point(this.width, this.height));
        this.lastDistance = 1000.0f;

        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public final void resetItem() {
        applyMatrices();
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.originalBitmap = this.currentBitmap = scaleToFill(bitmap);
        postInvalidate();
    }

    /**
     * Mutates the matrix passed in by appending a translation of half the size difference between
     * currentBitmap and placeholderBitmap, so callers reset it before each call.
     */
    public final void drawOverlay(Canvas canvas, Matrix matrix) {
        float translateX = currentBitmap.getWidth() / 2.0f - placeholderBitmap.getWidth() / 2.0f;
        float translateY = currentBitmap.getHeight() / 2.0f - placeholderBitmap.getHeight() / 2.0f;

        matrix.postTranslate(translateX, translateY);

        if (!placeholderBitmap.isRecycled()) {
            canvas.drawBitmap(placeholderBitmap, matrix, bitmapPaint);
        }
    }

    public final Bitmap scaleToFill(Bitmap src) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        int w, h;

        float scale = Math.max((width * 1f) / srcWidth, (height * 1f) / srcHeight);

        w = (int) (srcWidth * scale);
        h = (int) (srcHeight * scale);

        return Bitmap.createScaledBitmap(src, w, h, true);
    }

}
