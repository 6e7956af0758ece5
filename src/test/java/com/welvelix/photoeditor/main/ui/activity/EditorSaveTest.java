/*
 * Opens the editor on its photo, flips it horizontally from the crop bar, presses save, then waits
 * for the activity's savedResultPath and decodes the written file. The picture's left and right
 * quarters must show the colours the two halves swapped into, and its width must stay twice its
 * height.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The editor's save button writes a picture file that holds the edit (the crop bar's horizontal flip). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {
    @Test
    public void saveWritesTheEditedPicture() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        EditorCropBarTest.tap(editor, SubMenuEditToolBarType.FLIP_HORIZONTAL);

        editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
        // Up to 200 rounds of a real 100 ms sleep plus 100 ms of main-looper time, about 20 s at
        // most; the sleep leaves time for work off the main thread, and the idle runs what that
        // work posts back.
        for (int i = 0; i < 200 && editor.savedResultPath == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("nothing saved", editor.savedResultPath);
        File file = new File(editor.savedResultPath);
        assertTrue(file.length() > 0);
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The 2:1 shape must survive the save, within 0.05 either way.
        assertEquals(2.0, saved.getWidth() / (double) saved.getHeight(), 0.05);
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        int right = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2);
        assertTrue("left is blue after the flip: " + Integer.toHexString(left), Color.blue(left) > 200 && Color.red(left) < 60);
        assertTrue("right is red after the flip: " + Integer.toHexString(right), Color.red(right) > 200 && Color.blue(right) < 60);
    }
}
