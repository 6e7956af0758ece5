/*
 * Tracks one backdrop download for the cell at position, writing state and progress into the
 * shared BackdropItem and the adapter's selection fields, then rebinding that cell and the
 * previous selection. Progress marks the item DOWNLOADING; failure restores the earlier selection
 * and resets it to UN_DOWNLOAD; success copies the file into the backdrop categories data
 * directory and reports the item through the adapter's downloadCallback. position is an adapter
 * position, one more than the item's index in backdrops.
 */
package changebackground.ui;

import android.content.Context;

import app.backdrop.BackdropItem;

import app.changebg.ui.BackdropFragment;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.net.DownloadCallback;

import java.io.File;
import java.util.Objects;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.purchase.ProStatusChecker;

import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.UiUtils;

public final class BackdropDownloadCallback implements DownloadCallback {
    public final BackdropAdapter adapter;
    public final BackdropItem item;
    public final int position;

    public BackdropDownloadCallback(BackdropAdapter adapter, BackdropItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onProgress(int progress) {
        // Every progress report re-marks the item so a rebind shows the bar rather than the
        // download icon.
        item.downloadState = DownloadState.DOWNLOADING;
        item.progress = progress;
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(adapter.previousPosition);
    }

    @Override
    public void onFailure(OkHttpException e) {
        // 恢复选中状态
        adapter.selectedPosition = adapter.previousPosition;

        // Back to UN_DOWNLOAD so the rebind shows the download icon again.
        item.downloadState = DownloadState.UN_DOWNLOAD;
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(adapter.previousPosition);

        // The toast is skipped when the failed item has the same guid as the adapter's pending
        // item.
        if (!Objects.equals(adapter.pendingItem.guid, item.guid)) {
            Context context = adapter.context;
            UiUtils.showToast(context, context.getString(R.string.toast_download_failed));
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The download result is expected to be a File; any other type fails this cast.
        File source = (File) data;

        // 复制到背景分类目录
        File target = new File(PathHelper.getDataDir(AssetsDirDataType.BACKDROP_CATEGORIES), source.getName());
        DensityUtils.copyFile(source, target);
        // If the copy left no target file or no listener is set, the item falls back to
        // UN_DOWNLOAD so its download icon returns.
        if (target.exists() && adapter.downloadCallback != null) {
            // 需要解锁时先弹出提示，仍标记为已下载
            if (item.locked && !ProStatusChecker.getInstance(adapter.context).isProActive()) {
                // A locked backdrop loads as a preview with the pro flag shown.
                adapter.downloadCallback.onBackdropClicked(item);
                // On this branch the selection fields are left unchanged, so no mask moves onto
                // this cell.
                item.downloadState = DownloadState.DOWNLOADED;
            } else {
                // Selection moves before the notifies below so both old and new cells rebind, e.g.
                // selected 2 and download at 5: previous becomes 2, selected 5.
                adapter.previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                item.downloadState = DownloadState.DOWNLOADED;

                adapter.downloadCallback.onBackdropClicked(item);
            }
        } else {
            item.downloadState = DownloadState.UN_DOWNLOAD;
        }
        // Runs on every branch, so the cell always reflects the state set above.
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(adapter.previousPosition);
    }
}
