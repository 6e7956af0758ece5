/*
 * Lays RecyclerView items out left to right, wraps to a new line when the next item would pass the
 * width inside the padding, and scrolls the result vertically. onLayoutChildren measures every
 * item, records each one's rectangle by adapter position in itemRects, groups the items into
 * FlowLine objects through finishLine, and sums the line heights into totalHeight. layoutAllLines
 * then adds and places every recorded child, shifted up by scrollOffset. scrollVerticallyBy clamps
 * the scroll to the range from 0 to totalHeight minus the visible height, updates scrollOffset and
 * lays the children out again.
 */
package com.welvelix.feedback.ui.view;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.b_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout manager for displaying child views in lines.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Alias of this; calls made through it are ordinary calls on this manager.
     */
    public final FlowLayoutManager layoutManager = this;

    /**
     * Pixels scrolled from the top; scrollVerticallyBy keeps it within range, and it is reset to 0
     * when there are no items.
     */
    public int scrollOffset = 0;
    /**
     * Sum of line heights, raised to at least the visible height inside the vertical padding, so
     * after a layout pass the scroll limit is never negative.
     */
    public int totalHeight = 0;
    public int paddingLeft;
    public int paddingRight;
    /**
     * containerWidth minus both horizontal paddings; it is the width an item must fit in before
     * the row wraps.
     */
    public int availableWidth;
    public int paddingTop;
    public int containerWidth;

    /**
     * Line being filled; finishLine moves it into lines and starts a fresh one.
     */
    public FlowLine currentLine = new FlowLine();
    public final ArrayList<FlowLine> lines = new ArrayList<>();
    /**
     * Rectangle for each adapter position, in unscrolled layout coordinates.
     */
    public final SparseArray<Rect> itemRects = new SparseArray<>();

    public FlowLayoutManager() {
        // Auto-measure lets the RecyclerView size itself from the layout done here.
        layoutManager
                .setAutoMeasureEnabled(true);
    }

    /**
     * Closes currentLine. For each item whose recorded top is above a value computed from the line
     * height, the item height, 2 and the line top, it moves the rect's top to that value and keeps
     * its left, right and decorated height. It then stores the line.
     */
    public final void finishLine() {
        List<FlowItem> flowItems = currentLine.items;
        for (int i = 0; i < flowItems.size(); i++) {
            FlowItem fi = flowItems.get(i);
            View view = fi.view;
            int position = layoutManager
                    .getPosition(view);
            // Every item in a line already has a rect, because onLayoutChildren puts one in
            // itemRects before adding the item.
            Rect rect = itemRects.get(position);
            if (rect.top < b_2.a(currentLine.height, fi.measuredHeight, 2.0F, currentLine.top)) {
                rect = itemRects.get(position);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(
                        itemRects.get(position).left,
                        (int) b_2.a(currentLine.height, fi.measuredHeight, 2.0F, currentLine.top),
                        itemRects.get(position).right,
                        (int) (b_2.a(currentLine.height, fi.measuredHeight, 2.0F, currentLine.top) + layoutManager
                                .getDecoratedMeasuredHeight(view)));

                itemRects.put(position, rect);
                fi.rect = rect;
                flowItems.set(i, fi);
            }
        }
        currentLine.items = flowItems;
        // The line is appended whatever its size, so lines can hold an empty line.
        lines.add(currentLine);
        currentLine = new FlowLine();
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params wrap their content in both directions.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Lines, rects and height are rebuilt on each pass; only scrollOffset and the padding and
        // width fields carry over.
        totalHeight = 0;
        int offsetY = layoutManager.getPaddingTop();
        currentLine = new FlowLine();
        lines.clear();
        itemRects.clear();
        removeAllViews();

        // With no items there is nothing to measure; the scroll resets so later content starts at
        // the top.
        if (layoutManager
                .getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }

        // Pre-layout with nothing attached is skipped; layoutAllLines also ignores pre-layout.
        if (layoutManager
                .getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        detachAndScrapAttachedViews(recycler);

        if (layoutManager
                .getChildCount() == 0) {
            containerWidth = layoutManager
                    .getWidth();
            int containerHeight = layoutManager
                    .getHeight();
            paddingLeft = layoutManager.getPaddingLeft();
            paddingRight = layoutManager.getPaddingRight();
            paddingTop = layoutManager.getPaddingTop();
            availableWidth = containerWidth - paddingLeft - paddingRight;
        }

        int lineWidthUsed = 0;
        int maxLineHeight = 0;

        // Every adapter position is fetched and measured in one pass, not only the visible ones.
        for (int i = 0; i < layoutManager
                .getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            // GONE items take no space and join no line. If a GONE item is last, the open line is
            // closed here, because continue skips the end-of-loop check below.
            if (View.GONE == child.getVisibility()) {
                if (i == layoutManager
                        .getItemCount() - 1) {
                    finishLine();
                    totalHeight += maxLineHeight;
                }
                continue;
            }
            layoutManager
                    .measureChildWithMargins(child, 0, 0);
            int childWidth = layoutManager
                    .getDecoratedMeasuredWidth(child);
            int childHeight = layoutManager
                    .getDecoratedMeasuredHeight(child);
            // E.g. with availableWidth 300 and 200 already used, a child 100 wide gives 300 and
            // stays on this line, while one 101 wide wraps.
            if (lineWidthUsed + childWidth <= availableWidth) {
                int left = lineWidthUsed + paddingLeft;
                int top = offsetY;
                int right = left + childWidth;
                int bottom = top + childHeight;
                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, right, bottom);
                itemRects.put(i, rect);
                lineWidthUsed += childWidth;
                // The line's height is its tallest item so far.
                maxLineHeight = Math.max(maxLineHeight, childHeight);

                currentLine.items.add(new FlowItem(childHeight, child, rect));
                currentLine.top = offsetY;
                currentLine.height = maxLineHeight;
            } else {
                // Closes the full line before this child starts the next one; a first visible
                // child wider than availableWidth also lands here and closes an empty line.
                finishLine();

                lineWidthUsed = childWidth;
                // The next line starts below the tallest item of the line just closed.
                offsetY += maxLineHeight;
                totalHeight += maxLineHeight;
                maxLineHeight = childHeight;

                int left = paddingLeft;
                int top = offsetY;
                int right = left + childWidth;
                int bottom = top + childHeight;
                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, right, bottom);
                itemRects.put(i, rect);

                currentLine.items.add(new FlowItem(childHeight, child, rect));
                currentLine.top = offsetY;
                currentLine.height = childHeight;
            }

            // The last position closes the final line and adds its height, which no wrap has
            // counted yet.
            if (i == layoutManager
                    .getItemCount() - 1 ) {
                finishLine();
                totalHeight += maxLineHeight;
            }
        }

        // E.g. three lines of 50 in a view 400 tall with 20 padding at top and bottom gives
        // max(150, 360) = 360, so the scroll range is 0.
        totalHeight = Math.max(totalHeight, layoutManager
                .getHeight() - layoutManager.getPaddingBottom() - layoutManager
                .getPaddingTop());
        layoutAllLines(state);
    }

    public final void layoutAllLines(RecyclerView.State state) {
        if (state.isPreLayout() || layoutManager
                .getItemCount() == 0) {
            return;
        }
        final Rect parentFrame = new Rect(layoutManager.getPaddingLeft(), scrollOffset + layoutManager.getPaddingTop(),
                layoutManager.getWidth() - layoutManager.getPaddingRight(),
                scrollOffset + (layoutManager
                        .getHeight() - layoutManager.getPaddingBottom()));

        // Every line is placed whether visible or not, each rect shifted up by scrollOffset into
        // view coordinates.
        for (int i = 0; i < lines.size();) {
            FlowLine line = lines.get(i);
            float top = line.top;
            List<FlowItem> flowItems = line.items;
            for (int j = 0; j < flowItems.size(); j++) {
                View view = flowItems.get(j).view;
                layoutManager
                        .measureChildWithMargins(view, 0, 0);
                layoutManager.addView(view);
                layoutManager
                        .layoutDecoratedWithMargins(view, flowItems.get(j).rect.left, (flowItems.get(j).rect.top - scrollOffset), flowItems.get(j).rect.right, (flowItems.get(j).rect.bottom - scrollOffset));
            }
            i++;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps so scrollOffset stays between 0 and totalHeight minus the visible height; e.g. at
        // offset 30, a dy of -50 becomes -30.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - (layoutManager
                .getHeight() - layoutManager.getPaddingBottom() - layoutManager
                .getPaddingTop())) {
            // E.g. totalHeight 500, visible height 360, offset 100 and dy 80: 180 is above 140, so
            // dy becomes 40.
            dy = totalHeight - (layoutManager
                    .getHeight() - layoutManager.getPaddingBottom() - layoutManager
                    .getPaddingTop()) - scrollOffset;
        }
        scrollOffset += dy;
        // Shifts the attached children by the clamped amount, then places them again at their rect
        // minus the new offset.
        layoutManager.offsetChildrenVertical(-dy);
        layoutAllLines(state);
        // Returns the distance actually scrolled, which is less than requested at either end.
        return dy;
    }

    /**
     * One placed item: its measured height, its view, and the rect it shares with itemRects.
     */
    public final class FlowItem {
        public final int measuredHeight;
        public final View view;
        public Rect rect;

        public FlowItem(int measuredHeight, View view, Rect rect) {
            this.measuredHeight = measuredHeight;
            this.view = view;
            this.rect = rect;
        }
    }

    /**
     * Items of one line, with the line's top and height in unscrolled coordinates.
     */
    public final class FlowLine {
        public List<FlowItem> items = new ArrayList<>();
        public float top;
        public float height;
    }
}
