/*
 * Turns JSON text into an ordered list of triples, with missing title or image fields given as
 * empty strings and parse failures given as an empty list.
 */
package parsing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.itemmodel.StringTriple;

/**
 * Parses the help server's tutorial list into (title, image url, video url) triples; {@code kind}
 * 1 is that list. The list is the document itself or its "data" array; an entry without a video
 * has a null third value. Text that is not such a list gives an empty result.
 */
public final class ListParser {
    public final int kind;

    public ListParser(int kind) {
        this.kind = kind;
    }

    public ArrayList<StringTriple> parse(String json) {
        ArrayList<StringTriple> items = new ArrayList<>();
        // Null input gives a new empty list, never null.
        if (json == null) {
            return items;
        }
        try {
            String text = json.trim();
            // Leading whitespace is trimmed first; "[...]" is read as the list, "{"data":[...]}"
            // uses its array, and "{}" gives null and so an empty result.
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("data");
            if (array == null) {
                return items;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                // Example: {"title":"A","image":"u"} gives ("A", "u", null); a non-object entry
                // such as a number is skipped.
                String video = entry.optString("video", "");
                items.add(new StringTriple(entry.optString("title", ""), entry.optString("image", ""),
                        video.isEmpty() ? null : video));
            }
        } catch (JSONException e) {
            // Malformed text discards any entries added so far, so the result is all or nothing.
            items.clear();
        }
        return items;
    }
}
