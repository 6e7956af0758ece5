package com.welvelix.photoeditor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import aiservice.LocalAiServer;
import app.aifeature.AiFeatureLauncher;
import app.purchase.PhotoPickerLauncher;
import app.request.AiServer;
import app.tortetro.BaseAiFragment;
import app.garvorio.GlideImageLoader;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The AI tools that AIFeatureActivity opens on the photo the picker chose (sky, hair colour,
 * lipstick, age): a style picked in the screen's list sends the photo to the AI service (the local
 * stand-in), and the image that comes back is shown; with the service gone the screen tells the
 * user and keeps the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolEntriesTest {

    @Before
    public void startServer() throws Exception {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
    }

    @After
    public void stopServer() {
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void skyComesBackFromTheService() throws Exception {
        BaseAiFragment sky = (BaseAiFragment) open(StartType.AI_SKY, "EditAISkyFragment");
        pickAndWaitForResult(sky, R.id.rv_style, 1);
    }

    @Test
    public void hairColourComesBackFromTheService() throws Exception {
        BaseAiFragment hair = (BaseAiFragment) open(StartType.AI_HAIR_COLOR, "EditHairStyleFragment");
        pickAndWaitForResult(hair, R.id.rv_style_list, 1);
    }

    @Test
    public void lipstickComesBackFromTheService() throws Exception {
        BaseAiFragment lipstick = (BaseAiFragment) open(StartType.LIPSTICK, "editLipstickFragment");
        pickAndWaitForResult(lipstick, R.id.rv_style_list, 1);
    }

    @Test
    public void ageComesBackFromTheService() throws Exception {
        // The picker has no AI age start type of its own; the program's launcher opens the screen.
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class).setup().get();
        java.util.ArrayList<Photo> photos = new java.util.ArrayList<>();
        photos.add(photo());
        AiFeatureLauncher.launch(picker, photos, MainItemType.AI_AGE, GlideImageLoader.getInstance());
        BaseAiFragment age = (BaseAiFragment) follow("EditAIOlderFragment");
        // Item 2 (teen) is free.
        pickAndWaitForResult(age, R.id.rv_style, 2);
    }

    @Test
    public void failedRequestTellsTheUserAndKeepsThePhoto() throws Exception {
        BaseAiFragment sky = (BaseAiFragment) open(StartType.AI_SKY, "EditAISkyFragment");
        LocalAiServer.stop();
        pick(sky, R.id.rv_style, 1);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(sky.getString(R.string.ai_request_failed), ShadowToast.getTextOfLatestToast());
        assertNull(sky.resultInfo);
        assertTrue(sky.progressFragment == null || !sky.progressFragment.isAdded());
    }

    private static void pickAndWaitForResult(BaseAiFragment fragment, int listId, int index) throws Exception {
        Bitmap photo = fragment.currentBitmap;
        pick(fragment, listId, index);
        waitUntil(() -> fragment.resultInfo != null && fragment.resultBitmap != photo);
        assertNotNull(fragment.resultInfo.resultBitmap);
        assertEquals(fragment.resultInfo.resultBitmap, fragment.resultBitmap);
        assertTrue("the result is the photo unchanged", differs(photo, fragment.resultBitmap));
    }

    private static void pick(Fragment fragment, int listId, int index) throws Exception {
        RecyclerView list = fragment.getView().findViewById(listId);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Whether some pixel of b (scaled to a) differs clearly from a's. */
    private static boolean differs(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y += 3) {
            for (int x = 0; x < a.getWidth(); x += 3) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x * b.getWidth() / a.getWidth(), y * b.getHeight() / a.getHeight());
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 30) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Photo photo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 140, 100));
        File file = new File(app.getCacheDir(), "chosen.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Photo("chosen.jpg", Uri.fromFile(file), file.getPath(), file.lastModified(), 120, 90, file.length(), "image/jpeg");
    }

    /** The picker, with one photo chosen for the start type, opens the AI feature screen on it. */
    private static Fragment open(StartType type, String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhotoPickerLauncher.getInstance().startType = type;
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class,
                new Intent(app, PhotosSelectorActivity.class)).setup().get();
        picker.selectedPhotos.add(photo());
        picker.launchNextScene();
        return follow(tag);
    }

    private static Fragment follow(String tag) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIFeatureActivity.class.getName(), next.getComponent().getClassName());
        AIFeatureActivity activity = Robolectric.buildActivity(AIFeatureActivity.class, next).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
