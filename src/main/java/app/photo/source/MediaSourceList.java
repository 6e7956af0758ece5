/*
 * Keeps registered albums in insertion order, both as a list for iteration and as a name-keyed map
 * for direct lookup.
 */
package app.photo.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MediaSourceList {
    public final ArrayList<AlbumItem> items = new ArrayList<>();

    public final LinkedHashMap<String, AlbumItem> itemsByKey = new LinkedHashMap<>();


    public final void addSource(Uri uri, String name) {
        LinkedHashMap<String, AlbumItem> map = this.itemsByKey;
        AlbumItem i = map.get(name);
        // A repeated name is ignored, so the first Uri registered under that name stays in effect.
        if (i != null) return;
        i = new AlbumItem(name, uri, false, 64);
        map.put(i.name, i);
        this.items.add(i);
    }

    public final AlbumItem findSource(String name) {
        // Returns null when no album has this name.
        return this.itemsByKey.get(name);
    }
}
