package com.welvelix.photoeditor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.MoreFunctionActivity;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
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

    @After
    public void stopServer() {
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void enhanceSendsThePhotoAndShowsTheResult() throws Exception {
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        EnhanceEditFragment fragment = openEnhance(false);
        fragment.getView().findViewById(R.id.rl_start_enhance_button).performClick();
        waitUntil(() -> fragment.resultInfo != null && fragment.comparedView.getVisibility() == View.VISIBLE);
        assertNotNull(fragment.resultInfo.resultBitmap);
        assertEquals(fragment.resultBitmap, fragment.resultInfo.resultBitmap);
    }

    @Test
    public void failedRequestReturnsToTheStartPanel() throws Exception {
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        EnhanceEditFragment fragment = openEnhance(true);
        LocalAiServer.stop();
        fragment.getView().findViewById(R.id.rl_start_enhance_button).performClick();
        assertEquals(View.GONE, fragment.startEnhanceContainer.getVisibility());
        waitUntil(() -> fragment.startEnhanceContainer.getVisibility() == View.VISIBLE);
        assertNull(fragment.resultInfo);
    }

    /**
     * The enhance entry of the home screen (or of its tools screen): on first use its tutorial comes
     * first, whose button opens the picker; the picker, with one photo chosen, opens the AI feature
     * screen on it.
     */
    private static EnhanceEditFragment openEnhance(boolean fromTools) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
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
        entry.findViewById(fromTools ? R.id.ll_tools_photo_enhance : R.id.view_enhance_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AIBaseTutorialFragment tutorial = (AIBaseTutorialFragment) entry.getSupportFragmentManager().findFragmentByTag("AIBaseTutorialFragment");
        tutorial.getView().findViewById(R.id.tv_tutorial_btn).performClick();
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        picker.selectedPhotos.add(new Photo("chosen.jpg", Uri.fromFile(file), file.getPath(),
                file.lastModified(), 120, 90, file.length(), "image/jpeg"));
        picker.launchNextScene();
        AIFeatureActivity activity = (AIFeatureActivity) Home.follow(AIFeatureActivity.class);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EditEnhanceFragment") != null);
        return (EnhanceEditFragment) activity.getSupportFragmentManager().findFragmentByTag("EditEnhanceFragment");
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
