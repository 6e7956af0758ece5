/*
 * Opens the graffiti draw screen from tool bar item 5 through its BRUSHES sub menu, finds the
 * fragment by its tag and waits until its drawView has a width. One test checks that a colour
 * applied on the palette survives closing the palette. The other confirms an empty canvas, then
 * draws a stroke with synthetic touches, undoes and redoes it, confirms it, and checks that the
 * saved picture has the stroke only right of its starting point.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import graffiti.GraffitiToolBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.graffiti.GraffitiEditFragment;

/** The graffiti brush: done with nothing drawn adds nothing; a stroke drawn over the photo (undone and redone) and confirmed is in the saved picture, where it was drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorGraffitiTest {
    @Test
    public void appliedColourStaysWhenThePaletteCloses() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        ((GraffitiToolBarView) editor.toolBarItems.get(5).view).listener.onSubMenuSelected(SubMenuEditToolBarType.BRUSHES);
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiEditFragment graffiti = (GraffitiEditFragment) editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment");
        // drawView has a width only after layout, and the touches and pixel reads need that size.
        assertTrue(MakerPhotos.waitFor(() -> graffiti.drawView.getWidth() > 0));
        // Green picked and applied on the palette; the palette shown again and closed.
        graffiti.binding.colorPickerView.setSelectedColor(Color.GREEN);
        graffiti.binding.ivPaletteApply.performClick();
        graffiti.binding.ivPaletteClose.performClick();
        // Closing after apply must keep the applied colour in drawView.brushColor.
        assertEquals(Color.GREEN, graffiti.drawView.brushColor);
    }

    @Test
    public void strokeIsSavedOnThePhoto() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // Done with nothing drawn adds nothing: no sticker, no frame, the canvas shows as before.
        Bitmap before = EditorTextToolTest.render(editor.containerView);
        ((GraffitiToolBarView) editor.toolBarItems.get(5).view).listener.onSubMenuSelected(SubMenuEditToolBarType.BRUSHES);
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiEditFragment empty = (GraffitiEditFragment) editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment");
        assertTrue(MakerPhotos.waitFor(() -> empty.drawView.getWidth() > 0));
        empty.binding.ivNextMean.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an empty drawing was placed", editor.editRootView.bitmapStickers.isEmpty());
        assertTrue("the canvas changed", before.sameAs(EditorTextToolTest.render(editor.containerView)));

        ((GraffitiToolBarView) editor.toolBarItems.get(5).view).listener.onSubMenuSelected(SubMenuEditToolBarType.BRUSHES);
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiEditFragment graffiti = (GraffitiEditFragment) editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment");
        assertNotNull("graffiti editor not open", graffiti);
        assertTrue(MakerPhotos.waitFor(() -> graffiti.drawView.getWidth() > 0));

        GraffitiDrawView view = graffiti.drawView;
        // The stroke runs along the vertical middle of the draw view.
        float y = view.getHeight() / 2f;
        // The stroke starts on the seam of the photo's red and blue halves, where the screen shows it.
        Bitmap shown = EditorTextToolTest.render(graffiti.binding.rootContainerView);
        // Scans right along that row until blue passes 200, the first pixel of the photo's blue
        // half.
        int seam = 0;
        while (Color.blue(shown.getPixel(seam, (int) y)) < 200) {
            seam++;
        }
        // The stroke ends at 80% of the view's width; a 1000-pixel-wide view gives 800.
        float end = view.getWidth() * 0.8f;
        // One down, ten moves evenly spaced from the seam to the end 10 ms apart, and an up at 120
        // ms form one stroke sharing the down time t.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seam, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, seam + (end - seam) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, end, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // drawnItems is a stack of strokes: undo empties it and redo fills it again.
        assertTrue("no stroke drawn", !view.drawnItems.empty());
        graffiti.binding.ivUndo.performClick();
        assertTrue("undo left the stroke", view.drawnItems.empty());
        graffiti.binding.ivRedo.performClick();
        assertTrue("redo did not bring the stroke back", !view.drawnItems.empty());

        graffiti.getView().findViewById(R.id.iv_next_mean).performClick();
        assertTrue("no drawing placed", MakerPhotos.waitFor(() -> !editor.editRootView.bitmapStickers.isEmpty()));
        // Done must place a bitmap sticker before the exit checks, which reopen the screen to try
        // its close button.
        shadowOf(Looper.getMainLooper()).idle(); // the sticker moves to the drawing's place in a posted step
        // Done and the close button each leave the draw screen for the editor, not the exit question.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment"));
        ((GraffitiToolBarView) editor.toolBarItems.get(5).view).listener.onSubMenuSelected(SubMenuEditToolBarType.BRUSHES);
        shadowOf(Looper.getMainLooper()).idle();
        editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment").requireView().findViewById(R.id.iv_shut_mean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment"));
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment"));
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        assertTrue("the saved picture has no stroke", EditorStickerTest.otherPixels(saved) > 10);
        // The stroke must leave more than 10 pixels counted by otherPixels, and none in the left
        // two fifths of the picture, which lie left of the seam between the halves.
        assertEquals("stroke left of the seam it was drawn from", 0,
                EditorStickerTest.otherPixels(Bitmap.createBitmap(saved, 0, 0, saved.getWidth() * 2 / 5, saved.getHeight())));
    }
}
