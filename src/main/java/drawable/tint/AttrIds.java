/*
 * Exposes one public static array of nine fixed int ids for shared lookup.
 */
package drawable.tint;

public final class AttrIds {
    public static final int[] themeAttrs = {2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853,
            2130969854, 2130969855, 2130969856};
}
