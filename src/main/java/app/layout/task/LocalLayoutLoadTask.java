/*
 * Loads the local layout list off the UI thread, then on the UI thread chains a
 * ParseLocalLayoutDataTask over the result through AsyncTaskRunner. This class never calls the
 * listener itself. Instead it casts the listener to LayoutListener and wraps it in a
 * LayoutItemCallback, which becomes the second task's listener. Results therefore reach the
 * listener only after the second task runs.
 */
package app.layout.task;

import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutType;

import java.io.File;
import java.util.List;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.task2.AsyncTaskRunner;
import config.AdConfigManager;
import floatimage.LayoutItemCallback;
import floatimage.LayoutListener;
import floatimage.LocalLayoutStore;

public final class LocalLayoutLoadTask
        extends AsyncTask<Void, Void, List<LayoutDataItem>>
{
    public LocalLayoutCallback listener;

    @Override
    public final List<LayoutDataItem> doInBackground(Void[] nulls)
    {
        File file = PathHelper.getNamedTreeFile(AssetsDirDataType.LAYOUT,
                LayoutType.LOCAL.name().toLowerCase());
        if (file.exists())
            return AdConfigManager.parseLayouts(UiUtils.readFile(file), false);
        // A missing file gives null, and that null is passed unchanged to the second task.
        return null;
    }

    @Override
    public final void onPostExecute(List<LayoutDataItem> dataItems)
    {
        // Without a listener nothing is chained, so the loaded list is dropped.
        if (listener != null)
        {
            // Hand the loaded layouts on to a second task for parsing
            ParseLocalLayoutDataTask task = new ParseLocalLayoutDataTask(dataItems);
            LayoutItemCallback callback = new LayoutItemCallback(((LayoutListener) listener));
            task.listener = callback;
            AsyncTaskRunner.execute(task, new Void[0]);
        }
    }

    @Override
    public final void onPreExecute()
    {
        if (listener != null)
        {
            LocalLayoutStore.LOG.debug("==> start load local layout");
        }
    }

    public interface LocalLayoutCallback
    {
    }

}
