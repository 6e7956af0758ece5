/*
 * When the album model finishes loading, this callback posts a DelayedAction, built with the
 * single selector activity and the code 20, to the UI thread. The follow-up work therefore runs on
 * the main thread.
 */
package app.photopicker.listeners;

import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import dispatch.DelayedAction;

public final class SingleSelectorAlbumNotify implements AlbumModel.AlbumCallback {

    public final PhotosSingleSelectorActivity activity;

    public SingleSelectorAlbumNotify(PhotosSingleSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete() {
        final PhotosSingleSelectorActivity activity = this.activity;
        activity.runOnUiThread(new DelayedAction(activity, 20));
    }
}
