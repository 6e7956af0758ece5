/*
 * Touch handler that hands every touch event on its view to FilterModelItem.handleCompareTouch
 * with a fixed bitmap type. It records CLK_CheckCurve on each call, so a drag logs one event per
 * move as well as for down and up.
 */
package app.filter;

import android.view.MotionEvent;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

import tracking.EventTracker;
import app.log2.Logger;

/**
 * Passes compare touches for the given bitmap type on to the {@link FilterModelItem}
 * and tracks each touch.
 */
public final class CurveTouchListener implements View.OnTouchListener {
    public final FilterModelItem filterItem;
    public final FilterModelItem.FilterBitmapType bitmapType;

    public CurveTouchListener(FilterModelItem filterItem, FilterModelItem.FilterBitmapType type) {
        this.filterItem = filterItem;
        this.bitmapType = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Logger log = FilterModelItem.LOG;
        filterItem.handleCompareTouch(event, bitmapType);
        EventTracker.getInstance().trackEvent("CLK_CheckCurve", null);
        // Returning true consumes the event, so the view's own touch handling is skipped and the
        // rest of the gesture keeps arriving here.
        return true;
    }
}
