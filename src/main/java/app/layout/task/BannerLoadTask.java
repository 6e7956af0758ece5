/*
 * Reads a banner config file off the UI thread, parses it into banner items and hands them to an
 * optional listener, after onStart has been sent from onPreExecute. A missing file gives an empty
 * list rather than null.
 */
package app.layout.task;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assets.UiUtils;
import banner.BannerItem;
import app.log2.Logger;
import config.AdConfigManager;

public final class BannerLoadTask extends AsyncTask<Void, Void, List<BannerItem>>
{
    public static final Logger LOG = Logger.getLogger(BannerLoadTask.class);

    public final File file;

    public BannerCallback listener;

    public BannerLoadTask(File file)
    {
        this.file = file;
    }

    @Override
    public final List<BannerItem> doInBackground(Void[] nulls)
    {
        // Logs the absolute path before the existence check, so the path is logged even when the
        // file is missing.
        String msg = String.format("==> doInBackground filePath:%s", file.getAbsolutePath());
        LOG.debug(msg);
        if (!file.exists())
        {
            LOG.debug("==> banner file no exist");
            return new ArrayList<>();
        }
        String content = UiUtils.readFile(file);
        // Logs the whole file content at debug level before parsing.
        msg = String.format("==> FileHelper.readFileAsStr,%s", content);
        LOG.debug(msg);
        return AdConfigManager.parseBanners(content);
    }

    @Override
    public final void onPostExecute(List<BannerItem> items)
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

    public interface BannerCallback
    {
        void onStart();
        void onLoaded(List<BannerItem> items);
    }

}
