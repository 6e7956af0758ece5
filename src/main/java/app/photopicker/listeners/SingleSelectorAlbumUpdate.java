/*
 * When the album model finishes loading, this callback posts a DispatchRunnable2, built with the
 * single selector activity and the code 11, to the UI thread. The follow-up work therefore runs on
 * the main thread.
 */
package app.photopicker.listeners;

import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

public final class SingleSelectorAlbumUpdate implements AlbumModel.AlbumCallback {

    public final PhotosSingleSelectorActivity activity;

    public SingleSelectorAlbumUpdate(PhotosSingleSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete() {
        final PhotosSingleSelectorActivity activity = this.activity;
        activity.runOnUiThread(new DispatchRunnable2(activity, 11));
    }
}
