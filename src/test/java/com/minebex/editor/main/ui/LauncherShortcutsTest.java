/*
 * Opens the home screen once so the program registers its dynamic shortcuts, then replays each
 * shortcut's intent as a launcher would. Each replay builds a new LandingActivity from the intent,
 * waits through ProgramStart.awaitNextScreen and follows to MainActivity, after which the next
 * started intent is the shortcut's target. The shortcut's label chooses the expected screen and,
 * for the photo picker, the expected StartType extra. The started-activity queue is cleared before
 * each replay, so only that shortcut's screens are read.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import storage.PermissionHelper;

/** The launcher shortcuts that the program sets up: each one opens the screen of the entry it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherShortcutsTest {
    @Test
    public void eachShortcutOpensTheScreenItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any screen is built, so every start below runs with them
        // already held.
        shadowOf(app).grantPermissions(PermissionHelper.getPermissions());
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // On a device the manifest's androidx.startup provider sets up WorkManager; Robolectric does not run it.
        WorkManager.initialize(app, new Configuration.Builder().build());
        MainActivity home = Home.open();
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app);
        // Four shortcuts: the poster entry plus the three photo picker modes matched below.
        assertEquals(4, shortcuts.size());
        for (ShortcutInfoCompat shortcut : shortcuts) {
            String label = shortcut.getShortLabel().toString();
            // Clears the intents left by the previous replay or by Home.open, so the read after
            // following to MainActivity is this shortcut's screen.
            shadowOf(app).clearNextStartedActivities();
            // The launcher starts the program with the shortcut's intent; the start leads to the home screen.
            Robolectric.buildActivity(LandingActivity.class, shortcut.getIntent()).setup();
            ProgramStart.awaitNextScreen();
            Home.follow(MainActivity.class);
            // After following to MainActivity, the next queued intent is the screen the home
            // screen opened for this shortcut.
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertNotNull(label + " opened " + screen, screen.getComponent());
            // The poster entry goes to PosterCenterActivity and carries no start type to check, so
            // the loop moves on.
            if (label.equals(home.getString(R.string.home_entry_poster))) {
                assertEquals(label, PosterCenterActivity.class.getName(), screen.getComponent().getClassName());
                continue;
            }
            assertEquals(label, PhotosSelectorActivity.class.getName(), screen.getComponent().getClassName());
            // Edit and layout labels map to their own StartType; any other non-poster label is
            // expected to open the picker as SCRAPBOOK.
            StartType expected = label.equals(home.getString(R.string.home_entry_edit)) ? StartType.EDIT
                    : label.equals(home.getString(R.string.home_entry_layout)) ? StartType.LAYOUT : StartType.SCRAPBOOK;
            assertEquals(label, expected, screen.getSerializableExtra("startup_type"));
        }
    }
}
