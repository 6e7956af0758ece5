package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Issue 7: chosen photos are spliced one under another and save writes the strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerSplicingSaveTest {
    @Test
    public void twoPhotosSplicedAndSaved() throws Exception {
        // As the splicing dialog (ClickDispatcher kind 23) starts it: the photos and the chosen ratio.
        Intent intent = MakerPhotos.intent(MakerSplicingActivity.class, MakerPhotos.write(2))
                .putExtra("keyOfSplicingRatioType", SplicingRatioType.SQUARE.name());
        MakerSplicingActivity activity = Robolectric.buildActivity(MakerSplicingActivity.class, intent).setup().get();
        MakerPhotos.waitFor(() -> activity.splicingLayout.bitmaps.size() == 2
                && activity.splicingLayout.container.getHeight() > 0);
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no splice saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
        assertTrue("photos are not one under another", saved.getHeight() > saved.getWidth());
    }
}
