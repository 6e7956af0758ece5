/*
 * When the photo album query finishes, logs it and posts a sticky UpdateAlbumsEvent on the default
 * EventBus, so subscribers that register later still receive the latest one.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import org.greenrobot.eventbus.EventBus;
import app.event.banner.UpdateAlbumsEvent;

public final class AlbumQueryListener implements AlbumModel.AlbumCallback
{
    @Override
    public final void onLoadComplete()
    {
        MainActivity.LOG.debug("=== onQueryPhotoAlbumCompleted ===");
        EventBus.getDefault().postSticky(new UpdateAlbumsEvent());
    }
}
