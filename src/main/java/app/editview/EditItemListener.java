package app.editview;

import android.graphics.Bitmap;

/**
 * What an edit item (a photo item of the edit view, or the sticker view's image) tells its
 * host: touches, selection, delete, and a new bitmap after an edit.
 */
public interface EditItemListener {
    /** The item was deleted; the host drops it. */
    void removeCurrentItem();

    /** A touch on the item began. */
    void onStart();

    /** A touch landed outside every item; the host clears the panels if none is in use. */
    void checkAllUnselected();

    /** The touch gesture ended. */
    void onEnd();

    /** The item was tapped; the host shows its default panel. */
    void selectFallbackItem();

    /** The item became the one in use; the others are cleared. */
    void setCurrentUsing();

    /** The item's bitmap was replaced by an edit. */
    void updateBitmap(Bitmap bitmap);
}
