/*
 * Runs the collage home-screen widget end to end under Robolectric. A provider under the
 * MediaStore authority serves three single-colour JPEGs written to the app's files. An
 * AppWidgetManager shadow fans provider-wide updates out to the widget ids, and WorkManager is
 * initialised by hand. The test scans the albums and creates the widget, then waits until the
 * widget's image has a centre pixel matching one of the three colours. It then enqueues the update
 * worker once and waits for a different colour. waitFor pumps the main looper and sleeps, because
 * the scan, the image loading and the worker run off the main thread.
 */
package com.welvelix.photoeditor.main.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;


import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ReadOnlyProvider;
import storage.PermissionHelper;

/** The home-screen widget: once added it shows a recent photo, and each run of its worker the next one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CollageWidgetTest.HomeScreenWidgets.class)
public class CollageWidgetTest {
    /**
     * Index i holds the colour of photo COLORS.length - i. So photo 3, the newest, is red, photo 2
     * is blue and photo 1 is green.
     */
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN};

    /**
     * Robolectric's AppWidgetManager, which also updates by provider, as Android does (Robolectric only
     * by id, and keeps the widgets in the manager of the context that made them, not in one service).
     */
    @Implements(AppWidgetManager.class)
    public static class HomeScreenWidgets extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Always resolves the application's manager, whichever manager received the call, and
            // sends the views to every id it holds for that provider. With no ids, the update
            // reaches nothing.
            HomeScreenWidgets home = Shadow.extract(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            home.updateAppWidget(home.getAppWidgetIds(provider), views);
        }
    }

    /** MediaStore of a device with three photos (red newest), each a real JPEG file. */
    public static class DeviceMediaStore extends ReadOnlyProvider {
        /**
         * The photos are p1.jpg to p3.jpg in the app's files directory. Both query and openFile
         * derive the path from the id in the same way.
         */
        static File photo(int id) {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "p" + id + ".jpg");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A thumbnail query (Glide's) asks for one picture: "image_id = ?".
            String only = selection != null && selection.contains("image_id") ? selectionArgs[selectionArgs.length - 1] : null;
            // Ids count down, so rows come out newest first, in line with date_modified = id * 100
            // (300, 200, 100).
            for (int id = COLORS.length; id >= 1; id--) {
                if (only != null && !only.equals(String.valueOf(id))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Columns are filled by name, so any projection works. An unknown column gets
                    // 0.
                    switch (projection[c]) {
                        case "_id": row[c] = id; break;
                        case "_data": row[c] = photo(id).getAbsolutePath(); break;
                        case "_display_name": row[c] = photo(id).getName(); break;
                        case "date_modified": row[c] = id * 100; break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        case "width": row[c] = 400; break;
                        case "height": row[c] = 300; break;
                        // _size is the real file length, so the files must already be written when
                        // the provider is queried.
                        case "_size": row[c] = photo(id).length(); break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment of the content URI is parsed as the photo id. A non-numeric
            // segment throws NumberFormatException.
            return ParcelFileDescriptor.open(photo(Integer.parseInt(uri.getLastPathSegment())), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    public void eachWorkerRunShowsTheNextRecentPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int id = 1; id <= COLORS.length; id++) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            // JPEG quality 95 keeps each solid colour well within shownColor's tolerance of under
            // 60 per channel.
            new Canvas(bitmap).drawColor(COLORS[COLORS.length - id]);
            try (FileOutputStream out = new FileOutputStream(DeviceMediaStore.photo(id))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // The permission set that the program itself asks for is granted before anything queries
        // MediaStore.
        shadowOf(app).grantPermissions(PermissionHelper.getPermissions());
        // On a device the manifest's androidx.startup provider sets up WorkManager; Robolectric does not run it.
        WorkManager.initialize(app, new Configuration.Builder().build());

        // The program keeps one album a run: it reads the device's photos again, as after a change of them.
        AlbumModel album = AlbumModel.getInstance();
        // The empty callback is ignored. Completion is detected by polling queryState instead.
        album.queryAlbums(() -> { }, false);
        assertTrue(waitFor(() -> album.queryState == AlbumModel.QueryState.Completed));

        // The user puts the widget on the home screen: Android makes it and tells its provider (enabled, update).
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widgetId = shadowOf(manager).createWidget(CollageWidget.class, R.layout.collage_pro_widget);

        // The first photo loads asynchronously, so the test waits for a bitmap of a known colour,
        // not just any drawable.
        assertTrue("the widget shows no photo", waitFor(() -> shownColor(manager, widgetId) != 0));
        TextView title = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.tv_show_title);
        assertEquals(app.getString(R.string.gallery), title.getText().toString());
        // The first colour is kept so the worker check can require a different one, without
        // depending on which photo came first.
        int first = shownColor(manager, widgetId);

        // WorkManager runs the widget's worker (each period): the widget moves on to the next photo.
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest run = OneTimeWorkRequest.from(CollageWidgetUpdateWorker.class);
        workManager.enqueue(run);
        // A finished work state alone is not enough, because the widget update it leads to may
        // land later. Hence the second wait.
        assertTrue(waitFor(() -> isFinished(workManager, run)));
        assertTrue("the worker did not change the photo", waitFor(() -> shownColor(manager, widgetId) != first));
    }

    private static boolean isFinished(WorkManager workManager, OneTimeWorkRequest run) {
        try {
            // get() blocks on the future. Any failure is rethrown unchecked, so the waitFor
            // supplier can stay a plain BooleanSupplier.
            return workManager.getWorkInfoById(run.getId()).get().getState().isFinished();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The colour (red, blue or green) of the photo that the widget shows, 0 if it shows none. */
    private static int shownColor(AppWidgetManager manager, int widgetId) {
        View view = shadowOf(manager).getViewFor(widgetId);
        Drawable drawable = ((ImageView) view.findViewById(R.id.iv_show_photo)).getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled, so scaling or cropping at the edges of the image does
        // not affect the result.
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int color : COLORS) {
            // A match needs every channel within 59 of the pure colour, which absorbs JPEG
            // rounding. For example, a centre of (250, 5, 3) matches red.
            if (Math.abs(Color.red(c) - Color.red(color)) < 60 && Math.abs(Color.green(c) - Color.green(color)) < 60
                    && Math.abs(Color.blue(c) - Color.blue(color)) < 60) {
                return color;
            }
        }
        return 0;
    }

    /**
     * This allows up to 100 rounds of 500 ms looper time and a 100 ms sleep. The condition is read
     * once more at the end, so a result that lands in the last round still counts.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }
}
