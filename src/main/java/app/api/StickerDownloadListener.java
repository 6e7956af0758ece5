/*
 * Forwards progress and failure of one sticker group's download to an optional DownloadCallback
 * and, on failure, resets the group and shows a toast.
 */
package app.api;

import android.content.Context;

import app.assets.UiUtils;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import download.DownloadCallback;

public final class StickerDownloadListener implements MaterialDownloader.MaterialDownloadListener {

    public final DownloadCallback dialogListener;
    public final StickerItemGroup stickerItem;
    public final Context context;

    public StickerDownloadListener(DownloadCallback dialogListener, StickerItemGroup stickerItem, Context context) {
        this.dialogListener = dialogListener;
        this.stickerItem = stickerItem;
        this.context = context;
    }

    @Override
    public final void onProgress(int progress) {
        if (dialogListener != null) {
            dialogListener.onDownloadProgress(progress, stickerItem.getGuid());
        }
    }

    @Override
    public final void onFailure() {
        if (dialogListener != null) {
            // Unlike the layout and poster listeners, the callback hears of the failure before the
            // state reset, so a callback reading the group still sees its previous state.
            dialogListener.onDownloadFailed();
        }
        stickerItem.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(context);
    }

    /**
     * Empty, so the group's state is left unchanged on success.
     */
    @Override
    public final void onSuccess() {
    }
}
