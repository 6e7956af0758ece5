/*
 * Posts a reminder notification about saved drafts, at most three times, and only when draft files
 * exist on disk, the screen is not locked and enough time has passed since the last reminder. All
 * state lives in shared preferences: "notification_reminder" holds last_draft_update_time and
 * draft_update_show_count, and "draft_save_type" in "main" picks both the waiting interval and the
 * text. refresh only calls showDraftReminder, which returns quietly at the first failed check.
 * When every check passes it stores the new time and count, creates the channel, and posts one
 * notification under a fixed id that opens MainActivity if it is running, else LandingActivity.
 */
package app.purchase;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;


import tracking.EventTracker;

import app.assets.PathHelper;
import app.config2.RemoteConfigManager2;

import com.google.android.play.core.assetpacks.l1_2;
import com.minebex.editor.main.ui.LandingActivity;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.log2.AppContextHolder;
import app.log2.Logger;


import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import reminder.ReminderPrefs;

import com.blankj.utilcode.util.ActivityUtils;

import androidx.compose.ui.graphics.NotificationChannelFactory;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DraftNotificationHelper {
    public static final Logger LOG = Logger.forClass(DraftNotificationHelper.class);
    /** Types of the reminders posted, oldest first (NotificationRemindWorker dismisses the oldest). */
    public final LinkedList<Integer> queue = new LinkedList<>();
    /**
     * Volatile so that a thread taking the unsynchronized fast path in getInstance sees a fully
     * built instance.
     */
    public static volatile DraftNotificationHelper instance = null;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating one.
     */
    public static DraftNotificationHelper getInstance() {
        if (instance == null) {
            synchronized (DraftNotificationHelper.class) {
                if (instance == null) {
                    instance = new DraftNotificationHelper();
                }
            }
        }
        return instance;
    }

    /** Posts the reminders that are due (NotificationRemindWorker's run): the draft reminder. */
    public static void refresh() {
        showDraftReminder();
    }

    /**
     * The checks run in order: drafts exist, a first-seen time is stored, the device is unlocked,
     * fewer than three reminders were shown, and the interval for the current count has passed.
     * Any failure returns without a notification and leaves the preferences as they were.
     */
    public static void showDraftReminder() {
        Application context = AppContextHolder.application;
        // Only this object's context field is used below, always to open the preference files.
        ReminderPrefs userConfig = new ReminderPrefs(2, context);
        File draftDir = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        // A missing directory, a null listing (which File.listFiles returns when the path cannot
        // be listed) or an empty directory all mean there is no draft to remind about.
        if (draftDir.exists()) {
            File[] files = draftDir.listFiles();
            if (files != null) {
                if (files.length != 0) {
                    SharedPreferences reminderPrefs = userConfig.context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    // A missing key reads as 0, which the next check treats as drafts never seen
                    // before.
                    long lastDraftUpdateTime = reminderPrefs == null ? 0L : reminderPrefs.getLong("last_draft_update_time", 0L);
                    // Because only the time is stored here, the first reminder can come at the
                    // earliest one full interval after a later call finds drafts.
                    if (lastDraftUpdateTime <= 0) {
                        // First time drafts are seen: only remember the time
                        long now = System.currentTimeMillis();
                        SharedPreferences timePrefs = userConfig.context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                        SharedPreferences.Editor timeEditor = timePrefs == null ? null : timePrefs.edit();
                        if (timeEditor != null) {
                            timeEditor.putLong("last_draft_update_time", now);
                            timeEditor.apply();
                        }
                        return;
                    }
                    // While the keyguard restricts input nothing is posted and nothing is stored,
                    // so a later call retries. A null manager counts as unlocked.
                    KeyguardManager keyguardManager = (KeyguardManager) AppContextHolder.application.getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode()) {
                        Context AppContext = userConfig.context;
                        SharedPreferences countPrefs = AppContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                        int draftUpdateShowCount = countPrefs == null ? 0 : countPrefs.getInt("draft_update_show_count", 0);
                        // The count only grows, by one per posted reminder, and this method never
                        // resets it, so after three reminders every call stops here.
                        if (draftUpdateShowCount < 3) {
                            SharedPreferences sharedPreferences = AppContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                            // When the preferences or the key are missing, the normal-save
                            // intervals and texts are used.
                            String draftSaveType = sharedPreferences == null ? "draft_save_normal" : sharedPreferences.getString("draft_save_type", "draft_save_normal");
                            long currentTime = System.currentTimeMillis();
                            SharedPreferences lastTimePrefs = userConfig.context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            // Milliseconds since the last reminder, or since drafts were first
                            // seen if no reminder was posted yet.
                            long time = currentTime - (lastTimePrefs == null ? 0L : lastTimePrefs.getLong("last_draft_update_time", 0L));
                            // For normal saves the wait grows with the count. Count 0 waits 3 ×
                            // 3600000 = 10,800,000 ms (3 hours), count 1 waits 86,400,000 ms (1
                            // day) and count 2 waits 259,200,000 ms (3 days). Each value is the
                            // default passed to getLongFallback together with a remote config key.
                            // Example: a reminder shown at time T with the count then at 1 needs
                            // the current time to reach at least T + 1 day.
                            if (draftSaveType.equals("draft_save_normal")) {
                                if (draftUpdateShowCount == 0) {
                                    if (time < RemoteConfigManager2.getInstance().getLongFallback(3 * 3600000, "app_SaveNormalDraftImmediatelyInterval")) return;
                                } else if (draftUpdateShowCount == 1) {
                                    if (time < RemoteConfigManager2.getInstance().getLongFallback(86400000, "app_SaveNormalDraftDayInterval")) return;
                                } else if (draftUpdateShowCount == 2){
                                    if (time < RemoteConfigManager2.getInstance().getLongFallback(3 * 86400000, "app_SaveNormalDraftManyDayInterval")) return;
                                } else {
                                    return;
                                }
                            } else if (time < RemoteConfigManager2.getInstance().getLongFallback(2 * 86400000, "app_SaveByPhotoDraftInterval")) {
                                return;
                            }
                            int sdk_int = Build.VERSION.SDK_INT;
                            String packageName = context.getPackageName();
                            RemoteViews remoteViewSmall = null;
                            // From Android 12 a compact layout is built for the collapsed view.
                            // Below that remoteViewSmall stays null, and the builder and heads-up
                            // code further down test for this.
                            if (sdk_int >= Build.VERSION_CODES.S) {
                                remoteViewSmall = new RemoteViews(packageName, R.layout.notification_system_draft_update_small);
                                remoteViewSmall.setTextViewText(R.id.btn_action, AppContextHolder.application.getString(R.string.text_draft_notification_btn));
                            }
                            packageName = context.getPackageName();
                            RemoteViews remoteViewBig = new RemoteViews(packageName, R.layout.notification_system_draft_update);
                            // The save type is read again, here through the application context,
                            // and this value picks the title, the content and which event is
                            // tracked.
                            sharedPreferences = AppContextHolder.application.getSharedPreferences("main", Context.MODE_PRIVATE);
                            String draftSaveType2 = sharedPreferences == null ? "draft_save_normal" : sharedPreferences.getString("draft_save_type", "draft_save_normal");
                            if (draftSaveType2.equals("draft_save_normal")) {
                                remoteViewBig.setTextViewText(com.elvalia.croppylib.R.id.tv_title, AppContextHolder.application.getString(R.string.text_draft_notification_save_normal_title));
                                remoteViewBig.setTextViewText(com.elvalia.croppylib.R.id.tv_content, AppContextHolder.application.getString(R.string.text_draft_notification_save_normal_content));
                                EventTracker.getInstance().trackEvent("notify_DraftUnfinished", null);
                            } else {
                                remoteViewBig.setTextViewText(com.elvalia.croppylib.R.id.tv_title, AppContextHolder.application.getString(R.string.text_draft_notification_save_by_photo_title));
                                remoteViewBig.setTextViewText(com.elvalia.croppylib.R.id.tv_content, AppContextHolder.application.getString(R.string.text_draft_notification_save_by_photo_content));
                                EventTracker.getInstance().trackEvent("notify_DraftFinished", null);
                            }
                            // On Android 12 and later the logo in the big layout is hidden. Older
                            // versions show the launcher icon in it.
                            if (sdk_int >= Build.VERSION_CODES.S) {
                                remoteViewBig.setViewVisibility(R.id.iv_logo, View.GONE);
                            } else {
                                remoteViewBig.setViewVisibility(R.id.iv_logo, View.VISIBLE);
                                remoteViewBig.setImageViewResource(R.id.iv_logo, R.drawable.ic_launcher_big);
                            }
                            remoteViewBig.setTextViewText(R.id.btn_action, AppContextHolder.application.getString(R.string.text_draft_notification_btn));
                            // The time and the count are stored before the notification is built.
                            // The next interval is therefore measured from this reminder, and it
                            // counts even if no notification manager turns out to be available.
                            long updateTime = System.currentTimeMillis();
                            SharedPreferences updatePrefs = userConfig.context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            SharedPreferences.Editor updateEditor = updatePrefs == null ? null : updatePrefs.edit();
                            if (updateEditor != null) {
                                updateEditor.putLong("last_draft_update_time", updateTime);
                                updateEditor.apply();
                            }
                            Context countContext = userConfig.context;
                            SharedPreferences showCountPrefs = countContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            // The count is read again and incremented, so 0 becomes 1 after the
                            // first reminder.
                            int newShowCount = (showCountPrefs == null ? 0 : showCountPrefs.getInt("draft_update_show_count", 0)) + 1;
                            SharedPreferences showCountWritePrefs = countContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            SharedPreferences.Editor countEditor = showCountWritePrefs == null ? null : showCountWritePrefs.edit();
                            if (countEditor != null) {
                                countEditor.putInt("draft_update_show_count", newShowCount);
                                countEditor.apply();
                            }
                            // Notification channels exist only from Android 8. The id given here
                            // must match the id given to the builder below, or the notification
                            // would go to a channel that was never created.
                            if (sdk_int >= Build.VERSION_CODES.O) {
                                NotificationManager channelManager = (NotificationManager) AppContextHolder.application.getSystemService(Context.NOTIFICATION_SERVICE);
                                if (channelManager != null) {
                                    channelManager.createNotificationChannel(NotificationChannelFactory.b("message update draft", context.getString(R.string.text_draft_notification_channel)));
                                }
                            }
                            l1_2.m();
                            // Open the main screen if it is already running, else go through the landing screen
                            Class<?> targetActivity;
                            // LandingActivity is the default. The labelled break leaves the block
                            // at the first MainActivity found among the running activities.
                            label96: {
                                Iterator activityIterator = ActivityUtils.getActivityList().iterator();
                                targetActivity = LandingActivity.class;
                                while (activityIterator.hasNext()) {
                                    Activity runningActivity = (Activity) activityIterator.next();
                                    if (runningActivity.getClass().equals(MainActivity.class)) {
                                        targetActivity = MainActivity.class;
                                        break label96;
                                    }
                                }
                            }

                            // The action and the "source" extra travel with the launch intent, so
                            // the opened activity can tell it was started from this notification.
                            Intent jumpIntent = new Intent(context, targetActivity);
                            jumpIntent.setAction("action_jump_draft_update");
                            jumpIntent.putExtra("source", "Notification");
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                            // refreshes its extras for every reminder. FLAG_IMMUTABLE is required
                            // for apps targeting Android 12 and later.
                            PendingIntent jumpDraftUpdatePendingIntent = PendingIntent.getActivity(context, 0, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationCompat.Builder builder;
                            // The two branches differ only in the collapsed view: from Android 12
                            // it is the compact layout, on older versions it is the big layout.
                            // Secret visibility keeps the notification off the lock screen, and
                            // high priority asks for heads-up display on versions before channels.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                builder = new NotificationCompat.Builder(context, "message update draft");
                                builder.setSmallIcon(2131231913);
                                builder.setCustomContentView(remoteViewSmall);
                                builder.setCustomBigContentView(remoteViewBig);
                                builder.setContentIntent(jumpDraftUpdatePendingIntent);
                                builder.setWhen(System.currentTimeMillis());
                                builder.setAutoCancel(true);
                                builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
                                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                            } else {
                                builder = new NotificationCompat.Builder(context, "message update draft");
                                builder.setSmallIcon(2131231913);
                                builder.setCustomContentView(remoteViewBig);
                                builder.setCustomBigContentView(remoteViewBig);
                                builder.setContentIntent(jumpDraftUpdatePendingIntent);
                                builder.setWhen(System.currentTimeMillis());
                                builder.setAutoCancel(true);
                                builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
                                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                            }

                            // Custom heads-up views show from Android 7 on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The compact layout is non-null only on Android 12 and later, so
                                // older versions use the big layout for heads-up as well.
                                if (remoteViewSmall != null) {
                                    builder.setCustomHeadsUpContentView(remoteViewSmall);
                                } else {
                                    builder.setCustomHeadsUpContentView(remoteViewBig);
                                }
                            }
                            Notification notification = builder.build();
                            NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (notificationManager != null) {
                                // The reminder always uses the same id, and the previous one is
                                // cancelled first, so at most one draft reminder is shown at a
                                // time.
                                notificationManager.cancel(180806);
                                notificationManager.notify(180806, notification);
                            }

                            return;
                        }
                    }
                }
            }
        }
    }
}
