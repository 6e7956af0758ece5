/*
 * Drives the editor's Blur effect under Robolectric with native graphics. It opens the editor on
 * the shared test photo and opens the blur fragment from the effect menu. It then waits for the
 * model-error toast, picks a style, waits for the blurred bitmap and presses Apply. Last, it
 * samples the editor's current bitmap at the middle and at the left edge.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.blur.BlurEditFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Effects -> Blur on the red-left/blue-right photo: the subject's cut-out waits on the blur model
 * that the program downloads (not to be had here), so the tool says so; the blur style picked in
 * its list blurs the photo, and Apply puts the blurred photo in the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBlurTest {

    @Test
    public void blurStyleIsAppliedToThePhoto() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        BlurEditFragment blur = (BlurEditFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.BLUR, "EditBlurFragment");
        // The tip is read from the fragment's own resources, so it matches the text the toast was
        // built from.
        String tip = blur.getString(R.string.ai_model_error_tip);
        // waitFor polls until the latest toast carries the tip; if the toast never appears, the
        // assertion fails instead of the test hanging.
        assertTrue(MakerPhotos.waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast())));

        View view = blur.requireView();
        // The original entry, then the first blur style.
        RecyclerView styles = view.findViewById(R.id.rv_blur_list);
        EditorMirrorTest.clickItem(styles, 0);
        EditorMirrorTest.clickItem(styles, 1);
        // Apply is pressed only once blurBitmap is set, so the blurred result exists when the
        // editor takes it.
        assertTrue(MakerPhotos.waitFor(() -> blur.blurBitmap != null));
        view.findViewById(R.id.iv_next).performClick();
        // Running the main looper's queued tasks lets Apply's posted work hand the bitmap to the
        // editor before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = editor.getCurrentBitmap();
        // The bitmap the editor reports and the one its edit view draws must be the same.
        assertEquals(shown, editor.editItemView.bitmap);
        // Red and blue run into each other at the middle; the far edges keep their colour.
        int middle = shown.getPixel(shown.getWidth() / 2 - 2, shown.getHeight() / 2);
        // The sample sits 2 px left of centre, where both red and blue must exceed 40; the hex
        // text names the pixel on failure.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 40 && Color.blue(middle) > 40);
        int left = shown.getPixel(2, shown.getHeight() / 2);
        // Column 2, far from the seam, must stay strongly red (red above 200, blue under 40).
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 40);
    }
}
