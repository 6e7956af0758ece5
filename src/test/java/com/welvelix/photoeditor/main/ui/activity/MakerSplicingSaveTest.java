/*
 * Drives the splice flow from start to finish under Robolectric with native graphics. The home
 * screen's splice entry opens the picker, and two photos written by MakerPhotos are picked. The
 * picker's splicing dialog, found by its fragment tag, then passes them to MakerSplicingActivity,
 * which saves the result. The dialog, its adapter, the maker's bitmaps and the saved path all
 * appear asynchronously. Each step therefore waits with MakerPhotos.waitFor on that state before
 * acting, and the waits must stay in this order.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.splicing.ExitConfirmDialog;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Home -> Splice -> two photos -> the splicing dialog's Next opens the maker, which splices them one under another and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerSplicingSaveTest {
    @Test
    public void twoPhotosSplicedAndSaved() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_splice_container).performClick();
        // MakerPhotos.write(2) makes two photos and pick selects them; the result is cast because
        // the picker must be the screen now in front.
        PhotosSelectorActivity picker = (PhotosSelectorActivity) MakerPhotos.pick(MakerPhotos.write(2), null);
        MakerPhotos.waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("SplicingFragment") != null);
        ExitConfirmDialog dialog = (ExitConfirmDialog) picker.getSupportFragmentManager().findFragmentByTag("SplicingFragment");
        assertNotNull("no splicing dialog", dialog);
        // Next is pressed only after the dialog's adapter lists both photos.
        MakerPhotos.waitFor(() -> dialog.adapter.getItemCount() == 2);
        dialog.getView().findViewById(R.id.splicing_iv_next).performClick();

        MakerSplicingActivity activity = (MakerSplicingActivity) Home.follow(MakerSplicingActivity.class);
        // Save is pressed only once the maker holds both bitmaps and its container has a nonzero
        // height.
        MakerPhotos.waitFor(() -> activity.splicingLayout.bitmaps.size() == 2
                && activity.splicingLayout.container.getHeight() > 0);
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no splice saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        // Red and blue both showing means each photo reached the saved picture; a height greater
        // than the width means they are stacked vertically, not side by side.
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
        assertTrue("photos are not one under another", saved.getHeight() > saved.getWidth());
    }
}
