/*
 * Saves the edited photo and follows the result page's share flow to the system share intent. The
 * save folder preference is set before the editor opens, under the external storage root. After
 * saving, the test waits for the result page to reach RESULT with a path, opens the share dialog,
 * and lays out its list so row holders exist. It then drains earlier starts, clicks the OTHER
 * entry, unwraps a chooser if one was started, and compares the streamed bytes with the saved
 * file.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.SharePictureType;
import com.welvelix.photoeditor.main.ui.dialog.ShareResultDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.global.BackgroundPrefs;
import photo.saveresult.PhotoSaveResultFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Save opens the result page; its share entry hands the saved file to the system's share intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveShareTest {
    @Test
    public void resultPageSharesTheSavedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps DCIM outside its external storage root; a device has it inside, where
        // the program's file provider shares from: the save folder goes where a device has it.
        BackgroundPrefs.prefsHelper.putString(app, "save_pic_dir_path",
                new File(Environment.getExternalStorageDirectory(), "DCIM/MineBex").getAbsolutePath());
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.findViewById(R.id.tv_right_save).performClick();
        PhotoSaveResultFragment page = editor.saveResultFragment;
        assertNotNull("no result page", page);
        // Both conditions are checked because the page's state and the editor's saved path are
        // separate fields.
        assertTrue("result page not reached", MakerPhotos.waitFor(() ->
                page.saveState == PhotoSaveResultFragment.SaveState.RESULT && editor.savedResultPath != null));
        assertEquals(editor.savedResultPath, page.filePath);

        page.getView().findViewById(R.id.iv_photo_save_result_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareResultDialogFragment share = (ShareResultDialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("PhotoSaveResultShareDialog");
        assertNotNull("no share entries", share);
        RecyclerView rows = share.getView().findViewById(R.id.rv_share);
        // Measuring and laying out the list creates its row views, so
        // findViewHolderForAdapterPosition below has a holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // Empties the queue so the next start read below is the share's own.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the share
        }
        // The entry's adapter position is taken as OTHER's ordinal, so the list must follow the
        // enum's order.
        rows.findViewHolderForAdapterPosition(SharePictureType.OTHER.ordinal()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", started);
        // Accepts the send intent either directly or wrapped in a chooser under EXTRA_INTENT.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        // Reading through the content resolver checks that the shared URI resolves to exactly the
        // saved file's bytes.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(Paths.get(editor.savedResultPath)), in.readAllBytes());
        }
    }
}
