/*
 * Hosts the floating photo items of the editor and tracks which one is selected. addFloatImage
 * appends each new item to five parallel stores (editedBitmaps, originalData, dataList,
 * floatImageViews and itemViewMap) under the index originalData.size(), so one index names the
 * same item in each, and then selects it. The selection-based getters and setters return null or
 * do nothing while selectedIndex is -1 or past the list they read. commitEraser bakes an item's
 * recorded eraser strokes into a new bitmap, and applyAdjust hands an adjusted bitmap to the item
 * through a posted FilterApplyTask.
 */
package floatimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filter.FilterEditState;
import app.image.BitmapUtils2;
import app.scrapbook.PlacementHolder;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import util.CollectionUtils2;
import app.event.banner.EraserHistoryEvent;

public final class PhotoCanvasView extends FrameLayout
{

    /**
     * When set, addFloatImage adds new item views to this group instead of to the canvas itself.
     */
    public ViewGroup container;
    public float touchStartX;
    public float touchStartY;
    public float lastTouchX;
    public float lastTouchY;

    public float translateX = 0, translateY = 0, scaleX = 1, scaleY = 1;
    public FloatImageItemView currentItemView;
    /**
     * Index of the selected item in the parallel lists; -1 means nothing is selected.
     */
    public int selectedIndex = -1;
    public Handler handler;
    public OnFloatImageItemSelectedListener selectionListener; //图片选择监听

    /**
     * Holds one Photo per item index; getCurrentPhoto reloads the selected one from its uri, and
     * setPhotos replaces it.
     */
    public final ArrayList photos = new ArrayList();
    public int pendingIndex;
    public int itemCount;

    /**
     * Latest bitmap per item index; applyAdjust overwrites entries here.
     */
    public final ArrayList editedBitmaps = new ArrayList();
    /**
     * originalData and dataList each get their own FilterEditState object per item, both built
     * from the same bitmap.
     */
    public final ArrayList originalData = new ArrayList();
    public final ArrayList dataList = new ArrayList();
    public final ArrayList floatImageViews = new ArrayList();
    /**
     * Maps the boxed item index to its view. FilterApplyTask looks items up here, so keys must be
     * the Integer indices that addFloatImage puts in.
     */
    public final ArrayMap itemViewMap = new ArrayMap();

    public boolean canEnterEditMode = true;
    /**
     * Placement for new items in addFloatImage: xRatio and yRatio place the centre as fractions of
     * the canvas size, and scale sets the width as a fraction of canvas width. When null, the
     * centre at half the canvas width is used.
     */
    public PlacementHolder.Placement editListener;
    public static final int ZERO_VALUE = 0;
    /** The area the float items are kept and clipped to (0 on every side: no clip). */
    public float limitLeft, limitTop, limitRight, limitBottom;

    public PhotoCanvasView(Context context)
    {
        // Passing ZERO_VALUE as the default style attribute means no theme style is looked up for
        // defaults.
        super(context, null, ZERO_VALUE);
    }

    public void setIfCanEnterEditMode(boolean canEnter) {
        this.canEnterEditMode = canEnter;
    }

    public final void applyFilter(FilterItemInfo info) {

        // Stores the filter choice on the selected item's working state only; with no selection,
        // or with selectedIndex past dataList, the call does nothing.
        int editPageSelect = this.selectedIndex;

        if (editPageSelect != -1 && editPageSelect < this.dataList.size()) {
            ((FilterEditState) dataList.get(this.selectedIndex)).filterData.setFilterItemInfo(info);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Copies the new size into every item; after super runs, getWidth and getHeight already
        // equal w and h.
        for (FloatImageItemView item : (ArrayList<FloatImageItemView>) this.floatImageViews) {
            final int newWidth = this.getWidth();
            final int newHeight = this.getHeight();
            item.mCanvasWidth = newWidth;
            item.mCanvasHeight = newHeight;
        }
    }

    /**
     * Notify the drawing layer to render or not the circle at the touch point
     *
     * @param drawCircle boolean whether or not to draw circle
     */
    public void setDrawCircle(final boolean drawCircle) {
        for (FloatImageItemView item : (ArrayList<FloatImageItemView>) floatImageViews) {
            if (item != null) {
                item.setDrawCircle(drawCircle);
            }
        }
    }

    public final void commitEraser(final int eraserWidth, final boolean eraserMode, final boolean showCircle) {
        // Acts only on currentItemView; with no current item nothing changes.
        final FloatImageItemView selectedItem = getCurrentFloatImageItemView();
        if (selectedItem == null)
            return;

        // Entering or staying in erase mode only updates the settings. Leaving it (the item is
        // erasing and eraserMode is false) bakes the recorded strokes into a new bitmap.
        if (!selectedItem.mEraseMode || eraserMode) {
            selectedItem.mEraseMode = eraserMode;
            selectedItem.mDrawCircle = showCircle;
            selectedItem.mEraseWidth = eraserWidth;
        } else {
            if (selectedItem.mEraseMode) {
                selectedItem.mEraseMode = false;

                String log = "==> create bitmap from eraser,"
                        + "width: " + selectedItem.mOriginBitmap.getWidth()
                        + ",height: " + selectedItem.mOriginBitmap.getHeight();
                FloatImageItemView.LOG.debug(log);
                // The copy is a full ARGB_8888 bitmap the size of mOriginBitmap, so cleared pixels
                // can become transparent.
                Bitmap newBitmap = Bitmap.createBitmap(selectedItem.mOriginBitmap.getWidth(), selectedItem.mOriginBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                // The original is drawn before the paint is switched to CLEAR below; in the other
                // order the copy itself would be wiped.
                canvas.drawBitmap(selectedItem.mOriginBitmap, 0, 0, selectedItem.mClearPaint);
                Matrix inverseMatrix = new Matrix();
                // Strokes are kept in image space; each is drawn through the source matrix and the
                // canvas maps it back through the inverse, so widths match what the screen showed.
                selectedItem.mSrcMatrix.invert(inverseMatrix);
                canvas.setMatrix(inverseMatrix);
                selectedItem.mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                for (Pair<Path, Integer> he : selectedItem.mEraseHistory) {
                    // Each stroke's recorded width is divided by mMinScale, so a width of 30 with
                    // mMinScale 1.5 gives a stroke width of 20 before the canvas matrix applies.
                    selectedItem.mClearPaint.setStrokeWidth(he.second / selectedItem.mMinScale);
                    Path viewPath = new Path();
                    he.first.transform(selectedItem.mSrcMatrix, viewPath);
                    canvas.drawPath(viewPath, selectedItem.mClearPaint);
                }
                // Restoring a plain xfermode and the live eraser width keeps later drawing with
                // this paint out of CLEAR mode.
                selectedItem.mClearPaint.setXfermode(null);
                selectedItem.mClearPaint.setStrokeWidth(selectedItem.mEraseWidth / selectedItem.mMinScale);
                // The baked bitmap replaces both the source and the displayed bitmap, and
                // mFlippedBitmap is cleared along with them.
                selectedItem.mOriginBitmap = newBitmap;
                selectedItem.mBitmap = newBitmap;
                selectedItem.mFlippedBitmap = null;
                if (selectedItem.mListener != null) {
                    // Assumes the listener is the FloatItemSelection that addFloatImage installs
                    // and that the selection listener is an EditToolBarCallback; other types throw
                    // ClassCastException. The new bitmap is then written into the data lists of
                    // the activity's floatImageContainer.
                    final PhotoCanvasView photoCanvasView = (((FloatItemSelection) selectedItem.mListener).view);
                    if (photoCanvasView.selectionListener != null) {
                        PhotoCanvasView plItem = ((EditToolBarCallback) photoCanvasView.selectionListener).activity.floatImageContainer;
                        if (plItem != null) {
                            plItem.setFloatImageItemBitmap(newBitmap);
                        }
                    }
                }

                //init data
                selectedItem.mEraseHistory.clear();
                // The event is posted after the history is cleared, so it reports the state of the
                // emptied history.
                EventBus.getDefault().post(new EraserHistoryEvent(CollectionUtils2.isEmpty(selectedItem.mEraseHistory)));
                selectedItem.postInvalidate();
            }
        }
        selectedItem.postInvalidate();
    }

    public final void applyAdjust(int index, Bitmap bitmap, AdjustType adjustType) {
        // Runs only while an item is selected and selectedIndex lies inside editedBitmaps. index
        // must also be a valid position there, or set throws IndexOutOfBoundsException. The view
        // update is posted, so it runs later on the UI thread, after this call returns.
        if (this.selectedIndex != -1 && this.selectedIndex < this.editedBitmaps.size()) {
            this.editedBitmaps.set(index, bitmap);
            post(new FilterApplyTask(this, index, bitmap, adjustType, 0));
        }
    }

    public final FilterEditState getCurrentData() {
        return (this.selectedIndex == -1 || this.selectedIndex >= this.dataList.size()) ? null
                : (FilterEditState) this.dataList.get(this.selectedIndex);
    }

    @Nullable
    public final FloatImageItemView getCurrentFloatImageItemView()
    {
        return currentItemView;
    }

    /**
     * Decodes the selected photo from its uri on every call. Returns null with no selection, with
     * selectedIndex past photos, or when the entry is null.
     */
    public final Bitmap getCurrentPhoto() {
        Bitmap bitmap = (Bitmap) null;
        if (this.selectedIndex == -1)
        {
            return bitmap;
        }
        ArrayList photosList = this.photos;
        if (!CollectionUtils2.isEmpty(photosList) && this.selectedIndex < photosList.size())
        {
            Photo photo = (Photo) photosList.get(this.selectedIndex);
            if (photo != null)
            {
                bitmap = BitmapUtils2.loadBitmapForScreen(this.getContext(),
                        photo.uri);
            }
        }
        return bitmap;
    }

    /**
     * This method and getDataOriginalList return the live internal lists, not copies, so changes
     * made by callers change the canvas state.
     */
    @NonNull
    public final List<FilterEditState> getDataCurrentList() {
        return this.dataList;
    }

    @NonNull
    public final List<FilterEditState> getDataOriginalList() {
        return this.originalData;
    }

    public final float getFloatImageItemOpacity() {
        FloatImageItemView itemView = this.getCurrentFloatImageItemView();
        return itemView == null ? 255.0F : itemView.getOpacity();
    }

    @NonNull
    public final List<FloatImageItemView> getFloatImageViewList() {
        return this.floatImageViews;
    }

    public final FilterEditState getOriginalData() {
        return (this.selectedIndex == -1 || this.selectedIndex >= this.originalData.size()) ? null
                : (FilterEditState) this.originalData.get(this.selectedIndex);
    }

    /**
     * Reads the working bitmap from dataList, which commitEraser updates through
     * setFloatImageItemBitmap.
     */
    public final Bitmap getSelectedImage() {
        return (this.selectedIndex == -1 || this.selectedIndex >= this.dataList.size()) ? null
                : ((FilterEditState) this.dataList.get(this.selectedIndex)).bitmap;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setFloatImageItemBitmap(Bitmap bitmap) {
        int currentSize = this.dataList.size();
        int originalSize = this.originalData.size();

        int index = this.selectedIndex;
        if (index != -1) {
            // Writes only when the index fits both lists, so the pair is updated together or not
            // at all.
            if (index < Math.min(currentSize, originalSize)) {
                ((FilterEditState) this.dataList.get(index)).bitmap = bitmap;
                ((FilterEditState) this.originalData.get(this.selectedIndex)).bitmap = bitmap;
            }
        }
    }

    public final void setFloatImageItemOpacity(float opcity) {
        FloatImageItemView itemView = this.getCurrentFloatImageItemView();
        if (itemView == null) {
            return;
        }
        itemView.setOpacity(opcity);
    }

    public final void setOnFloatImageItemSelectedListener(OnFloatImageItemSelectedListener listener) {
        this.selectionListener = listener;
    }

    public final void setPhotos(Photo photo) {
        ArrayList photosList = this.photos;
        // selectedIndex of -1 (no selection) is excluded, as set would throw for it.
        if (this.selectedIndex != -1 && !CollectionUtils2.isEmpty(photosList) && this.selectedIndex < photosList.size()) {
            photosList.set(this.selectedIndex, photo);
        }
    }

    /**
     * Adds a photo as a new float item and selects it. The item is centred on the canvas placement
     * (editListener; the canvas centre and half its width without one) and starts at two thirds of
     * the size the placement gives it. A recycled bitmap is not added.
     */
    public final void addFloatImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        PlacementHolder.Placement placement = editListener != null ? editListener : new PlacementHolder.Placement(0.5f, 0.5f, 0.5f);
        // Example with a 1000x800 canvas, the default placement and a 400x300 bitmap: itemWidth
        // 500 and scale 1.25, so left is 500 - 250 = 250. The height truncates to 375, so top is
        // (int)(400 - 187.5) = 212. The item then starts at scale 1.25 * 2 / 3, about 0.83.
        float itemWidth = (int) (placement.scale * containerWidth);
        float scale = itemWidth / bitmap.getWidth();
        int left = (int) (containerWidth * placement.xRatio - itemWidth / 2.0f);
        int top = (int) (containerHeight * placement.yRatio - (int) (bitmap.getHeight() * scale) / 2.0f);
        // The new index is the current originalData size, which equals the item's position in
        // every parallel list only while all of them grow together here.
        int index = this.originalData.size();
        FloatImageItemView itemView = new FloatImageItemView(getContext(), index, bitmap, left, top, scale * 2.0f / 3.0f);
        itemView.mCanvasWidth = containerWidth;
        itemView.mCanvasHeight = containerHeight;
        itemView.setOnFloatImageItemClickListener(new FloatItemSelection(this, itemView, index));
        this.editedBitmaps.add(bitmap);
        this.originalData.add(new FilterEditState(bitmap, index, false));
        this.dataList.add(new FilterEditState(bitmap, index, false));
        this.floatImageViews.add(itemView);
        this.itemViewMap.put(index, itemView);
        (this.container != null ? this.container : this).addView(itemView);
        // The added item becomes the selection, so later selection-based calls act on it.
        this.selectedIndex = index;
        this.currentItemView = itemView;
        itemView.setUsing(true);
        itemView.postInvalidate();
    }

    public final void setSelectIndex(int index) {
        // Indices outside floatImageViews are ignored and leave the selection as it was.
        if (index >= 0) {
            if (index < this.floatImageViews.size()) {
                this.selectedIndex = index;
                this.currentItemView = (FloatImageItemView) this.floatImageViews.get(index);
                return;
            }
        }

    }

    /**
     * Declares no methods; commitEraser casts the registered listener to EditToolBarCallback to
     * reach the activity.
     */
    public interface OnFloatImageItemSelectedListener {
    }
}
