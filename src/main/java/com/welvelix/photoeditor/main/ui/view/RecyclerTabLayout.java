/*
 * Horizontal RecyclerView of tabs driven by a ViewPager. setUpWithAdapter takes the pager from the
 * TabAdapter and listens to its page scrolls. Each scroll goes through scrollToTab(position,
 * offset), which keeps the tab centred, stores where the indicator bar belongs, and moves the
 * adapter's currentIndicatorPosition once the swipe passes positionThreshold. onDraw then paints
 * the bar from the stored position and offset.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Horizontal strip of tabs tied to a ViewPager. The tab of the current page is kept in the middle
 * of the strip while the pager scrolls, an indicator bar is drawn under it, and the adapter's
 * currentIndicatorPosition follows the page once the scroll passes the position threshold.
 */
public class RecyclerTabLayout extends RecyclerView {

    public final Paint indicatorPaint = new Paint();
    public final LinearLayoutManager linearLayoutManager;
    /**
     * In pixels. 0, the default, means no bar is drawn.
     */
    public int indicatorHeight;
    /**
     * The fraction of a swipe after which the adapter's tab changes, both forward and back.
     */
    public float positionThreshold = 0.6f;
    public TabAdapter tabAdapter;
    public ViewPager viewPager;
    /**
     * The tab under the bar. indicatorOffset is how far, from 0 to 1, the bar has moved towards
     * the next tab.
     */
    public int indicatorPosition;
    public float indicatorOffset;
    /**
     * The last position and offset given to scrollToTab. The offset is used to tell the swipe
     * direction.
     */
    public int oldPosition;
    public float oldPositionOffset;

    public RecyclerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without this call, onDraw would not run and no indicator bar would be drawn.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerTabLayout, defStyle, 0);
        indicatorPaint.setColor(a.getColor(R.styleable.RecyclerTabLayout_rtl_tabIndicatorColor, 0xFF000000));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.RecyclerTabLayout_rtl_tabIndicatorHeight, 0);
        a.recycle();
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);
        // Tabs change on every notifyDataSetChanged, and with no animator they switch at once
        // instead of fading.
        setItemAnimator(null);
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    /**
     * The TabAdapter must hold a pager that already has a PagerAdapter, or this throws. Each call
     * adds another page listener to that pager.
     */
    public void setUpWithAdapter(TabAdapter adapter) {
        tabAdapter = adapter;
        viewPager = adapter.viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        viewPager.addOnPageChangeListener(new PageListener());
        // The adapter is set before scrolling, so the current tab can be found and marked.
        setAdapter(adapter);
        scrollToTab(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            // This page change also reaches the page listener. The direct scroll afterwards
            // centres the tab even when no scroll happens.
            viewPager.setCurrentItem(position, smoothScroll);
            scrollToTab(viewPager.getCurrentItem());
        } else if (tabAdapter != null) {
            // Without a pager, only the tabs move.
            tabAdapter.currentIndicatorPosition = position;
            tabAdapter.notifyDataSetChanged();
            scrollToTab(position);
        }
    }

    public void scrollToTab(int position) {
        // The offset is 0, and the adapter's tab is set directly without waiting for the
        // threshold.
        scrollToTab(position, 0f);
        if (tabAdapter != null) {
            tabAdapter.currentIndicatorPosition = position;
            tabAdapter.notifyDataSetChanged();
        }
    }

    /** Puts the tab at position (moved by offset towards the next one) in the middle of the strip. */
    public void scrollToTab(int position, float offset) {
        indicatorPosition = position;
        indicatorOffset = offset;
        // Returns null for tabs not laid out yet, for example far-off ones on first setup.
        View selected = linearLayoutManager.findViewByPosition(position);
        View next = linearLayoutManager.findViewByPosition(position + 1);
        if (selected != null) {
            int width = getMeasuredWidth();
            // This left edge centres the tab. For example, in a 1000-pixel strip a 200-pixel tab
            // starts at 400.
            float start = (width - selected.getMeasuredWidth()) / 2f;
            float distance = 0f;
            if (next != null) {
                float end = (width - next.getMeasuredWidth()) / 2f;
                // Blends towards the next tab's centred place. With tab widths of 200 and 300,
                // start is 400 and end is 350, so the distance is 250 × offset. At offset 1, the
                // tab sits at 150 and the next one at 350, exactly centred.
                distance = (selected.getMeasuredWidth() + start - end) * offset;
            }
            linearLayoutManager.scrollToPositionWithOffset(position, (int) (start - distance));
        } else {
            // An unmeasured tab is put at the left edge, since there is no width to centre with.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        // dx is positive while the swipe moves forward and negative while it moves back.
        updateIndicatorPosition(position, offset - oldPositionOffset, offset);
        oldPosition = position;
        oldPositionOffset = offset;
        invalidate();
    }

    /** Moves the adapter's indicator position once the page scroll passes the threshold. */
    public void updateIndicatorPosition(int position, float dx, float offset) {
        if (tabAdapter == null) {
            return;
        }
        int newPosition = -1;
        // For example, swiping forward from page 2 switches to tab 3 once the offset reaches 0.6.
        // Swiping back from page 3 reports position 2, and tab 2 is taken once the offset falls to
        // 0.4.
        if (dx > 0 && offset >= positionThreshold) {
            newPosition = position + 1;
        } else if (dx < 0 && offset <= 1 - positionThreshold) {
            newPosition = position;
        }
        // The adapter is notified only when the tab actually changes, not on every scroll frame.
        if (newPosition >= 0 && newPosition != tabAdapter.currentIndicatorPosition) {
            tabAdapter.currentIndicatorPosition = newPosition;
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorHeight <= 0) {
            return;
        }
        View selected = linearLayoutManager.findViewByPosition(indicatorPosition);
        if (selected == null) {
            return;
        }
        float left = selected.getLeft();
        float right = selected.getRight();
        View next = linearLayoutManager.findViewByPosition(indicatorPosition + 1);
        // The bar's edges slide between the two tabs. For example, a left edge at 100 and a next
        // left edge at 300 give 200 at an offset of 0.5.
        if (next != null && indicatorOffset > 0) {
            left += (next.getLeft() - left) * indicatorOffset;
            right += (next.getRight() - right) * indicatorOffset;
        }
        int bottom = getHeight();
        // The bar runs along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    public final class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * The pager's last reported scroll state.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the tab. Only a page change
            // made while idle, with the bar elsewhere, needs this jump.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE && indicatorPosition != position) {
                scrollToTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }

    /** Adapter of the tabs; it reads currentIndicatorPosition to draw the tab of the current page. */
    public abstract static class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ViewPager viewPager;
        /**
         * Set by the layout. The adapter's bind code reads it to style the current tab.
         */
        public int currentIndicatorPosition;

        public TabAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
