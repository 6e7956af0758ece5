/*
 * Plain data record for a saved draft, with the layout type as its default.
 */
package app.draft;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.draft.utils.DraftType;

public final class DraftItem {
    public String name;
    public DraftType draftType = DraftType.LAYOUT;
    public long timestamp;
    /**
     * The field is volatile so that a thumbnail set on one thread is seen by another.
     */
    public volatile Bitmap thumbnail;
    public boolean modified;
}
