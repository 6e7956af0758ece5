/*
 * Seeds an unfinished draft and a last-update time three hours and one minute old, opens the home
 * screen, then waits for the reminder notification that the scheduled work posts. Sending its
 * content intent must reach MainActivity with the draft action, either directly or through
 * LandingActivity and ProgramStart. Building MainActivity with that intent must then start the
 * draft list.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.assets.PathHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;

/**
 * With a draft left unfinished three hours ago, the start schedules the reminder check, whose run posts
 * the draft reminder; its tap opens the drafts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftReminderTest {
    @Test
    public void theStartSchedulesTheReminderOfADraftAndTheTapOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the manifest's providers of utilcode and androidx.startup set these up; Robolectric does not run them.
        com.blankj.utilcode.util.Utils.init(app);
        // The default configuration is used. WorkManager must be initialized before Home.open
        // schedules work through it.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // The permission is granted before the start, so the notification is not withheld on
        // platform levels that require it.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // An earlier session saved a draft and noted the time, three hours ago.
        new File(PathHelper.getDataDir(AssetsDirDataType.DRAFT), "draft-1").mkdirs();
        // Three hours and one minute, so the elapsed time passes three hours instead of landing on
        // it.
        app.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE).edit().putLong("last_draft_update_time",
                System.currentTimeMillis() - Duration.ofHours(3).plusMinutes(1).toMillis()).apply();
        Home.open();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same wait pattern as elsewhere: up to 100 rounds of 200 ms looper time plus 50 ms of
        // sleep.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());

        // Clears the activities started by Home.open, so the next read is the one the tap starts.
        shadowOf(app).clearNextStartedActivities();
        // Sending the content intent starts its activity, which Robolectric records instead of
        // launching.
        posted.get(0).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The tap opens the home screen if it runs, else the program's start, which leads to it.
        if (tap.getComponent().getClassName().equals(LandingActivity.class.getName())) {
            Robolectric.buildActivity(LandingActivity.class, tap).setup();
            // awaitNextScreen waits until LandingActivity has started its next screen, which is
            // then read as the tap's result.
            ProgramStart.awaitNextScreen();
            tap = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("action_jump_draft_update", tap.getAction());
        // Building MainActivity with the tap intent lets it handle action_jump_draft_update, which
        // starts the draft list read below.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals(DraftListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
