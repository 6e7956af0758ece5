/*
 * A custom View that draws one bitmap through a transform matrix and lets the user move, scale and
 * rotate it with touch gestures. Two matrices are kept in step: contentMatrix places the bitmap,
 * and borderMatrix places an outline. Each has a point array that is always recomputed as matrix
 * times originalPoints, which is the view rectangle's four corners plus its center. onDraw
 * rebuilds outlinePath from borderPoints. onDown hit-tests that path to choose IMAGE or OUT mode,
 * and onScroll dispatches on the mode to translate, scale or rotate, with rotation snapping near
 * right angles relative to imageAngle. The constructor sets none of the matrices, point arrays,
 * paint, path or gesture detector, so these must be assigned (for example via resetPoints and
 * resetMatrices) before drawing or touch.
 */
package app.floatimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.log2.Logger;

@SuppressLint("ViewConstructor")
public final class StickerView extends View {

    public static final Logger LOG = new Logger("FenroVelFloatItemView");
    public Matrix baseMatrix;
    public Matrix borderMatrix;
    public Matrix contentMatrix;
    public Bitmap bitmap;
    public Paint paint;
    public Path outlinePath;
    /**
     * True once the latest press landed outside the outline; onTouchEvent then returns false so
     * the gesture is not consumed.
     */
    public boolean outside;
    /**
     * Which snap zone rotateByTouch found on its last call; ANGLE_NONE means rotation follows the
     * fingers freely.
     */
    public Angle snapAngle;
    public boolean snapping;
    /**
     * Rotation still needed to reach the current snap angle exactly. A magnitude of at most 0.01
     * counts as "no offset recorded", which lets a new one be captured.
     */
    public float snapOffset;
    /**
     * Reference angle for snapping: zones sit at imageAngle, imageAngle−90, −180 and −270 degrees.
     */
    public float imageAngle;
    public Mode mode;
    /**
     * Size of the rectangle that resetPoints maps. setBitmap also divides it by the bitmap size to
     * get minScale.
     */
    public int viewWidth;
    public int viewHeight;
    public int translateX;
    public int translateY;
    public float minScale;
    /**
     * Last bearing from the content's top-right corner to a single finger, used to turn finger
     * motion into a rotation delta.
     */
    public float oneFingerAngle;
    /**
     * Last bearing between two fingers; 1000 marks "not yet seeded", so the first two-finger move
     * gives a zero delta.
     */
    public float twoFingerAngle;
    public GestureDetector gestureDetector;
    /**
     * Previous positions of two fingers for pinch scaling. All four at zero is treated as "not yet
     * seeded" in onScroll, and pointer-up resets them to that state.
     */
    public float lastX1;
    public float lastY1;
    public float lastX2;
    public float lastY2;
    public boolean touchEnabled;
    /**
     * Each of the three point arrays holds ten floats: top-left, top-right, bottom-right and
     * bottom-left corners as x,y pairs, then the center at indices 8 and 9.
     */
    public float[] contentPoints;
    public float[] borderPoints;
    public float[] originalPoints;
    /**
     * Multiplied by 255 for the paint alpha, so 1.0 is fully opaque and 0.5 gives alpha 127 after
     * the int cast.
     */
    public float opacity;
    /**
     * Small rotation deltas collected while inside a snap zone; they are applied only once their
     * sum passes 5 degrees, which holds the image at the snapped angle.
     */
    public float accumulatedRotation;

    /**
     * Snap zone chosen in rotateByTouch; the numbers name offsets below imageAngle.
     */
    public enum Angle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    /**
     * onScroll branches on this. In this class, onDown sets IMAGE or OUT on each press.
     */
    public enum Mode {
        MIRROR, DELETE, SCALE, EDIT, IMAGE, OUT, SCALE_BORDER, MOVE_BORDER
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        /**
         * Resets the transform to minScale, which the postScale calls apply after resetMatrices
         * clears it. Returns true only while in IMAGE mode.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            final StickerView stickerView = StickerView.this;
            Bitmap bitmap;
            if ((bitmap = stickerView.bitmap) != null) {
                float scale = stickerView.minScale;
                // The point arrays are rebuilt and mapped through the old matrices first; after
                // resetMatrices they are mapped again, so the final arrays match the new matrices.
                stickerView.baseMatrix.postTranslate(
                        stickerView.translateX,
                        stickerView.translateY
                );
                stickerView.resetPoints();
                stickerView.contentMatrix.mapPoints(
                        stickerView.contentPoints,
                        stickerView.originalPoints
                );
                stickerView.borderMatrix.mapPoints(
                        stickerView.borderPoints,
                        stickerView.originalPoints
                );
                stickerView.bitmap = bitmap;
                // Replaces all three matrices with identity scale 1, dropping any earlier
                // translation, rotation and pinch scale before minScale is applied.
                stickerView.resetMatrices(1.0F);

                float[] values = new float[9];
                Matrix contentMatrix;
                (contentMatrix = stickerView.contentMatrix).getValues(values);
                contentMatrix.postScale(scale, scale);
                stickerView.contentMatrix.mapPoints(
                        stickerView.contentPoints,
                        stickerView.originalPoints
                );
                values = new float[9];
                Matrix borderMatrix;
                (borderMatrix = stickerView.borderMatrix).getValues(values);
                borderMatrix.postScale(scale, scale);
                stickerView.borderMatrix.mapPoints(
                        stickerView.borderPoints,
                        stickerView.originalPoints
                );
                // postInvalidate requests a redraw, so onDraw rebuilds the outline and the next
                // press hit-tests the reset shape.
                stickerView.postInvalidate();
            }
            return stickerView.mode == Mode.IMAGE;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            final int x = (int) e.getX();
            final int y = (int) e.getY();
            final StickerView stickerView = StickerView.this;

            // The Region is clipped to the path's bounds so that setPath fills the path's
            // interior. Coordinates are truncated to int, so a touch on a fractional edge may fall
            // either side.
            final RectF rectF = new RectF();
            Path path = stickerView.outlinePath;
            path.computeBounds(rectF, true);
            final Region region = new Region();
            region.setPath(
                    path,
                    new Region(
                            (int) rectF.left,
                            (int) rectF.top,
                            (int) rectF.right,
                            (int) rectF.bottom
                    )
            );
            // The hit test uses outlinePath as built in the most recent onDraw, so it reflects the
            // border only as of the last redraw.
            if (region.contains(x, y)) {
                if (stickerView.outside) {
                    stickerView.outside = false;
                }
                stickerView.mode = Mode.IMAGE;
            } else {
                if (!stickerView.outside) {
                    stickerView.outside = true;
                }
                stickerView.mode = Mode.OUT;
            }
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
        }

        @Override
        public final boolean onScroll(
                MotionEvent e1, MotionEvent e2,
                float distanceX, float distanceY
        ) {
            final StickerView stickerView = StickerView.this;
            // distanceX and distanceY are previous minus current position, so they are negated to
            // get the finger movement. For example, x going from 100 to 130 gives distanceX −30
            // and a move of +30.
            switch (stickerView.mode) {
                case SCALE: {
                    // In SCALE mode a second finger is ignored, and only the one-finger corner
                    // drag rotates and scales.
                    if (e2.getPointerCount() > 1) {
                        return true;
                    }
                    rotateByTouch(stickerView, e2);
                    return true;
                }

                case MOVE_BORDER: {
                    float dx = -distanceX;
                    float dy = -distanceY;
                    stickerView.translateBy(dx, dy);
                    // translateBy already remaps borderPoints and invalidates; this repeats the
                    // same mapping.
                    stickerView.borderMatrix.mapPoints(
                            stickerView.borderPoints,
                            stickerView.originalPoints
                    );
                    stickerView.postInvalidate();
                    return true;
                }

                case SCALE_BORDER: {
                    stickerView.scaleByTouch(
                            e2,
                            stickerView.contentPoints,
                            stickerView.contentMatrix
                    );
                    return true;
                }

                case IMAGE: {
                    if (e2.getPointerCount() == 2) {
                        // Seeds the previous finger positions on the first two-finger frame after
                        // a reset, so the first pinch ratio is 1 instead of using the zeroed
                        // values.
                        if (stickerView.lastX1 + stickerView.lastY1 +
                                stickerView.lastX2 + stickerView.lastY2
                                == 0.0F) {
                            float x0 = e2.getX(0);
                            float y0 = e2.getY(0);
                            float x1 = e2.getX(1);
                            float y1 = e2.getY(1);
                            stickerView.lastX1 = x0;
                            stickerView.lastY1 = y0;
                            stickerView.lastX2 = x1;
                            stickerView.lastY2 = y1;
                        }
                        rotateByTouch(stickerView, e2);
                        return true;
                    }

                    if (e2.getPointerCount() == 1) {
                        // One finger in IMAGE mode drags the content and its border together.
                        stickerView.translateBy(-distanceX, -distanceY);
                    }
                    return true;
                }

                default:
                    return true;
            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public float getOpacity() {
        // Returns the alpha on a 0–255 scale as a float; for opacity 0.75 this is 191.25.
        return this.opacity * 255.0F;
    }

    // Ratio of the current diagonal (corner to center) to the untransformed one
    public float getScaleValue() {
        // Only indices 0, 1, 8 and 9 are used, so translation and rotation leave the result
        // unchanged and only scaling moves it. For a 200×100 view the original half-diagonal is
        // about 111.8; after a 2× scale it is about 223.6, giving 2.0.
        float originalDist = (originalPoints[9] - originalPoints[1]) * (originalPoints[9] - originalPoints[1])
                + (originalPoints[8] - originalPoints[0]) * (originalPoints[8] - originalPoints[0]);
        float contentDist = (contentPoints[9] - contentPoints[1]) * (contentPoints[9] - contentPoints[1])
                + (contentPoints[8] - contentPoints[0]) * (contentPoints[8] - contentPoints[0]);
        return ((float) Math.sqrt(contentDist / originalDist));
    }


    /**
     * Scales first, then rotates, so one call both pinches and turns. The rotation delta comes
     * either from the line between two fingers or from the bearing of one finger seen from the
     * top-right corner. The turn is then either applied freely, replaced by a one-step snap to a
     * right angle, or held back until enough motion builds up.
     */
    public static void rotateByTouch(
            StickerView stickerView,
            MotionEvent e
    ) {
        stickerView.scaleByTouch(e, stickerView.contentPoints, stickerView.contentMatrix);

        float angleDiff;
        if (e.getPointerCount() == 2) {
            float x1 = e.getX(0);
            float y1 = e.getY(0);
            float x2 = e.getX(1);
            float y2 = e.getY(1);
            float newAngle = angleBetween(
                    new Point((int) x1, (int) y1),
                    new Point((int) x2, (int) y2)
            );
            // The 1000 marker, set on pointer-up, makes the first frame of a new two-finger
            // gesture seed the angle and produce a delta of 0.
            if (stickerView.twoFingerAngle == 1000.0F) {
                stickerView.twoFingerAngle = newAngle;
            }
            angleDiff = newAngle - stickerView.twoFingerAngle;
            stickerView.twoFingerAngle = newAngle;
        } else {
            float x = e.getX();
            float y = e.getY();
            // Uses the same corner that onTouchEvent seeds oneFingerAngle from on ACTION_DOWN, so
            // the first one-finger delta starts near zero.
            float newAngle = angleBetween(
                    new Point((int) stickerView.contentPoints[2], (int) stickerView.contentPoints[3]),
                    new Point((int) x, (int) y)
            );
            angleDiff = newAngle - stickerView.oneFingerAngle;
            stickerView.oneFingerAngle = newAngle;
        }

        // The content's current orientation is measured as the bearing of the bottom-right corner
        // seen from the center.
        float currentAngle = angleBetween(
                new Point((int) stickerView.contentPoints[4], (int) stickerView.contentPoints[5]),
                new Point((int) stickerView.contentPoints[8], (int) stickerView.contentPoints[9])
        );

        float thresholdAngle = 5.0F;

        // Within 5 degrees of a zone, an offset is captured only when none is pending. Example:
        // imageAngle 0 and currentAngle −93 fall in the −90 zone, giving snapOffset 0 − 90 − (−93)
        // = 3.
        if (Math.abs(currentAngle - stickerView.imageAngle) < thresholdAngle) {
            if (Math.abs(stickerView.snapOffset) <= 0.01F) {
                stickerView.snapping = true;
                stickerView.snapOffset = stickerView.imageAngle - currentAngle;
            }
            stickerView.snapAngle = Angle.ANGLE_0;
        } else if (Math.abs(currentAngle - (stickerView.imageAngle - 90.0F)) < thresholdAngle) {
            if (Math.abs(stickerView.snapOffset) <= 0.01F) {
                stickerView.snapping = true;
                stickerView.snapOffset = stickerView.imageAngle - 90.0F - currentAngle;
            }
            stickerView.snapAngle = Angle.ANGLE_90;
        } else if (Math.abs(currentAngle - (stickerView.imageAngle - 180.0F)) < thresholdAngle) {
            if (Math.abs(stickerView.snapOffset) <= 0.01F) {
                stickerView.snapping = true;
                stickerView.snapOffset = stickerView.imageAngle - 180.0F - currentAngle;
            }
            stickerView.snapAngle = Angle.ANGLE_180;
        } else if (Math.abs(currentAngle - (stickerView.imageAngle - 270.0F)) < thresholdAngle) {
            if (Math.abs(stickerView.snapOffset) <= 0.01F) {
                stickerView.snapping = true;
                stickerView.snapOffset = stickerView.imageAngle - 270.0F - currentAngle;
            }
            stickerView.snapAngle = Angle.ANGLE_270;
        } else {
            // Leaving every zone clears the offset, so the next zone entered captures a fresh one.
            stickerView.snapOffset = 0.0F;
            stickerView.snapAngle = Angle.ANGLE_NONE;
        }

        if (stickerView.snapAngle == Angle.ANGLE_NONE) {
            stickerView.rotateBy(angleDiff);
        } else if (stickerView.snapping && Math.abs(stickerView.snapOffset) > 0.01F) {
            stickerView.rotateBy(stickerView.snapOffset);
            stickerView.snapping = false;
        } else if (Math.abs(stickerView.accumulatedRotation += angleDiff) > 5.0F) {
            stickerView.rotateBy(stickerView.accumulatedRotation);
            stickerView.accumulatedRotation = 0.0F;
            stickerView.snapOffset = 0.0F;
        }
        stickerView.postInvalidate();
    }

    /**
     * Returns the bearing of point1 as seen from point2 in degrees, with 0 straight up on screen
     * and positive values clockwise, in the range [−180, 180). Examples with point2 at (0,0):
     * point1 (10,0) gives 90, (10,10) gives 135, (−10,0) gives −90 and (0,10) gives −180.
     */
    public static float angleBetween(Point point1, Point point2) {
        float dx = (float) (point1.x - point2.x);
        float dy = (float) (point1.y - point2.y);
        float angle = (float) (180.0 * Math.asin(dx / Math.sqrt(dx * dx + dy * dy)) / Math.PI);
        // Identical points make the asin argument 0/0, which is NaN, and that is reported as 0.
        if (Float.isNaN(angle)) {
            return 0.0F;
        }
        // When point1 is at or above point2 (dy ≤ 0), asin already gives the bearing in [−90, 90].
        if(dx>= 0.0F && dy <= 0.0F) {
            return angle;
        }
        if(dx <= 0.0F && dy <= 0.0F) {
            return angle;
        }

        float base;
        // Below point2, asin's value is mirrored into the lower half: −180 minus it on the left
        // and 180 minus it on the right.
        if(dx <= 0.0F && dy >= 0.0F) {
            base = -180.0F;
        } else {
            if(!(dx >= 0.0F) || !(dy >= 0.0F)) {
                return 0.0F;
            }

            base = 180.0F;
        }
        return base - angle;
    }

    /**
     * Each matrix is a fresh pure scale about the origin, so any earlier translation or rotation
     * is lost. baseMatrix is kept in the same reset but is not used for drawing here.
     */
    public final void resetMatrices(float minScale) {
        this.baseMatrix = new Matrix();
        this.baseMatrix.postScale(minScale, minScale);
        this.contentMatrix = new Matrix();
        this.contentMatrix.postScale(minScale, minScale);
        this.borderMatrix = new Matrix();
        this.borderMatrix.postScale(minScale, minScale);
    }

    /**
     * originalPoints is the fixed reference every mapPoints call reads from. The other two arrays
     * are clone copies, so writing mapped points never changes the reference.
     */
    public final void resetPoints() {
        float[] contentPoints = new float[10];
        contentPoints[0] = 0.0F;
        contentPoints[1] = 0.0F;
        contentPoints[2] = viewWidth;
        contentPoints[3] = 0.0F;
        contentPoints[4] = viewWidth;
        contentPoints[5] = viewHeight;
        contentPoints[6] = 0.0F;
        contentPoints[7] = viewHeight;
        contentPoints[8] = (float) viewWidth / 2.0F;
        contentPoints[9] = (float) viewHeight / 2.0F;
        this.originalPoints = contentPoints;
        this.contentPoints = contentPoints.clone();
        this.borderPoints = this.originalPoints.clone();
    }

    public void setEnableTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        postInvalidate();
    }

    public final void translateBy(float dx, float dy) {
        // postTranslate applies the move in screen space after existing scale and rotation.
        // Remapping from originalPoints keeps each point array equal to its matrix applied to the
        // reference.
        this.contentMatrix.postTranslate(dx, dy);
        this.contentMatrix.mapPoints(this.contentPoints, this.originalPoints);
        this.borderMatrix.postTranslate(dx, dy);
        this.borderMatrix.mapPoints(this.borderPoints, this.originalPoints);
        this.postInvalidate();
    }

    /**
     * Each matrix turns about its own current mapped center. This method does not invalidate;
     * rotateByTouch posts the redraw after calling it.
     */
    public final void rotateBy(float degrees) {
        this.contentMatrix.postRotate(
                degrees,
                this.contentPoints[8],
                this.contentPoints[9]
        );
        this.contentMatrix.mapPoints(this.contentPoints, this.originalPoints);

        this.borderMatrix.postRotate(
                degrees,
                this.borderPoints[8],
                this.borderPoints[9]
        );
        this.borderMatrix.mapPoints(this.borderPoints, this.originalPoints);
    }

    /**
     * With two fingers, scale is the ratio of the current finger spacing to the stored previous
     * spacing. With one finger, the mapped top-left corner is the fixed end, and the ratio
     * compares the finger's distance from it with the bottom-right corner's distance. Example:
     * corners (0,0) and (300,400) are 500 apart; a finger at (360,480) is 600 away, so the scale
     * is 1.2 about the midpoint (180,240).
     */
    public final void scaleByTouch(MotionEvent e, float[] points, Matrix matrix) {
        float prevX2, prevY2, prevX1, prevY1;
        float currX2, currY2, currX1, currY1;
        if (e.getPointerCount() == 2) {
            prevX2 = this.lastX2;
            prevY2 = this.lastY2;
            prevX1 = this.lastX1;
            prevY1 = this.lastY1;

            currX2 = e.getX(1);
            currY2 = e.getY(1);
            currX1 = e.getX(0);
            currY1 = e.getY(0);
        } else {
            prevX2 = points[4];
            prevY2 = points[5];
            prevX1 = points[0];
            prevY1 = points[1];

            currX2 = e.getX();
            currY2 = e.getY();
            currX1 = prevX1;
            currY1 = prevY1;
        }

        float prevDistance = (float) Math.sqrt(
                (prevY2 - prevY1) * (prevY2 - prevY1) + (prevX2 - prevX1) * (prevX2 - prevX1)
        );
        float currDistance = (float) Math.sqrt(
                (currY2 - currY1) * (currY2 - currY1) + (currX2 - currX1) * (currX2 - currX1)
        );

        float scale = currDistance / prevDistance;

        // Shrinking stops once the content is below 0.3 of its reference size, while growing is
        // still allowed; this is checked before any matrix changes.
        if (this.getScaleValue() < 0.3F && scale < 1.0F) {
            return;
        }

        float centerX = (currX1 + currX2) / 2.0F;
        float centerY = (currY1 + currY2) / 2.0F;

        matrix.postScale(scale, scale, centerX, centerY);
        matrix.mapPoints(points, this.originalPoints);
        // The border is always scaled with the same factor and pivot, whichever matrix was passed.
        // Every call in this class passes the content matrix and points.
        this.borderMatrix.postScale(scale, scale, centerX, centerY);
        this.borderMatrix.mapPoints(this.borderPoints, this.originalPoints);
        this.postInvalidate();

        // Only two-finger frames store positions, since the one-finger path re-reads the current
        // corners on every call.
        if (e.getPointerCount() == 2) {
            this.lastX1 = currX1;
            this.lastY1 = currY1;
            this.lastX2 = currX2;
            this.lastY2 = currY2;
        }
    }

    /**
     * minScale divides view width by bitmap width and view height by bitmap height, taking the
     * larger of the two. For a 1000×500 view and a 250×400 bitmap that gives max(4.0, 1.25) = 4.0.
     * Null bitmaps are ignored.
     */
    public void setBitmap(Bitmap bitmap) {
        // minScale is only stored here and applied on the next double tap. viewWidth and
        // viewHeight must already be set, because with both at 0 minScale becomes 0.
        if (bitmap == null) return;
        this.bitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        this.minScale = Math.max((float) this.viewWidth * 1.0F / (float) width,
                (float) this.viewHeight * 1.0F / (float) height);
        this.postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setAlpha((int) (255.0F * this.opacity));
        Bitmap bitmap = this.bitmap;
        // Recycled bitmaps are skipped because drawing one would throw.
        if(bitmap != null && !bitmap.isRecycled()) {
            // Flag value 3 is Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG, which smooths the
            // bitmap when it is scaled or rotated.
            canvas.setDrawFilter(
                    new PaintFlagsDrawFilter(0, 3)
            );
            canvas.drawBitmap(
                    this.bitmap,
                    this.contentMatrix,
                    this.paint
            );
        }

        // The outline is rebuilt on every draw but not painted; it is the shape onDown hit-tests.
        Path path = this.outlinePath;
        path.reset();
        path.moveTo(this.borderPoints[0], this.borderPoints[1]);
        path.lineTo(this.borderPoints[2], this.borderPoints[3]);
        path.lineTo(this.borderPoints[4], this.borderPoints[5]);
        path.lineTo(this.borderPoints[6], this.borderPoints[7]);
        path.lineTo(this.borderPoints[0], this.borderPoints[1]);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // With touch disabled, events go to the plain View handling and the gesture detector sees
        // nothing.
        if (!this.touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            // The detector runs first, so onDown and onScroll see the state from before this
            // event's resets below.
            this.gestureDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.oneFingerAngle = angleBetween(new Point((int) this.contentPoints[2], (int) this.contentPoints[3]), new Point((int) event.getX(), (int) event.getY()));
            }
            // Action values 1, 6 and 262 are ACTION_UP, ACTION_POINTER_UP for pointer index 0, and
            // ACTION_POINTER_UP for pointer index 1. Each of them returns the two-finger state to
            // its "not seeded" markers.
            if (1 == event.getAction() || 6 == event.getAction() || 6 == event.getAction() || 262 == event.getAction()) {
                this.lastX2 = 0.0F;
                this.lastY2 = 0.0F;
                this.lastX1 = 0.0F;
                this.lastY1 = 0.0F;
                this.twoFingerAngle = 1000.0F;
                this.oneFingerAngle = this.angleBetween(new Point((int) this.contentPoints[4], (int) this.contentPoints[5]), new Point((int) this.contentPoints[8], (int) this.contentPoints[9]));
                this.postInvalidate();
            }

            // Presses outside the outline return false, leaving the event unconsumed.
            if (!this.outside) {
                handled = true;
            }

            return handled;
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        this.invalidate();
    }

    public StickerView(Context context) {
        super(context);
    }
}
