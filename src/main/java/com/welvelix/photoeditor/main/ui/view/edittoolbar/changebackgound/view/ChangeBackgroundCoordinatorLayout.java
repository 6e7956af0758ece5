/*
 * Coordinator layout that decides, on each move event, whether to take the gesture away from its
 * children. The host supplies the bottom sheet state, the recycler slide state and two reference y
 * positions through the setters. Both positions start at 0 until they are set. The down point is
 * recorded on ACTION_DOWN, and each later move is compared against it.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.RecycleSlideState;

import app.util.DensityUtils;
import com.blankj.utilcode.util.BarUtils;

public class ChangeBackgroundCoordinatorLayout extends CoordinatorLayout {


    /**
     * Last BottomSheetBehavior state passed to setState; only STATE_EXPANDED and STATE_COLLAPSED
     * affect the interception rules.
     */
    public int toolsBarState = BottomSheetBehavior.STATE_COLLAPSED;

    public final int[] statusBarAdjustedLocation = new int[2];

    public final int[] toolsBarLocation = new int[2];

    public RecycleSlideState recycleViewState = RecycleSlideState.UP;

    /**
     * Position of the last ACTION_DOWN, truncated to whole pixels; moves compare their y against
     * it to tell upward drags from downward ones.
     */
    public final Point touchDownPoint = new Point(0, 0);

    public ChangeBackgroundCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child views; falling through to super lets
        // CoordinatorLayout and its behaviors decide.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.set((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (toolsBarState == BottomSheetBehavior.STATE_EXPANDED
                        && ev.getY() < touchDownPoint.y) {
                    return false;
                }
                // With the sheet expanded, a downward drag and the recycler at DOWN, only a move
                // above the adjusted y reaches super; with that y at 840, a move at 900 stays with
                // the child.
                if (toolsBarState == BottomSheetBehavior.STATE_EXPANDED
                        && ev.getY() > touchDownPoint.y
                        && recycleViewState == RecycleSlideState.DOWN) {
                    if (ev.getY() > statusBarAdjustedLocation[1]) {
                        return false;
                    }
                    return super.onInterceptTouchEvent(ev);
                }
                if (toolsBarState == BottomSheetBehavior.STATE_COLLAPSED
                        && ev.getY() > touchDownPoint.y) {
                    return false;
                }
                if (recycleViewState == RecycleSlideState.CENTER && ev.getY() > statusBarAdjustedLocation[1]) {
                    return false;
                }
                if (recycleViewState == RecycleSlideState.CENTER && ev.getY() < statusBarAdjustedLocation[1]
                        && ev.getY() > toolsBarLocation[1]) {
                    return false;
                }
                // Any remaining move above the tool bar's y stays with the child.
                if (ev.getY() < toolsBarLocation[1]) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setState(int state) {
        this.toolsBarState = state;
    }

    public final void setStatusBarAdjustedLocation(ChangeBackgroundActivity activity, int[] point) {
        statusBarAdjustedLocation[0] = point[0];
        // Stores y minus the status bar height; for example, point {0, 900} with a 60 px bar gives
        // 840.
        statusBarAdjustedLocation[1] = point[1] - BarUtils.getStatusBarHeight();
    }

    public void setToolsBarLocation(int[] toolsBarLocation) {
        this.toolsBarLocation[0] = toolsBarLocation[0];
        this.toolsBarLocation[1] = toolsBarLocation[1];
    }

    public void setRecycleViewState(RecycleSlideState state) {
        this.recycleViewState = state;

    }
}
