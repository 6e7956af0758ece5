/*
 * Decides, each time WorkManager runs it, whether to post a local reminder notification. A nonzero
 * "type" input either queues an auto-push task (type 1) or builds reminders for that type and
 * trims the type queue held by the DraftNotificationHelper singleton. A zero or absent type does
 * three things in order. It downloads the push resource list once per calendar day and refreshes
 * the helper. Then, once the app is six hours past install and the remote-configured interval
 * since the last reminder has passed, it posts one push if the current time is inside an enabled
 * configured window.
 */
package com.welvelix.photoeditor.main.business;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.assets.PathHelper;
import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;
import app.global.RawResourceReader;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.purchase.DraftNotificationHelper;
import app.purchase.NotificationTimeDate;
import app.purchase.PushActionHandler;
import app.task2.AsyncTaskRunner;

import autopush.AutoPushUtils;
import autopush.PushDownloadCallback;
import autopush.TaskRunnable;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.api.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

import notice.ReminderNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import reminder.ReminderNotificationFactory;

@Keep
public class NotificationRemindWorker extends Worker {
    public static final String TAG = NotificationRemindWorker.class.getSimpleName();
    private static final Logger gDebug = Logger.createLogger(DraftNotificationHelper.class);

    public NotificationRemindWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        gDebug.debug("NotificationRemindWorker doWork ==> ");
        // The default 0 is returned when no "type" was put in the input data, so a plain periodic
        // run takes the else branch below.
        if (getInputData().getInt("type", 0) != 0) {
            DraftNotificationHelper helper = DraftNotificationHelper.getInstance();
            int notificationType = getInputData().getInt("type", 0);
            Application application = AppContextHolder.application;
            if (notificationType == 1) {
                AutoPushUtils autoPushUtils = AutoPushUtils.getInstance();
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The push task runs on the shared executor rather than the worker thread; the
                // timestamp is the current epoch time in milliseconds as a string.
                AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(-1, autoPushUtils, timestamp, 0));
            } else {
                ReminderNotificationFactory.forType(notificationType, application);
                ReminderNotificationFactory.forType(notificationType, application);
                Application appForDismiss = AppContextHolder.application;
                // This is the helper singleton's own queue, mutated in place, so its contents
                // carry over between runs of this worker.
                LinkedList<Integer> typeQueue = helper.queue;
                // Dismiss the oldest queued notification unless it is type 2
                if (typeQueue.size() >= 2) {
                    // With at least two entries the head is non-null, so unboxing it is safe; e.g.
                    // a queue of [3, 2] polls 3 and leaves [2].
                    int oldestType = typeQueue.poll();
                    if (oldestType != 2) {
                        ReminderNotification notification = ReminderNotificationFactory.forType(oldestType, appForDismiss);
                        DraftNotificationHelper.LOG.debug("Dismiss notification for type: " + oldestType);
                        NotificationManager notificationManager = (NotificationManager) notification.context
                                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // The cancel uses one fixed notification id whatever the polled type,
                            // so the type only decides whether anything is cancelled.
                            notificationManager.cancel(180806);
                        }
                    }
                }
                // remove(Integer) removes the first element equal to 2, not the element at index
                // 2; together with the add below it moves one 2 to the tail, e.g. [2] becomes []
                // and then [2].
                typeQueue.remove(Integer.valueOf(2));
                typeQueue.add(Integer.valueOf(2));
            }
        } else {
            DraftNotificationHelper.getInstance();
            Context context = AppContextHolder.application;
            SharedPreferences reminderPrefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
            // A missing preference file or key gives -1, which is never today, so the download
            // runs.
            if (!DateUtils.isToday(reminderPrefs == null ? -1L
                    : reminderPrefs.getLong("update_local_notification_day", -1L))) {
                long now = System.currentTimeMillis();
                SharedPreferences updatePrefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = updatePrefs == null ? null : updatePrefs.edit();
                if (editor != null) {
                    // The day is stamped before the download starts, so a failed download is not
                    // attempted again until the next day.
                    editor.putLong("update_local_notification_day", now);
                    editor.apply();
                }
                AutoPushUtils.getInstance();
                Application application = AppContextHolder.application;
                ApiClient downloader = ApiClient.getInstance();
                // The push list goes to the temp file; PushDownloadCallback copies it over the cached one.
                String pushDirPath = PathHelper.getTempTreeFile(AssetsDirDataType.PUSH).getAbsolutePath();
                downloader.downloadPushResource(new PushDownloadCallback(application), pushDirPath);
            }
            DraftNotificationHelper.getInstance();
            DraftNotificationHelper.refresh();
            DraftNotificationHelper.getInstance();
            Context appContext = AppContextHolder.application;
            long now = System.currentTimeMillis();
            SharedPreferences lastRemindPrefs = appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
            // With no stored reminder time this is now + 1, which exceeds any interval, so the
            // first reminder is never held back by the interval check.
            long sinceLastRemind = now
                    - (lastRemindPrefs != null ? lastRemindPrefs.getLong("last_remind_time", -1L) : -1L);
            // Falls back to 7200000 ms (two hours) when the remote value is absent.
            long remindInterval = RemoteConfigManager2.getInstance().getLongWithPrefix(7200000L, "app", "NotificationRemindInterval");
            // A missing install_time counts as 0, making the elapsed time the whole epoch offset,
            // so the six-hour gate passes.
            SharedPreferences mainPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
            // Only remind once the app has been installed for at least six hours
            if (System.currentTimeMillis() - (mainPrefs == null ? 0L : mainPrefs.getLong("install_time", 0L))
                    >= 21600000L) {
                Logger logger = DraftNotificationHelper.LOG;
                // A non-positive gap, e.g. after the clock moved back past the stored time, also
                // lets a reminder through.
                if (sinceLastRemind <= 0L || sinceLastRemind >= remindInterval) {
                    ConfigObject config = RemoteConfigManager2.getInstance().getConfigObject("app_LocalNotificationTime");
                    // Without a remote config object the windows come from the bundled raw JSON
                    // resource.
                    String json = config == null
                            ? RawResourceReader.readRawResourceText(R.raw.local_notification_config, appContext)
                            : config.json.toString();
                    ArrayList<NotificationTimeDate> timeDates = new ArrayList<>();
                    // A JSONException stops parsing at the bad entry; entries added before it are
                    // kept, and an empty list sends nothing.
                    try {
                        JSONArray jsonArray = new JSONObject(json).getJSONArray("local_notification_time");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            String type = object.getString("type");
                            String startTimeHour = object.getString("start_time_hour");
                            String startTimeMinute = object.getString("start_time_minute");
                            String endTimeHour = object.getString("end_time_hour");
                            String endTimeMinute = object.getString("end_time_minute");
                            boolean isOpen = object.getBoolean("is_open");
                            NotificationTimeDate timeDate = new NotificationTimeDate();
                            timeDate.type = type;
                            timeDate.startHour = startTimeHour;
                            timeDate.startMinute = startTimeMinute;
                            timeDate.endHour = endTimeHour;
                            timeDate.endMinute = endTimeMinute;
                            timeDate.enabled = isOpen;
                            timeDates.add(timeDate);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // Both bounds are inclusive, e.g. window 09:30–21:00: at 09:45 the hour equals
                    // the start, 45 ≥ 30 and 9 < 21, so it sends; at 21:05 the hour is past the
                    // start but 5 > 0 end minutes, so it does not.
                    for (int i = 0; i < timeDates.size(); i++) {
                        NotificationTimeDate timeDate = timeDates.get(i);
                        // Send when the current time lies within the enabled window
                        if (timeDate.enabled && (hour > Integer.parseInt(timeDate.startHour)
                                ? hour < Integer.parseInt(timeDate.endHour) || hour
                                == Integer.parseInt(timeDate.endHour)
                                && minute <= Integer.parseInt(timeDate.endMinute)
                                : hour == Integer.parseInt(timeDate.startHour)
                                && minute >= Integer.parseInt(timeDate.startMinute) && (hour
                                < Integer.parseInt(timeDate.endHour) || hour
                                == Integer.parseInt(timeDate.endHour)
                                && minute <= Integer.parseInt(timeDate.endMinute)))) {
                            logger.debug("Send push notification");
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            AutoPushUtils autoPushUtils = AutoPushUtils.getInstance();
                            AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(-1, autoPushUtils, timestamp, 0));
                            // The stored send time is what the interval check above compares
                            // against on later runs.
                            long remindTime = System.currentTimeMillis();
                            SharedPreferences remindPrefs = appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = remindPrefs == null ? null : remindPrefs.edit();
                            if (editor != null) {
                                editor.putLong("last_remind_time", remindTime);
                                editor.apply();
                            }
                            // Only the first matching window sends, so a run posts at most one
                            // push.
                            break;
                        }
                    }
                } else {
                    logger.debug("Less than interval since last notification remind, interval: " + remindInterval);
                }
            }
        }
        // Success is returned on every path, including parse failures, so WorkManager never
        // retries this run.
        return new ListenableWorker.Result.Success();
    }
}
