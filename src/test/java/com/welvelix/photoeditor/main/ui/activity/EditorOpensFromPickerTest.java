/*
 * Provides the entry path the other editor tests share. openEditor writes a bitmap as photo.png in
 * the app's files directory and walks home screen -> picker -> editor, building each activity from
 * the intent the previous one started. It returns once the editor's executor has drained and the
 * looper has run. nextStarted reads those intents from Robolectric's started-activity queue, and
 * the test checks that the editor shows the 2:1 red/blue photo.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;

/** Home screen's Edit entry -> picker -> the chosen photo opens in the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOpensFromPickerTest {

    /** Writes a red-left/blue-right photo and opens it in the editor the way the program does. */
    public static MakerEditActivity openEditor() throws Exception {
        return openEditor(redAndBluePhoto());
    }

    /** A 200 x 100 photo, red on the left half and blue on the right. */
    static Bitmap redAndBluePhoto() {
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        return source;
    }

    /** Writes source (200 x 100) as the photo and opens it in the editor the way the program does. */
    public static MakerEditActivity openEditor(Bitmap source) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Width 200 and height 100 are fixed here whatever the source's size; the modification
        // time and length come from the file just written.
        Photo photo = new Photo("photo.png", Uri.fromFile(file), file.getAbsolutePath(),
                file.lastModified(), 200, 100, file.length(), "image/png");

        ProgramStart.asOnADevice();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.openMainItem(MainItemType.EDIT, false);
        Intent toPicker = nextStarted(app, PhotosSelectorActivity.class);
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class, toPicker).setup().get();
        picker.addSelectedPhoto(photo);
        picker.launchNextScene();
        Intent toEditor = nextStarted(app, MakerEditActivity.class);
        MakerEditActivity editor = Robolectric.buildActivity(MakerEditActivity.class, toEditor).setup().get();
        // shutdown followed by awaitTermination waits up to 20 seconds for the tasks already
        // submitted to the editor's executor to finish before the looper delivers their results.
        editor.executor.shutdown();
        editor.executor.awaitTermination(20, TimeUnit.SECONDS);
        // idleFor advances the looper clock by 5 seconds, so delayed posts run as well as pending
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return editor;
    }

    /** The next start of expected, past the other screens (and the system's, which have no component) started before it. */
    static Intent nextStarted(Application app, Class<? extends Activity> expected) {
        Intent intent;
        // Drains intents until one targets expected; intents with no component or for other
        // screens are consumed and dropped, and an empty queue fails the assert with the class's
        // name.
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("no start of " + expected.getSimpleName(), intent);
        } while (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void chosenPhotoShowsInEditor() throws Exception {
        MakerEditActivity editor = openEditor();
        Bitmap shown = editor.getCurrentBitmap();
        assertNotNull(shown);
        // The shown bitmap may be scaled, so the test checks the 2:1 ratio within 0.05 and samples
        // quarter points instead of fixed coordinates.
        assertEquals(2.0, shown.getWidth() / (double) shown.getHeight(), 0.05);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2));
    }
}
