/*
 * Holds the Downloader given at construction in a final field, so this callback always reports to
 * the same one. The Downloader supplies the item's id and type and receives a status when the
 * download finishes.
 */
package download;

/**
 * The callback of one download task: app.task.TaskRunnable2 kind 17 hands the task's
 * downloadmodel.DownloadEvent.Result to the downloader that started it.
 */
public final class DownloadTaskCallback {
    /** The downloader of one item (its id and resource type), told when the download ends. */
    public interface Downloader {
        String getItemId();

        int getItemType();

        void onDownloadFinished(String itemId, int itemType, int status);
    }

    public final Downloader downloader;

    public DownloadTaskCallback(Downloader downloader) {
        this.downloader = downloader;
    }
}
