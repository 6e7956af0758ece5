/*
 * A layout that inflates the splicing container, with a scroll view wrapping a linear container of
 * piece views, and keeps a bitmap list next to the pieces. Styling setters apply padding, corner
 * radius and edit mode to every entry in pieces. setPieceBitmap writes the bitmap slot and shows
 * it in the scroll view's item at the same index. The constructor wires the scroll view to a
 * LayoutScrollListener built around this layout.
 */
package com.welvelix.photoeditor.tools.splicing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import scroll.LayoutScrollListener;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.splicing.RatioFrameLayout;

/**
 * 拼图布局
 */
public final class SplicingLayout extends RelativeLayout {

    public final LinearLayout container;
    /**
     * Styling calls act on this list, while setPieceBitmap uses scrollView.splicingList, so the
     * two need to be kept in step.
     */
    public final ArrayList<RatioFrameLayout> pieces;

    public SplicingRatioType ratio;

    public final MyScrollView scrollView;
    public OnItemSelectedListener itemSelectedListener;
    /**
     * Slots must already exist before setPieceBitmap writes them, since ArrayList.set throws for
     * an index past the end.
     */
    public final ArrayList<Bitmap> bitmaps;

    public SplicingLayout(Context context) {
        super(context, null, 0);
        this.pieces = new ArrayList<>();
        this.ratio = SplicingRatioType.SQUARE;
        this.bitmaps = new ArrayList<>();
        // Inflating with this as the root attaches the container layout directly to this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.splicing_container, this);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.container = rootView.findViewById(R.id.ll_container);
        scrollView.setOnScrollListener(new LayoutScrollListener(this));
    }

    public final void setPieceBitmap(int i, Bitmap bitmap) {
        bitmaps.set(i, bitmap);
        MyScrollView myScrollView = scrollView;
        RatioFrameLayout ratioFrameLayout = null;
        // scrollView.splicingList must have been set; an index beyond it only skips the display
        // update.
        if (myScrollView.splicingList.size() > i) {
            ratioFrameLayout = myScrollView.splicingList.get(i);
        }
        if (ratioFrameLayout != null) {
            ratioFrameLayout.zoomImageView.setImageBitmap(bitmap);
            ratioFrameLayout.zoomImageView.invalidate();
        }
    }

    public MyScrollView getScrollView() {
        return this.scrollView;
    }


    public void setCustomBackgroundDrawable(Drawable drawable) {
        container.setBackground(drawable);
    }



    public void setIfCanEnterEditMode(boolean ifCan) {
        Iterator<RatioFrameLayout> it = pieces.iterator();
        while (it.hasNext()) {
            it.next().setIfCanEnterEditMode(ifCan);
        }
    }
    /**
     * The margin is applied as equal padding on all four sides of the container.
     */
    public void setMargin(int i) {
        container.setPadding(i, i, i, i);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setPiecePadding(int pieces) {
        // The parameter shadows the field, so this.pieces is needed to reach the list.
        for (View next :  this.pieces) {
            next.setPadding(pieces, pieces, pieces, pieces);
            next.invalidate();
        }
    }

    public void setPieceRadian(int i) {
        for (RatioFrameLayout next : this.pieces) {
            next.setRadius(i);
            next.invalidate();
        }
    }


    /**
     * Only stores the ratio; nothing is laid out again here.
     */
    public void setRatio(SplicingRatioType ratio) {
        this.ratio = ratio;

    }


    public interface OnItemSelectedListener {
    }
}
