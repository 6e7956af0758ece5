/*
 * Loads tag data off the UI thread from the downloaded tree file, falling back to the local one,
 * and hands it to an optional listener. Unlike the other asset loaders it sets no download state
 * and writes no preferences; the parser takes only the file content.
 */
package app.layout.task;

import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.tag.TagData;

import java.io.File;
import java.util.List;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.log2.Logger;
import config.AdConfigManager;

public final class TagLoadTask extends AsyncTask<Void, Void, List<TagData>>
{
    public static final Logger LOG = Logger.getLogger(TagLoadTask.class);

    /**
     * Optional; onStart and onLoaded are skipped when it is null.
     */
    public TagCallback listener;

    @Override
    public final List<TagData> doInBackground(Void[] nulls)
    {
        List<TagData> result;
        File file = PathHelper.getTreeFile(AssetsDirDataType.TAGS);
        if (file.exists())
            result = AdConfigManager.parseTags(UiUtils.readFile(file));
        else
        {
            file = PathHelper.getLocalTreeFile(AssetsDirDataType.TAGS);
            String content = UiUtils.readFile(file);
            // Only the local fallback logs its content, in full, at debug level.
            String msg = "==> local tree data: " + content;
            LOG.debug(msg);
            result = AdConfigManager.parseTags(content);
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<TagData> items)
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

    public interface TagCallback
    {
        void onStart();
        void onLoaded(List<TagData> items);
    }

}
