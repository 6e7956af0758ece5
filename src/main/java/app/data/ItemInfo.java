/*
 * Immutable holder for one item's name, path, MIME type, thumbnail path and an extra value.
 */
package app.data;

import android.os.Parcelable;

public final class ItemInfo {
    public final String name;
    public final String path;
    public final String mimeType;
    public final String thumbnailPath;
    public final Object extra;

    /**
     * extra must be a Parcelable here but is stored as a plain Object.
     */
    public ItemInfo(String name, String path, String mimeType, String thumbnailPath, Parcelable extra) {
        this.name = name;
        this.path = path;
        this.mimeType = mimeType;
        this.thumbnailPath = thumbnailPath;
        this.extra = extra;
    }
}
