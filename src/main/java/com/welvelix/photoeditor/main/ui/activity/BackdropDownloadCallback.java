/*
 * Handles the download of one backdrop item for the change-background screen. Progress is stored
 * on the item, and a failure resets it to not downloaded. A successful file is unzipped into the
 * backdrop data directory. The item is marked downloaded and loaded as the background only when
 * both the unzipped folder and the item's image file exist. activity.onActionFinished runs at the
 * end of both the failure and the success path.
 */
package com.welvelix.photoeditor.main.ui.activity;

import tracking.EventTracker;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.net.DownloadCallback;

import java.io.File;

import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.backdrop.BackdropItem;

public final class BackdropDownloadCallback implements DownloadCallback {
    public final ChangeBackgroundActivity activity;
    public final BackdropItem downloadItem;

    public BackdropDownloadCallback(ChangeBackgroundActivity activity, BackdropItem downloadItem) {
        this.activity = activity;
        this.downloadItem = downloadItem;
    }

    @Override
    public final void onProgress(int progress) {
        // Stored only; nothing is redrawn here.
        downloadItem.progress = progress;

    }

    @Override
    public final void onFailure(OkHttpException e) {
        downloadItem.downloadState = DownloadState.UN_DOWNLOAD;
        // 下载失败
        activity.onActionFinished();

    }

    @Override
    public final void onSuccess(Object data) {
        ChangeBackgroundActivity.LOG.debug("download onSuccess");
        if (data instanceof File) {
            // 移入正式的目录
            File file = (File) data;
            // The target folder takes the downloaded file's name inside the backdrop categories
            // directory.
            File finalFile = new File(PathHelper.getDataDir(AssetsDirDataType.BACKDROP_CATEGORIES), file.getName());
            try {
                app.assets.AppUtils.unzip(file.getAbsolutePath(), finalFile.getAbsolutePath());
            } catch (Exception e) {
                // Unzip errors are logged and not rethrown; the existence check below then decides
                // the state.
                ChangeBackgroundActivity.LOG.error("unzip failed", e);
            }
            if (!finalFile.exists()) {//解压失败
                downloadItem.downloadState = DownloadState.UN_DOWNLOAD;
            } else {
                // The image is looked up by the item's guid rather than inside finalFile, so a
                // folder that exists but lacks that image still counts as not downloaded.
                File imageFile = PathHelper.getBackdropImageFile(downloadItem.guid);

                if (imageFile.exists()) {
                    downloadItem.downloadState = DownloadState.DOWNLOADED;
                    EventTracker.getInstance().trackEvent("cut_edit_bg_click_vip", null);
                    activity.loadBackgroundFromPath(imageFile.getAbsolutePath(), true);
                } else {
                    downloadItem.downloadState = DownloadState.UN_DOWNLOAD;
                }
            }

        }
        // Also reached for data that is not a File, which leaves downloadState as it was.
        activity.onActionFinished();
    }
}
