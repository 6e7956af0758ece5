package download;

/**
 * Progress of one resource download (a sticker group, font, frame, neon, poster...), keyed by the
 * resource's guid, as the store and editor panels show it.
 */
public interface DownloadCallback {

    /** The download of {@code guid} has started. */
    void onDownloadStart(String guid);

    /** {@code progress} percent of {@code guid} has arrived. */
    void onDownloadProgress(int progress, String guid);

    /** The resource is downloaded and unpacked; {@code success} is false when unpacking failed. */
    void onDownloadComplete(boolean success);

    /** The download failed or was cancelled. */
    void onDownloadFailed();
}
