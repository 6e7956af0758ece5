/*
 * Border band style; a new style is fully opaque.
 */
package border;

import android.graphics.Path;

/**
 * A border drawn as a filled band behind the cut-out's outline: its colour and alpha (0-255), the
 * band's width and horizontal offset, and the size that the border slider sets.
 */
public final class BgBorderStyle {
    public int color;
    public int alpha = 255;
    public int width;
    public int offset;
    public Path path;
    public int size;

    public BgBorderStyle() {
    }

    public BgBorderStyle(int color, int width, Path path) {
        this.color = color;
        this.width = width;
        this.path = path;
        // The slider size starts at the band width; the no-arg constructor leaves colour, width
        // and size at 0 and path null.
        this.size = width;
    }
}
