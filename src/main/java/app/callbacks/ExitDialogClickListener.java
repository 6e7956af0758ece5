/*
 * Handles the try-now button of the exit reminder dialog. It logs a cancel-exit event, dismisses
 * the dialog and then, based on the promotion the dialog was showing, opens the matching feature
 * instead of leaving the app. The action numbers are the same ones the confirm-exit listener
 * switches on to tag its event, so both buttons of one dialog share a numbering. The static widget
 * helper is public, so other screens can call it as well.
 */
package app.callbacks;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;

import app.purchase.PhotoPickerLauncher;
import tracking.EventTracker;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity.ExitReminderDialogFragment host;
    public final int action;

    public ExitDialogClickListener(MainActivity.ExitReminderDialogFragment fragment_main, int action) {
        this.host = fragment_main;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.getInstance().trackEvent("CLK_CancelExitApp", null);
        host.dismissSafely(host.getActivity());
        // The activity is read after the dismiss call and cast to MainActivity, so this listener
        // only works for a dialog hosted by that screen.
        MainActivity activity = (MainActivity) host.getActivity();
        switch (action) {
            case 1:
                EventTracker.getInstance().trackEvent("CLK_TryNow_AppExit", EventTracker.ParamsBuilder.of("Poster"));
                PosterCenterActivity.startPosterCenterFromJump(false, activity);
                break;
            case 2: {
                EventTracker.getInstance().trackEvent("CLK_TryNow_AppExit", EventTracker.ParamsBuilder.of("Cutout"));
                PhotoPickerLauncher.getInstance().launchCut(activity);
                // Opening the cutout picker also sets the red-dot flag to false in the "main"
                // preferences, so the badge is not shown again; a missing preferences object skips
                // the write.
                SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putBoolean("key_show_cutout_red_dot", false);
                    editor.apply();
                }
                break;
            }
            // Action 3 only logs an event and opens nothing.
            case 3:
                EventTracker.getInstance().trackEvent("CLK_RecommendWeb", null);
                break;
            case 4:
                EventTracker.getInstance().trackEvent("CLK_TryNow_AppExit", EventTracker.ParamsBuilder.of("LongImageCollage"));
                PhotoPickerLauncher.getInstance().launchSplicing(activity);
                break;
            case 6:
                EventTracker.getInstance().trackEvent("CLK_ConfirmExit_AppExit", EventTracker.ParamsBuilder.of("AddWidget"));
                requestCollageWidgetPin(activity);
                break;
            case 7: {
                EventTracker.getInstance().trackEvent("CLK_RecommendWeb", null);
                Intent intent = new Intent(activity, WebPromotionActivity.class);
                // NEW_TASK is added to the intent before the web promotion screen is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the launcher to pin the collage widget (the exit dialog's and the settings page's widget
     * entries).
     */
    public static void requestCollageWidgetPin(Activity activity) {
        // Pinning a widget needs API 26, so on older devices nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager widgetManager = activity.getSystemService(AppWidgetManager.class);
            ComponentName widgetComponent = new ComponentName(activity, CollageWidget.class);
            Bundle extras = new Bundle();
            // If the launcher cannot pin widgets, no request is made, but the call below still
            // runs on every API 26+ device.
            if (widgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(activity, CollageWidget.class);
                intent.setComponent(widgetComponent);
                // The broadcast PendingIntent targets the widget provider itself with request code
                // 0 and is marked immutable, as Android 12 and later require an explicit
                // mutability flag.
                widgetManager.requestPinAppWidget(widgetComponent, extras,
                        PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            androidx.compose.material.ripple.h_2.r("scene", "setting_page", EventTracker.getInstance(),
                    "ACT_ShowAddWidgetDialog");
        }
    }
}
