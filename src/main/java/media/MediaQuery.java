/*
 * Two static checks against the device that the picker uses: one probes the package manager, the
 * other reads one row from the media store's external images table.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.config.Photo;

import app.log2.Logger;

/**
 * What the device's media apps offer to the photo picker.
 */
public final class MediaQuery {

    public static final Logger LOGGER = Logger.create(MediaQuery.class);

    public static final String GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos";

    /**
     * Whether Google Photos is installed, so that its picker can be offered as an album.
     */
    public static boolean isGooglePhotosInstalled(Context context) {
        try {
            // The flags value 0 asks for no extra package details; only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(GOOGLE_PHOTOS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first image of the media store that matches the selection, read from the projection's
     * columns (_id, _data, _display_name, mime_type, date_modified, _size, width, height); null
     * when none matches.
     */
    @Nullable
    public static Photo queryPhoto(Context context, String[] projection, String selection, String[] selectionArgs) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The cursor is closed by try-with-resources on every path; a null cursor is allowed there
        // and is just not closed.
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null)) {
            // With no sort order given, the "first" row is the first in the provider's default
            // order.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the projection lacks a
            // column, so every column listed in the Javadoc must be in the projection or the
            // result is null.
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            String type = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
            long time = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            int width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
            int height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
            // The content Uri appends the row id to the images table Uri (id 42 gives the table
            // Uri plus "/42"), and a missing file path becomes the empty string.
            return new Photo(name, ContentUris.withAppendedId(contentUri, id), path == null ? "" : path, time, width, height, size, type);
        } catch (RuntimeException e) {
            LOGGER.error("query photo failed", e);
            return null;
        }
    }
}
