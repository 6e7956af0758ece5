package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.global.AppInfo;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Settings rows: notification bar, share, rate, widget and (on a developer's device) the developer menu do what their code shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsRowsTest {
    @Test
    public void rowsOpenWhatTheyName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A developer's device: the about page's door was opened (with the owner's password) and debug mode is on.
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                .putBoolean("developer_door_opened", true).putBoolean("debug_enabled", true).apply();
        // The launcher can pin widgets.
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity settings = (SettingsActivity) Home.follow(SettingsActivity.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }

        settings.findViewById(15).performClick();
        Home.follow(ToolbarSettingActivity.class);

        settings.findViewById(23).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppInfo.getShareUrl()));

        settings.findViewById(24).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(AppRateDialogFragment.class.getSimpleName()));

        settings.findViewById(37).performClick();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, CollageWidget.class)).length);

        settings.findViewById(26).performClick();
        Home.follow(DeveloperMainMenuActivity.class);
    }
}
