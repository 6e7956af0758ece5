/*
 * Tracks the download of one background resource group shown at a fixed adapter position and
 * mirrors each stage into the background menu. Start and progress update the group's state and
 * redraw that row. Success marks the group downloaded and hands the matching menu item, the group
 * and the view to the fragment for selection. Failure shows a toast, resets the group to not
 * downloaded, and deletes the temporary zip and the unpacked directory, both named after the
 * group's guid.
 */
package app.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.ui.adapter2.BottomFeatureAdapter;

import java.io.File;

import app.log2.Logger;
import editstate.BackgroundResourceItem;

public final class DownloadCallback implements download.DownloadCallback {
    public final EditCanvasFragment fragment;
    public final BackgroundItemGroup item;
    public final int position;
    public final View view;

    @Override
    public final void onDownloadComplete(boolean success) {
        // A completion with success false does nothing here, and neither the state nor the row is
        // updated.
        if (success) {
            EditCanvasFragment fragment = this.fragment;
            RecyclerView.Adapter adapter = fragment.backgroundAdapter;
            DownloadState state = DownloadState.DOWNLOADED;
            this.item.setDownloadState(state);
            adapter.notifyItemChanged(this.position);
            BottomFeatureAdapter featureAdapter = fragment.backgroundAdapter;
            BackgroundResourceItem resourceItem;
            // The position was fixed at construction, so it is checked against the current list,
            // and an out-of-range value passes null as the item.
            if (this.position >= 0 && this.position < featureAdapter.items.size()) {
                resourceItem = featureAdapter.items.get(this.position);
            } else {
                resourceItem = null;
            }
            fragment.onResourceSelected(resourceItem, this.item, this.view);
        }
    }

    @Override
    public final void onDownloadProgress(int progress, String type) {
        RecyclerView.Adapter adapter = fragment.backgroundAdapter;
        this.item.setDownloadProgress(progress);
        adapter.notifyItemChanged(this.position);
    }

    @Override
    public final void onDownloadFailed() {
        EditCanvasFragment fragment = this.fragment;
        // On failure, shows a failure toast and marks the group as not downloaded.
        UiUtils.showDownloadFailedToast(fragment.getContext());
        RecyclerView.Adapter adapter = fragment.backgroundAdapter;
        DownloadState state = DownloadState.UN_DOWNLOAD;
        this.item.setDownloadState(state);
        adapter.notifyItemChanged(this.position);
        String guid = this.item.getGuid();
        File tempZipFile = new File(PathHelper.getTempDir(), androidx.activity.i_2.j(guid, ".zip"));
        // Deletion failures are only logged; the callback still finishes, and the group stays
        // marked as not downloaded.
        if (tempZipFile.exists() && !tempZipFile.delete()) {
            Logger logger = EditCanvasFragment.LOG;
            logger.error("delete zip file error");
        }
        // The unpacked directory sits under the background data directory and carries the same
        // guid as the zip.
        File unzipDir = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), guid);
        if (unzipDir.exists() && !unzipDir.delete()) {
            Logger logger = EditCanvasFragment.LOG;
            logger.error("delete unzip file error");
        }
    }

    @Override
    public final void onDownloadStart(String type) {
        RecyclerView.Adapter adapter = fragment.backgroundAdapter;
        DownloadState state = DownloadState.DOWNLOADING;
        this.item.setDownloadState(state);
        adapter.notifyItemChanged(this.position);
    }

    public DownloadCallback(EditCanvasFragment fragment, BackgroundItemGroup item, int position, View view) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.view = view;
    }
}
