package com.welvelix.photoeditor.toolbar.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.LandingActivity;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The notification toolbar that the start puts up: its settings control opens the toolbar settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarSettingControlTest {
    @Test
    public void theToolbarsSettingControlOpensTheToolbarSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the manifest's androidx.startup provider sets up WorkManager; Robolectric does not run it.
        WorkManager.initialize(app, new Configuration.Builder().build());
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The user turned the toolbar on in its settings in an earlier session.
        app.getSharedPreferences("toolbar", Context.MODE_PRIVATE).edit().putBoolean("notification_toolbar_enabled", true).apply();
        Home.open();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), start.getComponent().getClassName());
        ToolbarService service = Robolectric.buildService(ToolbarService.class, start).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        for (RemoteViews views : new RemoteViews[]{notification.contentView, notification.bigContentView}) {
            shadowOf(app).clearNextStartedActivities();
            views.apply(app, new FrameLayout(app)).findViewById(R.id.iv_toolbar_setting).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
            // The start leads to the home screen, which opens the toolbar settings.
            Robolectric.buildActivity(LandingActivity.class, tap).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Home.follow(MainActivity.class);
            assertEquals(ToolbarSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
