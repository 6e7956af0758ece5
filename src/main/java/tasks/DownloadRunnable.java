/*
 * run passes the stored url and file to the static download method. Any caller may also use that
 * method directly; it reports success as a boolean instead of throwing.
 */
package tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.log2.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file, off the main thread; kind 25 is the update dialog's title image
 * preload. The file appears only once it is complete: the bytes go to a temporary file first.
 */
public final class DownloadRunnable implements Runnable {
    public static final Logger LOG = new Logger("DownloadRunnable");
    public final int kind;
    public final String url;
    public final File file;

    public DownloadRunnable(int kind, String url, File file) {
        this.kind = kind;
        this.url = url;
        this.file = file;
    }

    @Override
    public final void run() {
        download(url, file);
    }

    /** True when the file holds the url's content afterwards. */
    public static boolean download(String url, File file) {
        // The temporary file sits beside the target (title.png becomes title.png.tmp), so the
        // final rename stays within one directory.
        File temp = new File(file.getAbsolutePath() + ".tmp");
        // A new client is made for each call; try-with-resources closes the response and its body
        // on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx code or a missing body returns false without writing either file.
            if (!response.isSuccessful() || body == null) {
                LOG.error("Download failed, code: " + response.code() + ", url: " + url, null);
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Success is the result of the rename; if the target does not appear, the caller gets
            // false.
            return temp.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            LOG.error("Download failed, url: " + url, e);
            temp.delete();
            return false;
        }
    }
}
