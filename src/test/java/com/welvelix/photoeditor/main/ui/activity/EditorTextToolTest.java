/*
 * Exercises the editor's text panel, editor.fontPanel: text set in its inputEditText and confirmed
 * with textInputFinish becomes a TextSticker in editRootView.textStickers. The tests check the
 * result in three ways: by rendering the edit view before and after, by reading the saved file
 * once the sticker is moved over one half of the photo, and by the order of two stickers made one
 * after the other. render is shared with other tests and draws a laid-out view into a new bitmap.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The text tool: typed text, confirmed, becomes a text sticker drawn over the photo, and the saved picture holds it;
 * the tool opened again makes a second text; the swatches colour it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextToolTest {
    @Test
    public void confirmedTextIsDrawnOverThePhoto() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        View root = editor.editRootView;
        // Drawn before the text exists, so it can be compared pixel by pixel afterwards.
        Bitmap before = render(root);

        editor.fontPanel.inputEditText.setText("Hello");
        editor.fontPanel.textInputFinish.performClick();
        // Runs what the click posted to the main looper before the stickers are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, editor.editRootView.textStickers.size());
        assertEquals("Hello", editor.editRootView.textStickers.get(0).textContent);
        Bitmap after = render(root);
        // Every second pixel in both directions is compared, and more than 20 changed samples
        // count as text drawn.
        int changed = 0;
        for (int x = 0; x < after.getWidth(); x += 2) {
            for (int y = 0; y < after.getHeight(); y += 2) {
                if (after.getPixel(x, y) != before.getPixel(x, y)) {
                    changed++;
                }
            }
        }
        assertTrue("no pixel changed", changed > 20);

        // The text lands at a random offset: dragged onto the photo's red half, as a finger would.
        app.photoeditor.sticker.TextSticker text = editor.editRootView.textStickers.get(0);
        // Same placing as in EditorStickerTest: point 8/9 goes to 30% of the width, on the red
        // half.
        text.moveBy(root.getWidth() * 0.3f - text.mappedPoints[8], root.getHeight() / 2f - text.mappedPoints[9]);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        assertEquals(2.0, saved.getWidth() / (double) saved.getHeight(), 0.05);
        // Same count as EditorStickerTest.otherPixels: samples that are neither the photo's red
        // nor its blue, with the columns within 6 px of the middle left out.
        int textPixels = 0;
        for (int x = 0; x < saved.getWidth(); x += 2) {
            for (int y = 0; y < saved.getHeight(); y += 2) {
                int c = saved.getPixel(x, y);
                boolean photo = Color.green(c) < 80 && Math.abs(Color.red(c) - Color.blue(c)) > 150;
                if (Math.abs(x - saved.getWidth() / 2) > 6 && !photo) {
                    textPixels++;
                }
            }
        }
        assertTrue("the saved picture has no text: " + textPixels, textPixels > 10);
    }

    @Test
    public void aSecondTextIsAddedAfterTheFirst() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        for (String typed : new String[]{"Hello", "World"}) {
            // Tool bar item 1 is the text tool; its first tab is the input, the tick ends the text.
            EditorMirrorTest.clickItem(editor.mainToolBarView, 1);
            shadowOf(Looper.getMainLooper()).idle();
            EditorMirrorTest.clickItem(editor.fontPanel.textRecycler, 0);
            editor.fontPanel.inputEditText.setText(typed);
            editor.fontPanel.textInputFinish.performClick();
            // The panel's own tick (its sub-panels' layouts hold views of the same id).
            android.view.ViewGroup panel = (android.view.ViewGroup) editor.fontPanel.getChildAt(0);
            for (int i = 0; i < panel.getChildCount(); i++) {
                if (panel.getChildAt(i).getId() == photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_text_edit_finish) {
                    panel.getChildAt(i).performClick();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stickers keep the order they were made in.
        assertEquals(2, editor.editRootView.textStickers.size());
        assertEquals("Hello", editor.editRootView.textStickers.get(0).textContent);
        assertEquals("World", editor.editRootView.textStickers.get(1).textContent);
    }

    /** The input layer's red swatch shows red and draws the text red: dragged onto the photo's blue half, the saved picture shows red there. */
    @Test
    public void redSwatchMakesTheTextRed() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.fontPanel.inputEditText.setText("QUARTZ 42");
        editor.fontPanel.textInputFinish.performClick();
        View swatch = editor.fontPanel.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_red);
        // The swatch gets a 28 by 28 size so that render has a view of non-zero size; (14, 14) is
        // its middle.
        EditorMirrorTest.layOut(swatch, 28, 28);
        int shown = render(swatch).getPixel(14, 14);
        assertTrue("the swatch shows " + Integer.toHexString(shown), Color.red(shown) > 200 && Color.green(shown) < 100);
        swatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = editor.editRootView;
        app.photoeditor.sticker.TextSticker text = editor.editRootView.textStickers.get(0);
        // 0.75 of the width is the middle of the right, blue half.
        text.moveBy(root.getWidth() * 0.75f - text.mappedPoints[8], root.getHeight() / 2f - text.mappedPoints[9]);
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        int red = 0;
        // Every pixel right of the seam is scanned; pure blue (0, 0, 255) fails the test of blue
        // below 100, so only red drawn there counts.
        for (int x = saved.getWidth() / 2 + 6; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) < 100 && Color.blue(c) < 100) {
                    red++;
                }
            }
        }
        assertTrue("no red text on the blue half: " + red, red > 10);
    }

    public static Bitmap render(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that is not yet laid out
        // fails here with a plain assertion.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // ARGB_8888 keeps alpha, so the transparent parts of the view stay transparent in the
        // copy.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
