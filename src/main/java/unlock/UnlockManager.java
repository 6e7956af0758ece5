/*
 * Keeps, per resource set, the times at which resources were unlocked, and answers whether an
 * unlock is still within the remotely configured number of days. In the "source_unlock" preference
 * store, each set id maps to a JSON array of objects holding a guid and a time; saveUnlockTime
 * updates or appends an entry and isUnlocked reads the array back. Both are static, so the
 * singleton returned by getInstance holds no state.
 */
package unlock;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import app.config2.RemoteConfigManager2;
import common.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnlockManager {
    public static final PreferenceStore cache = new PreferenceStore("source_unlock");

    /**
     * volatile pairs with the double check in getInstance, so a thread that sees a non-null
     * instance sees it fully built.
     */
    public static volatile UnlockManager instance;

    public static UnlockManager getInstance() {
        if (instance == null) {
            synchronized (UnlockManager.class) {
                if (instance == null) {
                    instance = new UnlockManager();
                }
            }
        }
        return instance;
    }

    public static void saveUnlockTime(Context context, String setId, String guid, long time) {
        if (context == null) {
            return;
        }
        // Falls back to an empty array when the set has no stored value.
        String cacheValue = cache.getString(context, setId, new JSONArray().toString());
        if (TextUtils.isEmpty(cacheValue)) {
            cache.putString(context, setId, new JSONArray().toString());
        }
        try {
            JSONArray cacheArray = new JSONArray(cacheValue);
            boolean isExist = false;
            // Every entry whose guid matches, ignoring case, gets the new time; entries that are
            // not objects are kept as they are.
            for (int i = 0; i < cacheArray.length(); i++) {
                if (cacheArray.get(i) instanceof JSONObject) {
                    JSONObject json = (JSONObject) cacheArray.get(i);
                    String oldGuid = json.optString("guid", "NA");
                    if (oldGuid.equalsIgnoreCase(guid)) {
                        isExist = true;
                        json.put("time", time);
                    }
                }
            }
            if (!isExist) {
                JSONObject json = new JSONObject();
                json.put("guid", guid);
                json.put("time", time);
                cacheArray.put(json);
            }

            // The whole array is written back, replacing the set's previous value.
            cache.putString(context, setId, cacheArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据素材ID查询是否已解锁
     */
    public static boolean isUnlocked(Context context, String setId, String guid) {
        RemoteConfigManager2 remoteConfigManager = RemoteConfigManager2.getInstance();
        // Days from remote config, default 1, converted to milliseconds: 1 day is 86,400,000 ms
        // and 3 days is 259,200,000 ms.
        long unlockDuration = remoteConfigManager.getLong("app_UnlockResourceDaysAfterReward", 1L) * 86400000L;
        ArrayList<UnlockRecord> arrayList = new ArrayList<>();
        String cacheValue = cache.getString(context, setId, new JSONArray().toString());
        if (!TextUtils.isEmpty(cacheValue)) {
            try {
                JSONArray cacheArray = new JSONArray(cacheValue);
                for (int i = 0; i < cacheArray.length(); i++) {
                    if (cacheArray.get(i) instanceof JSONObject) {
                        JSONObject json = (JSONObject) cacheArray.get(i);
                        String oldGuid = json.optString("guid", "NA");
                        // Missing fields become guid "NA" and time 0.
                        long unlockTime = json.optLong("time", 0L);
                        UnlockRecord unlockRecord = new UnlockRecord(oldGuid, unlockTime);
                        arrayList.add(unlockRecord);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (UnlockRecord unlockRecord : arrayList) {
            if (guid.equals(unlockRecord.guid)) {
                // With the default of one day, an unlock saved 23 hours ago is still valid and one
                // saved 25 hours ago is not.
                if (System.currentTimeMillis() - unlockRecord.time < unlockDuration) {
                    return true;
                }
            }
        }
        return false;
    }
}
