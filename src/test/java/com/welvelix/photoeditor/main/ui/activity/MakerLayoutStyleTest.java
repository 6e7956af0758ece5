/*
 * Checks that the layout maker's style settings reach both the rendered and the saved collage. One
 * test sets the ratio, space and corner straight on the maker's controllers and reads the saved
 * file; the other draws a graffiti stroke with touch events and checks it lands at the same
 * fraction of the collage on screen and when saved. Both locate the photos by their red and blue
 * pixels through bounds and near, which other tests here call as public helpers.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.graffiti.GraffitiEditFragment;

/** The layout's ratio, border (space between the photos) and corners change, and the saved collage shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutStyleTest {
    @Test
    public void ratioBorderAndCornersChangeTheSavedCollage() throws Exception {
        // Builds the maker straight from MakerPhotos.intent, skipping home and the picker, and
        // waits until both pieces have their drawables.
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, MakerPhotos.write(2))).setup().get();
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.layoutPieces.size() == 2
                && activity.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));
        // The layout tool's ratio row picks 9:16; its border panel's sliders widen the space
        // between the photos and round their corners.
        activity.ratioItem.onRatioSelected(RatioType.RATIO_9_16);
        activity.borderController.innerSeekBar.setProgress(40);
        activity.borderController.roundSeekBar.setProgress(60);
        // Two seconds of main-looper time let the posted and delayed work from these changes run
        // before the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no collage saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);

        // 9:16 gives height over width of about 1.78, within 0.05.
        assertEquals(16 / 9f, saved.getHeight() / (float) saved.getWidth(), 0.05f);
        Rect red = bounds(saved, Color.RED);
        Rect blue = bounds(saved, Color.BLUE);
        assertTrue("a photo is missing", !red.isEmpty() && !blue.isEmpty());
        // Only the difference across the gap is positive, so the largest of the four is the space;
        // slider value 40 must give at least 30 px.
        int gap = Math.max(blue.top - red.bottom, Math.max(red.top - blue.bottom, Math.max(blue.left - red.right, red.left - blue.right)));
        assertTrue("no space between the photos: " + red + " " + blue, gap >= 30);
        // Just inside the corner of the red photo's bounds: white where the corner is rounded.
        assertTrue("square corner", !near(saved.getPixel(red.left + 6, red.top + 6), Color.RED));
        // The centre must still be red, so the corner check cannot pass on a blank or misplaced
        // picture.
        assertTrue(near(saved.getPixel(red.centerX(), red.centerY()), Color.RED));
    }

    /** A graffiti stroke drawn across the collage lies where it was drawn, on screen and in the saved file; the Layout bar's tick and then back after Draw leave the main tool bar. */
    @Test
    public void graffitiStrokeLiesWhereItWasDrawn() throws Exception {
        Home.open().findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        assertTrue(MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recycler_view_layout_group), 1);
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recyclerview_ratio), maker.ratioItem.ratioList.indexOf(RatioType.RATIO_INS_4_5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One tap on the Layout bar's tick takes it down; the collage refits to the room left.
        View layoutBar = maker.toolBarItems.get(0).view;
        int height = maker.layoutView.getHeight();
        layoutBar.findViewById(R.id.iv_layout_group_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the Layout bar is still up", !maker.adjustContainer.isShown() && maker.layoutView.getHeight() > height);
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.GRAFFITI)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Item 6 of toolBarItems is taken as the Draw bar; BRUSHES is looked up by its type in the
        // adapter, so its position in the row may change.
        RecyclerView row = maker.toolBarItems.get(6).view.findViewById(R.id.rv_effect_fun);
        EditorMirrorTest.clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(SubMenuEditToolBarType.BRUSHES));
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiEditFragment graffiti = (GraffitiEditFragment) maker.getSupportFragmentManager().findFragmentByTag("EditGraffitiFragment");
        // realRectF is the collage's area on the draw screen; a positive width means it has been
        // laid out.
        assertTrue(MakerPhotos.waitFor(() -> graffiti.drawView.realRectF.width() > 0));

        // Across 0.2..0.8 of the collage as the draw screen shows it, a quarter down (over the red photo).
        RectF shown = graffiti.drawView.realRectF;
        float y = shown.top + shown.height() / 4;
        long t = SystemClock.uptimeMillis();
        // For example, an area starting at 100 px and 800 px wide puts the finger down at 260 px.
        graffiti.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.left + shown.width() * 0.2f, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart advance by 0.06 of the width each, from 0.26 to 0.8, giving
            // the draw view a continuous path.
            graffiti.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, shown.left + shown.width() * (0.2f + i * 0.06f), y, 0));
        }
        graffiti.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, shown.left + shown.width() * 0.8f, y, 0));
        // Confirming adds the drawing to the collage as a bitmap sticker, which the wait below
        // watches for.
        graffiti.binding.ivNextMean.performClick();
        assertTrue("no drawing placed", MakerPhotos.waitFor(() -> !maker.editRootView.bitmapStickers.isEmpty()));
        shadowOf(Looper.getMainLooper()).idle();
        // Back (the title bar's arrow) takes the Draw bar down: the main tool bar shows, no draft question.
        View drawBar = maker.findToolBarItem(EditToolBarType.GRAFFITI).view;
        assertTrue(drawBar.isShown());
        maker.findViewById(R.id.iv_left_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the Draw bar is still up", !drawBar.isShown() && !maker.adjustContainer.isShown() && maker.mainToolBarView.isShown());
        assertNull(maker.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment"));

        Bitmap screen = EditorTextToolTest.render(maker.layoutView.getRootView());
        int[] at = new int[2];
        maker.layoutView.getLocationInWindow(at);
        // The whole window is rendered and cut to the layout view's place in it, so the stroke is
        // measured in the collage's own frame, as in the saved file.
        assertStrokeAt(Bitmap.createBitmap(screen, at[0], at[1], maker.layoutView.getWidth(), maker.layoutView.getHeight()));
        // Another tool opens from the main tool bar.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.STICKER)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sticker panel did not open", maker.findToolBarItem(EditToolBarType.STICKER).view.isShown());
        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        // The saved file has its own size, so the same check, in fractions of the width, applies
        // to it.
        assertStrokeAt(MakerPhotos.readSaved(maker.savedResultPath));
    }

    /** The white stroke on the red photo, a quarter down the collage, spans about 0.2..0.8 of its width. */
    static void assertStrokeAt(Bitmap collage) {
        // A quarter down the collage lies on the red photo, where the stroke was drawn.
        int y = collage.getHeight() / 4;
        int left = -1, right = -1, lastRed = collage.getWidth() - 1;
        // Scans in from the right to the last red pixel on the row, so white beyond the red photo
        // is never counted as stroke.
        while (lastRed > 0 && !near(collage.getPixel(lastRed, y), Color.RED)) {
            lastRed--;
        }
        boolean red = false;
        for (int x = 0; x < lastRed; x++) {
            int c = collage.getPixel(x, y);
            // red turns true at the first red pixel and stays true, so white left of the photo is
            // skipped; pure white after it (each channel over 250) sets right and, the first time,
            // left.
            red |= near(c, Color.RED);
            if (red && Color.red(c) > 250 && Color.green(c) > 250 && Color.blue(c) > 250) {
                right = x;
                left = left < 0 ? x : left;
            }
        }
        // For example, a 1000 px width with left 190 and right 810 gives 0.19 to 0.81.
        float from = left / (float) collage.getWidth(), to = right / (float) collage.getWidth();
        // Its round ends, half the brush wide, reach a little past 0.2 and 0.8.
        assertTrue("stroke across " + from + ".." + to, left > 0 && Math.abs(from + to - 1) < 0.1f && to - from > 0.55f && to - from < 0.85f);
    }

    /** The smallest rectangle holding every pixel of that colour (to a small tolerance). */
    public static Rect bounds(Bitmap bitmap, int color) {
        // Stays empty when no pixel matches; on an empty Rect, union sets it to the first
        // one-pixel box, and later unions only grow it.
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

    /**
     * Each colour channel must lie within 39 of the target, and alpha is not compared; e.g.
     * (220,30,30) is near red, while a blend of red and white such as (255,140,140) is not.
     */
    public static boolean near(int c, int color) {
        return Math.abs(Color.red(c) - Color.red(color)) < 40 && Math.abs(Color.green(c) - Color.green(color)) < 40
                && Math.abs(Color.blue(c) - Color.blue(color)) < 40;
    }
}
