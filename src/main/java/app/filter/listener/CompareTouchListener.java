/*
 * On press, the preview's filter is swapped for a plain GPUImageFilter; on release or cancel, the
 * fragment rebuilds the adjust chain. Every event returns true, so the button keeps the whole
 * gesture.
 */
package app.filter.listener;

import android.view.MotionEvent;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The compare buttons of the filter, adjust and curves panels: while pressed the photo is shown
 * without filters, on release the current chain is applied again.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final FilterAdjustFragment fragment;
    public final int kind;

    public CompareTouchListener(FilterAdjustFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.gpuImageView.setFilter(new GPUImageFilter());
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel counts as release, so a gesture taken over elsewhere still restores the
            // filters.
            case MotionEvent.ACTION_CANCEL:
                fragment.applyAdjustFilters();
                return true;
            default:
                return true;
        }
    }
}
