package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The adjust tool's horizontal flip mirrors the photo; cancelling the adjust takes it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorAdjustFlipTest {
    @Test
    public void flipMirrorsPhotoAndCancelRestoresIt() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        AdjustToolBarView adjust = (AdjustToolBarView) editor.toolBarItems.get(1).view;

        adjust.onAdjustItemSelected(AdjustType.HORIZONTAL_FLIP, true);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap flipped = editor.getCurrentBitmap();
        assertEquals(Color.BLUE, flipped.getPixel(flipped.getWidth() / 4, flipped.getHeight() / 2));
        assertEquals(Color.RED, flipped.getPixel(flipped.getWidth() * 3 / 4, flipped.getHeight() / 2));
        assertEquals(flipped, editor.editItemView.bitmap);

        adjust.adjustItemListener.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap restored = editor.getCurrentBitmap();
        assertEquals(Color.RED, restored.getPixel(restored.getWidth() / 4, restored.getHeight() / 2));
        assertEquals(Color.BLUE, restored.getPixel(restored.getWidth() * 3 / 4, restored.getHeight() / 2));
        assertEquals(restored, editor.editItemView.bitmap);
    }
}
