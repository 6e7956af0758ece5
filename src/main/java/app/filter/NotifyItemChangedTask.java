/*
 * Runnable that writes a download progress value into a row's state and then asks the filter
 * adapter to rebind that row. The download callback's progress handler sends it through the
 * model's main handler.
 */
package app.filter;

import editor.adapters.FilterAdapter;
import editor.adapters.FilterAdapter.CurvesResult;

public final class NotifyItemChangedTask implements Runnable {
    public final FilterDownloadCallback owner;
    public final CurvesResult itemState;
    public final int progress;
    public final int position;
    public NotifyItemChangedTask(FilterDownloadCallback owner, CurvesResult state,
                                 int progress, int position) {
        this.owner = owner;
        this.itemState = state;
        this.progress = progress;
        this.position = position;
    }
    @Override
    public final void run() {
        FilterAdapter adapter = owner.holder.modelItem.filterAdapter;
        // The state is updated before the notify, so the rebind reads the new progress.
        itemState.progress = progress;
        adapter.notifyItemChanged(position);
    }
}
