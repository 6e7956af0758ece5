/*
 * Loads the full layout list off the UI thread and passes it to an optional listener. It reads the
 * tree file named after LayoutType.ALL_LAYOUTS in lower case and marks layouts whose guid is in
 * the stored "layouts" set as downloaded. Unlike the other loaders here it has no local fallback
 * file and writes no lock flags.
 */
package app.layout.task;

import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import config.AdConfigManager;

public final class LayoutLoadTask extends AsyncTask<Void, Void, List<LayoutDataItem>>
{
    public LayoutCallback listener;

    @Override
    public final List<LayoutDataItem> doInBackground(Void[] nulls)
    {
        // This empty list is what the listener receives when the layout file does not exist.
        List<LayoutDataItem> result = new ArrayList<>();
        File layoutFile = PathHelper.getNamedTreeFile(AssetsDirDataType.LAYOUT,
                LayoutType.ALL_LAYOUTS.name().toLowerCase());
        if (layoutFile.exists())
        {
            result = AdConfigManager
                    .parseLayouts(UiUtils.readFile(layoutFile), false);
            TreeSet<String> set = SortedSetPrefs
                    .readSet("layouts");
            for (LayoutDataItem item : result)
                if (set.contains(item.getGuid()))
                    item.setDownloadState(DownloadState.DOWNLOADED);
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<LayoutDataItem> items)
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

    public interface LayoutCallback
    {
        void onStart();
        void onLoaded(List<LayoutDataItem> items);
    }

}
