/*
 * Checks that Robolectric built the Application class named in the manifest, that
 * ProgramStart.run() with at most 8 screens begins at LandingActivity, and that the first screen's
 * PNG was written with content.
 */
package photoeditor.photocut.background.eraser.collagemaker.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** The start command (README): the program starts from its manifest and its screens are saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {
    @Test
    public void startsFromManifestAndSavesEachScreen() throws Exception {
        assertEquals("com.welvelix.photoeditor.application.MainApplication",
                RuntimeEnvironment.getApplication().getClass().getName());
        List<Activity> reached = ProgramStart.run(8);
        assertEquals("com.minebex.editor.main.ui.LandingActivity", reached.get(0).getClass().getName());
        // The name follows run()'s pattern for the first screen. length() is 0 for a missing file,
        // so this fails if save() skipped the screen.
        assertTrue(new File(ProgramStart.SCREENS, "01-LandingActivity.png").length() > 0);
    }
}
