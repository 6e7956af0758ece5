/*
 * Provides a one-element array of attribute IDs as a shared static constant.
 */
package app.res;

public final class AttrIds {
    public static final int[] attrIds = new int[]{
        2130970325
    };
}
