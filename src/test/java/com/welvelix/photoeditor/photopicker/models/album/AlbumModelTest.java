/*
 * Checks how AlbumModel turns MediaStore rows into albums. A provider is registered under the
 * MediaStore authority and a real scan is run against it. scan starts queryAlbums, alternates
 * short sleeps with main-looper idles until the callback sets a flag, and then requires the
 * Completed state. One provider returns four fixed rows to test grouping, ordering and rotation.
 * The other throws SecurityException, to show that a refused query still completes, with no
 * albums.
 */
package com.welvelix.photoeditor.photopicker.models.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.welvelix.photoeditor.main.config.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.photo.source.AlbumItem;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ReadOnlyProvider;

/** The picker lists the device's photos by album, from what MediaStore answers. */
@RunWith(RobolectricTestRunner.class)
public class AlbumModelTest {

    /** MediaStore as a device with four pictures in two folders (and one empty file) answers. */
    public static class DeviceMediaStore extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The rows are positional, in the column order of the note below. MatrixCursor accepts
            // them only when the projection has exactly that many columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // _id, _data, _display_name, date_modified, mime_type, width, height, _size, orientation, bucket_display_name
            cursor.addRow(new Object[]{4, "/sdcard/DCIM/Camera/d.jpg", "d.jpg", 400, "image/jpeg", 4000, 3000, 2048, 90, "Camera"});
            cursor.addRow(new Object[]{3, "/sdcard/Pictures/Screenshots/c.png", "c.png", 300, "image/png", 1080, 2400, 1024, 0, "Screenshots"});
            cursor.addRow(new Object[]{2, "/sdcard/DCIM/Camera/b.jpg", "b.jpg", 200, "image/jpeg", 3000, 4000, 4096, 0, "Camera"});
            // This row has no bucket name, so it counts in all photos but forms no album of its
            // own.
            cursor.addRow(new Object[]{1, "/sdcard/Download/a.jpg", "a.jpg", 100, "image/jpeg", 800, 600, 512, 0, null});
            return cursor;
        }
    }

    /** Scans as the picker does, MediaStore answered by the given provider, until the scan ends. */
    static AlbumModel scan(Class<? extends ContentProvider> mediaStore) throws InterruptedException {
        Robolectric.setupContentProvider(mediaStore, MediaStore.AUTHORITY);
        AlbumModel model = new AlbumModel();
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final.
        final boolean[] loaded = {false};
        model.queryAlbums(() -> loaded[0] = true, false);
        // This allows up to 500 rounds of a 10 ms sleep and a looper idle, about five seconds, for
        // the background scan to post its callback.
        for (int i = 0; i < 500 && !loaded[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loaded[0]);
        // Completed is required even for the refused scan, so a failed query cannot leave the
        // model still marked as running.
        assertEquals(AlbumModel.QueryState.Completed, model.queryState);
        return model;
    }

    @Test
    public void listsDevicePhotosByAlbum() throws Exception {
        AlbumModel model = scan(DeviceMediaStore.class);

        ArrayList<AlbumItem> albums = model.albumCollection.items;
        // All photos first, then the camera folder, then screenshots; a photo without a folder is
        // only in all photos.
        assertEquals(3, albums.size());
        assertEquals("All photos", albums.get(0).name);
        assertEquals("Camera", albums.get(1).name);
        assertEquals("Screenshots", albums.get(2).name);
        // The counts follow from the rows: four in all photos, d and b in Camera, and c in
        // Screenshots, while a has no folder.
        assertEquals(4, model.getPhotos(0).size());
        assertEquals(2, model.getPhotos(1).size());
        assertEquals(1, model.getPhotos(2).size());

        // Newest first, with a 90 degree shot's sides swapped.
        Photo newest = model.getPhotos(0).get(0);
        assertEquals("/sdcard/DCIM/Camera/d.jpg", newest.path);
        assertEquals(3000, newest.width);
        assertEquals(4000, newest.height);
        // The uri is built by appending the row's _id to the external images URI, not from its
        // file path.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4"), newest.uri);
    }

    /** MediaStore that refuses the scan, as when the storage permission is withdrawn. */
    public static class RefusingMediaStore extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Thrown from query, which is where a withdrawn read permission makes the scan fail.
            throw new SecurityException("Permission Denial: reading MediaStore");
        }
    }

    @Test
    public void refusedScanStillCompletes() throws Exception {
        // The picker waiting on the scan hears it end, and a later query starts a new scan.
        assertTrue(scan(RefusingMediaStore.class).albumCollection.items.isEmpty());
    }
}
