package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import veldetor.GraffitiEditFragment;

/** The graffiti brush: a stroke drawn over the photo (undone and redone) and confirmed is in the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorGraffitiTest {
    @Test
    public void strokeIsSavedOnThePhoto() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        ((GraffitiToolBarView) editor.toolBarItems.get(5).view).listener.onSubMenuSelected(SubMenuEditToolBarType.BRUSHES);
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiEditFragment graffiti = (GraffitiEditFragment) editor.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment");
        assertNotNull("graffiti editor not open", graffiti);
        assertTrue(MakerPhotos.waitFor(() -> graffiti.drawView.getWidth() > 0));

        GraffitiDrawView view = graffiti.drawView;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.2f, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, view.getWidth() * (0.2f + i * 0.06f), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, view.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no stroke drawn", !view.drawnItems.empty());
        graffiti.binding.ivUndo.performClick();
        assertTrue("undo left the stroke", view.drawnItems.empty());
        graffiti.binding.ivRedo.performClick();
        assertTrue("redo did not bring the stroke back", !view.drawnItems.empty());

        graffiti.getView().findViewById(R.id.iv_next_mean).performClick();
        assertTrue("no drawing placed", MakerPhotos.waitFor(() -> !editor.editRootView.bitmapStickers.isEmpty()));
        shadowOf(Looper.getMainLooper()).idle(); // the sticker moves to the drawing's place in a posted step
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        assertTrue("the saved picture has no stroke",
                EditorStickerTest.otherPixels(MakerPhotos.readSaved(editor.savedResultPath)) > 10);
    }
}
