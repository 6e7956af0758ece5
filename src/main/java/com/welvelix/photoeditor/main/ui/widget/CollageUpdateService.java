/*
 * Sends a refresh broadcast to CollageWidget one second after the service is created and then
 * every 30 seconds, for as long as the service lives. onCreate builds the Timer and its task, and
 * onDestroy cancels both. onStartCommand returns START_STICKY, so the system may recreate the
 * service after killing it, which runs onCreate again and restarts the timer.
 */
package com.welvelix.photoeditor.main.ui.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import app.log2.Logger;

public class CollageUpdateService extends Service {

    public static final Logger logger = Logger.create(CollageUpdateService.class);


    /**
     * A cancelled Timer cannot schedule again, so onCreate builds a new one each time the service
     * is created.
     */
    public Timer mTimer;


    public TimerTask mTimerTask;


    @Override
    public void onCreate() {
        super.onCreate();

        mTimer = new Timer();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                logger.debug("run ==> sendBroadcast");
                Context context = CollageUpdateService.this;
                AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
                int[] ids = manager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), CollageWidget.class));

                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                intent.setComponent(new ComponentName(context.getApplicationContext(), CollageWidget.class));

                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

                // This replaces the ACTION_APPWIDGET_UPDATE passed to the constructor, so the
                // receiver gets ACTION_UPDATE_ALL and takes its own refresh path rather than the
                // base class's onUpdate dispatch; the id array still travels as an extra.
                intent.setAction(CollageWidget.ACTION_UPDATE_ALL);

                context.sendBroadcast(intent);
            }
        };

        //每30s刷新一次
        mTimer.schedule(mTimerTask, 1000, 30 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimerTask.cancel();
        mTimer.cancel();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_STICKY;
    }
}
