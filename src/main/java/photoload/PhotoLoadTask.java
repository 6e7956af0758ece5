/*
 * Resolves a content Uri to a Photo record from the device media store and hands it, with the
 * caller's index, to a callback. run derives a title from the Uri and queries the store by that
 * title. If nothing matches, it decodes the Uri's image, inserts it into the store under that
 * title and queries again. The result is flagged as a cloud photo when the Uri text contains
 * "mediakey". When a lookup fails or the Uri has no authority, the callback gets a null Photo.
 */
package photoload;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.welvelix.photoeditor.main.config.Photo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import media.MediaQuery;
import app.log2.Logger;

public final class PhotoLoadTask implements Runnable {

    public final Context context;

    public final int index;

    public final Uri uri;

    public final PhotoLoadCallback callback;

    public PhotoLoadTask(Context context, int index, Uri uri, PhotoLoadCallback callback) {
        this.context = context;
        this.index = index;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Logger logger = MediaQuery.LOGGER;
        Uri uri = this.uri;
        Photo photo = null;
        // A Uri without an authority skips every lookup and reports a null photo.
        if (uri != null && uri.getAuthority() != null) {
            List<String> pathSegments = uri.getPathSegments();
            String lastPathSegment = uri.getLastPathSegment();
            // Uses the third path segment when the path has at least three, else the last one; for
            // segments a/b/c/d the choice is c.
            String segment = pathSegments != null && 2 < pathSegments.size() ? pathSegments.get(2) : lastPathSegment;
            // Drops every ":/" and turns each remaining "/" into "_", so "x:/y/z" becomes "xy_z";
            // this one string is the title used both to query and to insert.
            String title = segment.replace(":/", "").replace("/", "_");
            String[] selectionArgs = {title};
            Context context = this.context;
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = {"_id", "_data", "_display_name", "mime_type", "date_modified", "_size", "width",
                    "height"};
            // Produces "title=?", so the title is bound through selectionArgs rather than spliced
            // into the query text.
            String selection = String.format("%s=?", "title");
            Photo queried;
            if (contentResolver != null) {
                queried = MediaQuery.queryPhoto(context, projection, selection, selectionArgs);
            } else {
                queried = null;
            }
            // Computed once so that the first query and the post-insert query set the same cloud
            // flag.
            boolean fromMediaKey = uri.toString().contains("mediakey");
            if (queried != null) {
                queried.isCloudPhoto = fromMediaKey;
                photo = queried;
            } else if (contentResolver != null) {
                // Not in the media store yet: insert the image, then query it again by title
                InputStream stream = null;
                try {
                    stream = contentResolver.openInputStream(uri);
                    // decodeStream returns null for data it cannot decode; the bitmap is not used
                    // after insertion, so it is recycled at once to free its pixels.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // Repeats the same title query, so the photo is found only if the inserted row
                    // matches that title.
                    Photo inserted = MediaQuery.queryPhoto(context, projection, selection, selectionArgs);
                    if (inserted != null) {
                        inserted.isCloudPhoto = fromMediaKey;
                        photo = inserted;
                    }
                } catch (FileNotFoundException e) {
                    // A missing file leaves photo null, and the callback below still runs.
                    e.printStackTrace();
                } finally {
                    // Runs on every exit from the try, including after a failure, so the stream is
                    // closed either way.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        PhotoLoadCallback callback = this.callback;
        // With no callback set, the loaded photo is dropped.
        if (callback != null) {
            callback.onPhotoLoaded(this.index, photo);
        }
    }

    public interface PhotoLoadCallback {
        /**
         * Receives the task's index unchanged, so a caller that starts several tasks can match
         * each result to its request.
         */
        void onPhotoLoaded(int i, Photo photo);
    }
}
