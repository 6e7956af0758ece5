package floatimage;

/**
 * The listener a float photo item reports to; the canvas gives each item a FloatItemSelection,
 * which the item reads to reach the canvas, itself and its index.
 */
public interface FloatItemCallback {
}
