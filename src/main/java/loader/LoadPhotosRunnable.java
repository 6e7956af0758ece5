/*
 * Runs on any thread, reads the shared album model's query state, and then picks one of three
 * paths; each path ends in the selector page being refreshed.
 */
package loader;

import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorRefreshListener;

/**
 * Loads the albums of the photo selector: a finished scan is shown at once, a running scan is
 * joined, otherwise a new scan of the device's photos starts. The page is refreshed on the UI
 * thread when the albums are ready.
 */
public final class LoadPhotosRunnable implements Runnable {
    /**
     * 2 is the photo selector's load, the only kind there is.
     */
    public final int kind;
    public final PhotosSelectorActivity activity;
    /**
     * True after the storage permission was just granted: the scan made before it found nothing,
     * so a new one runs.
     */
    public final boolean rescan;

    public LoadPhotosRunnable(int kind, PhotosSelectorActivity activity, boolean rescan) {
        this.kind = kind;
        this.activity = activity;
        this.rescan = rescan;
    }

    @Override
    public void run() {
        PhotosSelectorActivity activity = this.activity;
        // A screen that is closing or gone gets no album model and starts no scan.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlbumModel model = AlbumModel.getInstance();
        activity.albumModel = model;
        AlbumModel.QueryState state;
        // The state is read under the model's lock; the branch below then acts on that snapshot.
        synchronized (model) {
            state = model.queryState;
        }
        PhotosSelectorRefreshListener callback = new PhotosSelectorRefreshListener(activity);
        // While a scan runs, only a callback is added, so that scan is not started twice.
        if (state == AlbumModel.QueryState.Querying) {
            model.addCallback(callback);
        } else if (state == AlbumModel.QueryState.Completed && !rescan && !model.albumCollection.items.isEmpty()) {
            activity.refreshAlbums();
        } else {
            model.queryAlbums(callback, true);
        }
    }
}
