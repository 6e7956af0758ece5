/*
 * Gives every write method of ContentProvider an answer that changes nothing, so subclasses only
 * need query(): insert returns null, and delete and update report 0 rows.
 */
package photoeditor.photocut.background.eraser.collagemaker.cutout;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A content provider that only answers queries: the tests' stand-in for the device's MediaStore. */
public abstract class ReadOnlyProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returns true, reporting the provider loaded, since there is nothing to set up.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
