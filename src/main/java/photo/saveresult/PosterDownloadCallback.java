package photo.saveresult;

import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;

import download.DownloadCallback;

/**
 * Shows the download of one poster of the poster center's grid on its row: the progress, and the
 * row's new state when the download ends.
 */
public final class PosterDownloadCallback implements DownloadCallback {
    public final PosterCenterFragment fragment;
    public final int position;
    public final PosterItem item;
    public final PosterCenterActivity activity;

    public PosterDownloadCallback(PosterCenterFragment fragment, int position, PosterItem item, PosterCenterActivity activity) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String guid) {
        refreshRow();
    }

    @Override
    public void onDownloadProgress(int progress, String guid) {
        if (fragment.posterAdapter != null) {
            fragment.posterAdapter.updateDownloadProgress(progress, guid);
        }
    }

    @Override
    public void onDownloadComplete(boolean success) {
        refreshRow();
    }

    @Override
    public void onDownloadFailed() {
        refreshRow();
    }

    /** Rebinds the poster's row, so its pro flag, progress and state show what the item now holds. */
    public void refreshRow() {
        if (fragment.posterAdapter != null && position >= 0) {
            fragment.posterAdapter.notifyItemChanged(position);
        }
    }
}
