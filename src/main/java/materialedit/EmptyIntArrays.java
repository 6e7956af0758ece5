package materialedit;

/**
 * Holds one shared empty integer array.
 */
public final class EmptyIntArrays {

    /**
     * A 0-length array that can be used in place of {@code null}.
     */
    public static final int[] EMPTY = {};

}
