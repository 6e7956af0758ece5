package ui.thinklist;

/**
 * Holds four ids in one public array whose elements any caller can change.
 */
public final class ThemeAttrs {
   // attribute resource ids
   public static final int[] attrIds = new int[]{2130968948, 2130968949, 2130968958, 2130968959};
}
