/*
 * A single-method callback; callers must check result for null or empty before using it as a path.
 */
package save;

import android.graphics.Bitmap;

/**
 * Receives a bitmap that was saved (compressed) to a file, with the file's path; the path is null
 * or empty when saving failed.
 */
public interface SaveCallback {
    void onSaveResult(Bitmap bitmap, String result);
}
