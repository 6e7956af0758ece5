/*
 * A mutable holder with public fields, filled in place by its callers rather than through a
 * constructor.
 */
package poster.model;

/**
 * Where a poster item sits on the poster, in pixels: its left and top edge, its width and height.
 * The no-arg constructor leaves all four at zero.
 */
public final class ItemBounds {
    public int left;
    public int top;
    public int width;
    public int height;

    public ItemBounds() {}
}
