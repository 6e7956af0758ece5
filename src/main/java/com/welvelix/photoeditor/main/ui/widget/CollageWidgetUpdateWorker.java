/*
 * WorkManager job that, on each run, broadcasts ACTION_UPDATE_ALL to CollageWidget with the ids of
 * all placed widgets, the same broadcast that CollageUpdateService sends from its timer.
 * CollageWidget enqueues it as periodic work under TAG in onEnabled and cancels it by TAG in
 * onDisabled.
 */
package com.welvelix.photoeditor.main.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.log2.Logger;

@Keep
public class CollageWidgetUpdateWorker extends Worker {

    private static final Logger gDebug = Logger.create(CollageWidgetUpdateWorker.class);

    /**
     * The same key is used to enqueue and to cancel. Work enqueued under a different value would
     * not be cancelled by onDisabled.
     */
    public static final String TAG = CollageWidgetUpdateWorker.class.getSimpleName();

    private final Context mContext;

    public CollageWidgetUpdateWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        mContext = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        gDebug.debug("CollageProWidgetUpdateWorker doWork ==> ");
        sendUpdateBroadcast();
        // Returns success on every run and never asks for a retry, so the periodic runs simply
        // continue on their schedule.
        return ListenableWorker.Result.success();
    }

    private void sendUpdateBroadcast() {
        gDebug.debug("CollageProWidgetUpdateWorker sendUpdateBroadcast ==> ");
        AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
        int[] ids = manager.getAppWidgetIds(new ComponentName(mContext, CollageWidget.class));

        Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        i.setComponent(new ComponentName(mContext, CollageWidget.class));

        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        i.setAction(CollageWidget.ACTION_UPDATE_ALL);

        mContext.sendBroadcast(i);
    }
}
