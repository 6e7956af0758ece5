/*
 * Starts downloads of editor materials through ApiClient.enqueueDownload. Each call pairs a URL
 * built from the item's base URL and path with a local destination file and a callback.
 * Backgrounds and posters are fetched as zips into the temp directory and then extracted by a
 * FileOperationTask into their own data directory. Stickers also go to the temp directory and are
 * handled by StickerDownloadCallback. Fonts and layouts are saved directly into their data
 * directory under the last segment of their path. All entry points are static, so no instance is
 * needed to start a download.
 */
package app.api;

import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.layout.task.FileOperationTask.FileOperationListener;
import app.task2.AsyncTaskRunner;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.net.DownloadCallback;

import java.io.File;

public final class MaterialDownloader {
    /**
     * Set once by getInstance; volatile ensures that other threads see a fully constructed object
     * after the double-checked creation.
     */
    public static volatile MaterialDownloader instance;

    /**
     * In the background and poster paths, onSuccess fires as soon as the file has arrived, before
     * extraction, so it does not mean the material is ready to use.
     */
    public interface MaterialDownloadListener {
        void onFailure();

        void onProgress(int progress);

        void onSuccess();
    }

    /**
     * Double-checked locking: the unlocked first test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads from both constructing one.
     */
    public static MaterialDownloader getInstance() {
        if (instance == null) {
            synchronized (MaterialDownloader.class) {
                if (instance == null) {
                    instance = new MaterialDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Saves the sticker zip in the temp directory, with the guid and ".zip" passed to the naming
     * helper; StickerDownloadCallback receives both listeners and threadCount.
     */
    public static void downloadSticker(StickerItemGroup stickerItemGroup, int threadCount, MaterialDownloadListener materialDownloadListener, FileOperationListener fileOperationListener) {
        ApiClient.enqueueDownload(new StickerDownloadCallback(stickerItemGroup, materialDownloadListener, threadCount, fileOperationListener), ApiClient.buildUrl(stickerItemGroup.getBaseUrl(), stickerItemGroup.getPath()), new File(PathHelper.getTempDir(), androidx.activity.i_2.j(stickerItemGroup.getGuid(), ".zip")).getAbsolutePath());
    }

    /**
     * Same pattern as for stickers, with BackgroundDownloadCallback extracting into the background
     * data directory after the download.
     */
    public static void downloadBackground(BackgroundItemGroup backgroundItemGroup, int threadCount, MaterialDownloadListener materialDownloadListener, FileOperationListener fileOperationListener) {
        ApiClient.enqueueDownload(new BackgroundDownloadCallback(backgroundItemGroup, materialDownloadListener, threadCount, fileOperationListener), ApiClient.buildUrl(backgroundItemGroup.getBaseUrl(), backgroundItemGroup.getPath()), new File(PathHelper.getTempDir(), androidx.activity.i_2.j(backgroundItemGroup.getGuid(), ".zip")).getAbsolutePath());
    }

    public static void downloadFont(final FontDataItem fontDataItem, final MaterialDownloadListener materialDownloadListener) {
        // The file name is the last path segment: for example, "fonts/a/b.ttf" splits into three
        // parts and index 2 gives "b.ttf", while a path without "/" is used whole.
        String[] split = fontDataItem.getPath().split("/");
        ApiClient.enqueueDownload(new FontDownloadCallback(materialDownloadListener), ApiClient.buildUrl(fontDataItem.getBaseUrl(), fontDataItem.getPath()), new File(PathHelper.getDataDir(AssetsDirDataType.FONT), split[split.length - 1]).getAbsolutePath());
    }

    public static void downloadLayout(LayoutDataItem layoutDataItem, final MaterialDownloadListener materialDownloadListener) {
        String[] split = layoutDataItem.getPath().split("/");
        // Layouts need no extraction, so this inline callback only passes events on to the
        // optional listener.
        ApiClient.enqueueDownload(new DownloadCallback() {
            @Override
            public final void onSuccess(Object obj) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onSuccess();
                }
            }

            @Override
            public final void onProgress(int progress) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onProgress(progress);
                }
            }

            @Override
            public final void onFailure(OkHttpException okHttpException) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onFailure();
                }
            }
        }, ApiClient.buildUrl(layoutDataItem.getBaseUrl(), layoutDataItem.getPath()), new File(PathHelper.getDataDir(AssetsDirDataType.LAYOUT), split[split.length - 1]).getAbsolutePath());
    }

    /**
     * Poster zips go to the temp directory and are then extracted into <poster data dir>/<guid>.
     */
    public static void downloadPoster(final PosterItem posterItem, final int threadCount, final MaterialDownloadListener materialDownloadListener, final FileOperationListener fileOperationListener) {
        ApiClient.enqueueDownload(new DownloadCallback() {
            @Override
            public final void onSuccess(Object obj) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onSuccess();
                }
                // obj is cast to File, so a different success object would throw
                // ClassCastException.
                File src = (File) obj;
                File desFile = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), posterItem.guid);
                // The result of mkdirs is ignored, so an existing folder is reused.
                desFile.mkdirs();
                FileOperationTask task = new FileOperationTask(src.getAbsolutePath(), desFile.getAbsolutePath(), threadCount);
                // The caller's listener becomes the task listener directly, with no wrapper, so
                // posters post no state event.
                task.listener = fileOperationListener;
                AsyncTaskRunner.execute(task, new Void[0]);
            }

            public final void onProgress(int progress) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onProgress(progress);
                }
            }

            public final void onFailure(OkHttpException okHttpException) {
                MaterialDownloadListener materialDownloadListener2 = materialDownloadListener;
                if (materialDownloadListener2 != null) {
                    materialDownloadListener2.onFailure();
                }
            }
        }, ApiClient.buildUrl(posterItem.baseUrl, posterItem.path), new File(PathHelper.getTempDir(), android.support.v4.media.a_2.k(new StringBuilder(), posterItem.guid, ".zip")).getAbsolutePath());
    }
}
