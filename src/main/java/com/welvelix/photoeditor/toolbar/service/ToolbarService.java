/*
 * Keeps an ongoing notification toolbar alive as a foreground service, with buttons that open app
 * screens. showNotification creates the "toolbar" channel on API 26 and later, builds collapsed
 * and expanded RemoteViews wired to PendingIntents, and promotes the service with notification id
 * 1002. It runs from onCreate, from the startForeground override, and from onStartCommand on API
 * 27 and later. onCreate also schedules ToolbarTimerTask, which onDestroy cancels, and a
 * "stop_service" action stops the service.
 */
package com.welvelix.photoeditor.toolbar.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.play.core.assetpacks.l1_2;
import com.minebex.editor.main.ui.LandingActivity;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.log2.AppContextHolder;
import app.log2.Logger;

import androidx.core.content.ContextCompat;

import app.util.ForegroundService;

import app.label.TaskRunnable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ToolbarService extends ForegroundService {

    public static final Logger logger = Logger.create(ToolbarService.class);
    /**
     * Created in onCreate and cancelled in onDestroy, so it is null before onCreate runs.
     */
    public Timer timer;
    /**
     * Set at the end of onCreate, after showNotification has called startForeground;
     * onStartCommand checks it before calling stopForeground.
     */
    public boolean foregroundStarted = false;

    /**
     * Hands bound clients a ServiceBinder that wraps this instance.
     */
    @Override
    @NonNull
    public final ServiceBinder createBinder() {
        return new ServiceBinder(this);
    }

    /**
     * The base class hook reposts the same notification that onCreate posts.
     */
    @Override
    public final void startForeground() {
        showNotification();
    }

    public void showNotification() {
        logger.log("createUpdateNotificationChannel");
        // Channels exist only from API 26; this runs on every repost, and re-creating an existing
        // channel id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel toolbarChannel = new NotificationChannel("toolbar", getString(R.string.title_toolbar),
                        NotificationManager.IMPORTANCE_DEFAULT);
                toolbarChannel.setDescription(getString(R.string.title_toolbar));
                toolbarChannel.enableVibration(false);
                // No sound and no vibration, so repeated reposts on this channel stay silent.
                toolbarChannel.setSound(null, null);
                notificationManager.createNotificationChannel(toolbarChannel);

            }
        }
        // PhotoArt builds hide the scrapbook button in both layouts; its PendingIntent is still
        // attached below.
        AppType appType = ApplicationDelegateManager.instance.appConfig.appType;
        RemoteViews smallViews = new RemoteViews(getPackageName(), R.layout.notification_toolbar_small);
        if (appType == AppType.PhotoArt) {
            smallViews.setViewVisibility(R.id.toolbar_scrapbook, View.GONE);
        }
        l1_2.m();
        // Each button gets its own Intent with a distinct action and the extra "source" set to
        // "Toolbar"; all of them target LandingActivity except My Works.
        Intent layoutIntent = new Intent(this, LandingActivity.class);
        layoutIntent.setAction("action_jump_layout");
        layoutIntent.putExtra("source", "Toolbar");
        Intent posterIntent = new Intent(this, LandingActivity.class);
        posterIntent.setAction("action_jump_poster");
        posterIntent.putExtra("source", "Toolbar");
        Intent scrapbookIntent = new Intent(this, LandingActivity.class);
        scrapbookIntent.setAction("action_jump_scrapbook");
        scrapbookIntent.putExtra("source", "Toolbar");
        Intent editIntent = new Intent(this, LandingActivity.class);
        editIntent.setAction("action_jump_edit");
        editIntent.putExtra("source", "Toolbar");
        Intent collagesIntent = new Intent(this, LandingActivity.class);
        collagesIntent.setAction("action_jump_splice");
        collagesIntent.putExtra("source", "Toolbar");
        // My Works opens MainActivity rather than LandingActivity.
        Intent myWorksIntent = new Intent(this, MainActivity.class);
        myWorksIntent.setAction("action_jump_gallery");
        myWorksIntent.putExtra("source", "Toolbar");
        Intent toolbarSettingIntent = new Intent(this, LandingActivity.class);
        toolbarSettingIntent.setAction("action_jump_toolbar_setting");
        toolbarSettingIntent.putExtra("source", "Toolbar");
        // All six share request code 0 but stay separate PendingIntents because their actions
        // differ; FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
        PendingIntent layoutPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, layoutIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent posterPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, posterIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent scrapbookPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, scrapbookIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent editPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent myWorksPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, myWorksIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent toolbarSettingPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, toolbarSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Collapsed layout ids; the settings icon uses iv_toolbar_setting in both layouts.
        smallViews.setOnClickPendingIntent(R.id.toolbar_layout, layoutPendingIntent);
        smallViews.setOnClickPendingIntent(R.id.toolbar_gallery, myWorksPendingIntent);
        smallViews.setOnClickPendingIntent(R.id.toolbar_poster, posterPendingIntent);
        smallViews.setOnClickPendingIntent(R.id.toolbar_scrapbook, scrapbookPendingIntent);
        smallViews.setOnClickPendingIntent(R.id.toolbar_edit, editPendingIntent);
        smallViews.setOnClickPendingIntent(R.id.iv_toolbar_setting, toolbarSettingPendingIntent);

        // The expanded layout uses the rl_ row ids and receives the same PendingIntents as the
        // collapsed one.
        RemoteViews bigViews = new RemoteViews(getPackageName(), R.layout.notification_toolbar_expanded);
        if (appType == AppType.PhotoArt) {
            bigViews.setViewVisibility(R.id.rl_toolbar_scrapbook, View.GONE);
        }
        bigViews.setOnClickPendingIntent(R.id.rl_toolbar_layout, layoutPendingIntent);
        bigViews.setOnClickPendingIntent(R.id.rl_toolbar_gallery, myWorksPendingIntent);
        bigViews.setOnClickPendingIntent(R.id.rl_toolbar_poster, posterPendingIntent);
        bigViews.setOnClickPendingIntent(R.id.rl_toolbar_scrapbook, scrapbookPendingIntent);
        bigViews.setOnClickPendingIntent(R.id.rl_toolbar_edit, editPendingIntent);
        bigViews.setOnClickPendingIntent(R.id.iv_toolbar_setting, toolbarSettingPendingIntent);


        l1_2.m();
        // Tapping the notification body starts LandingActivity in a new task and clears that
        // task's existing activities.
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Random request code; FLAG_IMMUTABLE is added only on API 31 and later, where a
        // PendingIntent must state its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? 0 : PendingIntent.FLAG_IMMUTABLE));
        // The channel id must match the one created above for the notification to post on API 26
        // and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "toolbar");
        builder.setSmallIcon(R.drawable.icon_toolbar_notification);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.app_slogan));
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Custom views for the collapsed and the expanded notification
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(smallViews);
        builder.setCustomBigContentView(bigViews);

        builder.setContentIntent(pendingIntent);
        // An ongoing notification cannot be swiped away by the user.
        builder.setOngoing(true);

        builder.setGroup("ToolBarService");
        // This priority takes effect only before API 26; from then on the channel's
        // IMPORTANCE_DEFAULT governs.
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = builder.build();
        logger.log("startForeground");
        // The id is the same on every call, so each repost replaces the shown notification instead
        // of adding a second one.
        startForeground(1002, notification);

    }

    /**
     * Posts the notification first so the service is in the foreground right away, then runs the
     * timer task after 5000 ms and every 3,600,000 ms (60 × 60 × 1000) after that.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
        timer = new Timer();
        timer.schedule(new ToolbarTimerTask(this), 5000, 60 * 60 * 1000);
        foregroundStarted = true;
    }

    @Override
    public void onDestroy() {
        // Stops the timer thread; stopForeground(true) also removes the notification.
        timer.cancel();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Each start request on API 27 and later reposts the notification. A "stop_service" action
     * stops the service, and removes the foreground notification first if onCreate has finished.
     * START_NOT_STICKY tells the system not to recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            showNotification();
        }
        if (intent != null && "stop_service".equals(intent.getAction())) {
            logger.log("stop service command");
            if (foregroundStarted) {
                stopForeground(true);
            }
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Binder that returns the service instance it was built with.
     */
    public static final class ServiceBinder extends BinderForForeground {

        public final ForegroundService service;

        public ServiceBinder(ForegroundService service) {
            this.service = service;
        }

        @Override
        public final ForegroundService getService() {
            return service;
        }
    }


}
