package app.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.toolbar.service.ToolbarService;

import app.ui.base.UiTaskRunnable;

/**
 * Base for services started through ForegroundServiceStarter; each start or bind posts an
 * UiTaskRunnable of kind 1 to the main thread, and the binder returned lets the starter promote
 * the service to foreground.
 */
public abstract class ForegroundService extends Service {

    public static final int MODE_DEFAULT = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final IBinder onBind(Intent intent) {
        mainHandler.post(new UiTaskRunnable(1, this, intent));
        // Binding returns the binder immediately while the posted task runs later on the main
        // looper.
        return createBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mainHandler.post(new UiTaskRunnable(1, this, intent));
        return super.onStartCommand(intent, flags, startId);
    }

    @NonNull
    public abstract ToolbarService.ServiceBinder createBinder();

    public abstract void startForeground();

    /**
     * ForegroundServiceStarter rejects any binder that is not this type, as when the service runs
     * in another process.
     */
    public static abstract class BinderForForeground extends Binder {

        public abstract ForegroundService getService();
    }
}
