package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import org.greenrobot.eventbus.EventBus;
import messages.AlbumQueryCompletedEvent;

/**
 * Posts a sticky event so subscribers that register after the album query finishes still receive
 * it.
 */
public final class AlbumQueryListener implements AlbumModel.OnQueryCompletedListener
{
    @Override
    public final void onPhotoAlbumQueried()
    {
        MainActivity.LOG.debug("=== onQueryPhotoAlbumCompleted ===");
        EventBus.getDefault().postSticky(new AlbumQueryCompletedEvent());
    }
}
