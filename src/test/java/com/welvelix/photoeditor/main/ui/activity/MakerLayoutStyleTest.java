package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Issue 7: the layout's ratio, border (space between the photos) and corners change, and the saved collage shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutStyleTest {
    @Test
    public void ratioBorderAndCornersChangeTheSavedCollage() throws Exception {
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, MakerPhotos.write(2))).setup().get();
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.layoutPieces.size() == 2
                && activity.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));
        // The layout tool's ratio row picks 9:16; its border panel's sliders widen the space
        // between the photos and round their corners.
        activity.ratioItem.onRatioSelected(RatioType.RATIO_9_16);
        activity.borderController.innerSeekBar.setProgress(40);
        activity.borderController.roundSeekBar.setProgress(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no collage saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);

        assertEquals(16 / 9f, saved.getHeight() / (float) saved.getWidth(), 0.05f);
        Rect red = bounds(saved, Color.RED);
        Rect blue = bounds(saved, Color.BLUE);
        assertTrue("a photo is missing", !red.isEmpty() && !blue.isEmpty());
        int gap = Math.max(blue.top - red.bottom, Math.max(red.top - blue.bottom, Math.max(blue.left - red.right, red.left - blue.right)));
        assertTrue("no space between the photos: " + red + " " + blue, gap >= 30);
        // Just inside the corner of the red photo's bounds: white where the corner is rounded.
        assertTrue("square corner", !near(saved.getPixel(red.left + 6, red.top + 6), Color.RED));
        assertTrue(near(saved.getPixel(red.centerX(), red.centerY()), Color.RED));
    }

    /** The smallest rectangle holding every pixel of that colour (to a small tolerance). */
    public static Rect bounds(Bitmap bitmap, int color) {
        Rect rect = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (near(bitmap.getPixel(x, y), color)) {
                    rect.union(x, y, x + 1, y + 1);
                }
            }
        }
        return rect;
    }

    public static boolean near(int c, int color) {
        return Math.abs(Color.red(c) - Color.red(color)) < 40 && Math.abs(Color.green(c) - Color.green(color)) < 40
                && Math.abs(Color.blue(c) - Color.blue(color)) < 40;
    }
}
