/*
 * Called by the sticker extraction task; the "stickers" set it updates is kept through
 * SortedSetPrefs and holds guids.
 */
package app.api;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.TreeSet;

import app.assets.SortedSetPrefs;
import download.DownloadCallback;
import app.layout.task.FileOperationTask;

/**
 * Finishes a sticker download. It tells the listener first, then either records the guid in the
 * "stickers" set and marks the item downloaded, or marks it not downloaded.
 */
public final class StickerUnzipListener implements FileOperationTask.FileOperationListener {

    public final DownloadCallback listener;
    public final StickerItemGroup stickerItem;

    public StickerUnzipListener(DownloadCallback listener, StickerItemGroup stickerItem) {
        this.listener = listener;
        this.stickerItem = stickerItem;
    }

    @Override
    public final void onStart() {
    }

    /**
     * taskId is ignored; only success decides the outcome.
     */
    @Override
    public final void onResult(int taskId, boolean success) {
        // The listener is told before the set and the state change, so it still sees the old
        // download state; a null listener is skipped.
        if (listener != null) {
            listener.onDownloadComplete(success);
        }
        if (success) {
            String guid = stickerItem.getGuid();
            // Read-modify-write of the stored set. A TreeSet keeps a guid that is already present
            // only once.
            TreeSet<String> sortedSet = SortedSetPrefs.readSet("stickers");
            sortedSet.add(guid);
            // The whole set is written back, not just the new guid.
            SortedSetPrefs.writeSet("stickers", sortedSet);
            stickerItem.setDownloadState(DownloadState.DOWNLOADED);
        } else {
            // A failed unzip leaves the stored set unchanged.
            stickerItem.setDownloadState(DownloadState.UN_DOWNLOAD);
        }
    }
}
