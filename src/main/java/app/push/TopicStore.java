/*
 * Keeps the topics awaiting unsubscribe in the push_profile preference store as a JSON array
 * string under a single key. getUnsubscribeTopics decodes it and saveUnsubscribeTopics overwrites
 * it with the full list, so callers read, change and save the whole list. PushManager uses the
 * same prefs instance for its token data.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

import app.log2.Logger;
import common.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

public final class TopicStore {
    /**
     * Shared with PushManager, so both classes read and write the same preference file.
     */
    public static final PreferenceStore prefs;

    static {
        String tag = Logger.APP_TAG;
        prefs = new PreferenceStore("push_profile");
    }

    public static ArrayList getUnsubscribeTopics(@NonNull Context context) {
        ArrayList topics = new ArrayList();
        String json = prefs.getString(context, "to_be_unsubscribe_topic_list", null);
        // With nothing saved the result is an empty list, never null.
        if (json == null) {
            return topics;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                topics.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topics;
    }

    public static void saveUnsubscribeTopics(@NonNull Context context, ArrayList topics) {
        JSONArray array = new JSONArray();
        Iterator it = topics.iterator();
        while (it.hasNext()) {
            // Each element is cast to String, so a non-String entry throws ClassCastException.
            array.put((String) it.next());
        }
        String string = array.toString();
        prefs.putString(context, "to_be_unsubscribe_topic_list", string);
    }
}
