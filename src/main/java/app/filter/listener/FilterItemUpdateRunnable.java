/*
 * Applies one download progress value to a filter item and redraws its row. FilterDownloadCallback
 * sends it through the main handler, so the change happens on that handler's thread.
 */
package app.filter.listener;

import editor.adapters.FilterAdapter;

public final class FilterItemUpdateRunnable implements Runnable {
    public final int progress;
    public final int position;
    public final FilterAdapter.CurvesResult item;
    public final FilterAdapter adapter;

    public FilterItemUpdateRunnable(FilterAdapter adapter, FilterAdapter.CurvesResult filter, int progress, int position) {
        this.adapter = adapter;
        this.item = filter;
        this.progress = progress;
        this.position = position;
    }

    @Override
    public void run() {
        item.progress = progress;
        adapter.notifyItemChanged(position);
    }
}
