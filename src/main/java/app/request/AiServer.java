/*
 * baseUrl picks the AI service address in order: the stored "ai_server_url" preference, then the
 * system property, then DEFAULT_URL. An empty value also falls back to the default. The result
 * always ends in a slash, so paths can be appended directly.
 */
package app.request;

import android.content.Context;
import android.content.SharedPreferences;

import app.log2.AppContextHolder;

/**
 * Where the AI service answers. The "ai_server_url" setting of the "main" preferences (or the
 * system property of the same name) points the requests elsewhere, e.g. at the local stand-in.
 */
public final class AiServer {

    public static final String KEY = "ai_server_url";

    public static final String DEFAULT_URL = "http://127.0.0.1:8765/";

    public static String baseUrl() {
        String url = System.getProperty(KEY);
        Context context = AppContextHolder.context;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // The property value serves as the preference's default, so the preference wins when
            // both exist.
            url = prefs.getString(KEY, url);
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
