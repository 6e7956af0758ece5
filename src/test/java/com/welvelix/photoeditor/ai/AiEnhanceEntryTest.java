/*
 * Drives the enhance feature end to end under Robolectric with native graphics. openEnhance writes
 * a bitmap to a JPEG in the cache and walks from home (or home, then the tools screen) through the
 * tutorial and the picker. It returns the EnhanceEditFragment that AIFeatureActivity adds. Tests
 * then tap the start button and poll with waitUntil, which advances the main looper's clock and
 * sleeps so that the request thread can run, until the result or the restored start panel appears.
 * Pixel checks draw the compare view into a bitmap and match its samples against scaled copies of
 * the answer and the photo.
 */
package com.welvelix.photoeditor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.MoreFunctionActivity;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.ai.enhance.view.BitmapLayerView;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import aiservice.LocalAiServer;
import app.imagetask.EnhanceEditFragment;
import app.request.AiServer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The AI enhance entry of the home screen and of its tools screen: the picker hands the chosen photo to AIFeatureActivity, the enhance
 * editor sends it to the AI service (the local stand-in), polls and shows the result; with the
 * service gone the request fails and the editor returns to its start panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiEnhanceEntryTest {

    @Before
    public void initUtilcode() {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs after every test, including the failure test that has already stopped the server and
     * the home-entry test that never started it, and clears the property so that no later test
     * sees an old value.
     */
    @After
    public void stopServer() {
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void enhanceSendsThePhotoAndShowsTheResult() throws Exception {
        // The value that start returns is kept under AiServer.KEY until stopServer clears it; the
        // server must run before the start button is tapped.
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        EnhanceEditFragment fragment = openEnhance(false, stripes());
        fragment.getView().findViewById(R.id.rl_start_enhance_button).performClick();
        // Both conditions are needed: resultInfo is set when the answer arrives, and the compare
        // view becomes visible only after that.
        waitUntil(() -> fragment.resultInfo != null && fragment.comparedView.getVisibility() == View.VISIBLE);
        assertNotNull(fragment.resultInfo.resultBitmap);
        // Bitmap does not override equals, so this holds only when the fragment shows the very
        // object that came back in resultInfo.
        assertEquals(fragment.resultBitmap, fragment.resultInfo.resultBitmap);
        // Right of the compare line the screen draws the service's answer (the sharpened stripes),
        // not the photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BitmapLayerView effect = fragment.comparedView.effectView;
        // The view is drawn at its own size, so drawn's coordinates are view coordinates.
        Bitmap drawn = Bitmap.createBitmap(effect.getWidth(), effect.getHeight(), Bitmap.Config.ARGB_8888);
        effect.draw(new Canvas(drawn));
        // afterBitmap's size is the size at which the picture is shown, centred in the view; the
        // offsets below are half the spare width and height.
        int w = effect.afterBitmap.getWidth();
        int h = effect.afterBitmap.getHeight();
        // Unfiltered scaling gives both references the same pixel grid as the shown picture, so
        // one x, y indexes all three bitmaps.
        Bitmap answer = Bitmap.createScaledBitmap(fragment.resultBitmap, w, h, false);
        Bitmap photo = Bitmap.createScaledBitmap(fragment.originalBitmap, w, h, false);
        int samples = 0;
        int answerShown = 0;
        int photoShown = 0;
        for (int y = 0; y < h; y += 2) {
            // splitWidth is in view coordinates, so the picture's horizontal inset is subtracted
            // to start at the compare line in picture coordinates. For example, a 1080-wide view
            // showing an 800-wide picture has an inset of 140, and a split at 540 starts sampling
            // at picture x 400; a split inside the inset clamps to 0.
            for (int x = Math.max(0, effect.splitWidth - (drawn.getWidth() - w) / 2); x < w; x += 2) {
                int p = drawn.getPixel((drawn.getWidth() - w) / 2 + x, (drawn.getHeight() - h) / 2 + y);
                samples++;
                answerShown += close(p, answer.getPixel(x, y)) ? 1 : 0;
                photoShown += close(p, photo.getPixel(x, y)) ? 1 : 0;
            }
        }
        // More than 90% of the samples must match the answer: with 1000 samples, more than 900.
        assertTrue("the answer is not drawn", answerShown > samples * 9 / 10);
        // Stripe interiors look alike before and after a sharpen, so many samples can match the
        // photo too; the answer must therefore beat the photo by more than a tenth of the samples.
        // With 1000 samples and 950 answer matches, photo matches must stay below 850.
        assertTrue("the photo is drawn", photoShown < answerShown - samples / 10);
    }

    @Test
    public void failedRequestReturnsToTheStartPanel() throws Exception {
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        // This test enters from the tools screen, so that path is covered as well.
        EnhanceEditFragment fragment = openEnhance(true, stripes());
        // Stopped after the editor is open and before the tap, so only the enhance request itself
        // fails.
        LocalAiServer.stop();
        fragment.getView().findViewById(R.id.rl_start_enhance_button).performClick();
        // The start panel hides at once on the tap, before the request has an outcome.
        assertEquals(View.GONE, fragment.startEnhanceContainer.getVisibility());
        waitUntil(() -> fragment.startEnhanceContainer.getVisibility() == View.VISIBLE);
        // The panel returning with no resultInfo shows that the failure path ran, not a late
        // success.
        assertNull(fragment.resultInfo);
    }

    @Test
    public void homeEntryOffersSaveAndBack() throws Exception {
        // No server runs here; only the panel state right after opening is checked.
        EnhanceEditFragment fragment = openEnhance(false, stripes());
        // Opened from the home screen the editor saves the photo: back and save, not close and confirm.
        assertEquals(View.VISIBLE, fragment.saveContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment.leftBackButton.getVisibility());
        assertEquals(View.GONE, fragment.closeButton.getVisibility());
        assertEquals(View.GONE, fragment.confirmButton.getVisibility());
    }

    @Test
    @Config(shadows = AiToolEntriesTest.PlatformFaceFinder.class)
    public void faceRowShowsItsFace() throws Exception {
        // The face finder from AiToolEntriesTest replaces the native detector, which needs
        // skin-coloured pixels with red above 150 and red > green > blue.
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        // A face (a skin-coloured oval) on a blue ground.
        Bitmap portrait = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        // The 120 x 90 ground is (40, 70, 160), which fails the skin test; the oval spans x 45–75
        // and y 20–70.
        portrait.eraseColor(Color.rgb(40, 70, 160));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(225, 180, 150));
        new Canvas(portrait).drawOval(45, 20, 75, 70, skin);
        EnhanceEditFragment fragment = openEnhance(false, portrait);
        fragment.getView().findViewById(R.id.rl_start_enhance_button).performClick();
        RecyclerView rows = fragment.toolsRecyclerView;
        // Row 1 is the row after the first; waitUntil's 100 ms steps on the main clock let the
        // rows that come after the result appear.
        waitUntil(() -> fragment.resultInfo != null && rows.findViewHolderForAdapterPosition(1) != null);
        // The skin count while the whole picture is shown is the baseline for the zoomed face.
        int wholeSkin = skinShown(fragment);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is marked and the compare view shows its face, which fills it.
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_selected_border).isSelected());
        // The face oval covers only a small part of the whole picture, so once the face fills the
        // view the skin count must more than double: a baseline of 300 sampled pixels needs over
        // 600.
        assertTrue("the face is not shown", skinShown(fragment) > 2 * wholeSkin);
    }

    /** Skin-coloured pixels that the compare view draws. */
    private static int skinShown(EnhanceEditFragment fragment) {
        // Draws the view at its own size and counts every second pixel on every second row, using
        // the same colour rule as PlatformFaceFinder: (225, 180, 150) counts, (40, 70, 160) does
        // not.
        BitmapLayerView effect = fragment.comparedView.effectView;
        Bitmap drawn = Bitmap.createBitmap(effect.getWidth(), effect.getHeight(), Bitmap.Config.ARGB_8888);
        effect.draw(new Canvas(drawn));
        int skin = 0;
        for (int y = 0; y < drawn.getHeight(); y += 2) {
            for (int x = 0; x < drawn.getWidth(); x += 2) {
                int p = drawn.getPixel(x, y);
                skin += Color.red(p) > 150 && Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p) ? 1 : 0;
            }
        }
        return skin;
    }

    /** Stripes, which the service's enhance (a sharpen) visibly changes at their edges. */
    private static Bitmap stripes() {
        // The period is 12 pixels: x 0–5 is (40, 120, 200) and x 6–11 is (200, 120, 40), which
        // gives ten pairs across the 120-pixel width and sharp colour edges every 6 pixels.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                bitmap.setPixel(x, y, x % 12 < 6 ? Color.rgb(40, 120, 200) : Color.rgb(200, 120, 40));
            }
        }
        return bitmap;
    }

    /**
     * The enhance entry of the home screen (or of its tools screen): on first use its tutorial comes
     * first, whose button opens the picker; the picker, with one photo chosen, opens the AI feature
     * screen on it.
     */
    private static EnhanceEditFragment openEnhance(boolean fromTools, Bitmap bitmap) throws Exception {
        // The file is always named chosen.jpg and is overwritten on each call; the Photo below
        // states 120 x 90, which matches every bitmap these tests pass.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "chosen.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity home = Home.open();
        androidx.fragment.app.FragmentActivity entry = home;
        if (fromTools) {
            home.findViewById(R.id.view_more_container).performClick();
            entry = (MoreFunctionActivity) Home.follow(MoreFunctionActivity.class);
        }
        // The two entries have different view ids; a tap on either shows the tutorial fragment in
        // the same activity.
        entry.findViewById(fromTools ? R.id.ll_tools_photo_enhance : R.id.view_enhance_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test relies on this being first use: with no tutorial fragment the lookup is null
        // and the next line throws.
        AIBaseTutorialFragment tutorial = (AIBaseTutorialFragment) entry.getSupportFragmentManager().findFragmentByTag("AIBaseTutorialFragment");
        tutorial.getView().findViewById(R.id.tv_tutorial_btn).performClick();
        // Home.follow returns the activity started by the tutorial button.
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        picker.selectedPhotos.add(new Photo("chosen.jpg", Uri.fromFile(file), file.getPath(),
                file.lastModified(), 120, 90, file.length(), "image/jpeg"));
        // With exactly one photo selected, launching the next scene starts AIFeatureActivity,
        // which the next line follows.
        picker.launchNextScene();
        AIFeatureActivity activity = (AIFeatureActivity) Home.follow(AIFeatureActivity.class);
        // The fragment is added after the activity starts, so the lookup is polled rather than
        // done at once.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EditEnhanceFragment") != null);
        return (EnhanceEditFragment) activity.getSupportFragmentManager().findFragmentByTag("EditEnhanceFragment");
    }

    /**
     * Two colours are close when the summed absolute differences of their channels are under 30:
     * (40, 120, 200) and (50, 125, 210) differ by 25 and count as close.
     */
    private static boolean close(int p, int q) {
        return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q)) < 30;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The 30 s deadline is wall-clock time; each pass moves the looper's clock forward by 100
        // ms and sleeps 50 ms of real time so that the request and server threads can make
        // progress.
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The screen waits on the main thread's clock (face rows come 200 ms after the result).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The condition is read once more after the loop, so a success on the final pass still
        // counts, and a timeout fails the test instead of returning quietly.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
