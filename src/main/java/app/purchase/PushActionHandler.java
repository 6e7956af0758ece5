/*
 * Routes an incoming push action by job type. Auto jobs hand the action_info select_index to an
 * AutoPushUtils task on the shared executor and count the shown push in the main preferences;
 * every other job type is passed with its action_info, possibly null, to
 * PushNotificationManager.dispatch.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.task2.AsyncTaskRunner;
import autopush.AutoPushUtils;
import autopush.PushNotificationManager;
import autopush.TaskRunnable;

public final class PushActionHandler {
    public static final Logger LOG;

    static {
        String tag = Logger.buildTag("");
        LOG = new Logger(tag);
    }

    public static void handlePushAction(String action, String jobType, JSONObject msgObj) {
        JSONObject actionInfoObj = msgObj.optJSONObject("action_info");
        if ("type_auto".equals(jobType)) {
            // An auto job without action_info is dropped: no task runs and the count is not
            // raised.
            if (actionInfoObj != null) {
                // A missing select_index arrives as -1.
                int selectedIndex = actionInfoObj.optInt("select_index", -1);
                AutoPushUtils autoPushUtils = AutoPushUtils.getInstance();
                AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(selectedIndex, autoPushUtils, action, 0));

                // Increase push count
                Context context = AppContextHolder.context;
                SharedPreferences readPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                // A missing count reads as 0, so the first auto push stores 1; a stored 4 becomes
                // 5.
                long pushNotificationShowCount = (readPreferences != null ? readPreferences.getLong("push_show_count", 0L) : 0L) + 1L;
                SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEdit = preferences == null ? null : preferences.edit();
                if (preferencesEdit != null) {
                    preferencesEdit.putLong("push_show_count", pushNotificationShowCount);
                    // apply writes in the background and reports no failure.
                    preferencesEdit.apply();
                }
            }
        } else {
            PushNotificationManager.getInstance().dispatch(action, jobType, actionInfoObj);
        }
    }
}
