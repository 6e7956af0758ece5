/*
 * Relays download events for one filter row to the FilterModelItem behind its holder. On start it
 * marks the row DOWNLOADING and posts a runnable to the UI thread. Each progress report is wrapped
 * as a NotifyItemChangedTask in a message with what 3 on the model's main handler. On failure it
 * logs and resets the row to UN_DOWNLOAD. On completion it queues a task on pendingTasks and
 * schedules a delayed message with what 4.
 */
package app.filter;

import android.os.Message;
import android.util.Log;

import com.applovin.impl.FilterRowCenterRunnable;
import com.applovin.impl.xu_2;
import com.blankj.utilcode.util.ThreadUtils;
import androidx.compose.ui.viewinterop.b_2;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

import download.DownloadCallback;
import editor.adapters.FilterAdapter;

public final class FilterDownloadCallback implements DownloadCallback {
    public final com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterItemClickListener holder;
    public final FilterAdapter.CurvesResult itemState;
    public final int position;

    public FilterDownloadCallback(com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterItemClickListener holder,
                                  FilterAdapter.CurvesResult state, int position) {
        this.holder = holder;
        this.itemState = state;
        this.position = position;
    }

    @Override
    public void onDownloadStart(final String resourcePath) {
        com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterItemClickListener holder = FilterDownloadCallback.this.holder;
        holder.modelItem.filterAdapter.updateDownloadState(itemState, DownloadState.DOWNLOADING, position);
        final CenterLayoutManager center = holder.layoutManager;
        final int position = FilterDownloadCallback.this.position;
        // The runnable gets the row position, this callback and the holder's CenterLayoutManager,
        // and runs on the UI thread through ThreadUtils.
        ThreadUtils.runOnUiThread(new FilterRowCenterRunnable(position, this, center, 2));
    }

    @Override
    public void onDownloadProgress(final int progress, String resourcePath) {
        // Because Message.obtain is given a callback, the handler runs the task itself when the
        // message arrives, so the adapter update happens on the handler's looper.
        final Message msg = Message.obtain(holder.modelItem.mainHandler,
                new NotifyItemChangedTask(this, itemState, progress, position));
        msg.what = 3;
        holder.modelItem.mainHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadFailed() {
        Log.e("FilterModelItem", "onResourceDownloadFailed");
        holder.modelItem.filterAdapter.updateDownloadState(itemState, DownloadState.UN_DOWNLOAD, position);
    }
    @Override
    public void onDownloadComplete(boolean success) {
        final com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterItemClickListener holder = FilterDownloadCallback.this.holder;
        holder.modelItem.pendingTasks.push(new xu_2(position, this, itemState, 1));
        FilterModelItem modelItem = holder.modelItem;
        modelItem.mainHandler.removeCallbacksAndMessages(3);
        modelItem.mainHandler.removeCallbacksAndMessages(4);
        // finish the download state after a short delay
        Message msg = Message.obtain(modelItem.mainHandler, new b_2(this, 19));
        msg.what = 4;
        // sendMessageDelayed takes milliseconds, so the what 4 message arrives about half a second
        // after completion.
        modelItem.mainHandler.sendMessageDelayed(msg, 500L);
    }
}
