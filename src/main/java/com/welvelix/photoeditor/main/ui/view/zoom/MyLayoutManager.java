/*
 * Combines a vertical, non-reversed LinearLayoutManager with a PagerSnapHelper. The helper is
 * bound when the manager joins a RecyclerView's window, and each time scrolling comes to rest the
 * adapter position of the snapped child goes to the optional listener.
 */
package com.welvelix.photoeditor.main.ui.view.zoom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that snaps one card at a time, like a pager; the listener hears which adapter
 * position settled on screen.
 */
public class MyLayoutManager extends LinearLayoutManager {
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnPageListener listener;

    public MyLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The helper needs the RecyclerView, which is known only at this point, so it cannot be
        // attached in the constructor.
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, so a fling reports once when it stops rather than on every
        // frame; with no listener set, no snap view is looked up.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snapView = snapHelper.findSnapView(this);
            // findSnapView gives null when nothing is laid out, for example with an empty adapter,
            // and then no position is reported.
            if (snapView != null) {
                listener.onPageSelected(getPosition(snapView));
            }
        }
    }

    public interface OnPageListener {
        void onPageSelected(int position);
    }
}
