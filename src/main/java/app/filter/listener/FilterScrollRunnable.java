/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 smooth-scrolls the fragment's filter
 * list to the given position through its center layout manager. Any other kind loads a scrapbook
 * style toolbar's styles for the given photo count and, when the list is not empty, sends a
 * follow-up message to the toolbar's main handler.
 */
package app.filter.listener;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;

import app.scrapbook.style.ScrapbookStyleToolBar;
import app.scrapbook3.ScrapbookUtils;
import com.applovin.impl.ky_2;
import util.CollectionUtils2;

public final class FilterScrollRunnable implements Runnable {
    // 0: scrolls the filter list of a download callback, otherwise reloads the items of a list loader
    public final int kind;
    public final Object target;
    public final int position;

    public FilterScrollRunnable(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                FilterDownloadCallback callback = (FilterDownloadCallback) target;
                FilterAdjustFragment fragment = callback.fragment;
                CenterLayoutManager layoutManager = fragment.centerLayoutManager;
                // With no center layout manager, the scroll is skipped silently.
                if (layoutManager != null) {
                    layoutManager.smoothScrollToPosition(fragment.filterRecyclerView, new RecyclerView.State(), position);
                }
                return;
            }
            default: {
                ScrapbookStyleToolBar loader = (ScrapbookStyleToolBar) target;
                // The assignment stores the looked-up styles on the loader even when the list is
                // empty, so an empty result replaces the old list and no message is sent.
                if (!CollectionUtils2.isEmpty(loader.styles = ScrapbookUtils.getStylesByPhotoCount(position))) {
                    Handler handler = loader.mainHandler;
                    handler.sendMessage(Message.obtain(handler, new ky_2(loader, position, 3)));
                }
                return;
            }
        }
    }
}
