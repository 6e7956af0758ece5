/*
 * Relays one item's download callbacks into its adapter row. Each callback updates the wrapper's
 * downloadState or progress and calls notifyItemChanged(position) so that onBindViewHolder redraws
 * the row.
 */
package app.ui.frame;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.assets.UiUtils;
import app.label.EventViewModel;

import download.DownloadCallback;

public final class FrameDownloadListener implements DownloadCallback {
    @NonNull
    public final FrameContentFragment fragment;
    @NonNull
    public final EventViewModel bridge;
    @NonNull
    public final FrameContentAdapter adapter;
    @NonNull
    public final FrameContentAdapter.FrameItemWrapper item;
    /**
     * Fixed at construction; every update targets this index even if the list changes later.
     */
    public final int position;

    public FrameDownloadListener(
            @NonNull final FrameContentFragment fragment,
            @NonNull final FrameContentAdapter adapter,
            @NonNull final FrameContentAdapter.FrameItemWrapper item,
            final int position,
            @NonNull final EventViewModel bridge
    ) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.bridge = bridge;
    }

    @Override
    public final void onDownloadStart(String url) {
        item.downloadState = DownloadState.DOWNLOADING;
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onDownloadComplete(boolean success) {
        item.downloadState = com.welvelix.photoeditor.main.model.DownloadState.DOWNLOADED;
        adapter.notifyItemChanged(position);
        // If the item is still selected when its download finishes, an event carrying the item is
        // posted through the bridge.
        if (item.selected) bridge.events.postValue(new EventViewModel.ResultEvent.ErrorEvent(item));
    }

    @Override
    public final void onDownloadFailed() {
        FrameContentFragment.LOG.error("onResourceDownloadFailed", null);
        UiUtils.showDownloadFailedToast(fragment.getContext());
        final Context context = fragment.getContext();
        if (context != null) {
            // Deletes the stored frame file for this guid, but only while the fragment still has a
            // context.
            FrameInfoStore.deleteFrameFile(item.info.getGuid());
        }
        // Back to UN_DOWNLOAD, so the next bind shows the download icon again.
        item.downloadState = com.welvelix.photoeditor.main.model.DownloadState.UN_DOWNLOAD;
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onDownloadProgress(int progress, String url) {
        // Stored as reported; binding shows a negative value as 1.
        item.progress = progress;
        adapter.notifyItemChanged(position);
    }
}
