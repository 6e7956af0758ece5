/*
 * Parses backdrop categories from a JSON file off the UI thread and hands them to an optional
 * listener. The file holds an object whose "categories" array lists entries with "category_id" and
 * "category_display_name". Each entry becomes one BackdropCategoriesData, in array order. A
 * missing file or a missing array gives an empty list.
 */
package app.layout.task;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assets.UiUtils;
import app.backdrop.BackdropCategoriesData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryLoadTask
        extends AsyncTask<Void, Void, List<BackdropCategoriesData>>
{
    public final File file;

    public CategoryCallback listener;

    public CategoryLoadTask(File file)
    {
        this.file = file;
    }

    @Override
    public final List<BackdropCategoriesData> doInBackground(Void[] nulls)
    {
        if (!file.exists())
            return new ArrayList<>();
        List<BackdropCategoriesData> result = new ArrayList<>();
        String str = UiUtils.readFile(file);
        try
        {
            JSONArray categories = new JSONObject(str).optJSONArray("categories");
            if (categories != null)
                for (int i = 0; i < categories.length(); i++)
                {
                    // getJSONObject throws if an entry is not an object; the catch then ends the
                    // loop, so entries parsed before it are kept and later ones are dropped.
                    JSONObject category = categories.getJSONObject(i);
                    // optString returns an empty string for a missing key, so absent fields give
                    // an empty id or name rather than an error.
                    String categoryId = category.optString("category_id");
                    String name = category.optString(
                            "category_display_name");
                    BackdropCategoriesData data = new BackdropCategoriesData(
                            categoryId, name);
                    result.add(data);
                }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<BackdropCategoriesData> items)
    {
        if (listener != null)
            listener.onLoaded(items);
    }

    @Override
    public final void onPreExecute()
    {
        if (listener != null)
            listener.onStart();
    }

    public interface CategoryCallback
    {
        void onStart();
        void onLoaded(List<BackdropCategoriesData> items);
    }

}
