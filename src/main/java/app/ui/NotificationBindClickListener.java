/*
 * Dialog button handler with two kinds: kind 0 confirms a JavaScript alert or confirm result, and
 * any other kind runs the bind-notification flow for a turn-off confirmation fragment. That flow
 * logs a click event, sends a shared special permission request for the fragment's activity,
 * schedules a notification check for one minute later, and flags the activity to check binding.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tracking.EventTracker;
import app.ads.admob.AdapterCallback;
import app.log2.AppContextHolder;
import app.global.AppComponents;
import app.global.NotificationPermissionCheck;
import app.global.NotificationTimeoutRunnable;
import app.permission.PermissionGuide;
import app.permission.PermissionManager;
import permission.SpecialPermissionRequest;

import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

public final class NotificationBindClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public NotificationBindClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((JsResult) target).confirm();
                return;
            default:
                {
                    // The target must be this fragment type and its activity a
                    // ToolbarSettingActivity, or the casts here and below throw
                    // ClassCastException.
                    Fragment fragment = (ToolbarSettingActivity.TurnOffConfirmDialog) target;
                    fragment.getClass();
                    EventTracker.getInstance().trackEvent("click_bind_notification", null);
                    FragmentActivity activity = fragment.getActivity();
                    // The request is built lazily once and kept in a static field, so later clicks
                    // reuse the same instance and its callback.
                    if (AppComponents.primaryInstance == null) {
                        PermissionGuide guide = PermissionManager.createHelper();
                        SpecialPermissionRequest request = new SpecialPermissionRequest(guide, 5);
                        request.callback = new AdapterCallback(15, guide, request);
                        AppComponents.primaryInstance = request;
                    }
                    AppComponents.primaryInstance.request(activity);
                    NotificationPermissionCheck task = new NotificationPermissionCheck();
                    NotificationTimeoutRunnable timeoutRunnable = new NotificationTimeoutRunnable(task, "Notification");
                    // Posted on the shared handler to run once after 60000 ms, one minute after
                    // the click.
                    AppContextHolder.handler.postDelayed(timeoutRunnable, 60000L);
                    ((ToolbarSettingActivity) fragment.getActivity()).shouldCheckBind = true;
                    return;
                }
        }
    }
}
