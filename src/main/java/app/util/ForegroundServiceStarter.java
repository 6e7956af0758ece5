/*
 * Starts services through a process-wide singleton, using foreground starts on Android O and
 * later. A start first tries ContextCompat.startForegroundService when the caller asks for
 * foreground or the app is allowed to start one. Otherwise it schedules the same intent through an
 * exact alarm. Each accepted start gets a random token added to the intent, a PendingStart stored
 * under that token, and a timeout task posted on a private handler thread.
 * ForegroundServiceConnection, once bound, checks that the binder is a
 * ForegroundService.BinderForForeground and asks the service to enter the foreground before
 * reporting the outcome.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ads.admob.ActionDispatcher;


import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.log2.CrashReporter;
import app.log2.Logger;

public final class ForegroundServiceStarter {

    public static final Logger LOG = new Logger(ForegroundServiceStarter.class.getSimpleName());
    @SuppressLint("StaticFieldLeak")
    public static volatile ForegroundServiceStarter instance;
    public final Context context;
    public final Handler handler;
    /**
     * Maps each start token to the intent and callback of its start; entries are added by
     * startForegroundInternal.
     */
    public final ConcurrentHashMap<String, PendingStart> pendingStarts = new ConcurrentHashMap<>();

    public ForegroundServiceStarter(Context context) {
        // Keeps the application context so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Timeout tasks run on this dedicated thread rather than the main thread.
        HandlerThread handlerThread = new HandlerThread("ServiceStarter-Thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns false instead of throwing when the system refuses the start with
     * IllegalStateException, as Android O and later do for disallowed background starts. The
     * exception is logged and reported.
     */
    public static boolean startServiceSafely(Context context, Intent intent) {
        try {
            context.startService(intent);
            return true;
        } catch (IllegalStateException e) {
            LOG.error(null, e);
            CrashReporter.getInstance().report(e);
        }
        return false;
    }

    public static ForegroundServiceStarter getInstance(Context context) {
        if (instance == null) {
            synchronized (ForegroundServiceStarter.class) {
                if (instance == null) {
                    instance = new ForegroundServiceStarter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true except on Android 12+ with target 12+, no overlay permission and battery
     * optimization in effect. In that case the answer depends on whether the app is in the
     * foreground.
     */
    public boolean canStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (this.context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
                if (this.context.checkSelfPermission("android.permission.SYSTEM_ALERT_WINDOW") != PackageManager.PERMISSION_GRANTED) {
                    PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
                    if (!powerManager.isIgnoringBatteryOptimizations(this.context.getPackageName())) {
                        return AppUtils.isInForeground(true);
                    }
                }
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    public void startForegroundInternal(@NonNull Intent intent, @NonNull StartCallback callback, boolean foreground) {
        // The token ties this start to its pending entry and its timeout task.
        final String startToken = UUID.randomUUID().toString();

        boolean startResult = false;
        // Passing foreground as true skips the permission check and forces a direct start attempt.
        if (foreground || this.canStartForeground()) {
            LOG.debug("==> doStartForegroundService, start foreground service directly");
            intent.putExtra("fgs:start_token", startToken);

            try {
                ContextCompat.startForegroundService(context, intent);
                startResult = true;
            } catch (Exception e) {
                LOG.error("Fail to start foreground service", e);
                CrashReporter.getInstance().report(e);
            }
        }

        if (!startResult) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Exact alarms are used only before Android 12 or when the exact-alarm permission is
            // granted. The alarm fires about 100 ms later and starts the intent as a foreground
            // service.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()) {
                LOG.debug("==> doStartForegroundService, using exact alarm");
                intent.putExtra("fgs:start_token", startToken);
                // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with
                // request code 0, so the newest token is the one delivered.
                PendingIntent pendingIntent = PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                am.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                startResult = true;
            }
        }

        // no permission, start may crash, so return failed
        if (!startResult) {
            LOG.debug("no permission, start may crash, so return failed");
            callback.onResult(false);
            return;
        }

        // The timeout fires after 10 seconds on the handler thread; the pending entry is stored
        // under the same token.
        handler.postDelayed(new StartTimeoutTask(this, startToken, intent, callback), 10000);
        pendingStarts.put(startToken, new PendingStart(intent, callback, this, foreground));
    }

    @SuppressLint("MissingPermission")
    public void startService(Intent intent, boolean isForeground, @Nullable StartCallback startCallback) {
        LOG.debug("==> startService, isForeground: " + true);
        ActionDispatcher dispatcher = new ActionDispatcher(startCallback, 19);

        // Before Android O a plain start is used and its result is reported at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            dispatcher.onResult(startServiceSafely(context, intent));
            return;
        }

        this.startForegroundInternal(intent, dispatcher, isForeground);
    }

    public interface StartCallback {
        void onResult(boolean success);
    }

    public static final class ForegroundServiceConnection implements ServiceConnection {

        public final Intent intent;
        public final Context context;
        public final StartListener listener;
        public final boolean foreground;

        public ForegroundServiceConnection(Context context, Intent intent, boolean foreground, @NonNull StartListener listener) {
            this.context = context;
            this.intent = intent;
            this.foreground = foreground;
            this.listener = listener;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            LOG.debug("==> onBindingDied, ComponentName: " + name);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            LOG.debug("==> onNullBinding, ComponentName: " + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LOG.debug("==> onServiceConnected, ComponentName: " + name);

            // A binder of another type, such as one from a service in another process, cannot be
            // cast. The binding is released and the start fails.
            if (!(service instanceof ForegroundService.BinderForForeground)) {
                LOG.error("ServiceBinder is not ForegroundService.BinderForForeground. It may start the service in different process. " +
                        "Cancel this service start. Service: " + this.intent, null);
                context.unbindService(this);
                listener.onFailed();
                return;
            }

            ForegroundService s = ((ForegroundService.BinderForForeground) service).getService();
            // Reads the singleton field directly, so getInstance must already have run.
            if (!this.foreground && !ForegroundServiceStarter.instance.canStartForeground()) {
                LOG.debug("==> onServiceConnected, can't start foreground directly");
                listener.onFailed();
            } else {
                // The service is started again as a foreground service and then told to call
                // startForeground itself.
                ContextCompat.startForegroundService(context, intent);
                s.startForeground();
                listener.onAttempt();
            }

            // The binding is released after either outcome; it serves only this one handoff.
            context.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOG.debug("==> onServiceDisconnected, ComponentName: " + name);
        }

        public interface StartListener {

            void onFailed();

            void onAttempt();
        }
    }
}
