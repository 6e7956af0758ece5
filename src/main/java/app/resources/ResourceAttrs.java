package app.resources;

/**
 * Holds two constant int arrays: one empty, one of six fixed values.
 */
public final class ResourceAttrs {
    public static final int[] emptyIntArray = {};
    public static final int[] styleableIds = {2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863};
}
