/*
 * Starts a sticker group download when a ProgressButton's download action begins. onStart reads a
 * remote flag, which defaults to true, and for users whose pro status is not active it opens the
 * store preview screen for the group. Then, whenever the item has a sticker listener, it records
 * tracking events, marks the group DOWNLOADING, notifies the item's download callback and passes
 * the group and the adapter position to MaterialDownloader. onComplete, onResume and onPause do
 * nothing.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.content.Context;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.StickerToolBarListener;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import app.api.StickerDownloadListener;
import app.api.StickerUnzipListener;
import app.api.MaterialDownloader;
import app.config2.RemoteConfigManager2;
import app.purchase.ProStatusChecker;

import tracking.EventTracker;

import download.DownloadCallback;

import app.global.AppInfo;

public final class StickerDownloadClickListener implements ProgressButton.DownloadClickListener {

    public final StickerItemCallback callback;

    /**
     * Adapter position of the button's row, passed unchanged to
     * MaterialDownloader.downloadSticker.
     */
    public final int position;

    public StickerDownloadClickListener(StickerItemCallback callback,int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onStart() {
        StickerModelItem modelItem = callback.stickerItem;
        boolean isShowPreview = RemoteConfigManager2.getInstance().getBoolean("app_ShowContinueStickerPreviewEnabled", true);
        // The preview is wanted only when the remote flag is on and pro is not active.
        boolean isNeedPreview = isShowPreview && !ProStatusChecker.getInstance(modelItem.getContext()).isProActive();
        if (isNeedPreview &&  modelItem.stickerItemListener != null) {
            StickerItemGroup group = modelItem.group;
            // stickerItemListener must be a StickerToolBarListener, otherwise this cast throws
            // ClassCastException.
            StickerToolBarListener toolBarListener = (StickerToolBarListener) modelItem.stickerItemListener;
            if (group != null) {
                StoreCenterPreviewActivity.startForSticker(toolBarListener.activity, StoreCenterType.STICKER, group);
            }
        }

        // This block runs whether or not the preview was opened, so opening the preview does not
        // stop the download from starting.
        if (modelItem.stickerItemListener != null){
            StickerItemGroup group = modelItem.group;
            StickerToolBarListener toolBarListener = (StickerToolBarListener) modelItem.stickerItemListener;
            EventTracker.getInstance().trackEvent("click_tool_sticker_download", EventTracker.ParamsBuilder.of(group.getGuid()));
            EditToolBarActivity activity = toolBarListener.activity;
            // Records the group on the activity as its current sticker group before the download
            // starts.
            activity.stickerItemGroup = group;
            // Locked groups get an extra tracking event, and the pro dialog appears only when
            // resource free trial is enabled; in both cases the download below still starts.
            if (group.isLocked()) {
                EventTracker.getInstance().trackEvent("click_tool_sticker_download_pro", EventTracker.ParamsBuilder.of(group.getGuid()));
                if (AppInfo.isResourceFreeTrialEnabled()) {
                    activity.showProDialog();
                }
            }
            MaterialDownloader.getInstance();
            Context context = activity.getContext();
            // The state is set before the callback is notified, so a callback that reads the group
            // already sees DOWNLOADING.
            group.setDownloadState(DownloadState.DOWNLOADING);
            DownloadCallback downloadCallback = modelItem.downloadListener;
            if (downloadCallback != null) {
                downloadCallback.onDownloadStart(group.getGuid());
            }
            // Both listeners get the same download callback, which may be null here.
            StickerDownloadListener errorListener = new StickerDownloadListener(downloadCallback, group, context);
            StickerUnzipListener successListener = new StickerUnzipListener(downloadCallback, group);
            MaterialDownloader.downloadSticker(group, this.position, errorListener, successListener);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
