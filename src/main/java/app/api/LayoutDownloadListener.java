/*
 * Reacts to the download of one layout material, keeping the LayoutDataItem's download state, the
 * stored "layouts" guid set and an optional DownloadCallback in step.
 */
package app.api;

import android.content.Context;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.TreeSet;

import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import download.DownloadCallback;

public final class LayoutDownloadListener implements MaterialDownloader.MaterialDownloadListener {

    /**
     * May be null; every use checks it, so without it results show only in the item and the stored
     * set.
     */
    public final DownloadCallback listener;
    public final LayoutDataItem layoutItem;
    public final Context context;

    public LayoutDownloadListener(DownloadCallback listener, LayoutDataItem layoutDataItem, MakerLayoutActivity makerLayoutActivity) {
        this.listener = listener;
        this.layoutItem = layoutDataItem;
        this.context = makerLayoutActivity;
    }

    @Override
    public final void onProgress(int progress) {
        if (listener != null) {
            // Progress is tagged with the layout's guid so the receiver can tell which item it
            // belongs to.
            listener.onDownloadProgress(progress, layoutItem.getGuid());
        }
    }

    @Override
    public final void onFailure() {
        // State is reset and the toast shown before the listener runs, so a listener reading the
        // item already sees UN_DOWNLOAD.
        layoutItem.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(context);
        if (listener != null) {
            listener.onDownloadFailed();
        }
    }

    @Override
    public final void onSuccess() {
        layoutItem.setDownloadState(DownloadState.DOWNLOADED);
        String str = layoutItem.getGuid();
        // Read, add and write back the persisted guid set; a TreeSet ignores a guid already
        // present, so repeated successes store it once.
        TreeSet<String> readSet = SortedSetPrefs.readSet("layouts");
        readSet.add(str);
        SortedSetPrefs.writeSet("layouts", readSet);
        if (listener != null) {
            // Called only after the item state and the stored set are both updated.
            listener.onDownloadComplete(true);
        }
    }
}
