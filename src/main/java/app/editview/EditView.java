/*
 * Hosts the photo edit area: a RelativeLayout that keeps a list of bitmaps and EditItemViews,
 * builds one item view for the first bitmap and forwards settings to the current item. Callers
 * fill bitmaps, then call initEditView, which inflates the layout, scales the photo to the screen,
 * sets up the item view's paints, matrices and gesture detector, and registers it under id 0. Most
 * setters act only on currentEditItemView and do nothing while it is null, as before initEditView
 * or with no bitmaps. updateBitmapAt swaps a bitmap and posts a BitmapUpdateTask to refresh the
 * matching item view. Item callbacks go through EditViewItemListener, which reaches the activity
 * through the selection listener.
 */
package app.editview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import app.assets.DensityUtils;

import app.log2.Logger;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.core.content.ContextCompat;

public final class EditView extends RelativeLayout
{
    public static final Logger LOG = new Logger("EditView");

    /**
     * Copied to the item view only inside initEditView, so setBorderWrapPhoto must be called
     * before initEditView to have an effect.
     */
    public boolean borderWrapPhoto = true;
    public final ArrayList<EditItemView> itemViews = new ArrayList<>();
    /**
     * Keyed by edit index; initEditView only ever puts key 0, and BitmapUpdateTask looks its
     * target up here.
     */
    public final HashMap<Integer, EditItemView> itemViewsById = new HashMap<>();
    public OnEditItemSelectedListener listener;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public int screenWidth;
    public int maxHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    public RelativeLayout photoContainer;
    public EditItemView currentEditItemView;
    public EditItemView lastEditItemView;

    public EditView(Context context) {
        super(context, null, 0);
    }

    /**
     * The values go to the current item's fitToSize; without a current item the call does nothing.
     */
    public void applyMatrixValues(int[] values) {
        if (currentEditItemView != null)
            currentEditItemView.fitToSize(values);
    }

    /**
     * Replaces the bitmap at the given index and refreshes its item view.
     *
     * @param index      photo edit index
     * @param b          edited bitmap
     */
    public void updateBitmapAt(int index, Bitmap b, AdjustType adjustType) {
        // Any index on an empty list, or one at or past the list size, returns without changing
        // anything.
        if (bitmaps.isEmpty() || index >= bitmaps.size()) {
            return;
        }
        bitmaps.set(index, b);
        // The list entry changes at once, while the item view is updated later when the UI thread
        // runs the posted task.
        post(new BitmapUpdateTask(this, index, b, adjustType));
    }

    public void deactivateAllItems() {
        for (Iterator it = itemViews.iterator(); it.hasNext(); ) {
            EditItemView v = (EditItemView) it.next();
            v.setUsing(false);
        }
    }

    /**
     * Inflates the layout and creates the item view for the first bitmap.
     */
    public void initEditView() {

        // Clears earlier children so a repeated call does not stack a second inflated layout.
        removeAllViews();

        photoContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_edit_view, this, true).findViewById(R.id.view_photo_container);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float editToolHeight = this.getResources().getDimension(R.dimen.tool_bar_height);
        float mainToolHeight = this.getResources().getDimension(R.dimen.tool_bar_main_height);
        // Height left for the photo after both toolbars, e.g. screen height 2000 with toolbars of
        // 150 and 120 pixels gives 1730.
        maxHeight = (int) (screenHeight - mainToolHeight - editToolHeight);

        final EditItemView itemView;
        Bitmap bitmap;
        int trans_x;
        int trans_y;
        int width;
        int height;

        if (!bitmaps.isEmpty()) {

            bitmap = bitmaps.get(0);

            width = bitmap.getWidth();
            height = bitmap.getHeight();

            // A landscape bitmap is fitted to the screen width, anything else to maxHeight. For
            // 4000×3000 on a 1080-wide screen, height becomes 3000*1080/4000 = 810 and trans_y =
            // (1080-810)/2 = 135; for 1500×3000 with maxHeight 1730, width becomes 865 and trans_x
            // = (1080-865)/2 = 107.
            if (height < width) {
                trans_x = 0;
                // The 1.0F factor makes the product float, so the scaling is not cut short by
                // integer division before the divide.
                height = (int) (1.0F * height * screenWidth / width);
                width = screenWidth;
                trans_y = (screenWidth - height) / 2;
            } else {
                width = (int) (1.0F * width * maxHeight / height);
                height = maxHeight;
                trans_x = (screenWidth - width) / 2;
                trans_y = 0;
            }

            // These hold the displayed size, not the source size; getBitmapWidth and
            // getBitmapHeight return them.
            bitmapWidth = width;
            bitmapHeight = height;

            LOG.debug(String.format(Locale.getDefault(), "==> srcBitmap size: width:%d,height:%d", bitmap.getWidth(), bitmap.getHeight()));

            Context context = this.getContext();
            itemView = new EditItemView(context);
            itemView.using = false;
            itemView.enableTouch = true;
            itemView.angleSnap = EditItemView.AngleSnap.ANGLE_NONE;
            // Width and height keep the source pixel size, while translateX and translateY carry
            // the on-screen offset worked out above.
            itemView.width = bitmap.getWidth();
            itemView.height = bitmap.getHeight();
            itemView.bitmap = bitmap;
            (itemView.bitmapPaint = new Paint()).setAntiAlias(true);
            itemView.bitmapPaint.setDither(true);
            itemView.bitmapPaint.setFilterBitmap(true);
            (itemView.borderPaint = new Paint()).setAntiAlias(true);
            Paint.Style style = Paint.Style.STROKE;
            itemView.borderPaint.setStyle(style);
            itemView.borderPaint.setStrokeJoin(Paint.Join.ROUND);
            itemView.borderPaint.setStrokeCap(Paint.Cap.ROUND);
            itemView.borderPaint.setStrokeWidth(SizeUtils.dp2px(1.5F));
            itemView.borderPaint.setColor(ContextCompat.getColor(itemView.getContext(), R.color.poster_border));
            (itemView.anglePaint = new Paint()).setAntiAlias(true);
            itemView.anglePaint.setStyle(style);
            itemView.anglePaint.setColor(Color.WHITE);
            // A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
            itemView.anglePaint.setStrokeWidth(0.0F);
            itemView.anglePaint.setStrokeCap(Paint.Cap.SQUARE);
            (itemView.framePaint = new Paint()).setAntiAlias(true);
            itemView.framePaint.setStrokeWidth(DensityUtils.dpToPx(1.5F));
            itemView.framePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0F), DensityUtils.dpToPx(2.0F)}, 0.0F));
            itemView.framePaint.setColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_material));
            itemView.translateY = trans_y;
            itemView.translateX = trans_x;
            // Vertices must exist before centerImage and before the border points are read below.
            itemView.resetPoints();
            itemView.srcMatrix = new Matrix();
            itemView.dstMatrix = new Matrix();
            itemView.baseMatrix = new Matrix();
            itemView.centerImage();
            itemView.clipPath = new Path();
            // baseAngle is angleBetween of the bottom-right corner and the centre; later rotations
            // subtract it, and prevRotateAngle starts from the same value.
            itemView.prevRotateAngle = itemView.baseAngle = EditItemView.angleBetween(
                    new Point(itemView.width, itemView.height),
                    new Point(itemView.width / 2, itemView.height / 2));
            itemView.prevPinchAngle = 1000.0F;
            itemView.gestureDetector = new GestureDetector(context, itemView.new GestureListener());

            // Apply the initial rotation to the border and control points.
            float[] borderPoints = itemView.dstPoints;
            Matrix borderMatrix = itemView.dstMatrix;
            float baseDegree = itemView.baseAngle;
            // degree equals baseAngle, so both postRotate calls turn by 0 around the point at
            // indices 8 and 9, and the mapPoints calls just fill dstPoints and srcPoints from
            // basePoints through the current matrices.
            float degree = 0.0F + baseDegree;
            borderMatrix.postRotate(degree - baseDegree, borderPoints[8], borderPoints[9]);
            borderMatrix.mapPoints(borderPoints, itemView.basePoints);
            Matrix controlMatrix = itemView.srcMatrix;
            float controlDegree = degree - itemView.baseAngle;
            float[] controlPoints = itemView.srcPoints;
            controlMatrix.postRotate(controlDegree, controlPoints[8], controlPoints[9]);
            itemView.srcMatrix.mapPoints(itemView.srcPoints, itemView.basePoints);
            itemView.postInvalidate();

            // Set before the calls below, which act on currentEditItemView.
            currentEditItemView = itemView;

            this.currentEditItemView.setBorderWrapPhoto(this.borderWrapPhoto);
            this.currentEditItemView.setOnEditItemClickListener(new EditViewItemListener(this));
            this.itemViews.add(this.currentEditItemView);
            // Only id 0 is registered, so updateBitmapAt with a higher index posts a task that
            // finds no view.
            this.itemViewsById.put(0, this.currentEditItemView);
            this.lastEditItemView = this.currentEditItemView;
            // The item goes into the inflated photo container, not directly into this layout.
            this.photoContainer.addView(this.lastEditItemView);
        }

        // With no bitmaps only the empty layout is shown and no item view is created.
        this.invalidate();
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    @Nullable
    public EditItemView getCurrentEditItemView() {
        return currentEditItemView;
    }

    /**
     * 设置可编辑区域是否为只是覆盖照片，默认为true
     */
    public void setBorderWrapPhoto(boolean borderWrapPhoto) {
        this.borderWrapPhoto = borderWrapPhoto;
    }

    /**
     * Falls back in order: the current item, else every listed item, else the last item; with none
     * of these nothing changes.
     */
    public void setEnableTouch(boolean bl) {
        if (this.currentEditItemView != null) {
            this.currentEditItemView.setEnableTouch(bl);
        } else if (!CollectionUtils2.isEmpty(itemViews)) {
            for (EditItemView v : itemViews) {
                v.setEnableTouch(bl);
            }
        } else if (this.lastEditItemView != null) {
            this.lastEditItemView.setEnableTouch(bl);
        }
    }

    public void setFramePadding(float f) {
        final EditItemView view = getCurrentEditItemView();
        if (view != null) {
            view.setFramePadding(f);
        }
    }

    /**
     * Applies to every listed item, not just the current one.
     */
    public void setIfCanEnterEditMode(boolean bl) {
        for (Iterator it = this.itemViews.iterator(); it.hasNext(); ) {
            EditItemView v = (EditItemView) it.next();
            v.setIfCanEnterEditMode(bl);
        }
    }

    /**
     * 为当前编辑区域的照片设置矩阵信息。
     *
     * @param matrix 需包含当前照片的基本矩阵
     */
    public void setMatrix(Matrix matrix) {
        // Copies the nine values of the 3×3 matrix into an array before handing them on; without a
        // current item the call does nothing.
        if (this.currentEditItemView != null) {
            float[] matrixArray = new float[9];
            matrix.getValues(matrixArray);
            this.currentEditItemView.setMatrixValues(matrixArray);
        }
    }

    /**
     * 是否绘制当前边框
     */
    public void setNeedDraw(boolean needDraw) {
        if (this.currentEditItemView != null) {
            this.currentEditItemView.setNeedDraw(needDraw);
        }
    }

    public void setOnEditItemSelectedListener(OnEditItemSelectedListener onEditItemSelectedListener) {
        this.listener = onEditItemSelectedListener;
    }

    /**
     * Same as the Matrix overload, but passes the given array on as it is.
     */
    public void setMatrix(float[] matrix) {
        if (this.currentEditItemView != null) {
            this.currentEditItemView.setMatrixValues(matrix);
        }
    }

    public interface OnEditItemSelectedListener {
    }
}
