/*
 * RequestCallback that also receives download progress as an int.
 */
package app.net;

public interface DownloadCallback extends RequestCallback {
    void onProgress(int progress);
}
