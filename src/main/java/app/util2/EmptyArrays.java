/*
 * Holds one shared zero-length int array that callers can reuse instead of allocating new ones.
 */
package app.util2;

public final class EmptyArrays {
    public static final int[] EMPTY = {};
}
