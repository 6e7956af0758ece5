/*
 * Exercises two Beautify tools, reached from the toolbar at index 8 by submenu type. The reshape
 * test lays the dialog out at 1080 x 1920 so the face view has its fit, converts photo points to
 * view points with offsetX, offsetY and scale, drags right from the seam and checks the bitmap
 * after confirming. The heighten test maps the marked band from view rows to photo rows, sets the
 * seek bar to about 80% by touch, and checks the new height against the band formula. Both then
 * check that the edit view holds the same bitmap.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.tickseekbar.TickSeekBar;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.beautify.BeautifyToolBar;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import reshape.HeightenFragment;

/**
 * Beautify -> Reshape: a drag from the red/blue border to the right pushes red into the blue half.
 * Beautify -> Heighten: sliding the bar stretches the marked band, so the photo grows taller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorReshapeTest {

    @Test
    public void dragPushesRedIntoBlue() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        Bitmap before = editor.getCurrentBitmap();
        BeautifyToolBar beautify = (BeautifyToolBar) editor.toolBarItems.get(8).view;
        RecyclerView row = beautify.findViewById(R.id.rv_effect_fun);
        EditorMirrorTest.clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(SubMenuEditToolBarType.RESHAPE));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reshape = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("EditReShapeFragment");
        // Lays out at phone size so the face view's offset and scale, read below, describe the
        // photo's fit in the view.
        EditorMirrorTest.layOut(reshape.requireView(), 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // Drag from the border's middle 150 photo pixels to the right (view coordinates): about 12 pixels move.
        SmallFaceView face = reshape.requireView().findViewById(R.id.small_face_view);
        // View point = offset + photo point * scale; for example, with scale 5 and offsets (40,
        // 710) the seam's middle (100, 50) becomes (540, 960).
        float y = face.offsetY + before.getHeight() / 2f * face.scale;
        float fromX = face.offsetX + before.getWidth() / 2f * face.scale;
        float toX = fromX + 150 * face.scale;
        long now = SystemClock.uptimeMillis();
        face.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
        reshape.requireView().findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shaped = editor.getCurrentBitmap();
        assertNotEquals(before, shaped);
        assertEquals(before.getWidth(), shaped.getWidth());
        // Five photo pixels right of the seam was blue before; after the push it must read red.
        int pushed = shaped.getPixel(before.getWidth() / 2 + 5, before.getHeight() / 2);
        assertTrue("was blue, now red: " + Integer.toHexString(pushed), Color.red(pushed) > 200 && Color.blue(pushed) < 60);
        // x = 175 on a 200-wide photo, well outside the push, must stay blue.
        int far = shaped.getPixel(before.getWidth() * 7 / 8, before.getHeight() / 2);
        assertTrue("far right stays blue: " + Integer.toHexString(far), Color.blue(far) > 200 && Color.red(far) < 60);
        assertEquals(shaped, editor.editItemView.bitmap);
    }

    @Test
    public void slideStretchesMarkedBand() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        Bitmap before = editor.getCurrentBitmap();
        BeautifyToolBar beautify = (BeautifyToolBar) editor.toolBarItems.get(8).view;
        RecyclerView row = beautify.findViewById(R.id.rv_effect_fun);
        EditorMirrorTest.clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(SubMenuEditToolBarType.HEIGHTEN));
        shadowOf(Looper.getMainLooper()).idle();
        HeightenFragment heighten = (HeightenFragment) editor.getSupportFragmentManager().findFragmentByTag("EditHeightenFragment");

        // The marked band (view coordinates) maps to photo rows through the photo's fit in the view.
        float scale = heighten.reshapeView.getScale();
        int ty = heighten.reshapeView.getTranslateY();
        // Both ends are clamped to 0..height so a band reaching past the photo still gives valid
        // rows; for example, a view top of 700 with ty 650 and scale 5 gives row 10.
        int top = Math.max(0, Math.min(before.getHeight(), (int) ((heighten.bandRect.top - ty) / scale)));
        int bottom = Math.max(0, Math.min(before.getHeight(), (int) ((heighten.bandRect.bottom - ty) / scale)));
        assertTrue("band " + top + ".." + bottom, bottom > top);

        // Drag the slider's thumb to 80% of its track; on release the band is stretched.
        TickSeekBar seek = heighten.requireView().findViewById(R.id.seek_progress);
        EditorMirrorTest.layOut(seek, 1000, 100);
        // Touches go to the bar inside the seek bar, which is its child 0 once laid out above.
        View bar = ((ViewGroup) seek).getChildAt(0);
        // x is 80% along the track between the paddings; for example, width 1000 with 20 padding
        // each side gives 20 + 960 * 0.8 = 788.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.8f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        // The one-pixel move and the release complete a drag; the progress assert allows 1 either
        // way for it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 1, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 1, 50, 0));
        assertEquals(80, seek.getProgress(), 1);
        heighten.requireView().findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The band grows by half its height times the progress; the rest keeps its size.
        Bitmap taller = editor.getCurrentBitmap();
        assertEquals(before.getWidth(), taller.getWidth());
        // Expected height is the unchanged rows plus the band scaled by 1 + 0.5 * progress / 100;
        // for example, a 100-high photo with a 40-row band at 80 gives 100 - 40 + (int) (40 * 1.4)
        // = 116.
        assertEquals(before.getHeight() - (bottom - top) + (int) ((bottom - top) * (1 + 0.5f * seek.getProgress() / 100f)), taller.getHeight());
        // The bottom row keeps the photo's red and blue halves, so the stretch did not shift
        // colours sideways.
        assertEquals(Color.RED, taller.getPixel(before.getWidth() / 4, taller.getHeight() - 1));
        assertEquals(Color.BLUE, taller.getPixel(before.getWidth() * 3 / 4, taller.getHeight() - 1));
        assertEquals(taller, editor.editItemView.bitmap);
    }
}
