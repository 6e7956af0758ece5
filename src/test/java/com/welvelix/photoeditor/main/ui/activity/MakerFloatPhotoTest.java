package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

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
}
