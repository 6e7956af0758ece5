/*
 * Exposes one shared attribute-id array, filled once at class load.
 */
package app.ui.attrs;

public final class Attrs {
    public static final int[] attributeIds;

    static {
        attributeIds = new int[]{16842948};
    }
}
