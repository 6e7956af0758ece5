package app.touch;

/**
 * An adapter whose rows can be reordered by dragging (see drag.ItemMoveCallback).
 */
public interface ItemSelectionListener {
}
