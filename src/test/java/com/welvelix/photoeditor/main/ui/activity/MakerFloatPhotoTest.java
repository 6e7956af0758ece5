package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.layoutPieces.size() == 2
                && activity.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));

        activity.addPhotoItem.findViewById(R.id.tv_add_photo_float).performClick();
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
        for (int y = 0; y < saved.getHeight(); y += 4) {
            for (int x = 0; x < saved.getWidth(); x += 4) {
                int pixel = saved.getPixel(x, y);
                if (Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60) {
                    green++;
                }
            }
        }
        assertTrue("green pixels: " + green, green * 16 * 50 > saved.getWidth() * saved.getHeight());
        assertTrue(MakerPhotos.showsRedAndBlue(saved));
    }

    /** Mirrored, then replaced by another photo, the float photo mirrors the new photo, not a copy of the old one. */
    @Test
    public void mirrorAfterReplaceShowsTheNewPhoto() throws Exception {
        ArrayList<Photo> photos = MakerPhotos.write(3);
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, new ArrayList<>(photos.subList(0, 2)))).setup().get();
        activity.addFloatPhoto(photos.get(2));
        assertTrue("no float photo", MakerPhotos.waitFor(() -> activity.floatImageContainer != null
                && !activity.floatImageContainer.floatImageViews.isEmpty()));
        FloatImageItemView item = (FloatImageItemView) activity.floatImageContainer.floatImageViews.get(0);
        tapMirror(item);
        // The picker of the replace tool (request 18) answers with the red photo.
        activity.onActivityResult(18, Activity.RESULT_OK, new Intent().putExtra("customerStickerCutout", photos.get(0)));
        assertTrue("not replaced", MakerPhotos.waitFor(() -> Color.red(centre(item.mOriginBitmap)) > 200));
        tapMirror(item);
        tapMirror(item);
        assertTrue("the old photo shows", Color.red(centre(item.mBitmap)) > 200);
    }

    static void tapMirror(FloatImageItemView item) {
        long time = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, item.mBorderPoints[0], item.mBorderPoints[1], 0));
        item.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, item.mBorderPoints[0], item.mBorderPoints[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
