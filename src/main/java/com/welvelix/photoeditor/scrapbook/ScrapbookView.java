/*
 * Lays out a scrapbook collage of 1 to 15 photos. setData picks a fixed table of item layouts for
 * the requested count, rebuilds the child views, sizes a layout area from the full display minus
 * several dimensions, and then calls addPhoto once per index. addPhoto scales bitmap i to a
 * fraction of that area's width, keeping its aspect ratio, centres it at the layout's fractional
 * point, and wraps it in a ScrapbookItemView that goes into the inflated container. Callers must
 * fill the shared bitmaps list before setData runs. The bulk setters pass a setting on to every
 * item built by the latest setData.
 */
package com.welvelix.photoeditor.scrapbook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.photo.editor.scrapbook.OnScrapbookItemClickListener;
import app.photo.editor.scrapbook.ScrapbookLayoutProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ScrapbookView extends RelativeLayout {
    private static final String TAG = "ScrapbookView";
    /**
     * Width in pixels of the layout area, computed in setData. addPhoto multiplies it by each
     * item's fractions, so it stays zero until setData has run.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Item count for the current layout, starting at 1. setData stores the new value before the
     * switch checks it, so a rejected count is still kept here after the exception.
     */
    public int count = 1;
    public RelativeLayout container;
    /**
     * Source images read by index in addPhoto, where entry i feeds item i. The list must hold at
     * least count bitmaps, or get throws IndexOutOfBoundsException partway through building the
     * items.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<ScrapbookItemView> itemViews = new ArrayList<>();
    public ScrapbookItemView lastItemView;
    public Map<Integer, ScrapbookItemView> itemViewsByIndex = new HashMap<>();

    public ScrapbookItemSelectedListener itemSelectedListener;

    public Handler handler;


    /**
     * This is the only constructor, so the view is built in code. No items appear until bitmaps is
     * filled and setData is called.
     */
    public ScrapbookView(Context context) {
        super(context, null, 0);
    }


    public void setData(int count) {
        this.count = count;
        // Makes sure the shared provider instance exists. The second null check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (ScrapbookLayoutProvider.instance == null) {
            synchronized (ScrapbookLayoutProvider.class) {
                if (ScrapbookLayoutProvider.instance == null) {
                    ScrapbookLayoutProvider.instance = new ScrapbookLayoutProvider();
                }
            }
        }
        List<ScrapbookLayoutProvider.ItemLayout> items;

        // Each case builds exactly count layouts, so items.get(i) in the loop below stays in
        // range. Every layout value is a fraction of the layout area, except the last one, which
        // addPhoto passes on as the item's degree.
        switch (this.count) {
            case 1:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.5F, 0.75F, -10.0F));
                break;
            case 2:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.35F, 0.34F, 0.45F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.65F, 0.66F, 0.45F, 10.0F));
                break;
            case 3:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.28F, 0.28F, 0.4F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.48F, 0.4F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.72F, 0.4F, -10.0F));
                break;
            case 4:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.3F, 0.3F, 0.4F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.33F, 0.38F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.7F, 0.38F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.74F, 0.7F, 0.38F, -10.0F));
                break;
            case 5:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.25F, 0.2F, 0.38F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.75F, 0.21F, 0.38F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.5F, 0.45F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.27F, 0.76F, 0.4F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.78F, 0.77F, 0.38F, -10.0F));
                break;
            case 6:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.25F, 0.2F, 0.4F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.78F, 0.15F, 0.35F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.25F, 0.5F, 0.35F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.75F, 0.5F, 0.38F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.29F, 0.83F, 0.4F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.8F, 0.82F, 0.35F, 10.0F));
                break;
            case 7:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.28F, 0.19F, 0.32F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.19F, 0.32F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.16F, 0.48F, 0.3F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.5F, 0.38F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.84F, 0.48F, 0.3F, 5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.28F, 0.79F, 0.32F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.79F, 0.32F, -10.0F));
                break;
            case 8:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.28F, 0.19F, 0.32F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.19F, 0.32F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.16F, 0.48F, 0.3F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.5F, 0.38F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.84F, 0.48F, 0.3F, 5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.78F, 0.32F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.82F, 0.32F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.72F, 0.78F, 0.32F, -10.0F));
                break;
            case 9:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.2F, 0.28F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.5F, 0.28F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.2F, 0.28F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.5F, 0.32F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.18F, 0.28F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.5F, 0.28F, 5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.82F, 0.28F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.82F, 0.28F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.82F, 0.28F, 5.0F));
                break;
            case 10:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.2F, 0.24F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.2F, 0.24F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.2F, 0.24F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.45F, 0.14F, -6.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.36F, 0.45F, 0.24F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.64F, 0.45F, 0.24F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.45F, 0.14F, 6.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.7F, 0.24F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.7F, 0.24F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.7F, 0.24F, 10.0F));
                break;
            case 11:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, 0.2F, 0.24F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.2F, 0.24F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, 0.2F, 0.24F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.12F, 0.45F, 0.16F, -6.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.36F, 0.45F, 0.26F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.64F, 0.45F, 0.26F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.88F, 0.45F, 0.16F, 6.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.12F, 0.7F, 0.16F, -6.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.36F, 0.7F, 0.26F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.64F, 0.7F, 0.26F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.88F, 0.7F, 0.16F, 6.0F));
                break;
            case 12:
                items = new ArrayList<>();
                // The four rows share one spacing. For i equal to 3, centerY is 3 * 0.2 + 0.15 =
                // 0.75, and each row gets a left, a middle and a right item.
                for (int i = 0; i < 4; i++) {
                    float centerY = i * 0.2F + 0.15F;
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, centerY, 0.2F, -10.0F));
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, centerY, 0.2F, 0.0F));
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, centerY, 0.2F, 10.0F));
                }
                break;
            case 13:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.14F, 0.2F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.2F, 0.2F, 5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.14F, 0.2F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.34F, 0.2F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.62F, 0.2F, 0.2F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.34F, 0.2F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, 0.45F, 0.34F, 0.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.56F, 0.2F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.7F, 0.2F, -5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.56F, 0.2F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.76F, 0.2F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.62F, 0.7F, 0.2F, 5.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.76F, 0.2F, 10.0F));
                break;
            case 14:
                items = new ArrayList<>();
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.14F, 0.12F, 0.18F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.1F, 0.14F, 20.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.62F, 0.12F, 0.18F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.86F, 0.12F, 0.14F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.12F, 0.32F, 0.14F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.81F, 0.3F, 0.24F, 40.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.4F, 0.32F, 0.34F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.62F, 0.58F, 0.34F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.19F, 0.58F, 0.24F, 40.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.88F, 0.58F, 0.14F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.12F, 0.78F, 0.14F, -10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.38F, 0.78F, 0.18F, 10.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.62F, 0.8F, 0.14F, -20.0F));
                items.add(new ScrapbookLayoutProvider.ItemLayout(0.88F, 0.78F, 0.18F, -10.0F));
                break;
            case 15:
                items = new ArrayList<>();
                // These are five rows of three items. The last row, i equal to 4, gets centerY 4 *
                // 0.18 + 0.1 = 0.82.
                for (int i = 0; i < 5; i++) {
                    float centerY = i * 0.18F + 0.1F;
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.18F, centerY, 0.18F, -10.0F));
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.5F, centerY, 0.18F, 0.0F));
                    items.add(new ScrapbookLayoutProvider.ItemLayout(0.82F, centerY, 0.18F, 10.0F));
                }
                break;
            default:
                // The throw happens before removeAllViews, so a count outside 1 to 15 leaves the
                // current children and item lists untouched.
                throw new IllegalArgumentException("count input err");
        }
        handler = new Handler();
        // The inflate call below attaches a fresh layout to this view. Without this removal,
        // repeated setData calls would stack one inflated layout on top of another.
        removeAllViews();
        // Both collections are emptied so that the bulk setters and lookups only see items from
        // the layout being built now.
        itemViews.clear();
        itemViewsByIndex.clear();

        // Because attachToRoot is true, the inflated layout becomes a child of this view. The
        // lookup then finds the acr container inside it.
        container = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.jq, this, true)
                .findViewById(R.id.acr);

        // Resources.getSystem reports the whole display, not this view's measured size, so the
        // area is known before any layout pass. The width is the display width minus twice the d1
        // dimension.
        viewWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.d1) * 2);
        // The height is the display height minus the q6 and q5 dimensions and twice d1. Casting to
        // int drops the fraction.
        viewHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels
                - getResources().getDimension(R.dimen.q6)
                - getResources().getDimension(R.dimen.q5)
                - getResources().getDimension(R.dimen.d1) * 2
        );

        // Index i pairs bitmap i with layout i, so the order of the bitmaps list decides which
        // photo lands in which slot.
        for (int i = 0; i < this.count; i++) {
            addPhoto(i, items.get(i));
        }
        invalidate();
    }

    /**
     * Builds the item for one slot. For example, with viewWidth 1000, viewHeight 1500, sizePercent
     * 0.45, centerX 0.35, centerY 0.34 and an 800x600 bitmap, the width is 450 and the height is
     * 337. left is 350 - 225 = 125 and top is 510 - 168.5 = 341 after truncation. viewWidth and
     * viewHeight must already be set by setData.
     */
    public final void addPhoto(int index, ScrapbookLayoutProvider.ItemLayout data) {
        Bitmap bitmap = bitmaps.get(index);

        // 源图按百分比 绘制尺寸

        int adjustWidth = (int) (viewWidth * data.sizePercent);

        // The 1.0f makes the product and the division run in float, so a large height times width
        // cannot overflow int before it is divided.
        int adjustHeight = (int) (1.0f * bitmap.getHeight() * adjustWidth / bitmap.getWidth());

        // top-left position derived from the item's center point

        int left = (int) (viewWidth * data.centerX - adjustWidth / 2.0f);

        int top = (int) (viewHeight * data.centerY - adjustHeight / 2.0f);

        // createScaledBitmap throws IllegalArgumentException when either size is zero or less.
        // That happens if viewWidth is still zero or the scaled height truncates to 0. The true
        // argument turns on filtering while scaling.
        Bitmap itemBitmap = Bitmap.createScaledBitmap(bitmap, adjustWidth, adjustHeight, true);

        Log.e(TAG, "addPhoto [viewWidth:" + viewWidth + ",viewHeight:" + viewHeight + ",adjustWidth:" + adjustWidth + ",adjustHeight" + adjustHeight + "]");

        // The item receives the computed top-left corner and the layout's degree value. It is
        // added to the inflated container, not to this view directly.
        ScrapbookItemView item = new ScrapbookItemView(getContext(), itemBitmap, left, top, data.degree);

        item.setOnScrapbookItemClickListener(new OnScrapbookItemClickListener() {
        });


        // The list keeps every item added since the last setData. The map keeps one item per index,
        // and a later put for the same index replaces the earlier entry.
        itemViews.add(item);
        itemViewsByIndex.put(index, item);
        container.addView(item);

    }


    /**
     * Calls setUsing(false) on every item built by the latest setData. Items from earlier layouts
     * are no longer in the list, so they are not reached.
     */
    public void clearUsing() {
        for (ScrapbookItemView view : itemViews) {
            view.setUsing(false);
        }
    }

    /**
     * The padding is not stored on this view. Items built by a later setData therefore do not get
     * it until this method is called again.
     */
    public void setFramePadding(float framePadding) {
        for (ScrapbookItemView view : itemViews) {
            view.setFramePadding(framePadding);
        }
    }

    /**
     * Like the padding setter, the flag goes only to the current items and must be applied again
     * after each setData.
     */
    public void setIfCanEnterEditMode(boolean canEnterEditMode) {
        for (ScrapbookItemView view : itemViews) {
            view.setIfCanEnterEditMode(canEnterEditMode);
        }
    }


    /**
     * Replaces any earlier listener. The value, null included, is stored as given.
     */
    public void setOnScrapbookItemSelectedListener(ScrapbookItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public interface ScrapbookItemSelectedListener {

    }

}
