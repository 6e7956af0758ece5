/*
 * Four download events; only start and progress carry the guid, completion reports only whether it
 * succeeded, and failure carries nothing.
 */
package editor.text.panel;

/**
 * Told how the download of a text watermark goes; the text panel shows the progress on the
 * watermark's cell and applies the watermark once it is there.
 */
public interface TextWatermarkCallback {
    void onDownloadStart(String guid);

    void onDownloadComplete(boolean success);

    void onDownloadFailed();

    void onDownloadProgress(int progress, String guid);
}
