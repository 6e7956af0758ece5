/*
 * Process-wide singleton that starts and stops the notification toolbar's foreground service. Both
 * start methods first check ToolbarConfig and return without doing anything when the toolbar is
 * disabled. They differ only in the boolean passed to ForegroundServiceStarter. Stopping skips the
 * config check and always sends the stop_service intent.
 */
package app.toolbar3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.Logger;
import app.util.ForegroundServiceStarter;

import com.welvelix.photoeditor.toolbar.service.ToolbarService;

public final class ToolbarManager {

    public static final Logger log = new Logger("ToolbarManager");

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance. The
     * singleton keeps only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ToolbarManager instance;

    @NonNull
    public final Context appContext;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ToolbarManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (ToolbarManager.class) {
                // Checking again under the lock ensures that concurrent first calls create just
                // one instance. The first caller's context is kept, and later contexts are
                // ignored.
                if (instance == null) {
                    instance = new ToolbarManager(context);
                }
            }
        }

        return instance;
    }

    public ToolbarManager(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final void startToolbarService() {
        Context context = appContext;
        if (!ToolbarConfig.isNotificationToolbarEnabled(context)) return;

        Intent intent = new Intent(context, ToolbarService.class);

        // Passes false here, whereas the priority variant passes true. The callback ignores the
        // start result.
        ForegroundServiceStarter.getInstance(context).startService(intent, false, new ForegroundServiceStarter.StartCallback() {
            @Override
            public void onResult(boolean success) {
            }
        });
    }

    /** The service stops itself on this command (ToolbarService's stop_service), and its notification goes. */
    public final void stopToolbarService() {
        ForegroundServiceStarter.startServiceSafely(appContext, new Intent(appContext, ToolbarService.class).setAction("stop_service"));
    }

    public final void startToolbarServiceWithPriorityIfNeeded() {
        log.debug("==> startToolbarServiceWithPriorityIfNeeded");
        Context context = appContext;
        if (!ToolbarConfig.isNotificationToolbarEnabled(context)) {
            log.debug("Toolbar is not enabled, no need to start service");
            return;
        }

        Intent intent = new Intent(context, ToolbarService.class);

        // Uses the same start path as startToolbarService, but with the flag set to true.
        ForegroundServiceStarter.getInstance(context).startService(intent, true, new ForegroundServiceStarter.StartCallback() {
            @Override
            public void onResult(boolean success) {
            }
        });
    }
}
