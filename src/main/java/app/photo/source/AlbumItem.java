/*
 * Album record holding a display name, source Uri, a hidden flag and a growable list of photos.
 */
package app.photo.source;

import android.net.Uri;

import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;

public final class AlbumItem {

    public final String name;

    public final Uri uri;

    public final ArrayList<Photo> photos;

    public final boolean hidden;

    public AlbumItem(String name, Uri uri, boolean hidden, int maxCount) {
        this.name = name;
        this.uri = uri;
        this.hidden = hidden;
        // maxCount only sets the list's initial capacity; the list can still grow past it.
        this.photos = new ArrayList<>(maxCount);
    }
}
