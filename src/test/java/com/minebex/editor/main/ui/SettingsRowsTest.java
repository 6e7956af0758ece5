/*
 * Opens the settings screen from home through openSettings and drives its rows by the numeric ids
 * it gives them in code. Each row's effect is checked through Robolectric shadows: started
 * intents, fragments, widget ids, requested permissions and installed packages. The save-location
 * row is driven through its folder picker dialog. pickerDialog finds that dialog by fragment tag,
 * and tap and shownFolders work through its list view, idling the main looper first so the list is
 * filled. Each test opens its own settings screen and starts with the started-screen queue
 * drained.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog2.NotInstallInsDialogFragment;
import app.global.AppInfo;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** Settings rows: notification bar, share, rate, widget, (on a developer's device) the developer menu, save location and Instagram do what their code shows. */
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
        // With pin support on, one click of the widget row is expected to add exactly one
        // CollageWidget id.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        SettingsActivity settings = openSettings();

        settings.findViewById(15).performClick();
        Home.follow(ToolbarSettingActivity.class);

        settings.findViewById(23).performClick();
        // openSettings drained the queue, so the next intent is the one this row started.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppInfo.getShareUrl()));

        settings.findViewById(24).performClick();
        // The rate dialog fragment is committed through the main looper, so the looper is idled
        // before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(AppRateDialogFragment.class.getSimpleName()));

        settings.findViewById(37).performClick();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, CollageWidget.class)).length);

        settings.findViewById(26).performClick();
        Home.follow(DeveloperMainMenuActivity.class);
    }

    /** Save location asks for the photo permission: held, the picker opens at once; refused, the app settings dialog; allowed, the picker, whose folder the row then shows. */
    @Test
    public void saveLocationAsksForThePhotoPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String photos = Manifest.permission.READ_MEDIA_IMAGES;
        shadowOf(app).grantPermissions(photos);
        SettingsActivity settings = openSettings();
        settings.findViewById(13).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the permission already held, no request is made and the picker opens directly;
        // Cancel then closes it.
        assertNull(shadowOf(settings).getLastRequestedPermission());
        pickerDialog(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        shadowOf(app).denyPermissions(photos);
        settings.findViewById(13).performClick();
        // The permission is refused now, so the row asks for it: request code 12, for
        // READ_MEDIA_IMAGES alone.
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertArrayEquals(new String[]{photos}, request.requestedPermissions);
        // Robolectric does not answer permission requests, so the result is delivered by hand; a
        // denial leads to the app settings dialog's holder activity.
        settings.onRequestPermissionsResult(12, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(13).performClick();
        // The grant is set before the result is delivered, so the held permission and the
        // delivered result agree.
        shadowOf(app).grantPermissions(photos);
        settings.onRequestPermissionsResult(12, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        pickerDialog(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = settings.findViewById(13).findViewById(R.id.th_tv_list_item_value);
        // OK on a picker that was left at its first folder stores the public Pictures folder,
        // which the row then shows.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                shown.getText().toString());
    }

    /** The picker goes into a folder, lists its folders under "..", goes back up with ".."; OK stores the folder shown, Cancel and back keep the old one. */
    @Test
    public void saveLocationPickerWalksTheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File trips = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips");
        // mkdirs must return true, so neither Trips nor Rome may exist under Pictures before this
        // test.
        assertTrue(new File(trips, "Rome").mkdirs());
        SettingsActivity settings = openSettings();
        settings.findViewById(13).performClick();
        // The picker opens where Trips is listed; after Trips is tapped, the list shows ".."
        // followed by Rome.
        AlertDialog picker = tap(pickerDialog(settings), "Trips");
        assertEquals(Arrays.asList("..", "Rome"), shownFolders(picker));
        // ".." goes back up to the folder that lists Trips; the next line taps Trips again before
        // OK, so Trips is what gets stored.
        assertTrue(shownFolders(tap(picker, "..")).contains("Trips"));
        tap(picker, "Trips").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = settings.findViewById(13).findViewById(R.id.th_tv_list_item_value);
        assertEquals(trips.getAbsolutePath(), shown.getText().toString());

        settings.findViewById(13).performClick();
        // Cancel at the Rome level, then back at the Rome level: neither stores Rome, so the row
        // still shows Trips.
        tap(tap(pickerDialog(settings), "Trips"), "Rome").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settings.findViewById(13).performClick();
        tap(tap(pickerDialog(settings), "Trips"), "Rome").onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        shown = settings.findViewById(13).findViewById(R.id.th_tv_list_item_value);
        assertEquals(trips.getAbsolutePath(), shown.getText().toString());
    }

    /** The Instagram row goes as the end dialog's go button: the not-installed dialog without the app, the app with it. */
    @Test
    public void instagramRowOpensInstagram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = openSettings();
        settings.findViewById(28).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without Instagram installed, the row starts nothing and shows
        // NotInstallInsDialogFragment, found among the fragments by its type.
        assertNull(shadowOf(app).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotInstallInsDialogFragment).findFirst().get();
        assertTrue(dialog.getDialog().isShowing());
        ViewGroup notInstalled = (ViewGroup) dialog.getView();
        List<String> words = new ArrayList<>();
        // Only the direct TextView children of the dialog's root are read, in layout order: the
        // message, then the button.
        for (int i = 0; i < notInstalled.getChildCount(); i++) {
            if (notInstalled.getChildAt(i) instanceof TextView) {
                words.add(((TextView) notInstalled.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Instagram is not installed", "OK"), words);

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once the package is installed in the shadow package manager, the row must start a VIEW
        // intent aimed at that package with an instagram.com uri.
        shadowOf(app.getPackageManager()).installPackage(instagram);
        settings.findViewById(28).performClick();
        Intent go = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals(instagram.packageName, go.getPackage());
        assertEquals("instagram.com", go.getData().getHost());
    }

    private static SettingsActivity openSettings() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity settings = (SettingsActivity) Home.follow(SettingsActivity.class);
        // Drains the screens started while home and settings opened, so each test reads only what
        // its own clicks start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        return settings;
    }

    /** Taps the folder of that name in the picker's shown list. */
    private static AlertDialog tap(AlertDialog picker, String folder) {
        // The row is the index among the shown children, which matches the list position while the
        // list is not scrolled.
        int row = shownFolders(picker).indexOf(folder);
        picker.getListView().performItemClick(picker.getListView().getChildAt(row), row, row);
        return picker;
    }

    private static List<String> shownFolders(AlertDialog picker) {
        // Idles first, so a list refilled by the last tap is laid out before its children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.getListView().getChildCount(); i++) {
            names.add(((TextView) picker.getListView().getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static AlertDialog pickerDialog(SettingsActivity settings) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so a dialog fragment that was just committed can be found under its tag.
        return (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("FolderPickerDialogFragment")).getDialog();
    }
}
