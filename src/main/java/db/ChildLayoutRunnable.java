/*
 * Runs one of two jobs for a ToolbarOverflowHelper, chosen by mode: mode 0 starts the helper's
 * show animator, and any other mode splits toolbar items between the helper's visible row and its
 * overflow group so that the row fits the container. Each group keeps a last child that is never
 * moved, and items always travel in front of it in their original order. The split first pulls
 * every overflowed item back, then measures the row. Only if the row is too wide does it show the
 * more button and push leading items into overflow.
 */
package db;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ChildLayoutRunnable implements Runnable {
    public final int mode;
    public final ToolbarOverflowHelper owner;

    public ChildLayoutRunnable(ToolbarOverflowHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        ToolbarOverflowHelper helper = owner;
        switch (currentMode) {
            case 0:
                helper.showAnimator.start();
                break;
            default:
                ViewGroup visibleItems = helper.visibleItemsLayout;
                if (visibleItems != null) {
                    ViewGroup overflowItems = helper.overflowItemsLayout;
                    if (overflowItems != null) {
                        View container = helper.container;
                        // Usable width leaves out the horizontal padding, and every later width
                        // comparison is made against this value.
                        int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                        // Bring every overflowed item except the last child back to the visible row
                        while (overflowItems.getChildCount() > 1) {
                            // Taking the child just before the last one and inserting it at index
                            // 0 keeps the original order: overflow [A, B, X] moves B to the front
                            // of the row first, then A in front of B.
                            int childIndex = overflowItems.getChildCount() - 2;
                            View child = overflowItems.getChildAt(childIndex);
                            overflowItems.removeViewAt(childIndex);
                            visibleItems.addView(child, 0);
                        }

                        View moreButton = helper.moreButton;
                        if (moreButton != null) {
                            // The more button is hidden first so its width is not counted; it is
                            // shown again only when the row overflows.
                            moreButton.setVisibility(View.GONE);
                        }

                        int usedWidth = ToolbarOverflowHelper.measureWidth(helper.anchorView);
                        // The anchor plus every visible child except the last is counted. If the
                        // row has no children, itemCount is -1 and both loops are skipped.
                        int itemCount = visibleItems.getChildCount() - 1;
                        for (int i = 0; i < itemCount; i++) {
                            usedWidth += ToolbarOverflowHelper.measureWidth(visibleItems.getChildAt(i));
                        }
                        // When everything fits, the only extra work is revealing a visible hint,
                        // and only if that animation is not already running; the hide animation is
                        // cancelled before the reveal starts.
                        if (usedWidth <= availableWidth) {
                            View hintView = helper.hintView;
                            if (hintView != null && hintView.getVisibility() == View.VISIBLE) {
                                ValueAnimator revealAnimator = helper.revealAnimator;
                                if (!revealAnimator.isStarted()) {
                                    helper.hideAnimator.cancel();
                                    revealAnimator.start();
                                }
                                return;
                            }
                            return;
                        }
                        // The more button's width is added before trimming, so the items that stay
                        // must leave room for it.
                        if (moreButton != null) {
                            moreButton.setVisibility(View.VISIBLE);
                            usedWidth += ToolbarOverflowHelper.measureWidth(moreButton);
                        }
                        // Move leading items into the overflow group until the row fits
                        ArrayList<View> movedItems = new ArrayList<>();
                        // The first item is taken before the check, so at least one item moves
                        // whenever any exist. Example: available 300, anchor 50, three items of
                        // 100 and a more button of 40 give 390; taking the first item leaves 290,
                        // which fits, so one item moves.
                        for (int i = 0; i < itemCount; i++) {
                            View item = visibleItems.getChildAt(i);
                            usedWidth -= ToolbarOverflowHelper.measureWidth(item);
                            movedItems.add(item);
                            if (usedWidth <= availableWidth) {
                                break;
                            }
                        }
                        if (!movedItems.isEmpty()) {
                            // The items were collected from index 0 upward, so removing that many
                            // children from the front removes exactly them.
                            visibleItems.removeViews(0, movedItems.size());
                            for (int i = 0; i < movedItems.size(); i++) {
                                // Inserting at count - 1 places each item ahead of the overflow
                                // group's last child while keeping their original order.
                                int insertIndex = overflowItems.getChildCount() - 1;
                                overflowItems.addView(movedItems.get(i), insertIndex);
                            }
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
