/*
 * Tracks a filter item's download state in the adapter. Start marks the item downloading and,
 * unless silent, scrolls the list to it on the UI thread. Progress and completion go through the
 * fragment's main handler as messages with what codes 1 and 2. Completion pushes a task onto
 * pendingRunnables, sends a completion message delayed by half a second, and on success posts a
 * task that applies the filter.
 */
package app.filter.listener;

import android.os.Handler;
import android.os.Message;

import com.applovin.impl.xu_2;
import com.blankj.utilcode.util.ThreadUtils;
import androidx.compose.ui.viewinterop.b_2;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.billing.TaskRunnable;
import download.DownloadCallback;
import editor.adapters.FilterAdapter;

public final class FilterDownloadCallback implements DownloadCallback {
    public final FilterAdjustFragment fragment;
    public final int position;
    public final FilterAdapter.CurvesResult item;
    public final FilterAdapter adapter;
    public final boolean silent;

    public FilterDownloadCallback(FilterAdjustFragment fragment, FilterAdapter adapter, FilterAdapter.CurvesResult filter, int position, boolean silent) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.item = filter;
        this.silent = silent;
    }

    @Override
    public void onDownloadStart(String itemId) {
        adapter.updateDownloadState(item, DownloadState.DOWNLOADING, position);
        if (!silent) {
            // Kind 0 of FilterScrollRunnable smooth-scrolls the fragment's filter list to this
            // position.
            ThreadUtils.runOnUiThread(new FilterScrollRunnable(this, position, 0));
        }
    }

    @Override
    public void onDownloadProgress(int progress, String itemId) {
        FilterAdjustFragment fragment = this.fragment;

        Handler handler = fragment.mainHandler;
        // Message.obtain with a Runnable makes it the message's callback, so the update runs on
        // the handler's thread whatever thread reports progress.
        Message msg = Message.obtain(handler, new FilterItemUpdateRunnable(adapter, item, progress, position));
        msg.what = 1;
        fragment.mainHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadFailed() {
        // A failure only resets the state to not downloaded; no scroll or apply follows.
        adapter.updateDownloadState(item, DownloadState.UN_DOWNLOAD, position);
    }

    @Override
    public void onDownloadComplete(boolean isSuccess) {
        FilterAdjustFragment fragment = this.fragment;
        fragment.pendingRunnables.push(new xu_2(position, adapter, item, 2));

        Handler handler = fragment.mainHandler;
        handler.removeCallbacksAndMessages(1);
        handler.removeCallbacksAndMessages(2);
        // The completion message waits 500 ms, while the success task below is posted without
        // delay, so the success task can run first.
        Message msg = Message.obtain(handler, new b_2(this, 20));
        msg.what = 2;
        handler.sendMessageDelayed(msg, 500);

        FilterAdjustFragment.logger.debug("onResourceUnzipComplete is success " + isSuccess);
        // A filter that downloaded and unzipped is applied, as a click on a ready filter is.
        if (isSuccess) handler.post(new TaskRunnable(13, fragment, item));
    }
}
