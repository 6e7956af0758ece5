/*
 * Lazily created singleton that gates reminder scheduling on the notification permission; callers
 * go through getInstance and then requestPermission, and the scheduling happens only on a call
 * made once the permission is in place.
 */
package notification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.welvelix.photoeditor.main.business.NotificationRemindWorker;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;
import app.toolbar3.ToolbarManager;

/**
 * Gets the notification permission and, once it is there, schedules the hourly reminder check
 * (NotificationRemindWorker) and starts the notification toolbar. The
 * permission request uses request code 12, which the requesting activity answers.
 */
public final class NotificationHelper {
    public static final Logger LOG = Logger.forClass(NotificationHelper.class);

    public static volatile NotificationHelper instance;

    /**
     * The application context, so the singleton never holds an activity past its life.
     */
    public final Context appContext;
    /**
     * The activity of the last getInstance call, if it was one; it hosts the permission request.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    public NotificationHelper(Context context) {
        // Only the first context passed to getInstance builds the instance.
        this.appContext = context.getApplicationContext();
    }

    public static NotificationHelper getInstance(Context context) {
        // Double-checked locking on the volatile field: the lock is taken only while no instance
        // exists.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        // Every call with an activity replaces the stored reference, so the permission dialog goes
        // to the newest one.
        if (context instanceof Activity) {
            instance.activityRef = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public final void requestPermission() {
        // Below Android 13 no runtime permission exists, so the code goes straight to scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                LOG.debug("==> request notification permission");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 12);
            }
            // Nothing is scheduled while the permission is missing, even if no activity could show
            // the request.
            return;
        }
        // The KEEP policy leaves an already queued job with this unique name as it is, so repeated
        // calls do not restart its hourly period.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(NotificationRemindWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(NotificationRemindWorker.class, 1, TimeUnit.HOURS).addTag(NotificationRemindWorker.TAG).build());
        ToolbarManager.getInstance(appContext).startToolbarService();
    }

    /**
     * Binding uses the given activity, not the stored context or activity reference.
     */
    public final void tryBindToolbarAndUpdate(Activity activity) {
        ToolbarManager.getInstance(activity).startToolbarServiceWithPriorityIfNeeded();
    }
}
