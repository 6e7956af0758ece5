/*
 * Callback interface with one method per sticker event. All methods except onCopy are abstract, so
 * every host must implement them, while copying stays optional.
 */
package app.photoeditor.sticker;

/**
 * What a sticker on the edit page tells its host (EditRootView): touches, selection, the handle
 * buttons (delete, edit, copy) and the gestures on it.
 */
public interface StickerListener {
    void onDelete();

    void onEdit();

    void onDoubleTap();

    void onTop();

    /** The touch ended outside the sticker. */
    void onTouchUp();

    /** The sticker was touched and is the one in use. */
    void onUsing();

    void onZoom();

    void onRotate();

    /** The sticker was tapped. */
    void onSelected();

    /** The copy handle was tapped; a host without copying ignores it. */
    default void onCopy() {
    }
}
