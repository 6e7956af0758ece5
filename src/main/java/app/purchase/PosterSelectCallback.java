/*
 * Handles a loaded poster list for a set of chosen photos and decides which poster the editor
 * opens with. An empty list shows a toast and stops. The poster held in SelectedPosterHolder is
 * kept if it needs exactly as many photos as were chosen; otherwise the first downloaded poster in
 * the list replaces it. If none is downloaded, a dialog that cannot be cancelled is shown instead.
 * Once a poster is settled, PosterLauncher opens the editor with the photos.
 */
package app.purchase;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.photo.GlideImageLoader;
import app.dialog3.NoMatchPosterDialog;
import app.layout.task.PosterLoadTask;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import poster2.PosterLauncher;
import poster2.SelectedPosterHolder;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 海报列表加载回调
 */
public final class PosterSelectCallback implements PosterLoadTask.PosterCallback {

    public PosterSelectCallback(FragmentActivity activity, ArrayList photoList) {
        this.activity = activity;
        this.photoList = photoList;
    }

    public final FragmentActivity activity;
    public final ArrayList photoList;

    @Override
    public void onLoaded(List<PosterItem> posterList) {
        if (CollectionUtils2.isEmpty(posterList)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_poster_photo_count_err), Toast.LENGTH_SHORT).show();
            return;
        }

        boolean canDirectLaunch = false;
        PosterItem selectedPoster = SelectedPosterHolder.getInstance().poster;
        // 未选中海报或海报所需图片数量与已选图片数量不符，重新选择海报
        if (selectedPoster != null && selectedPoster.dataItem.photoCount == photoList.size()) {
            canDirectLaunch = true;
        }

        if (!canDirectLaunch) {
            PosterItem suggestPoster = null;
            // List order decides: the first poster whose state is DOWNLOADED becomes the new
            // selection, and posters that are not downloaded are never picked here.
            for (PosterItem poster : posterList) {
                if (poster.downloadState == DownloadState.DOWNLOADED) {
                    suggestPoster = poster;
                    SelectedPosterHolder.getInstance().poster = suggestPoster;
                    break;
                }
            }
            // SelectedPosterHolder is left untouched in this case, so it still holds the earlier
            // poster that did not match.
            if (null == suggestPoster) {
                NoMatchPosterDialog posterDialogFragment = new NoMatchPosterDialog();
                posterDialogFragment.setCancelable(false);
                posterDialogFragment.showSafely(activity, "NoMatchPosterDialogFragment");
                return;
            }
        }

        PosterLauncher.launchPosterWithPhotos(activity, photoList, false, GlideImageLoader.getInstance());
    }

    /**
     * Nothing happens when loading starts.
     */
    @Override
    public void onStart() {

    }
}
