/*
 * Keeps two fixed integer ids in a public array, in this order.
 */
package app.permission;

public final class GuideImageIds {

    public static final int[] ids = new int[]{
            2130968946,
            2130968950,
    };
}
