/*
 * Static file, image and media helpers that share no state. Files are copied through channels,
 * optionally only after their text parses as a JSON object. Density-independent sizes are turned
 * into pixels, and a drawable resource is rendered into a bitmap. A Photo is built for a uri from
 * the content resolver's first row, or from the file behind the uri when no cursor comes back.
 * moveDirectory replaces its destination by renaming the source, or by copying the tree with
 * copyRecursively, which calls copyFile for each file, and then deleting the source.
 */
package app.assets;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.config.Photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public final class DensityUtils {
    /**
     * The parsed JSONObject is thrown away, so parsing only checks the content; if it fails, false
     * is returned and file2 is left untouched.
     */
    public static boolean copyValidJson(File file, File file2) {
        try {
            new JSONObject(UiUtils.readFile(file));
            return copyFile(file, file2);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The destination is deleted and recreated so the copy starts from an empty file. A failed
     * createNewFile is only logged, because opening the output stream creates the file anyway.
     */
    public static boolean copyFile(File file, File file2) {
        if (file2.exists()) {
            file2.delete();
        }
        try {
            file2.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileChannel channel = new FileInputStream(file).getChannel();
            FileChannel channel2 = new FileOutputStream(file2).getChannel();
            channel.transferTo(0, channel.size(), channel2);
            try {
                channel.close();
                channel2.close();
            } catch (IOException e2) {
                Log.e("Utils", "copyNormalFile: " + e2.getMessage());
                e2.printStackTrace();
            }
            // A failure while closing the channels is logged but still returns true, because the
            // transfer has already finished.
            return true;
        } catch (IOException e3) {
            Log.e("Utils", "copyNormalFile: " + e3.getMessage());
            e3.printStackTrace();
            return false;
        }
    }

    /**
     * The value is multiplied by the system density and truncated, and any nonzero input that
     * truncates to 0 becomes 1. At density 2.0, 0.3 gives 0.6, then 0, then 1; 0 stays 0.
     */
    public static int dpToPx(float f) {
        int applyDimension = (int) (Resources.getSystem().getDisplayMetrics().density * f);
        return (applyDimension != 0 || f == 0.0f) ? applyDimension : 1;
    }

    public static Bitmap drawableToBitmap(int i, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, i);
        if (drawable == null) {
            // If the resource is not found as a drawable, a fixed fallback resource id is decoded
            // instead.
            return BitmapFactory.decodeResource(context.getResources(), 2131231785);
        }
        // The bitmap uses the drawable's intrinsic size, and setting the bounds to the whole
        // canvas makes the drawing fill it.
        Bitmap bitmap =
                Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null only for a null uri or context, or when the no-cursor branch finds no local
     * file or throws; otherwise some Photo is returned, possibly holding only defaults.
     */
    @Nullable
    public static Photo getPhotoInfo(Context context, Uri uri) {
        Photo photo = null;
        if (uri == null || context == null) {
            return null;
        }
        String path = "";
        String name = "";
        long lastModified = 0;
        String mimeType = "";
        long size = 0;
        int width = 0;
        int height = 0;
        try {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    // getColumnIndex gives -1 for a column the provider lacks, so each read below
                    // is guarded and leaves the default "" or 0 in place.
                    int dataIndex = query.getColumnIndex("_data");
                    int nameIndex = query.getColumnIndex("_display_name");
                    int dateIndex = query.getColumnIndex("date_modified");
                    int mimeTypeIndex = query.getColumnIndex("mime_type");
                    int sizeIndex = query.getColumnIndex("_size");
                    int widthIndex = query.getColumnIndex("width");
                    int heightIndex = query.getColumnIndex("height");
                    int orientationIndex = query.getColumnIndex("orientation");
                    try {
                        path = dataIndex >= 0 ? query.getString(dataIndex) : "";
                        name = nameIndex >= 0 ? query.getString(nameIndex) : "";
                        if (dateIndex >= 0) {
                            lastModified = query.getLong(dateIndex);
                        }
                        if (mimeTypeIndex >= 0) {
                            mimeType = query.getString(mimeTypeIndex);
                        }
                        if (sizeIndex >= 0) {
                            size = query.getLong(sizeIndex);
                        }
                        if (widthIndex >= 0) {
                            width = query.getInt(widthIndex);
                        }
                        if (heightIndex >= 0) {
                            height = query.getInt(heightIndex);
                        }
                        // When there is no orientation column, orientation is 0 and nothing is
                        // swapped. With orientation 90 and stored 4000x3000, the Photo gets width
                        // 3000 and height 4000.
                        int orientation = orientationIndex >= 0 ? query.getInt(orientationIndex) : 0;
                        if (path == null) {
                            path = "";
                        }
                        // Rotated images swap width and height
                        if (orientation != 90 && orientation != 270) {
                            photo = new Photo(name, uri, path, lastModified, width, height, size, mimeType);
                        } else {
                            photo = new Photo(name, uri, path, lastModified, height, width, size, mimeType);
                        }
                    } catch (Exception e) {
                        // After a read error photo stays null, and the Photo built at the end uses
                        // whatever fields were read before the failure.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    } finally {
                        // The cursor is closed on both success and failure; an empty cursor is not
                        // closed here.
                        query.close();
                    }
                }
            } else {
                // No cursor: read the details from the file behind the uri
                try {
                    String filePath = UriPathResolver.getPath(context, uri);
                    name = UriPathResolver.getDisplayName(context, uri);
                    String fileName = new File(UriPathResolver.getPath(context, uri)).getName();
                    // The extension keeps its dot, so "img.png" gives ".png", and substring(1)
                    // strips the dot for the lookup; a name with no dot gives "" and the generic
                    // octet-stream type.
                    String extension = fileName == null ? null : fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                    mimeType = extension.length() > 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1)) : "application/octet-stream";
                    String localPath = UriPathResolver.getPath(context, uri);
                    // An http or https path is not treated as a local file, so such a uri makes
                    // the method return null.
                    File file = localPath != null && !localPath.startsWith("http://") && !localPath.startsWith("https://") ? new File(localPath) : null;
                    if (file == null || !file.exists()) {
                        return null;
                    }
                    lastModified = file.lastModified();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the dimensions without allocating pixels; if
                    // the file can't be decoded, outWidth and outHeight come back as -1.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    size = file.length();
                    width = options.outWidth;
                    height = options.outHeight;
                    // This branch returns directly and ignores orientation, so width and height
                    // are taken as stored.
                    return new Photo(name, uri, filePath, lastModified, width, height, size, mimeType);
                } catch (Exception e) {
                    Log.e("Utils", "Error getting photo info from file: " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return null;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached when the cursor had no rows, when reading a row failed, or when the query itself
        // threw; the fields then hold their defaults or partial values.
        if (photo == null) {
            photo = new Photo(name, uri, path, lastModified, width, height, size, mimeType);
        }
        return photo;
    }

    /**
     * Moves a directory (or file) into place, replacing whatever is at the destination. Returns
     * false when the source is missing or cannot be moved.
     */
    public static boolean moveDirectory(File from, File to) {
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        // Clearing the destination first stops the rename from failing on an existing target and
        // stops the copy from merging with old content; a failed delete is ignored.
        deleteRecursively(to);
        File parent = to.getParentFile();
        // The missing parent directories are created so that the rename or the copy has a place to
        // land.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        // A rename can fail across file systems; then the tree is copied and the source removed.
        if (!copyRecursively(from, to)) {
            return false;
        }
        // The source is removed only after the whole copy succeeds; a copy that fails partway
        // leaves the source and a partial destination behind.
        deleteRecursively(from);
        return true;
    }

    /**
     * Directories are mirrored by creating them and copying each child under the same name, and
     * files go through copyFile. The copy stops at the first failure, and a null listing is
     * treated as empty.
     */
    private static boolean copyRecursively(File from, File to) {
        if (from.isDirectory()) {
            if (!to.exists() && !to.mkdirs()) {
                return false;
            }
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copyRecursively(child, new File(to, child.getName()))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return copyFile(from, to);
    }

    /**
     * Children are deleted depth-first so each directory is empty before its own delete. A plain
     * or missing file lists as null and is just deleted, and delete results are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
