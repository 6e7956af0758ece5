/*
 * Loads the font list off the UI thread, optionally keeping only downloaded fonts, and hands it to
 * an optional listener. When the downloaded tree file exists, fonts whose guid is in the stored
 * "fonts" set are marked downloaded and collected. downloadedOnly then decides whether that subset
 * or the full parsed list is returned. Without the file, the local tree file is parsed with the
 * flag set to true and downloadedOnly has no effect. Each returned font's locked flag is then
 * saved under its guid in the "resource_type" preferences.
 */
package app.layout.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.log2.AppContextHolder;
import config.AdConfigManager;

public final class FontLoadTask extends AsyncTask<Void, Void, List<FontDataItem>>
{
    public final boolean downloadedOnly;

    public FontCallback listener;

    public FontLoadTask(boolean downloadedOnly)
    {
        this.downloadedOnly = downloadedOnly;
    }

    @Override
    public final List<FontDataItem> doInBackground(Void[] nulls)
    {
        List<FontDataItem> result;
        Context context = AppContextHolder.context;
        result = new ArrayList<>();
        File treeFile = PathHelper
                .getTreeFile(AssetsDirDataType.FONT);
        if (treeFile.exists())
        {
            List<FontDataItem> fontDataItems = AdConfigManager.parseFonts(
                    UiUtils.readFile(treeFile), false);
            TreeSet<String> tops = SortedSetPrefs
                    .readSet("fonts");
            for (FontDataItem dataItem : fontDataItems)
                if (tops.contains(dataItem.getGuid()))
                {
                    dataItem.setDownloadState(DownloadState.DOWNLOADED);
                    result.add(dataItem);
                }
            // Marking changes the items themselves, so the full list also carries the downloaded
            // state. Example: parsed fonts A, B and C with only B in the set give [B] when
            // downloadedOnly is true, and [A, B, C] with B marked when it is false.
            if (!downloadedOnly)
                result = fontDataItems;
        }
        else
        {
            treeFile = PathHelper
                    .getLocalTreeFile(AssetsDirDataType.FONT);
            result = AdConfigManager.parseFonts(UiUtils.readFile(treeFile),
                    true);
        }
        // Copies into a new ArrayList, so the caller gets a list separate from the one the parser
        // returned.
        result = new ArrayList<>(result);
        // Remember each item's locked state by its guid
        for (FontDataItem menuItem : result)
        {
            String guid = menuItem.getGuid();
            boolean isLocked = menuItem.isLocked();
            SharedPreferences sp = context
                    .getSharedPreferences("resource_type",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null
                    : sp.edit();
            if (editor == null)
                continue;
            editor.putBoolean(guid, isLocked);
            editor.apply();
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<FontDataItem> items)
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

    public interface FontCallback
    {
        void onStart();
        void onLoaded(List<FontDataItem> items);
    }

}
