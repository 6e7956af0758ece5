/*
 * Marks a background item group as downloaded once its file operation succeeds, adds its guid to
 * the stored "backgrounds" set, and tells the optional download callback. On failure the group
 * goes back to not downloaded. Only the success flag decides the path; the result code is not
 * read.
 */
package app.api;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.TreeSet;

import app.assets.SortedSetPrefs;
import app.layout.task.FileOperationTask;

import download.DownloadCallback;

public final class BackgroundUnzipListener implements FileOperationTask.FileOperationListener {
    public final BackgroundItemGroup itemGroup;
    public final DownloadCallback callback;

    public BackgroundUnzipListener(BackgroundItemGroup backgroundItemGroup, DownloadCallback downloadCallback) {
        itemGroup = backgroundItemGroup;
        callback = downloadCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(int result, boolean isSuccess) {
        if (isSuccess) {
            itemGroup.setDownloadState(DownloadState.DOWNLOADED);

            String backgroundGuid = itemGroup.getGuid();

            // This reads the stored set, changes it and writes it back. Adding a guid that is
            // already present leaves the TreeSet unchanged, so a repeated success stores no
            // duplicate.
            TreeSet<String> downloadGuidSet = SortedSetPrefs.readSet("backgrounds");
            downloadGuidSet.add(backgroundGuid);
            SortedSetPrefs.writeSet("backgrounds", downloadGuidSet);

            if (callback != null) {
                callback.onDownloadComplete(true);
            }
        } else {
            // A failure resets the state only; the callback is not told.
            itemGroup.setDownloadState(DownloadState.UN_DOWNLOAD);
        }
    }
}
