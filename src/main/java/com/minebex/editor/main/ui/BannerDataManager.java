/*
 * Runs BannerLoadTask on the banner file asynchronously and remembers the file's timestamp at that
 * read. The task reports back through onStart and onLoaded, which this singleton passes on to
 * whatever listener is set at that moment. If no listener is set, the results are dropped.
 */
package com.minebex.editor.main.ui;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.List;

import app.assets.PathHelper;
import app.layout.task.BannerLoadTask;
import app.log2.Logger;
import app.task2.AsyncTaskRunner;
import banner.BannerItem;

/**
 * Loads the home banners from the stored banner file and hands them to the current listener (the
 * home presenter). The banner download replaces that file; updateBannerData reads it again only
 * when it has changed since the last read, so a reload does not loop.
 */
public final class BannerDataManager implements BannerLoadTask.BannerCallback {
    public static final Logger LOG = Logger.forClass(BannerDataManager.class);

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    public static volatile BannerDataManager instance;

    public BannerLoadTask.BannerCallback listener;
    /**
     * lastModified of the banner file at the last read; -1 before the first one.
     */
    public long loadedFileTime = -1L;

    public static BannerDataManager getInstance() {
        if (instance == null) {
            synchronized (BannerDataManager.class) {
                if (instance == null) {
                    instance = new BannerDataManager();
                }
            }
        }
        return instance;
    }

    public final void loadConvenientBannerLocalData() {
        File file = PathHelper.getTreeFile(AssetsDirDataType.BANNER);
        loadedFileTime = file.lastModified();
        BannerLoadTask task = new BannerLoadTask(file);
        task.listener = this;
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    public final void updateBannerData() {
        // Any difference triggers a reload, older or newer. -1 differs from every real time, and
        // File.lastModified gives 0 for a missing file, so a missing file reloads once and then
        // matches 0.
        if (PathHelper.getTreeFile(AssetsDirDataType.BANNER).lastModified() != loadedFileTime) {
            LOG.debug("==> banner file changed, reload");
            loadConvenientBannerLocalData();
        }
    }

    @Override
    public final void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onLoaded(List<BannerItem> items) {
        if (listener != null) {
            listener.onLoaded(items);
        }
    }
}
