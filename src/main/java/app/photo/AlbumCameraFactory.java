/*
 * Builds a PhotoSelectDispatcher for picking from album or camera. It first installs the given
 * loader as PhotoSelection's shared listener, then resets the dispatcher's selection state, then
 * creates the dispatcher for the activity.
 */
package app.photo;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.photo.PhotoSelection;
import app.photopicker.launch.PhotoSelectDispatcher;

/**
 * 相机相册的工厂类，用于创建一个实例
 */
public final class AlbumCameraFactory {

    public static PhotoSelectDispatcher createAlbumCamera(Activity activity, @NonNull GlideImageLoader imageLoader) {

        // 设置 ImageLoader
        if (PhotoSelection.listener != imageLoader) {
            PhotoSelection.listener = imageLoader;
        }

        PhotoSelectDispatcher.PickSource dispatchType = PhotoSelectDispatcher.PickSource.ALBUM_CAMERA;
        PhotoSelectDispatcher.resetSelectionState();

        return new PhotoSelectDispatcher(activity, dispatchType);
    }
}
