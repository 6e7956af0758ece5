/*
 * Drives the program under Robolectric as a user would, and checks the notification toolbar from
 * two sides: what the shade holds and what the settings screen does. The field toolbar holds the
 * running ToolbarService and is shared between a test body and its shade() calls. Robolectric only
 * records service starts and never runs them by itself, so shade() must be called after each step
 * that may start or stop the service. freshProcess() runs before each test so that singletons from
 * an earlier test's application do not carry over.
 */
package com.welvelix.photoeditor.toolbar.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.LandingActivity;
import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.SettingsActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import app.toolbar3.ToolbarConfig;
import app.toolbar3.ToolbarManager;
import app.util.ForegroundServiceStarter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The notification toolbar that the start puts up: its five buttons show and start their screens; its settings control opens the toolbar settings, whose cover asks for the notification access, and that dialog's Turn off turns the toolbar off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarSettingControlTest {
    /**
     * Null whenever no service is running. shade() creates it on the first start intent and drops
     * it after the service stops itself. JUnit makes a new test object for each test, so it starts
     * out null in every test.
     */
    private ServiceController<ToolbarService> toolbar;

    @Before
    public void freshProcess() {
        // The singletons hold the previous test's application; each test starts as a new process.
        ToolbarManager.instance = null;
        ForegroundServiceStarter.instance = null;
    }

    @Test
    public void theToolbarsSettingControlOpensTheToolbarSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the manifest's androidx.startup provider sets up WorkManager; Robolectric does not run it.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // Granted up front so the notification permission is already in place before the start
        // whose toolbar notification the next lines count.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The user turned the toolbar on in its settings in an earlier session.
        app.getSharedPreferences("toolbar", Context.MODE_PRIVATE).edit().putBoolean("notification_toolbar_enabled", true).apply();
        // The expected count of 1 rests on the enabled flag stored above. The count is read
        // through shade(), because the toolbar service's start only becomes a running service
        // inside that call.
        Home.open();
        assertEquals(1, shade(app).length);
        // Read from the controller that shade() just filled; if no service were running, toolbar
        // would be null here and this line would throw.
        Notification notification = shadowOf(toolbar.get()).getLastForegroundNotification();
        // Row 0 holds the button ids of the collapsed layout (contentView) and row 1 those of the
        // expanded one (bigContentView). Column i of both rows matches actions[i], so
        // buttons[1][2], the expanded layout's edit button, must start action_jump_edit.
        int[][] buttons = {{R.id.toolbar_scrapbook, R.id.toolbar_layout, R.id.toolbar_edit, R.id.toolbar_poster, R.id.toolbar_gallery},
                {R.id.rl_toolbar_scrapbook, R.id.rl_toolbar_layout, R.id.rl_toolbar_edit, R.id.rl_toolbar_poster, R.id.rl_toolbar_gallery}};
        String[] actions = {"action_jump_scrapbook", "action_jump_layout", "action_jump_edit", "action_jump_poster", "action_jump_gallery"};
        // The loop variable layout also picks the row of buttons, so the order of this array must
        // follow the rows of buttons.
        RemoteViews[] layouts = {notification.contentView, notification.bigContentView};
        ToolbarSettingActivity settings = null;
        // Each pass ends on the toolbar settings screen. Only the last pass's screen stays in
        // settings for the checks after the loop.
        for (int layout = 0; layout < layouts.length; layout++) {
            // Drops starts left over from the previous pass or from the program start, so each
            // getNextStartedActivity() below returns the start made by the click just before it.
            shadowOf(app).clearNextStartedActivities();
            // Inflates the notification's layout as the shade would, so that its views can be
            // measured and clicked.
            View shown = layouts[layout].apply(app, new FrameLayout(app));
            // Measured at a fixed width of 320 px with a free height, then laid out. This makes
            // the getHeight() and getWidth() checks below see real sizes instead of the 0 of a
            // view that was never laid out, so a button that is hidden or squeezed to nothing
            // fails.
            shown.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            shown.layout(0, 0, 320, shown.getMeasuredHeight());
            // Each of the five buttons shows (its shape and its word) and its tap starts its own screen.
            for (int i = 0; i < actions.length; i++) {
                ViewGroup button = shown.findViewById(buttons[layout][i]);
                // The button's word is taken as its last child, so the check depends on that child
                // order in the layout.
                TextView word = (TextView) button.getChildAt(button.getChildCount() - 1);
                // The message names the action, so a failure says which of the five buttons broke.
                assertTrue(actions[i], button.getHeight() > 0 && word.getWidth() > 0 && word.getText().length() > 0);
                button.performClick();
                assertEquals(actions[i], shadowOf(app).getNextStartedActivity().getAction());
            }
            // The settings control's tap leads to LandingActivity, not straight to the settings
            // screen; the next lines follow that path.
            shown.findViewById(R.id.iv_toolbar_setting).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
            // The start leads to the home screen, which opens the toolbar settings.
            Robolectric.buildActivity(LandingActivity.class, tap).setup();
            // awaitNextScreen() lets the landing screen's timers run until it starts another
            // screen. Each Home.follow(...) is then given the class expected next, so MainActivity
            // must come before ToolbarSettingActivity.
            ProgramStart.awaitNextScreen();
            Home.follow(MainActivity.class);
            // Kept from the last pass for the dialog checks after the loop.
            settings = (ToolbarSettingActivity) Home.follow(ToolbarSettingActivity.class);
        }
        // With the toolbar on and no notification access, the settings' cover asks for the access: Grant and Turn off show.
        settings.findViewById(R.id.tv_cover).performClick();
        // Runs the posted work so that the dialog fragment shown by the tap is attached and can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must match the one the fragment was shown under; any other tag gives null, and
        // getView() then throws.
        View grant = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SuggestGrantPermissionDialogFragment")).getView();
        assertEquals(app.getString(R.string.grant), ((TextView) grant.findViewById(R.id.tv_grant)).getText().toString());
        assertEquals(app.getString(R.string.turn_off), ((TextView) grant.findViewById(R.id.tv_turn_off)).getText().toString());
        // Its Turn off turns the toolbar off at once, with no second confirm.
        grant.findViewById(R.id.tv_turn_off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the stored setting and the switch on screen must have turned off.
        assertTrue(!ToolbarConfig.isNotificationToolbarEnabled(app) && !((Switch) settings.findViewById(R.id.btn_switch)).isChecked());
        // Null here shows the turn-off went through without the confirm dialog that the other test
        // answers.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("TurnOffConfirmDialog"));
        // Its notification is gone from the shade.
        assertEquals(0, shade(app).length);
    }

    /** From home's settings, the toolbar row: the switch turns the toolbar on and its cover answers at once; turned off without notification access, the confirm dialog's Grant asks for the access, and the switch shows the toolbar kept on; with the access, its Turn off turns it off. */
    @Test
    public void theSwitchTurnsTheToolbarOnAndTheTurnOffDialogGrants() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_bottom_settings).performClick();
        ((SettingsActivity) Home.follow(SettingsActivity.class)).findViewById(15).performClick();
        ToolbarSettingActivity settings = (ToolbarSettingActivity) Home.follow(ToolbarSettingActivity.class);
        Switch toolbarSwitch = settings.findViewById(R.id.btn_switch);
        // This test stores no enabled flag first, so this click is what turns the toolbar on, and
        // shade() must then show its one notification.
        toolbarSwitch.performClick();
        assertEquals(1, shade(app).length);
        // The cover's dialog is only checked to appear and is then dismissed, so the switch can be
        // tapped again.
        settings.findViewById(R.id.tv_cover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment suggest = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SuggestGrantPermissionDialogFragment");
        assertNotNull(suggest);
        suggest.dismiss();

        // A second tap on the now checked switch asks to turn off. With no listener access set
        // yet, it shows the confirm dialog instead of turning the toolbar off.
        toolbarSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so that the next started activity read below is the one the Grant button starts.
        shadowOf(app).clearNextStartedActivities();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TurnOffConfirmDialog")).getDialog();
        // BUTTON_POSITIVE carries the grant choice; BUTTON_NEGATIVE, used further down, turns the
        // toolbar off.
        Button grant = confirm.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.btn_grant_turn_off), grant.getText().toString());
        grant.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Grant opens the system's notification listener settings and leaves the toolbar on, both
        // in the stored flag and on the switch.
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ToolbarConfig.isNotificationToolbarEnabled(app));
        assertTrue(toolbarSwitch.isChecked());

        // With the access granted, the dialog's Turn off turns the toolbar off.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        // The same tap now runs with the access granted. The dialog is looked up again because the
        // earlier one was already answered.
        toolbarSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TurnOffConfirmDialog")).getDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ToolbarConfig.isNotificationToolbarEnabled(app) && !toolbarSwitch.isChecked());
        // Once the toolbar is off, the cover is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_cover).getVisibility());
        // Its notification leaves the shade, and switching the toolbar on puts it back.
        assertEquals(0, shade(app).length);
        // Turning the toolbar on again must start the service afresh: shade() dropped the stopped
        // one, so the next start creates a new one.
        toolbarSwitch.performClick();
        assertEquals(1, shade(app).length);
    }

    /** Android's part: each start that the program sends reaches the toolbar service; a service that stops itself is destroyed and the next start creates it again. Returns what the notification shade shows. */
    private StatusBarNotification[] shade(Application app) {
        // Drains every recorded service start in order. Each must name ToolbarService, so a start
        // of any other service fails the test.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(ToolbarService.class.getName(), start.getComponent().getClassName());
            // Created only once per running life. A start sent to a service that is already
            // running only gets another startCommand, as on a device.
            if (toolbar == null) toolbar = Robolectric.buildService(ToolbarService.class, start).create();
            toolbar.withIntent(start).startCommand(0, 0);
            // If the service stopped itself during the command, it is destroyed and cleared here.
            // The next start then creates a fresh service instead of sending commands to a stopped
            // one.
            if (shadowOf(toolbar.get()).isStoppedBySelf()) {
                toolbar.destroy();
                toolbar = null;
            }
        }
        // The count comes from the NotificationManager's active notifications, not from the
        // service. For it to drop to 0, the stopped service's notification must really have been
        // removed.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }
}
