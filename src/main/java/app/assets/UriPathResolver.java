/*
 * Static helpers only; the private constructor prevents instances. Provider lookups go through
 * queryColumn, which reads one column from the first row of a query and gives null on any runtime
 * failure.
 */
package app.assets;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Turns a picture's uri into a file path: a file uri gives its path, a content uri the path that
 * the media store keeps for it (its _data column). Null when there is none.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme, such as one parsed from "/sdcard/a.jpg", is treated like a file
        // uri and gives "/sdcard/a.jpg".
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A provider with no _data column gives null.
            return queryColumn(context, uri, "_data");
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    /** The name the uri's provider shows for it, or the last path segment. */
    public static String getDisplayName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
            if (name != null) {
                return name;
            }
        }
        return uri.getLastPathSegment();
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        // try-with-resources closes the cursor on every path, early returns included.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider did not return the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Runtime errors from the provider, such as a SecurityException for a uri the app may
            // not read, give null instead of propagating.
            return null;
        }
        return null;
    }
}
