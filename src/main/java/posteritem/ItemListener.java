package posteritem;

/**
 * Gestures of one poster item (PosterItemView), reported to the poster that holds it.
 */
public interface ItemListener {
    /** The item's delete handle was tapped. */
    void onDelete();

    /** The item's edit handle was tapped. */
    void onEdit();

    /** A touch went down outside the item. */
    void onTouchUp();

    /** The item is being dragged. */
    void onMove();

    /** The item became the one in use. */
    void onSelect();

    /** A touch went down on the item or its border. */
    void onTouchDown();

    /** A locked item was tapped. */
    void onDoubleTap();

    /** The item was tapped. */
    void onClick();

    /** The item was scaled or rotated. */
    void onFocus();
}
