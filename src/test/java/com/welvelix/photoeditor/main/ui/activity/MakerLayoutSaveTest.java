package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Issue 7: two chosen photos are laid out in the layout maker and save writes the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutSaveTest {
    @Test
    public void twoPhotosLaidOutAndSaved() throws Exception {
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, MakerPhotos.write(2))).setup().get();
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.getWidth() > 0);
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no collage saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
    }
}
