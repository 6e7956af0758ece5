/*
 * Hosts a photo editing canvas. It keeps copies of the source bitmaps, builds an EditItemView from
 * the first bitmap scaled to fit the screen width, and pushes bitmap changes to items through
 * runnables posted to the UI queue. setBitmaps must run before addPhoto, because addPhoto reads
 * index 0 of the bitmap list. A bitmap's index in the list matches its item's key in itemViewMap,
 * so swaps and replacements update the list slot and post an update for the matching item. The
 * bulk setters pass one setting to every item in itemViews.
 */
package com.welvelix.photoeditor.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.photo.edit.main.ui.fragment.toolbar.adjust.BitmapChangeType;
import app.photo.edit.view.EditViewItemClickListener;
import app.photo.edit.view.UpdateItemBitmapRunnable;
import app.photo.edit.view.UpdateSelectedBitmapRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class EditView extends RelativeLayout {

    public int viewWidth;
    public int viewHeight;
    public int bitmapWidth;
    public int bitmapHeight;

    public EditItemView latestItem;
    public EditItemView selectedItem;
    public RelativeLayout frameLayout;
    public OnEditItemSelectedListener selectedListener;

    /**
     * Bitmaps indexed by position; an index here is the key of the item in itemViewMap that shows
     * that bitmap.
     */
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public final List<EditItemView> itemViews = new ArrayList<>();
    /**
     * Maps a bitmap position to the item that shows it; addPhoto only ever puts key 0.
     */
    public final Map<Integer, EditItemView> itemViewMap = new HashMap<>();

    public EditView(Context context) {
        super(context,null,0);
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        // Cleared first so that repeated calls replace the contents rather than append to them.
        this.bitmaps.clear();
        for (Bitmap bitmap : bitmaps) {
            this.bitmaps.add(Bitmap.createBitmap(bitmap));
        }
    }

    public void swapBitmaps(int position1,int position2) {
        // Equal positions return early, so no update is posted for a swap that would change
        // nothing.
        if (position1 == position2) {
            return;
        }
        Bitmap bitmap1 = bitmaps.get(position1);
        Bitmap bitmap2 = bitmaps.get(position2);
        BitmapChangeType method = BitmapChangeType.REPLACE;
        // Each list slot is set before its update is posted; the posted runnables run later on the
        // UI thread, after this method returns.
        bitmaps.set(position1, bitmap2);
        post(new UpdateItemBitmapRunnable(this, position1, bitmap2, method));
        bitmaps.set(position2, bitmap1);
        post(new UpdateItemBitmapRunnable(this,position2,bitmap1,method));
    }

    // Scales the latest item to fit the given width and height, then centers it.
    public void fitItemToSize(int[] items) {
        // With no latest item, nothing happens. Example: an item 200 wide and 100 tall with a
        // target of 400 by 400 gets scale min(2, 4) = 2, becoming 400 by 200. It then moves so
        // that its left edge is at 0 and its top is at (400 − 200) / 2 = 100.
        if (latestItem != null) {
            float[] mirrorPoints = latestItem.mirrorPoints;
            float width = mirrorPoints[2] - mirrorPoints[0];
            float height = mirrorPoints[7] - mirrorPoints[1];
            int size1 = items[0];
            int size2 = items[1];
            float scale = Math.min((float) size1 / width, (float) size2 / height);
            latestItem.scale(scale, scale);
            // The corner points are read again after scaling, because the translation must use the
            // scaled size.
            float[] mirrorPoints1 = latestItem.mirrorPoints;
            width = mirrorPoints1[2] - mirrorPoints1[0];
            height = mirrorPoints1[7] - mirrorPoints1[1];
            latestItem.translate(-mirrorPoints1[0] + (((float) size1 - width) / 2), -mirrorPoints1[1] + (((float) size2 - height) / 2));
            latestItem.invalidate();
        }
    }

    public void replaceSelectedBitmap(Bitmap newBitmap, BitmapChangeType method) {
        // Finds the selected item's position by scanning the map. If no entry matches, the list
        // stays unchanged, but the update is still posted.
        for (Map.Entry<Integer, EditItemView> entry : itemViewMap.entrySet()) {
            EditItemView value = entry.getValue();
            if (value.equals(selectedItem)) {
                int key = entry.getKey();
                bitmaps.set(key, newBitmap);
                break;
            }
        }
        post(new UpdateSelectedBitmapRunnable(this, newBitmap, method));
    }

    public void resetUsing() {
        for (EditItemView item : itemViews) {
            item.setUsing(false);
        }
    }

    public void addPhoto() {
        removeAllViews();
        int position = 0;
        LayoutInflater.from(getContext()).inflate(R.layout.j5, this, true);
        frameLayout = findViewById(R.id.acr);
        // Screen width minus the d1 margin on both sides; the height also subtracts the q6 and q5
        // dimensions.
        viewWidth = (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels - 2 * getResources().getDimension(R.dimen.d1));
        viewHeight = (int) ((float) Resources.getSystem().getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.q6) - getResources().getDimension(R.dimen.q5) - 2 * getResources().getDimension(R.dimen.d1));
        Bitmap bitmap = bitmaps.get(position);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int translateX = 0;
        int translateY = 0;
        int adjustWidth;
        int adjustHeight;
        // Wider bitmaps take the full viewWidth and are centred vertically in a viewWidth square.
        // Example: 2000 by 1000 with viewWidth 1000 gives height 500 and translateY (1000 − 500) /
        // 2 = 250.
        if (width > height) {
            adjustWidth = viewWidth;
            adjustHeight = (int) ((float) (adjustWidth * height) / (float) width);
            translateY = (adjustWidth - adjustHeight) / 2;
        } else {
            // Tall or square bitmaps take viewWidth as their height, not viewHeight, and are
            // centred horizontally.
            adjustHeight = viewWidth;
            adjustWidth = (int) ((float) (adjustHeight * width) / (float) height);
            translateX = (adjustHeight - adjustWidth) / 2;
        }
        Bitmap adjustBitmaps = Bitmap.createScaledBitmap(bitmap, adjustWidth, adjustHeight, true);
        Log.e("EditView", "addPhoto [viewWidth:" + viewWidth + ",viewHeight:" + viewHeight + ",adjustWidth:" + adjustWidth + ",adjustHeight" + adjustHeight + "]");
        // Records the scaled size that getBitmapWidth and getBitmapHeight return.
        bitmapWidth = adjustWidth;
        bitmapHeight = adjustHeight;
        latestItem = new EditItemView(getContext(), adjustBitmaps, translateX, translateY, 0.0F);
        latestItem.setOnEditItemClickListener(new EditViewItemClickListener(this));
        itemViews.add(latestItem);
        itemViewMap.put(position, latestItem);
        frameLayout.addView(latestItem);
        invalidate();
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setFramePadding(float framePadding) {
        for (EditItemView item : itemViews) {
            item.setFramePadding(framePadding);
        }
    }

    public void setIfCanEnterEditMode(boolean ifCanEnterEditMode) {
        for (EditItemView item : itemViews) {
            item.setIfCanEnterEditMode(ifCanEnterEditMode);
        }
    }

    public void setOnEditItemSelectedListener(OnEditItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Callback registered through setOnEditItemSelectedListener and held in selectedListener.
     */
    public interface OnEditItemSelectedListener {
        void onItemSelected(int position);

        void onBitmapChanged(Bitmap newBitmap);
    }

}
