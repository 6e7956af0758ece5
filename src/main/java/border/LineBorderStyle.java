/*
 * Holds the settings of one outline border as public mutable fields that callers read and set
 * directly; no method here checks or derives them beyond the constructor's copy of width into
 * size.
 */
package border;

import android.graphics.Path;

/**
 * A border drawn as a line along the cut-out's outline: its colour, stroke width, whether it is
 * dashed or glows (neon), and the size that the border slider sets (scaled: the label shows four
 * times the size).
 */
public final class LineBorderStyle {
    public int color;
    public int width;
    public Path path;
    public boolean glow;
    public boolean dashed;
    public boolean scaled;
    public int size;

    /**
     * The empty constructor leaves colour, width and size at 0, path null and all three flags
     * false.
     */
    public LineBorderStyle() {
    }

    public LineBorderStyle(int color, int width, Path path) {
        this.color = color;
        this.width = width;
        this.path = path;
        // Size starts equal to the stroke width; for example, a width of 8 gives a size of 8 until
        // the slider changes it.
        this.size = width;
    }
}
