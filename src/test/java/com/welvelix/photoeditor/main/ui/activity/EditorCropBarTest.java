/*
 * Exercises the editor's crop tool bar. tap opens the crop entry from the main tool bar, then taps
 * one sub-menu type. The rotate test checks the quarter turn and the back arrow. The crop test
 * round-trips through CroppyActivity with a text sticker on the photo. The correction test drags a
 * frame corner in CorrectionActivity. assertCentred, shared by all, renders the frame container,
 * boxes its red and blue pixels and checks the box is centred in the space above the tool bar
 * container. Each crop screen is taken from the editor's started-for-result queue and built by
 * hand, and its result is handed back with receiveResult.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.croppylib.main.CroppyActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.photoeditor.sticker.TextSticker;
import crop.EffectMenuPresenter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The editor's crop tool bar (EffectMenuPresenter): rotate turns the photo; crop takes the crop screen's frame; the
 * photo is fitted and centred above the bar at once; back takes the bar down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCropBarTest {

    /** Opens Crop from the main tool bar and taps its sub menu entry. */
    static void tap(MakerEditActivity editor, SubMenuEditToolBarType type) {
        // The crop entry's position is looked up in the adapter's item list, so the tool bar's
        // order is not hard-coded here.
        EditorMirrorTest.clickItem(editor.mainToolBarView, editor.toolBarAdapter.items.indexOf(editor.findToolBarItem(EditToolBarType.ADJUST_CROP)));
        shadowOf(Looper.getMainLooper()).idle();
        // The crop bar is taken from toolBarItems at the fixed index 7, so the cast fails if that
        // list's order changes.
        EffectMenuPresenter bar = (EffectMenuPresenter) editor.toolBarItems.get(7).view;
        RecyclerView row = bar.findViewById(R.id.rv_effect_fun);
        // The sub-menu position comes from the adapter's types list; a type missing from it gives
        // index -1.
        EditorMirrorTest.clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(type));
        // Idling runs the click's queued work, so callers read the state the tap produced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rotateTurnsPhotoClockwise() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        tap(editor, SubMenuEditToolBarType.ROTATE);

        // Red left, blue right turned a quarter clockwise: red on top, blue below.
        Bitmap turned = editor.getCurrentBitmap();
        // After the turn the width is half the height (within 0.05), as a photo twice as wide as
        // tall gives, e.g. 200 x 100 turned to 100 x 200.
        assertEquals(0.5, turned.getWidth() / (double) turned.getHeight(), 0.05);
        // Exact colours are expected at a quarter and three quarters down the middle column, well
        // away from the red-blue seam.
        assertEquals(Color.RED, turned.getPixel(turned.getWidth() / 2, turned.getHeight() / 4));
        assertEquals(Color.BLUE, turned.getPixel(turned.getWidth() / 2, turned.getHeight() * 3 / 4));
        assertEquals(turned, editor.editItemView.bitmap);
        assertCentred(editor);
        // Rotating leaves the crop bar open, so the back arrow below closes the bar rather than
        // the editor.
        assertTrue("the Crop bar is not open", editor.adjustContainer.isShown());

        // The title bar's back arrow takes the Crop bar down: the main tool bar shows, the photo still centred.
        editor.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.adjustContainer.isShown());
        assertTrue(editor.mainToolBarView.isShown());
        // With the bar open, back must not raise the exit confirmation dialog.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment"));
        assertCentred(editor);
        // Opening the text panel afterwards shows the main tool bar takes clicks again.
        EditorMirrorTest.clickItem(editor.mainToolBarView, editor.toolBarAdapter.items.indexOf(editor.findToolBarItem(EditToolBarType.TEXT)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the text panel is not shown", editor.fontPanel.isShown());
    }

    /** The photo's red and blue, as the screen shows them, are centred in the room above the tool bar and fill it across or down; their box. */
    static Rect assertCentred(MakerEditActivity editor) {
        // The frame container is drawn to a bitmap, and the red box is widened to also cover the
        // blue pixels.
        Bitmap screen = EditorTextToolTest.render(editor.frameContainer);
        Rect photo = MakerLayoutStyleTest.bounds(screen, Color.RED);
        photo.union(MakerLayoutStyleTest.bounds(screen, Color.BLUE));
        int[] at = new int[2];
        int[] bar = new int[2];
        editor.frameContainer.getLocationInWindow(at);
        editor.toolBarContainer.getLocationInWindow(bar);
        // room is the window distance from the container's top to the tool bar's top, capped at
        // the rendered height; e.g. container at y 100, bar at y 900, render 1000 tall gives room
        // 800.
        int room = Math.min(screen.getHeight(), bar[1] - at[1]);
        String shown = photo + " in " + screen.getWidth() + " x " + room + " of " + screen.getHeight();
        // Left and right margins must match within 2 px, and so must the top margin and the gap
        // from the photo's bottom to the room's bottom.
        assertEquals(shown, photo.left, screen.getWidth() - photo.right, 2);
        assertEquals(shown, photo.top, room - photo.bottom, 2);
        // At least one margin of 2 px or less means the photo fills the room across or down, not
        // just sits centred at a small size.
        assertTrue(shown, Math.min(photo.left, photo.top) <= 2);
        // The box is returned so callers can compare sizes and sticker positions against the photo
        // as shown.
        return photo;
    }

    @Test
    public void squareCropKeepsTheMiddle() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // A text right of the photo's centre, inside the middle that the crop keeps.
        editor.fontPanel.inputEditText.setText("Hi");
        editor.fontPanel.textInputFinish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker text = editor.editRootView.textStickers.get(0);
        Rect photo = assertCentred(editor);
        // moveBy shifts the sticker so its centre point (mappedPoints 8 and 9) lands a quarter of
        // the photo's height right of the photo's centre; e.g. a box 100..500 across and 200..400
        // down gives target (350, 300).
        text.moveBy(photo.exactCenterX() + photo.height() / 4f - text.mappedPoints[8], photo.exactCenterY() - text.mappedPoints[9]);
        tap(editor, SubMenuEditToolBarType.CROP);
        // Crop is started for result, so the intent comes from the editor's for-result queue and
        // must name CroppyActivity.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CroppyActivity.class.getName(), started.intent.getComponent().getClassName());

        CroppyActivity croppy = Robolectric.buildActivity(CroppyActivity.class, started.intent).setup().visible().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) croppy.findViewById(android.R.id.content)).getChildAt(0);
        // The crop screen is given a 600 x 900 layout so its views have real bounds before the
        // frame is set.
        EditorMirrorTest.layOut(screen, 600, 900);
        // A 1:1 frame, as the crop screen's aspect list gives it, then its apply button.
        ((UCropView) screen.getChildAt(0)).getCropImageView().setTargetAspectRatio(1f);
        ((ViewGroup) screen.getChildAt(1)).getChildAt(1).performClick();
        // The wait result is not asserted; the RESULT_OK check below catches a crop that never
        // finished.
        MakerPhotos.waitFor(croppy::isFinishing);
        // The crop screen's result code and intent are delivered to the editor by hand, against
        // the intent it started.
        shadowOf(editor).receiveResult(started.intent, shadowOf(croppy).getResultCode(), shadowOf(croppy).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(croppy).getResultCode());
        Bitmap cropped = editor.getCurrentBitmap();
        assertEquals(1.0, cropped.getWidth() / (double) cropped.getHeight(), 0.05);
        // Quarter points left and right of centre show that the kept square still spans the red
        // and blue halves.
        int left = cropped.getPixel(cropped.getWidth() / 4, cropped.getHeight() / 2);
        int right = cropped.getPixel(cropped.getWidth() * 3 / 4, cropped.getHeight() / 2);
        assertTrue("left is red: " + Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue("right is blue: " + Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 60);
        assertEquals(cropped, editor.editItemView.bitmap);
        Rect square = assertCentred(editor);
        // The square must also show as a square on screen, width and height within 2 px.
        assertEquals(square.toString(), square.width(), square.height(), 2);
        // The text stays on its part of the photo: a quarter of the photo's height right of its centre.
        assertEquals(0.25f, (text.mappedPoints[8] - square.exactCenterX()) / square.height(), 0.02f);
        assertEquals(square.exactCenterY(), text.mappedPoints[9], 2f);
    }

    /** Correction: the frame's top-left corner, dragged on the crop area, follows the finger. */
    @Test
    public void correctionFrameCornerFollowsTheFinger() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // The editor's own start by the picker goes first.
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
        }
        // The loop above emptied the for-result queue, so the next start taken is the one the
        // Correction tap made.
        tap(editor, SubMenuEditToolBarType.CORRECTION);
        // The correction screen may be started from later work, so the queue is polled with peek
        // until it holds an entry.
        assertTrue(MakerPhotos.waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CorrectionActivity.class.getName(), started.intent.getComponent().getClassName());

        CorrectionActivity correction = Robolectric.buildActivity(CorrectionActivity.class, started.intent).setup().visible().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) correction.findViewById(android.R.id.content)).getChildAt(0);
        EditorMirrorTest.layOut(screen, 600, 900);
        // The frame exists only once its rect is non-empty; laying out again afterwards updates
        // the view positions read below.
        MakerPhotos.waitFor(() -> !correction.overlayView.getCropViewRect().isEmpty());
        EditorMirrorTest.layOut(screen, 600, 900);
        // The starting frame is copied into a new RectF before the drag, and the moved rect is
        // compared against this copy.
        RectF frame = new RectF(correction.overlayView.getCropViewRect());
        assertFalse("no frame", frame.isEmpty());

        // The corner in the crop area's own coordinates, dragged 60 px right and down.
        ViewGroup box = correction.findViewById(R.id.crop_box);
        int[] boxAt = new int[2];
        int[] overlayAt = new int[2];
        box.getLocationInWindow(boxAt);
        correction.overlayView.getLocationInWindow(overlayAt);
        // The overlay's frame is moved into the crop box's coordinates by adding the overlay's
        // window offset and subtracting the box's; e.g. overlay at y 120, box at y 100 and frame
        // top 80 give y 100.
        float x = frame.left + overlayAt[0] - boxAt[0];
        float y = frame.top + overlayAt[1] - boxAt[1];
        long now = SystemClock.uptimeMillis();
        // The events share one down time, 50 ms apart, and go to the box, so the box must route
        // the drag to the overlay's corner.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 30, y + 30, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + 60, y + 60, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x + 60, y + 60, 0));

        RectF moved = correction.overlayView.getCropViewRect();
        // Left and top must each move by the 60 px dragged, within 1 px.
        assertEquals(frame.left + 60, moved.left, 1);
        assertEquals(frame.top + 60, moved.top, 1);
    }
}
