/*
 * Drives the editor end to end under Robolectric's native graphics: it opens the red/blue photo,
 * picks Mosaic from the Graffiti toolbar's row, drags a horizontal stroke across the middle of the
 * mosaic view, confirms, saves, and reads the saved file back. The main looper is idled after the
 * menu click and again after the stroke, so the fragment is attached and the touch handling has
 * run before any state is read. mixedPixels then scores the saved bitmap by counting pixels that
 * carry both red and blue away from the centre column.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.mosaic.view.MosaicView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.mosaic.ui.MosaicFragment;
import graffiti.GraffitiToolBarView;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Graffiti -> Mosaic: a stroke across the photo's red/blue seam blurs it, and the saved picture holds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMosaicTest {
    @Test
    public void strokeBlursTheSeamInTheSavedPicture() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // Index 5 of the toolbar items is taken to be the Graffiti bar; the cast fails if that
        // order changes.
        GraffitiToolBarView graffiti = (GraffitiToolBarView) editor.toolBarItems.get(5).view;
        RecyclerView row = graffiti.findViewById(R.id.rv_effect_fun);
        // The Mosaic item's position is looked up by type in the adapter instead of being fixed,
        // so reordering the submenu does not break the click.
        EditorMirrorTest.clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(SubMenuEditToolBarType.MOSAIC));
        shadowOf(Looper.getMainLooper()).idle();
        MosaicFragment mosaic = (MosaicFragment) editor.getSupportFragmentManager().findFragmentByTag("EditMosaicFragment");
        assertNotNull("mosaic editor not open", mosaic);
        EditorMirrorTest.settle();

        MosaicView view = mosaic.mosaicView;
        // The stroke runs along the vertical middle from 30% to 70% of the width in ten 4% steps;
        // for example, on a 1000-pixel-wide view x goes 300, 340, ... 700, crossing the seam at
        // the centre.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.3f, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, view.getWidth() * (0.3f + i * 0.04f), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, view.getWidth() * 0.7f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        mosaic.binding.ivNextMean.performClick();
        // Confirming must leave at least one bitmap sticker in the edit root before the save is
        // started.
        assertTrue("no mosaic placed", MakerPhotos.waitFor(() -> !editor.editRootView.bitmapStickers.isEmpty()));
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        assertTrue("the saved picture has no mosaic", mixedPixels(saved) > 500);
    }

    /** Pixels away from the seam that mix the photo's red and blue (as a blur across the seam does). */
    static int mixedPixels(Bitmap saved) {
        int count = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                // The 8-pixel margin either side of the centre column skips the seam itself, where
                // edge pixels could mix colours without any blur; pure red or pure blue pixels
                // fail one of the two > 60 tests.
                if (Math.abs(x - saved.getWidth() / 2) > 8 && Color.red(c) > 60 && Color.blue(c) > 60) {
                    count++;
                }
            }
        }
        return count;
    }
}
