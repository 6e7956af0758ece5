/*
 * Asks the platform media scanner to scan each given file, making one request per file.
 */
package app.assets;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public final class MediaScanHelper {
    public static void scanFiles(Context context, File... files) {
        for (File file : files) {
            // Null entries in the varargs array are skipped. An empty array makes no scan request
            // at all.
            if (file != null) {
                String path = file.getAbsolutePath();
                MediaScannerConnection.scanFile(context.getApplicationContext(),
                        new String[]{path},
                        null, null);
            }
        }
    }
}
