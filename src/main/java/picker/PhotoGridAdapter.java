/*
 * Declares only the listener type through which a tapped photo and its grid index are reported.
 */
package picker;

import com.welvelix.photoeditor.main.config.Photo;

/**
 * The photo grid of the single photo picker; a tap on a photo tells the listener with its index.
 */
public final class PhotoGridAdapter {

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(int index, Photo photo);
    }
}
