/*
 * Builds MakerLayoutActivity on two written photos and adds a third as a float photo, either
 * through the Add panel and a faked picker result or directly through addFloatPhoto. One test
 * saves and looks for the float photo's green. Another replaces the photo and checks that
 * mirroring uses the new bitmap. The third erases a stroke, drags the photo, and checks that the
 * hole follows it and is baked in. drag and tapMirror feed FloatImageItemView raw touch events and
 * then advance the main looper by a second, so posted work finishes before the checks.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import floatimage.FloatImageItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The layout maker's Add -> "add on photo": the picked photo floats over the collage and is saved with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerFloatPhotoTest {
    @Test
    public void pickedPhotoFloatsAndIsSaved() throws Exception {
        ArrayList<Photo> photos = MakerPhotos.write(3);
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, new ArrayList<>(photos.subList(0, 2)))).setup().get();
        // Waits for both layout pieces to hold drawables before the Add panel is used.
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.layoutPieces.size() == 2
                && activity.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));

        activity.addPhotoItem.findViewById(R.id.tv_add_photo_float).performClick();
        // The click must have started the picker for a result; its intent is answered below with
        // the third photo under the customerStickerCutout key.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotosSingleSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker answers with the third (green) photo.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("customerStickerCutout", photos.get(2)));
        assertTrue("no float photo", MakerPhotos.waitFor(() -> activity.floatImageContainer != null
                && !activity.floatImageContainer.floatImageViews.isEmpty()));

        activity.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> activity.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        // It lies over the collage (where depends on the room the open tool panel leaves).
        int green = 0;
        // Every fourth pixel each way, so each sample stands for 16 pixels.
        for (int y = 0; y < saved.getHeight(); y += 4) {
            for (int x = 0; x < saved.getWidth(); x += 4) {
                int pixel = saved.getPixel(x, y);
                if (Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60) {
                    green++;
                }
            }
        }
        // Green must cover more than 1/50 of the picture: on a 1000 by 500 picture, green times
        // 800 must pass 500000, which takes at least 626 samples.
        assertTrue("green pixels: " + green, green * 16 * 50 > saved.getWidth() * saved.getHeight());
        // The two collage photos must still show around it.
        assertTrue(MakerPhotos.showsRedAndBlue(saved));
    }

    /** Mirrored, then replaced by another photo, the float photo mirrors the new photo, not a copy of the old one. */
    @Test
    public void mirrorAfterReplaceShowsTheNewPhoto() throws Exception {
        ArrayList<Photo> photos = MakerPhotos.write(3);
        MakerLayoutActivity activity = withFloatPhoto(photos);
        FloatImageItemView item = (FloatImageItemView) activity.floatImageContainer.floatImageViews.get(0);
        tapMirror(item);
        // The picker of the replace tool (request 18) answers with the red photo.
        activity.onActivityResult(18, Activity.RESULT_OK, new Intent().putExtra("customerStickerCutout", photos.get(0)));
        assertTrue("not replaced", MakerPhotos.waitFor(() -> Color.red(centre(item.mOriginBitmap)) > 200));
        // Two more taps, so mBitmap is rebuilt from the replaced origin whatever the mirror state
        // was; a leftover copy of the green photo would fail the red check.
        tapMirror(item);
        tapMirror(item);
        assertTrue("the old photo shows", Color.red(centre(item.mBitmap)) > 200);
    }

    /** A stroke erased on the float photo stays on the photo when the photo is dragged afterwards. */
    @Test
    public void erasedHoleMovesWithTheFloatPhoto() throws Exception {
        ArrayList<Photo> photos = MakerPhotos.write(3);
        MakerLayoutActivity activity = withFloatPhoto(photos);
        FloatImageItemView item = (FloatImageItemView) activity.floatImageContainer.floatImageViews.get(0);
        // mPoints 8 and 9 give the point of the photo that both the stroke and the drag are aimed
        // at.
        float x = item.mPoints[8], y = item.mPoints[9];
        // The screen is drawn (as the display does), which places the photo's outline.
        Bitmap shown = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(shown));
        // The eraser panel's size call starts erasing; its stroke crosses the photo's centre.
        activity.floatImageContainer.commitEraser(40, true, false);
        drag(item, x - 20, y, x + 20, y);
        // The opacity slider leaves erase mode; then the photo is dragged 40 px down.
        activity.floatImageContainer.setFloatImageItemOpacity(1f);
        drag(item, x, y, x, y + 40);
        // Cleared to transparent before the redraw, so pixels from the first draw cannot pass the
        // alpha check.
        shown.eraseColor(0);
        item.draw(new Canvas(shown));
        // The point followed the 40 px drag to within 1 px.
        assertEquals(y + 40, item.mPoints[9], 1f);
        assertEquals("the hole stays on the photo", 0, Color.alpha(shown.getPixel((int) x, (int) y + 40)));
        // Erasing again and leaving it bakes the strokes into the photo, where they showed.
        activity.floatImageContainer.commitEraser(40, true, false);
        // Same size with erasing turned off, which bakes the strokes into mBitmap.
        activity.floatImageContainer.commitEraser(40, false, false);
        Bitmap baked = item.mBitmap;
        assertEquals("no hole baked", 0, Color.alpha(centre(baked)));
        // The right edge at mid height stays opaque, since the stroke ran only 20 px to each side
        // of the point.
        assertEquals("the hole is baked too wide", 255, Color.alpha(baked.getPixel(baked.getWidth() - 1, baked.getHeight() / 2)));
    }

    /** The layout maker on the first two photos, with the third (green) added as a float photo. */
    static MakerLayoutActivity withFloatPhoto(ArrayList<Photo> photos) throws InterruptedException {
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, new ArrayList<>(photos.subList(0, 2)))).setup().get();
        activity.addFloatPhoto(photos.get(2));
        assertTrue("no float photo", MakerPhotos.waitFor(() -> activity.floatImageContainer != null
                && !activity.floatImageContainer.floatImageViews.isEmpty()));
        return activity;
    }

    static void drag(FloatImageItemView item, float x0, float y0, float x1, float y1) {
        long time = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves; odd steps add 6 px downward, so step 3 lands at y0 + 0.3 of
            // the distance + 6 and step 4 has no offset, and step 10 lands exactly on (x1, y1).
            item.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10 + i % 2 * 6, 0));
        }
        // Up 20 ms after the last move, at x1, y1.
        item.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tapMirror(FloatImageItemView item) {
        long time = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the first border point, mBorderPoints 0 and 1.
        item.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, item.mBorderPoints[0], item.mBorderPoints[1], 0));
        item.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, item.mBorderPoints[0], item.mBorderPoints[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static int centre(Bitmap bitmap) {
        // Integer halves: a 5 by 5 bitmap gives pixel (2, 2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
