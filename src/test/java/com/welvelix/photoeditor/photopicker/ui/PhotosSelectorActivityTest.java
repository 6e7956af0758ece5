/*
 * Tests that the home screen's entries open the photo picker with the right intent and that
 * choices made there reach the next screen. A fake MediaStore provider, registered before each
 * test, serves 17 image rows. Each test taps a home entry, builds the picker from the intent that
 * tap started, and waits until the album has loaded. It then taps grid cells, which it lays out at
 * a phone's size first. Last, it reads the photo list that the intent the picker started carries
 * under "keyOfPhotoFiles".
 */
package com.welvelix.photoeditor.photopicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ReadOnlyProvider;
import storage.PermissionHelper;

/** The home screen's entries open the picker; photos chosen in it go to the screen of the start. */
@RunWith(RobolectricTestRunner.class)
public class PhotosSelectorActivityTest {
    /**
     * The test application, shared by setup and the helpers so they record and read started
     * activities on the same shadow.
     */
    private Application app;

    /** MediaStore of a device with 17 pictures, newest first, in the Camera and Screenshots folders. */
    public static class DeviceMediaStore extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are taken from the caller's projection, but every row holds ten
            // values in a fixed order, so the query only works when the projection names exactly
            // ten columns in that order; MatrixCursor rejects rows of any other length.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Counting down from 17 lists the newest first, so album position 0 is id 17, an odd
            // id and therefore a Screenshots picture.
            for (int id = 17; id >= 1; id--) {
                String folder = id % 2 == 0 ? "Camera" : "Screenshots";
                cursor.addRow(new Object[]{id, "/sdcard/DCIM/" + folder + "/p" + id + ".jpg", "p" + id + ".jpg",
                        id * 100, "image/jpeg", 1200, 1600, 2048, 0, folder});
            }
            return cursor;
        }
    }

    @Before
    public void deviceWithPhotos() {
        app = RuntimeEnvironment.getApplication();
        // Registered under MediaStore's authority so the picker's album query reaches
        // DeviceMediaStore instead of an empty store.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // Granted up front so the picker loads the album without asking for permissions.
        shadowOf(app).grantPermissions(PermissionHelper.getPermissions());
        ProgramStart.asOnADevice();
    }

    /** Taps the home screen's entry and opens the picker with the intent that it builds. */
    private PhotosSelectorActivity openPicker(int entryId) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared so the next started activity read below is the one this tap starts, not one
        // MainActivity started during setup.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(entryId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotosSelectorActivity.class.getName(), intent.getComponent().getClassName());
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class, intent).setup().get();
        // The album loads off the main thread, so this polls in real time (up to about 5 seconds)
        // and drains the main looper until the adapter has items.
        for (int i = 0; i < 500 && picker.photoAdapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 2 simulated seconds lets delayed main-thread work settle before the album size
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(17, picker.albumPhotos.size());
        return picker;
    }

    /** The grid cell of the album's photo at position, laid out as on a phone screen. */
    private static View photoCell(PhotosSelectorActivity picker, int position) {
        RecyclerView grid = picker.photosRecycler;
        // Without an explicit measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Album position is shifted by the adapter's special items that come before the photos.
        return grid.findViewHolderForAdapterPosition(position + picker.photoAdapter.specialItems.size()).itemView;
    }

    private static void tapPhoto(PhotosSelectorActivity picker, int position) {
        photoCell(picker, position).performClick();
        // Idles so the tap's posted work, such as starting the next screen or showing a toast, has
        // run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArrayList<Photo> photosSentTo(Class<? extends Activity> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getParcelableArrayListExtra("keyOfPhotoFiles");
    }

    @Test
    public void onePhotoGoesToTheEditor() throws Exception {
        PhotosSelectorActivity picker = openPicker(R.id.view_edit_container);
        tapPhoto(picker, 0);
        ArrayList<Photo> sent = photosSentTo(MakerEditActivity.class);
        assertEquals(1, sent.size());
        // Position 0 is id 17, an odd id, hence the Screenshots path.
        assertEquals("/sdcard/DCIM/Screenshots/p17.jpg", sent.get(0).path);
    }

    @Test
    public void twoPhotosGoToALayout() throws Exception {
        PhotosSelectorActivity picker = openPicker(R.id.view_layout_container);
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        View done = picker.findViewById(com.elvalia.croppylib.R.id.btn_done);
        assertTrue(done.isEnabled());
        // Cleared after the taps so the check below sees only what Done starts.
        shadowOf(app).clearNextStartedActivities();
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photosSentTo(MakerLayoutActivity.class).size());
    }

    @Test
    public void noneOrMoreThanTheLimitIsRefused() throws Exception {
        PhotosSelectorActivity picker = openPicker(R.id.view_layout_container);
        View done = picker.findViewById(com.elvalia.croppylib.R.id.btn_done);
        // With no photo selected, Done must be either disabled or hidden.
        assertFalse(done.isEnabled() && done.getVisibility() == View.VISIBLE);
        assertEquals(16, picker.maxSelectCount);
        // One tap more than the limit of 16, so the last tap must be refused.
        for (int i = 0; i < 17; i++) {
            tapPhoto(picker, i);
        }
        assertEquals(16, picker.selectedPhotos.size());
        // The refusal is shown as a toast carrying the limit.
        assertEquals(picker.getString(R.string.selector_reach_max_image_hint, 16), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoIsPreviewed() throws Exception {
        PhotosSelectorActivity picker = openPicker(R.id.view_layout_container);
        shadowOf(app).clearNextStartedActivities();
        photoCell(picker, 3).findViewById(R.id.iv_image_preview).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        assertEquals(picker.albumPhotos.get(3).path, preview.photos.get(preview.currentPosition).path);
        // The preview counts from one, so album position 3 reads as 4 of 17.
        assertEquals(preview.getString(R.string.preview_current_number, 4, 17), preview.indexTextView.getText().toString());
    }

    /** Done pressed in the preview goes on as the picker's own done: the layout screen opens once. */
    @Test
    public void doneInThePreviewOpensTheLayoutOnce() throws Exception {
        PhotosSelectorActivity picker = openPicker(R.id.view_layout_container);
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        photoCell(picker, 3).findViewById(R.id.iv_image_preview).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, opened.intent).setup().get();
        preview.findViewById(R.id.btn_done).performClick();
        // Cleared before the result arrives, so the only started activity left is the one the
        // picker opens in response to the preview's Done.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(picker).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photosSentTo(MakerLayoutActivity.class).size());
        // A second layout start here would mean Done was handled twice.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
