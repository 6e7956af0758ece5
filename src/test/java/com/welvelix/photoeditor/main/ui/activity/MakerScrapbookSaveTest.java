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

/** Issue 7: photos are placed freely on a scrapbook and save writes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerScrapbookSaveTest {
    @Test
    public void twoPhotosPlacedOnScrapbookAndSaved() throws Exception {
        MakerScrapbookActivity activity = Robolectric.buildActivity(MakerScrapbookActivity.class,
                MakerPhotos.intent(MakerScrapbookActivity.class, MakerPhotos.write(2))).setup().get();
        MakerPhotos.waitFor(() -> activity.scrapbookLayout != null && activity.scrapbookLayout.getWidth() > 0);
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no scrapbook saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
    }
}
