/*
 * Builds the cutout editor screen. initView inflates the container layout and, when sourceBitmap
 * is set, scales it to the crop size given by cropBounds. It then sets up a CutoutItemView by
 * hand, assigning its bitmap, paints, clip path, matrices and offsets, and adds it to the
 * container. sourceBitmap, cropBounds and the offsets must be set before initView, since it reads
 * them there. centerCutout later resets that view's transform and moves it with moveToCenter.
 */
package cutout2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.assets.DensityUtils;

import com.blankj.utilcode.util.SizeUtils;

import androidx.core.content.ContextCompat;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutLayout
        extends RelativeLayout {

    public RelativeLayout photoContainer;
    public CutoutItemView cutoutView;
    
    
    /**
     * Copied to the item view in initView. Its moveToCenter subtracts them from locationSize.
     */
    public float offsetWidth;
    public float offsetHeight;
    
    public Bitmap sourceBitmap;
    /**
     * Read as left, right, top, bottom: width is [1] - [0] and height is [3] - [2].
     */
    public int[] cropBounds;

    public CutoutLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setOffsetWidth(float offsetWidth) {
        this.offsetWidth = offsetWidth;
    }

    public void setOffsetHeight(float offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    public void setOriginal(boolean b) {
    
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {

    }

    public final void initView() {
        // Clearing first means repeated calls do not stack inflated layouts inside this one.
        removeAllViews();
        this.photoContainer = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_edit_view, this, true)
                .findViewById(R.id.view_photo_container);
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            int[] offsetLocationSize = cropBounds;
            int left = offsetLocationSize[0];
            int top = offsetLocationSize[2];
            int width = offsetLocationSize[1] - left;
            int height = offsetLocationSize[3] - top;
            // A crop that is empty or inverted falls back to the bitmap's own size, so
            // createScaledBitmap never gets a zero or negative size. For example, bounds 100, 500,
            // 50, 350 give 400x300.
            if (width <= 0 || height <= 0) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            Context context = getContext();
            CutoutItemView itemView = new CutoutItemView(context);
            itemView.setOriginal(true);
            CutoutItemView.RotationAngle rotationAngle = CutoutItemView.RotationAngle.ANGLE_NONE;
            itemView.scale = 1.0f;
            itemView.locationSize = new int[4];
            itemView.bitmapWidth = scaledBitmap.getWidth();
            itemView.bitmapHeight = scaledBitmap.getHeight();
            itemView.bitmap = scaledBitmap;
            // The item view shares the cropBounds array itself, so later changes to it show up in
            // the view.
            itemView.locationSize = cropBounds;

            Matrix matrix = new Matrix();
            matrix.postScale(-1.0f, 1.0f);
            int width2 = itemView.bitmap.getWidth();
            int height2 = itemView.bitmap.getHeight();
            Bitmap.createBitmap(itemView.bitmap, 0, 0, width2, height2, matrix, true);
            itemView.bitmapPaint = new Paint();
            itemView.bitmapPaint.setAntiAlias(true);
            itemView.bitmapPaint.setDither(true);
            itemView.bitmapPaint.setFilterBitmap(true);
            itemView.dashPaint = new Paint();
            itemView.dashPaint.setAntiAlias(true);
            // The dash pattern is 4dp on and 2dp off, converted to pixels.
            itemView.dashPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0.0f));
            itemView.dashPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
            itemView.dashPaint.setColor(itemView.getResources().getColor(R.color.main_color, null));
            itemView.strokePaint = new Paint();
            itemView.strokePaint.setAntiAlias(true);
            itemView.strokePaint.setStyle(Paint.Style.STROKE);
            itemView.strokePaint.setColor(-16711936);
            itemView.strokePaint.setStrokeWidth(0.01f);
            itemView.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            itemView.hintPaint = new Paint();
            itemView.hintPaint.setAntiAlias(true);
            itemView.hintPaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
            itemView.hintPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0.0f));
            itemView.hintPaint.setColor(ContextCompat.getColor(itemView.getContext(), com.ironsource.sdk.mediation.R.color.white));
            //Adding checkboard
            Bitmap cbBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            Paint cbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cbPaint.setStyle(Paint.Style.FILL);

            Canvas canvas = new Canvas(cbBitmap);
            // The 40x40 tile is split into four 20x20 squares: lightC at top-left and, after an
            // offset of (20,20), bottom-right; darkC at bottom-left and then top-right.
            Rect rect = new Rect(0, 0, 20, 20);

            int lightC = 0xffc2c2c2;
            int darkC = 0xfff3f3f3;
            cbPaint.setColor(lightC);
            canvas.drawRect(rect, cbPaint);
            rect.offset(20, 20);
            canvas.drawRect(rect, cbPaint);
            cbPaint.setColor(darkC);
            rect.offset(-20, 0);
            canvas.drawRect(rect, cbPaint);
            rect.offset(20, -20);
            canvas.drawRect(rect, cbPaint);

            Paint sheetPaint = new Paint();
            // The shader repeats the tile in both directions, so any area filled with this paint
            // shows the checkerboard.
            sheetPaint.setShader(new BitmapShader(cbBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

            //End of checkboard
            itemView.translateX = left;
            itemView.translateY = top;
            // The points must exist before resetMatrices maps them, and all three matrices must be
            // fresh because resetMatrices adds the translation to baseMatrix.
            itemView.initPoints();
            itemView.baseMatrix = new Matrix();
            itemView.displayMatrix = new Matrix();
            itemView.mirrorMatrix = new Matrix();
            itemView.resetMatrices();
            itemView.clipPath = new Path();
            Point point1;
            point1 = new Point(itemView.bitmapWidth, itemView.bitmapHeight);
            Point point2;
            point2 = new Point(itemView.bitmapWidth / 2, itemView.bitmapHeight / 2);
            // dx and dy run from the bitmap center to its bottom-right corner, so they are half
            // the width and half the height.
            float dx = (float) (point1.x - point2.x);
            float dy = (float) (point1.y - point2.y);
            // Angle of the corner relative to the center, in degrees
            float angle = (float) ((Math.asin(dx / Math.sqrt((double) ((dy * dy) + (dx * dx)))) * 180.0d) / 3.141592653589793d);
            if (!Float.isNaN(angle)) {
                // When dy is positive, the asin angle is reflected to 180 - angle, or -180 - angle
                // when dx is not positive. For a 400x300 bitmap, dx 200 and dy 150 give asin(0.8),
                // about 53.13 degrees, which becomes 126.87.
                if ((!(dx >= 0.0f) || !(dy <= 0.0f)) && (!(dx <= 0.0f) || !(dy <= 0.0f))) {
                    angle = (dx <= 0.0f ? -180.0f : 180.0f) - angle;
                }
            } else {
                // A NaN angle, as from a zero-size bitmap where dx and dy are both 0, becomes 0.
                angle = 0.0f;
            }
            GestureDetector gestureDetector = new GestureDetector(context, itemView.new GestureListener());
            float rotation = (float) (0 + angle - angle);
            // Each matrix rotates about its own mapped center, and both arrays are remapped from
            // basePoints so they match.
            itemView.displayMatrix.postRotate(rotation, itemView.displayPoints[8], itemView.displayPoints[9]);
            itemView.displayMatrix.mapPoints(itemView.displayPoints, itemView.basePoints);
            itemView.mirrorMatrix.postRotate(rotation, itemView.mirrorPoints[8], itemView.mirrorPoints[9]);
            itemView.mirrorMatrix.mapPoints(itemView.mirrorPoints, itemView.basePoints);
            itemView.postInvalidate();
            this.cutoutView = itemView;
            // The offsets are copied now, so later setOffsetWidth or setOffsetHeight calls on the
            // layout do not reach the item view.
            itemView.setOffsetWidth(this.offsetWidth);
            this.cutoutView.setOffsetHeight(this.offsetHeight);
            this.photoContainer.addView(this.cutoutView);
        }
        invalidate();
    }
    /**
     * Does nothing until initView has created cutoutView. After that it resets the transform and
     * calls moveToCenter, whose size equals the view's own size when bitmapWidth and bitmapHeight
     * match the bitmap.
     */
    public final void centerCutout() {
        if (this.cutoutView != null) {
            this.cutoutView.resetTransform();
            int[] size = new int[2];
            int width = this.cutoutView.getWidth() - this.cutoutView.bitmap.getWidth();
            int height = this.cutoutView.getHeight() - this.cutoutView.bitmap.getHeight();
            size[0] = width + this.cutoutView.bitmapWidth;
            size[1] = height + this.cutoutView.bitmapHeight;
            this.cutoutView.moveToCenter(size);
        }
    }

}
