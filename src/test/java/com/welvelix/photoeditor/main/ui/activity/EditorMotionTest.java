package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import aiservice.LocalAiServer;
import app.request.AiServer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Effects -> Motion: the subject (a red square on white) is cut out by the AI service (the local
 * stand-in) and applying leaves its fading copies along the motion's direction (down-right).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMotionTest {

    private StoreServer store;

    @Before
    public void startServers() throws Exception {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        // The motion tool fetches its background model from the resource server first.
        store = StoreServer.start();
    }

    @After
    public void stopServers() {
        store.close();
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void motionLeavesTrailOfSubject() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(squarePhoto());
        EditMotionFragment motion = openMotion(editor);
        Bitmap before = editor.getCurrentBitmap();
        motion.binding.ivNext.performClick();
        waitUntil(() -> editor.getCurrentBitmap() != before);

        // The result is the photo as shown (scale s); copy i of the square lies (60, 40) * i view
        // pixels down-right of it, so right below the square is red, above-left stays white.
        Bitmap result = editor.getCurrentBitmap();
        float s = result.getWidth() / 200f;
        assertEquals(2.0, result.getWidth() / (double) result.getHeight(), 0.05);
        assertEquals(Color.RED, result.getPixel((int) (100 * s), (int) (50 * s)));
        int trail = result.getPixel((int) (120 * s) + 30, (int) (70 * s) + 20);
        assertTrue(Integer.toHexString(trail), Color.red(trail) > 200 && Color.green(trail) < 200);
        assertEquals(Color.WHITE, result.getPixel((int) (80 * s) - 20, (int) (30 * s) - 20));
    }

    /** The opacity bar (0 to 255, labelled in percent) opens at the motion's full opacity. */
    @Test
    public void opacityBarOpensAtFullOpacity() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(squarePhoto());
        EditMotionFragment motion = openMotion(editor);
        assertEquals(255, motion.binding.tsbMotionOpacity.getProgress());
        assertEquals("100", motion.binding.tvMotionOpacity.getText().toString());
    }

    /** The save button (shown when motion is the single function) applies the motion as Apply does. */
    @Test
    public void saveAppliesTheMotion() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(squarePhoto());
        EditMotionFragment motion = openMotion(editor);
        Bitmap before = editor.getCurrentBitmap();
        motion.binding.llSaveContainer.performClick();
        waitUntil(() -> editor.getCurrentBitmap() != before);

        Bitmap result = editor.getCurrentBitmap();
        float s = result.getWidth() / 200f;
        int trail = result.getPixel((int) (120 * s) + 30, (int) (70 * s) + 20);
        assertTrue(Integer.toHexString(trail), Color.red(trail) > 200 && Color.green(trail) < 200);
    }

    /**
     * With the resource server out of reach the model can't be fetched and no subject is cut out;
     * Apply then gives back the photo and closes the tool instead of leaving its loading view up.
     */
    @Test
    public void applyWithNoSubjectClosesTheTool() throws Exception {
        store.close();
        System.setProperty("store_server_url", store.url);
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(squarePhoto());
        EditMotionFragment motion = (EditMotionFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.MOTION, "EditMotionFragment");
        String error = motion.getString(R.string.ai_model_error_tip);
        waitUntil(() -> motion.binding.motionView.motionView != null && error.equals(ShadowToast.getTextOfLatestToast()));
        motion.binding.ivNext.performClick();
        waitUntil(() -> motion.binding.flLoadingView.getVisibility() == View.GONE && !motion.isAdded());
    }

    /** A red square on white, 200 x 100. */
    private static Bitmap squarePhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 80; x < 120; x++) {
            for (int y = 30; y < 70; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        return photo;
    }

    /** Effects -> Motion, once the subject is cut out. */
    private static EditMotionFragment openMotion(MakerEditActivity editor) throws InterruptedException {
        EditMotionFragment motion = (EditMotionFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.MOTION, "EditMotionFragment");
        waitUntil(() -> motion.binding.motionView.motionView != null && motion.binding.motionView.motionView.foregroundBitmap != null);
        return motion;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 40_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
