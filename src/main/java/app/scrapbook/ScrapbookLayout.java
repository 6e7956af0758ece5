/*
 * Places scrapbook item views on a canvas and moves them when the canvas size changes. addItem
 * turns a bitmap index and a Placement into an initialized ScrapbookItemView whose matrix scales
 * and positions the bitmap, then records it in scrapbookItems, itemsById and the container. resize
 * and resizeAnimated shift all items from an old canvas size to a new one, then recentre the group
 * with setScrapItemVerticalCenter and setScrapItemHorizontalCenter. Items past an edge are pushed
 * back inside by gap. Every move goes through translateVertically or translateHorizontally, which
 * shift both item matrices and deselect the item. canvasWidth, canvasHeight and container must be
 * set before addItem runs.
 */
package app.scrapbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.GestureDetector;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.assets.DensityUtils;
import app.event.CanvasSizeEvent;
import floatimage.FilterApplyTask;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ScrapbookLayout extends RelativeLayout {
    /**
     * Source bitmaps indexed by item id; addItem skips ids past the end, and updateBitmap replaces
     * entries in place.
     */
    public final ArrayList<Bitmap> bitmaps;
    public int canvasHeight;
    public int canvasWidth;
    public OnScrapbookItemSelectedListener selectedListener;
    public RelativeLayout container;
    public ScrapbookItemView currentItem;
    public int data;
    /**
     * Margin in pixels added whenever an item is pushed back inside a canvas edge.
     */
    public float gap;
    public Handler handler;
    /**
     * Keyed by the bitmap index given to addItem; adding the same id twice replaces the map entry,
     * while scrapbookItems keeps both views.
     */
    public final HashMap<Integer, ScrapbookItemView> itemsById;
    /**
     * Insertion order; every resize and centering pass walks this list.
     */
    public final ArrayList<ScrapbookItemView> scrapbookItems;

    public ScrapbookLayout(Context context) {
        // The constructor leaves the canvas size, container, handler and gap unset: container is
        // needed by addItem, and handler by SelectItemTask when an item is selected.
        super(context, null, 0);
        bitmaps = new ArrayList<>();
        scrapbookItems = new ArrayList<>();
        itemsById = new HashMap<>();
        data = 0;
    }

    public final void addItem(int id, PlacementHolder.Placement placement, boolean isDefault) {
        // Ids at or past the bitmap count are ignored; a negative id makes get throw.
        if (id < this.bitmaps.size()) {
            Bitmap bitmap = this.bitmaps.get(id);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Width is scale × canvasWidth and height keeps the bitmap's aspect ratio: a 1000×800
            // canvas, scale 0.4 and a 600×300 bitmap give 400×200; the int casts truncate.
            int newScrapbookItemWidth = (int) (placement.scale * ((float) this.canvasWidth));
            int newScrapbookItemHeight = (int) (((float) newScrapbookItemWidth) * (((float) bitmapHeight) * 1.0f) / ((float) bitmapWidth));
            // The ratios give the item's center, and subtracting half the size gives its top-left:
            // with both ratios 0.5 in that example, x = 500 − 200 = 300 and y = 400 − 100 = 300.
            int newScrapbookItemX = (int) (((float) this.canvasWidth) * placement.xRatio - ((float) newScrapbookItemWidth) / 2.0f);
            int newScrapbookItemY = (int) (((float) this.canvasHeight) * placement.yRatio - ((float) newScrapbookItemHeight) / 2.0f);
            Context context = getContext();
            ScrapbookItemView scrapbookItemView = new ScrapbookItemView(context);
            scrapbookItemView.using = false;
            scrapbookItemView.handlesVisible = false;
            scrapbookItemView.enableTouch = true;
            scrapbookItemView.mirrored = true;
            scrapbookItemView.canEnterEditMode = true;
            scrapbookItemView.angleSnapping = true;
            scrapbookItemView.hasScrolled = false;
            scrapbookItemView.ignoreTouch = false;
            scrapbookItemView.rotating = false;
            scrapbookItemView.touchAction = ScrapbookItemView.TouchAction.IMAGE;
            scrapbookItemView.snapAngle = ScrapbookItemView.RotateAngle.ANGLE_NONE;
            // Image and base sizes stay in bitmap pixels; the on-screen size exists only in the
            // matrices set up below.
            scrapbookItemView.imageWidth = bitmap.getWidth();
            int imageHeight = scrapbookItemView.imageHeight = bitmap.getHeight();
            scrapbookItemView.baseWidth = scrapbookItemView.imageWidth;
            scrapbookItemView.baseHeight = imageHeight;
            scrapbookItemView.originBitmap = bitmap;
            scrapbookItemView.currentBitmap = bitmap;
            (scrapbookItemView.bitmapPaint = new Paint()).setAntiAlias(true);
            scrapbookItemView.bitmapPaint.setDither(true);
            scrapbookItemView.bitmapPaint.setFilterBitmap(true);
            (scrapbookItemView.rotateLinePaint = new Paint()).setAntiAlias(true);
            // Rotate-line and angle-guide widths scale with screen density through dpToPx, while
            // the border (0.01) and shadow (6) stroke widths are raw pixels.
            scrapbookItemView.rotateLinePaint.setStrokeWidth(DensityUtils.dpToPx(2.0f));
            scrapbookItemView.rotateLinePaint.setColor(androidx.core.content.ContextCompat.getColor(scrapbookItemView.getContext(), R.color.main_color));
            (scrapbookItemView.borderPaint = new Paint()).setAntiAlias(true);
            Paint outlinePaint = scrapbookItemView.borderPaint;
            Paint.Style style = Paint.Style.STROKE;
            outlinePaint.setStyle(style);
            scrapbookItemView.borderPaint.setColor(Color.WHITE);
            scrapbookItemView.borderPaint.setStrokeWidth(0.01f);
            scrapbookItemView.borderPaint.setStrokeCap(Paint.Cap.SQUARE);
            scrapbookItemView.outlinePath = new Path();
            scrapbookItemView.shadowColor = Color.parseColor("#90000000");
            (scrapbookItemView.shadowPaint = new Paint()).setAntiAlias(true);
            scrapbookItemView.shadowPaint.setStyle(style);
            scrapbookItemView.shadowPaint.setStrokeWidth(6.0f);
            (scrapbookItemView.angleGuidePaint = new Paint()).setAntiAlias(true);
            scrapbookItemView.angleGuidePaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
            scrapbookItemView.angleGuidePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0.0f));
            scrapbookItemView.angleGuidePaint.setColor(androidx.core.content.ContextCompat.getColor(scrapbookItemView.getContext(), R.color.bg_material));
            scrapbookItemView.deleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_delete, scrapbookItemView.getContext());
            scrapbookItemView.mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_mirror, scrapbookItemView.getContext());
            scrapbookItemView.scaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_scale, scrapbookItemView.getContext());
            DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_enlarge, scrapbookItemView.getContext());
            DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_move, scrapbookItemView.getContext());
            // Handle size is taken from the delete icon's bitmap width.
            scrapbookItemView.handleSize = scrapbookItemView.deleteIcon.getWidth();
            // Runs before the mapPoints calls below, which read srcPoints to fill dstPoints and
            // borderPoints.
            scrapbookItemView.initPoints();
            scrapbookItemView.tempMatrix = new Matrix();
            scrapbookItemView.srcMatrix = new Matrix();
            scrapbookItemView.borderMatrix = new Matrix();
            // Scales the bitmap to the computed size, then moves it to the computed top-left. The
            // src and border matrices then start as copies of it.
            scrapbookItemView.tempMatrix.postScale(((float) newScrapbookItemWidth) / bitmapWidth, ((float) newScrapbookItemHeight) / bitmapHeight);
            scrapbookItemView.tempMatrix.postTranslate(newScrapbookItemX, newScrapbookItemY);
            // In the example both scale factors are 2/3 and the shift is (300, 300), so bitmap
            // corner (600, 300) lands at (700, 500) in the layout.
            scrapbookItemView.tempMatrix.mapPoints(scrapbookItemView.dstPoints, scrapbookItemView.srcPoints);
            scrapbookItemView.tempMatrix.mapPoints(scrapbookItemView.borderPoints, scrapbookItemView.srcPoints);
            // These are copies, so later post-translates on srcMatrix or borderMatrix change
            // neither tempMatrix nor each other.
            scrapbookItemView.srcMatrix = new Matrix(scrapbookItemView.tempMatrix);
            scrapbookItemView.borderMatrix = new Matrix(scrapbookItemView.tempMatrix);
            scrapbookItemView.borderPath = new Path();
            // Distance from the image corner to its center.
            scrapbookItemView.lastRadius = scrapbookItemView.baseRadius = ScrapbookItemView.distance(
                new Point(scrapbookItemView.imageWidth, scrapbookItemView.imageHeight),
                new Point(scrapbookItemView.imageWidth / 2, scrapbookItemView.imageHeight / 2));
            // The radius above is in bitmap pixels, and imageWidth / 2 truncates for odd sizes; a
            // 600×300 bitmap gives the distance from (600, 300) to (300, 150), about 335.4.
            scrapbookItemView.maxRadius = 1000.0f;
            scrapbookItemView.gestureDetector = new GestureDetector(context, scrapbookItemView.new GestureListener());
            scrapbookItemView.setOnScrapbookItemClickListener(new AnonymousItemClickListener(scrapbookItemView, this, id));
            this.scrapbookItems.add(scrapbookItemView);
            this.itemsById.put(id, scrapbookItemView);
            this.container.addView(scrapbookItemView);
            // Only an item added as default starts selected and becomes currentItem; earlier items
            // keep their state here. A set selectedListener must be a
            // MakerScrapbookActivity.ScrapbookSelectionImpl, or the cast throws.
            if (isDefault) {
                scrapbookItemView.setUsing(true);
                scrapbookItemView.setIfCanEnterEditMode(true);
                this.currentItem = scrapbookItemView;
                if (this.selectedListener != null) {
                    ((MakerScrapbookActivity.ScrapbookSelectionImpl) this.selectedListener).activity.selectScrapbookItem(id);
                }
            }
        }
    }

    /**
     * Moves items after the canvas goes from i×i2 to i3×i4 (width × height). A zero i or i2 does
     * nothing, and an unchanged size only recentres. Otherwise items shift by half the height
     * change and recentre vertically. Then either items are clamped into a smaller height, rows
     * spread or a CanvasSizeEvent is posted. Last, items recentre horizontally and columns spread.
     * z picks the event over moving rows when the canvas grows taller.
     */
    public final void resizeAnimated(int i, int i2, int i3, int i4, boolean z) {
        float max;
        float max2;
        int i5 = i;
        int i6 = i2;
        int i7 = i3;
        int i8 = i4;
        if (i5 != 0 && i6 != 0) {
            if (i7 == i5 && i8 == i6) {
                setScrapItemVerticalCenter((float) i8);
                setScrapItemHorizontalCenter((float) i7);
                return;
            }
            Iterator<ScrapbookItemView> it = this.scrapbookItems.iterator();
            while (it.hasNext()) {
                // Half the height change keeps items level with the canvas middle: going from 1000
                // to 800 high moves every item up by 100.
                translateVertically(it.next(), ((float) (i8 - i6)) / 2.0f);
            }
            setScrapItemVerticalCenter((float) i8);
            if (i6 > i8) {
                // When the height shrinks to a square canvas, only a CanvasSizeEvent with the new
                // size is posted and no item is clamped here.
                if (i7 == i8) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CanvasSizeEvent(i3, i4));
                } else {
                    Iterator<ScrapbookItemView> it2 = this.scrapbookItems.iterator();
                    while (it2.hasNext()) {
                        ScrapbookItemView next = it2.next();
                        float[] dstPs = next.getDstPs();
                        // Indices 1 and 3 hold the top-edge y values and 5 and 7 the bottom; with
                        // gap 10, an item whose top is at −30 moves down 40, and one whose bottom
                        // passes the new height moves up by the overshoot plus gap.
                        if (Math.min(dstPs[1], dstPs[3]) < 0.0f) {
                            max2 = Math.abs(Math.min(dstPs[1], dstPs[3])) + this.gap;
                        } else {
                            if (Math.max(dstPs[5], dstPs[7]) > ((float) i8)) {
                                max2 = -(Math.max(dstPs[5], dstPs[7]) - ((float) i8)) - this.gap;
                            } else {
                                max2 = 0.0f;
                            }
                        }
                        translateVertically(next, max2);
                    }
                }
            } else if (i8 > i6) {
                if (z) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CanvasSizeEvent(i7, i8));
                } else {
                    ArrayMap arrayMap = new ArrayMap(8);
                    Iterator<ScrapbookItemView> it3 = this.scrapbookItems.iterator();
                    while (it3.hasNext()) {
                        ScrapbookItemView next2 = it3.next();
                        int rowId = next2.getRowId();
                        List list = (List) arrayMap.get(rowId);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(next2);
                        arrayMap.put(rowId, list);
                    }
                    // With one row or none nothing moves; only several rows are spread apart.
                    if (arrayMap.size() > 0) {
                        Set keySet = arrayMap.keySet();
                        int intValue = keySet.size();
                        if (intValue > 1) {
                            // The row whose id is 1 moves up and the row whose id equals the row
                            // count moves down, by 20% of the height growth per row; others stay.
                            // Growing from 800 to 1100 high with 3 rows gives f = 300 × 0.2 / 3 =
                            // 20.
                            float f = (((float) (i8 - i6)) * 0.2f) / ((float) intValue);
                            Iterator it4 = keySet.iterator();
                            while (it4.hasNext()) {
                                Integer rowKey = (Integer) it4.next();
                                List list2 = (List) arrayMap.get(rowKey);
                                if (list2 != null) {
                                    float offset = rowKey.intValue() == 1 ? -f : rowKey.intValue() == intValue ? f : 0.0f;
                                    Iterator it5 = list2.iterator();
                                    while (it5.hasNext()) {
                                        ScrapbookItemView scrapbookItemView = (ScrapbookItemView) it5.next();
                                        translateVertically(scrapbookItemView, offset);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Recentres across the new width, which also pulls items that still cross the left or
            // right edge back inside.
            setScrapItemHorizontalCenter((float) i7);
            if (i7 > i5 && z) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new CanvasSizeEvent(i7, i8));
            }
            // Columns are grouped the same way, and this spreading runs for any width change, not
            // only when z is set.
            ArrayMap arrayMap2 = new ArrayMap(8);
            Iterator<ScrapbookItemView> it6 = this.scrapbookItems.iterator();
            while (it6.hasNext()) {
                ScrapbookItemView next3 = it6.next();
                int columnId = next3.getColumnId();
                List list3 = (List) arrayMap2.get(columnId);
                if (list3 == null) {
                    list3 = new ArrayList();
                }
                list3.add(next3);
                arrayMap2.put(columnId, list3);
            }
            if (arrayMap2.size() > 0) {
                Set keySet2 = arrayMap2.keySet();
                int intValue2 = keySet2.size();
                if (intValue2 > 1) {
                    // Width 1000 to 1300 with 2 columns gives f2 = 300 × 0.4 / 2 = 60, so column 1
                    // moves −60 and column 2 moves +60. Shrinking from 1000 to 700 flips the
                    // signs, moving the outer columns inward by 60.
                    float f2 = (((float) (i7 - i5)) * 0.4f) / ((float) intValue2);
                    Iterator it7 = keySet2.iterator();
                    while (it7.hasNext()) {
                        Integer columnKey = (Integer) it7.next();
                        List list4 = (List) arrayMap2.get(columnKey);
                        if (list4 != null) {
                            if (columnKey.intValue() != 1) {
                                if (columnKey.intValue() == intValue2) {
                                    max = f2;
                                } else {
                                    max = 0.0f;
                                }
                            } else {
                                max = -f2;
                            }
                            Iterator it8 = list4.iterator();
                            while (it8.hasNext()) {
                                ScrapbookItemView scrapbookItemView2 = (ScrapbookItemView) it8.next();
                                translateHorizontally(scrapbookItemView2, max);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same steps as resizeAnimated without events or row and column spreading. It shifts items by
     * half the height change and recentres vertically. It clamps items into the new height only
     * when the height shrinks to a non-square canvas, then recentres horizontally.
     */
    public final void resize(int i, int i2, int i3, int i4) {
        float max;
        if (i != 0 && i2 != 0) {
            if (i3 == i && i4 == i2) {
                setScrapItemVerticalCenter((float) i4);
                setScrapItemHorizontalCenter((float) i3);
                return;
            }
            Iterator<ScrapbookItemView> it = this.scrapbookItems.iterator();
            while (it.hasNext()) {
                translateVertically(it.next(), ((float) (i4 - i2)) / 2.0f);
            }
            setScrapItemVerticalCenter((float) i4);
            if (i2 > i4 && i3 != i4) {
                Iterator<ScrapbookItemView> it2 = this.scrapbookItems.iterator();
                while (it2.hasNext()) {
                    ScrapbookItemView next = it2.next();
                    float[] dstPs = next.getDstPs();
                    if (Math.min(dstPs[1], dstPs[3]) < 0.0f) {
                        max = Math.abs(Math.min(dstPs[1], dstPs[3])) + this.gap;
                    } else {
                        // Above the top, an item moves down by its overshoot plus gap; below the
                        // new height, it moves up by the overshoot plus gap.
                        max = Math.max(dstPs[5], dstPs[7]) > ((float) i4) ? -(Math.max(dstPs[5], dstPs[7]) - ((float) i4)) - this.gap : 0.0f;
                    }
                    translateVertically(next, max);
                }
            }
            setScrapItemHorizontalCenter((float) i3);
        }
    }

    /**
     * Finds the group's top (min of indices 1 and 3) and bottom (max of 5 and 7) and shifts every
     * item so that span is centered in height f. The seeds keep the top at most f and the bottom
     * at least 0.
     */
    private void setScrapItemVerticalCenter(float f) {
        float f2 = f;
        float f3 = 0.0f;
        float f4 = f2;
        for (ScrapbookItemView scrapbookItemView : this.scrapbookItems) {
            f4 = Math.min(f4, Math.min(scrapbookItemView.getDstPs()[1], scrapbookItemView.getDstPs()[3]));
            f3 = Math.max(f3, Math.max(scrapbookItemView.getDstPs()[5], scrapbookItemView.getDstPs()[7]));
        }
        // Height 800 with the group spanning 100..500 gives (800 − 400) / 2 − 100 = 100, moving it
        // to 200..600.
        float f5 = ((f2 - (f3 - f4)) / 2.0f) - f4;
        for (ScrapbookItemView translateVertically : this.scrapbookItems) {
            translateVertically(translateVertically, f5);
        }
    }

    /**
     * Centers the group's horizontal span (left from indices 0 and 6, right from 2 and 4) in width
     * f, then pushes any item still past an edge back inside by its overshoot plus gap.
     */
    private void setScrapItemHorizontalCenter(float f) {
        float f2 = f;
        float f3 = 0.0f;
        float f4 = f2;
        for (ScrapbookItemView itemView : this.scrapbookItems) {
            f4 = Math.min(f4, Math.min(itemView.getDstPs()[0], itemView.getDstPs()[6]));
            f3 = Math.max(f3, Math.max(itemView.getDstPs()[2], itemView.getDstPs()[4]));
        }
        float f5 = ((f2 - (f3 - f4)) / 2.0f) - f4;
        Iterator<ScrapbookItemView> it = this.scrapbookItems.iterator();
        while (it.hasNext()) {
            translateHorizontally(it.next(), f5);
        }
        for (int i = 0; i < this.scrapbookItems.size(); i++) {
            ScrapbookItemView scrapbookItemView = this.scrapbookItems.get(i);
            // After centering, an item overflows only when the group is wider than f; with width
            // 1000 and gap 10, an item whose right edge sits at 1030 moves by −40.
            float max = Math.min(scrapbookItemView.getDstPs()[0], scrapbookItemView.getDstPs()[6]) < 0.0f ? Math.abs(Math.min(scrapbookItemView.getDstPs()[0], scrapbookItemView.getDstPs()[6])) + this.gap : Math.max(scrapbookItemView.getDstPs()[2], scrapbookItemView.getDstPs()[4]) > f2 ? -(Math.max(scrapbookItemView.getDstPs()[2], scrapbookItemView.getDstPs()[4]) - f2) - this.gap : 0.0f;
            if (max != 0.0f) {
                translateHorizontally(scrapbookItemView, max);
            }
        }
    }

    /**
     * Post-translating shifts the item after its existing scale and rotation, so the offset is in
     * layout pixels. Image and border matrices move together so they stay aligned.
     */
    public static void translateVertically(ScrapbookItemView scrapbookItemView, float f) {
        scrapbookItemView.getSrcMatrix().postTranslate(0.0f, f);
        scrapbookItemView.getBorderMatrix().postTranslate(0.0f, f);
        scrapbookItemView.rotate(0.0f);
        // Every move deselects the item, so any resize leaves all items unselected while
        // currentItem is left as it was.
        scrapbookItemView.setUsing(false);
    }

    public static void translateHorizontally(ScrapbookItemView scrapbookItemView, float f) {
        scrapbookItemView.getSrcMatrix().postTranslate(f, 0.0f);
        scrapbookItemView.getBorderMatrix().postTranslate(f, 0.0f);
        scrapbookItemView.rotate(0.0f);
        scrapbookItemView.setUsing(false);
    }

    public void setIfCanEnterEditMode(boolean z) {
        for (ScrapbookItemView next : this.scrapbookItems) {
            next.setIfCanEnterEditMode(z);
        }
    }

    public final void updateBitmap(int i, Bitmap bitmap, AdjustType adjustType) {
        // set throws for an index outside bitmaps; the list changes at once, while the posted
        // FilterApplyTask runs later on the UI thread.
        this.bitmaps.set(i, bitmap);
        post(new FilterApplyTask(this, i, bitmap, adjustType, 1));
    }

    public void setData(int i) {
        this.data = i;
    }

    public void setFramePadding(float f) {
        for (ScrapbookItemView next : this.scrapbookItems) {
            next.setFramePadding(f);
        }
    }

    /**
     * Deselects every item but leaves currentItem pointing at the last selected one.
     */
    public final void clearUsing() {
        for (ScrapbookItemView next : this.scrapbookItems) {
            next.setUsing(false);
        }
    }

    public void setOnScrapbookItemSelectedListener(OnScrapbookItemSelectedListener onScrapbookItemSelectedListener) {
        this.selectedListener = onScrapbookItemSelectedListener;
    }

    @Nullable
    public ScrapbookItemView getCurrentScrapbookItemView() {
        return this.currentItem;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect later resize and
     * centering passes.
     */
    @NonNull
    public List<ScrapbookItemView> getScrapbookItemViewList() {
        return this.scrapbookItems;
    }

    public interface OnScrapbookItemSelectedListener {
    }

    // Click listener attached to each item; SelectItemTask reads its layout and item.
    public static final class AnonymousItemClickListener {
        final ScrapbookItemView newItem;
        public final ScrapbookLayout scrapbookLayout;
        /**
         * The bitmap id given to addItem for this item.
         */
        final int index;

        AnonymousItemClickListener(ScrapbookItemView newItem, ScrapbookLayout scrapbookLayout, int index) {
            this.newItem = newItem;
            this.scrapbookLayout = scrapbookLayout;
            this.index = index;
        }
    }
}
