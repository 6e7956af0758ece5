/*
 * Runs the Magic background effect against two local servers: a LocalAiServer whose address is
 * passed through the AiServer.KEY system property, and a StoreServer for the model download. The
 * test waits for the model error toast, then checks that the model file was written, nothing was
 * cut out, the AI server holds no result and the editor's bitmap is the same object as before. The
 * @After method closes both servers and clears the property, so later tests run without them.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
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
import app.assets.PathHelper;
import app.request.AiServer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Effects -> Magic background: the tool fetches the background model before it cuts the subject
 * out; a model that fails its checksum (the stand-in's file, not the published model) is refused
 * with the model error message, nothing is cut out and the photo stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMagicBackgroundTest {

    private StoreServer store;

    @Before
    public void startServers() throws Exception {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The property is set before any editor opens, so the tool finds the local AI server.
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        store = StoreServer.start();
    }

    @After
    public void stopServers() {
        store.close();
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void modelFailingItsChecksumIsRefused() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        Bitmap photo = editor.getCurrentBitmap();
        EditMagicBgFragment magic = (EditMagicBgFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.MAGIC_BG, "EditTalsaRiaFragment");
        String refused = editor.getString(R.string.ai_model_error_tip);
        // String.valueOf turns a missing toast into "null", which never equals the error text, so
        // the wait continues until the toast appears.
        waitUntil(() -> refused.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertTrue(PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND).exists());
        assertNull(magic.foregroundBitmap);
        assertEquals(0, LocalAiServer.results.size());
        // assertSame checks identity: the editor still holds the very bitmap it had before the
        // effect opened.
        assertSame(photo, editor.getCurrentBitmap());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs the main looper every 50 ms for up to 40 seconds; the final assertion fails the
        // test if done never became true.
        long deadline = System.currentTimeMillis() + 40_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
