/*
 * Reads promotions from remote config into FestivalBean objects and picks the one that is active
 * now. getFestivalList parses the JSON again on every call. getCurrentFestival scans that list in
 * config order. isFestivalValid compares each bean's window with the system clock.
 */
package festival;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.config2.RemoteConfigManager2;
import app.festival.FestivalBean;
import app.log2.Logger;

/**
 * Festival promotions come from the remote config "app_FestivalPromotions" as a JSON array of
 * {id, type, title, content, banner_image_url, image_url, start_time, duration}, with start_time
 * in epoch milliseconds and duration in milliseconds. Without that value there is no festival.
 */
public final class FestivalManager {
    public static final Logger LOG = Logger.forClass(FestivalManager.class);

    public static List<FestivalBean> getFestivalList(Context context) {
        List<FestivalBean> festivals = new ArrayList<>();
        String json = RemoteConfigManager2.getInstance().getString("app_FestivalPromotions", null);
        // Missing or empty config gives an empty list, never null.
        if (TextUtils.isEmpty(json)) {
            return festivals;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Entries that are not objects, or that have no type, are skipped. Kept entries
                // may lack other keys; optString turns those into empty strings.
                String type = object == null ? null : object.optString("type", null);
                if (type == null) {
                    continue;
                }
                FestivalBean bean = new FestivalBean();
                bean.id = object.optString("id");
                bean.applyType(type);
                bean.title = object.optString("title");
                bean.content = object.optString("content");
                bean.bannerImageUrl = object.optString("banner_image_url");
                bean.imageUrl = object.optString("image_url");
                // start_time and duration are kept both as text and as numbers. optLong gives 0
                // when a key is missing or cannot be read as a number.
                bean.startTime = object.optString("start_time");
                bean.duration = object.optString("duration");
                bean.startTimeMillis = object.optLong("start_time", 0L);
                bean.durationMillis = object.optLong("duration", 0L);
                festivals.add(bean);
            }
        } catch (JSONException e) {
            // Malformed JSON is logged, and the beans collected so far are returned; the list is
            // empty if the array text itself failed to parse.
            LOG.error("Failed to parse festival promotions", e);
        }
        return festivals;
    }

    /**
     * The first festival whose period holds the current time, or null.
     */
    public static FestivalBean getCurrentFestival() {
        // When windows overlap, the earliest entry in the config wins.
        for (FestivalBean bean : getFestivalList(null)) {
            if (isFestivalValid(bean)) {
                return bean;
            }
        }
        return null;
    }

    public static boolean isFestivalValid(FestivalBean bean) {
        long now = System.currentTimeMillis();
        // Both ends are inclusive: start 1000 with duration 500 is valid from 1000 through 1500. A
        // bean with neither number has 0 and 0, so it is never current.
        return bean != null && now >= bean.startTimeMillis && now <= bean.startTimeMillis + bean.durationMillis;
    }
}
