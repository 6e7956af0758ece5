/*
 * Runs as an AsyncTask: onPreExecute tells the optional listener that loading has started,
 * doInBackground parses the file into BackdropItem objects, and onPostExecute hands the list back
 * on the UI thread. listener is a plain field, so it has to be set before execute for either
 * callback to be heard.
 */
package app.changebg;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.backdrop.BackdropItem;
import app.log2.Logger;

/**
 * Reads one backdrop category's list file (a "base_url" and an "items" array, optionally wrapped
 * in "data", as the store's resource lists are) into its backdrops, off the UI thread. A missing
 * or malformed file gives an empty list.
 */
public final class BackdropLoader extends AsyncTask<Void, Void, List<BackdropItem>> {

    public static final Logger LOG = Logger.create(BackdropLoader.class);

    public final File file;
    public final String categoryId;
    public BackdropLoadListener listener;

    public BackdropLoader(File file, String categoryId) {
        this.file = file;
        this.categoryId = categoryId;
    }

    @Override
    public void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public List<BackdropItem> doInBackground(Void... voids) {
        List<BackdropItem> result = new ArrayList<>();
        // A null path, or one that is not a regular file, yields the empty list, never null.
        if (file == null || !file.isFile()) {
            LOG.debug("no backdrop list for " + categoryId);
            return result;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // When the content is wrapped in a "data" object, that inner object becomes the root,
            // so base_url and items are read from it.
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                root = data;
            }
            String baseUrl = root.optString("base_url");
            JSONArray items = root.optJSONArray("items");
            // A missing items array ends the loop at once; entries that are not objects are
            // skipped.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    // The thumbnail falls back from url_small_thumb to thumb, and the image from
                    // path to original; absent strings become empty strings, and absent numbers
                    // and flags become 0 and false, as optString, optInt and optBoolean give them.
                    result.add(new BackdropItem(baseUrl, item.optString("guid"),
                            item.optString("url_small_thumb", item.optString("thumb")), item.optInt("width"),
                            item.optString("path", item.optString("original")), item.optInt("height"),
                            item.optBoolean("is_lock")));
                }
            }
        } catch (IOException | JSONException e) {
            // An unreadable file or malformed JSON is logged and the list is returned as it
            // stands, which is empty when the root itself fails to parse.
            LOG.error("read backdrop list failed: " + file, e);
        }
        return result;
    }

    @Override
    public void onPostExecute(List<BackdropItem> items) {
        if (listener != null) {
            listener.onLoaded(items);
        }
    }

    public interface BackdropLoadListener {
        void onStart();

        void onLoaded(List<BackdropItem> items);
    }
}
