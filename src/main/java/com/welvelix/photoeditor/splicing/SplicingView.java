/*
 * Holds piece bitmaps and piece item views inside a scrolling container and applies shared styling
 * to them. The constructor inflates the layout, keeps the scroll view and the LinearLayout it
 * wraps, and attaches a SplicingScrollListener built with this view. Styling setters loop over
 * pieces. setPieceBitmap updates the bitmaps list and the item view that the scroll view reports
 * for the same position.
 */
package com.welvelix.photoeditor.splicing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.photo.editor.splicing.RatioType;
import app.photo.editor.splicing.SplicingScrollListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class SplicingView extends RelativeLayout {
    public List<Bitmap> bitmaps = new ArrayList();
    public LinearLayout container;
    public RatioType ratio = RatioType.SQUARE;
    public MyScrollView scrollView;
    public List<SplicingItemView> pieces = new ArrayList();
    public OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
    }

    public SplicingView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.gk, this);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.mo);
        this.scrollView = (MyScrollView) inflate.findViewById(R.id.a0w);
        this.container = (LinearLayout) inflate.findViewById(R.id.s9);
        this.scrollView.setOnScrollListener(new SplicingScrollListener(this));
    }

    /**
     * The position must already exist in bitmaps, because List.set throws
     * IndexOutOfBoundsException otherwise. When the scroll view has no item view at that position,
     * only the list changes.
     */
    public void setPieceBitmap(int position, Bitmap bitmap) {
        this.bitmaps.set(position, bitmap);
        SplicingItemView splicingItemView = this.scrollView.getItemViewAt(position);
        if (splicingItemView != null) {
            splicingItemView.imageView.replaceBitmap(bitmap);
            splicingItemView.imageView.invalidate();
        }
    }

    public MyScrollView getScrollView() {
        return this.scrollView;
    }

    public void setCustomBackgroundDrawable(Drawable drawable2) {
        this.container.setBackground(drawable2);
    }

    public void setIfCanEnterEditMode(boolean ifCanEnterEditMode) {
        // Forwards to each stored item view; an empty pieces list makes this a no-op.
        for (SplicingItemView splicingItemView : this.pieces) {
            splicingItemView.setIfCanEnterEditMode(ifCanEnterEditMode);
        }
    }

    /**
     * The margin becomes padding on the shared container, so it insets all pieces together,
     * whereas setPiecePadding pads each item on its own.
     */
    public void setMargin(int margin) {
        this.container.setPadding(margin, margin, margin, margin);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setPiecePadding(int padding) {
        Iterator<SplicingItemView> it = this.pieces.iterator();
        while (it.hasNext()) {
            SplicingItemView splicingItemView = it.next();
            // The same value goes on all four sides, and each item is invalidated so it redraws
            // with the new inset.
            splicingItemView.setPadding(padding, padding, padding, padding);
            splicingItemView.invalidate();
        }
    }

    public void setPieceRadian(int radian) {
        for (SplicingItemView splicingItemView : this.pieces) {
            splicingItemView.setRadius(radian);
            splicingItemView.invalidate();
        }
    }

    /**
     * Only stores the ratio; no piece is resized or relaid out here.
     */
    public void setRatio(RatioType ratio2) {
        this.ratio = ratio2;
    }
}
