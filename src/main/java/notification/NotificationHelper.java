package notification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import app.log2.Logger;
import app.toolbar3.ToolbarManager;

/**
 * Gets the notification permission and, once it is there, starts the notification toolbar. The
 * permission request uses request code 12, which the requesting activity answers.
 */
public final class NotificationHelper {
    public static final Logger LOG = Logger.forClass(NotificationHelper.class);

    public static volatile NotificationHelper instance;

    public final Context appContext;
    /**
     * The activity of the last getInstance call, if it was one; it hosts the permission request.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    public NotificationHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        if (context instanceof Activity) {
            instance.activityRef = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public final void requestPermission() {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                LOG.debug("==> request notification permission");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 12);
            }
            return;
        }
        ToolbarManager.getInstance(appContext).startToolbarService();
    }

    public final void tryBindToolbarAndUpdate(Activity activity) {
        ToolbarManager.getInstance(activity).startToolbarServiceWithPriorityIfNeeded();
    }
}
