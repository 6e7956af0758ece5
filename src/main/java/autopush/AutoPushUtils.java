/*
 * Picks one item from a downloaded push list and hands it to PushNotificationManager.dispatch,
 * then records a tracking event. The list is the JSON array under "items". A non-negative index
 * selects an item by one-based position. A negative index picks by a stored counter taken modulo
 * the list length. The singleton is only passed along as a callback target; showPush is static and
 * uses no instance state.
 */
package autopush;

import android.content.Context;
import android.content.SharedPreferences;

import tracking.EventTracker;

import app.log2.AppContextHolder;
import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AutoPushUtils {

    public static final Logger log = new Logger("AutoPushUtils");

    public static volatile AutoPushUtils instance;

    /**
     * Double-checked locking on the volatile field, so threads racing on first use still end up
     * sharing one instance.
     */
    public static AutoPushUtils getInstance() {
        if (instance == null) {
            synchronized (AutoPushUtils.class) {
                if (instance == null) {
                    instance = new AutoPushUtils();
                }
            }
        }
        return instance;
    }

    public static void showPush(int index, String guid, JSONObject jsonObject) {
        try {
            // A missing "items" key throws JSONException, which the catch below absorbs, so
            // nothing is shown or tracked.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (index >= 0) {
                // The index is one-based. For example, 2 gives item 1, while 0 or 5 on a
                // three-item list both fall back to item 0. An empty list makes getJSONObject(0)
                // throw, which is caught below.
                int i = index - 1;
                if (i < 0 || i >= jsonArray.length()) {
                    i = 0;
                }
                PushNotificationManager.getInstance().dispatch(guid, jsonArray.getJSONObject(i).optString("custom_action_type"), jsonArray.getJSONObject(i));
            } else {
                // A negative index rotates through the items by the number of pushes shown so far.
                SharedPreferences prefs = AppContextHolder.application.getSharedPreferences("main", Context.MODE_PRIVATE);
                long count = 0;
                if (prefs != null) {
                    count = prefs.getLong("push_show_count", 0);
                }
                // Returning here on an empty list avoids a modulo by zero on the next line, and
                // also skips tracking.
                if (jsonArray.length() < 1) {
                    return;
                }
                // Example: a stored count of 7 with 3 items selects item 7 % 3 = 1. The modulo
                // result always fits in an int.
                JSONObject item = jsonArray.getJSONObject((int) (count % jsonArray.length()));
                PushNotificationManager.getInstance().dispatch(guid, item.optString("custom_action_type"), item);
            }
            // Reached only after a dispatch, never after the early return or a JSON error.
            EventTracker.getInstance().trackEvent("notify_PushBanner_control", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
