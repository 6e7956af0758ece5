/*
 * Turns a template item's frame string into pixel bounds. getBounds pulls the first four numbers
 * out of the string with a regex and multiplies each by the poster's longer side. It keeps no
 * state. A null frame, or a frame with fewer than four numbers, returns a new ItemBounds with
 * nothing set.
 */
package com.welvelix.photoeditor.poster;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import poster.model.ItemBounds;

/**
 * Places the items of a poster template on the poster view.
 */
public final class PosterUtils {
    /**
     * Matches one decimal number with an optional minus sign, fraction and exponent, so find()
     * skips the braces, commas and spaces between numbers.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(?:\\.\\d+)?(?:[eE]-?\\d+)?");

    private PosterUtils() {
    }

    /**
     * The bounds of a template item on a poster shown with the given longer side, in pixels. The
     * item's frame is a rectangle string such as "{{0.1, 0.2}, {0.5, 0.25}}": x, y, width and
     * height as fractions of the poster's longer side. For example that frame on a 1000 px poster
     * gives left 100, top 200, width 500, height 250. A frame with fewer than four numbers gives
     * empty bounds.
     */
    public static ItemBounds getBounds(int maxSide, String frame) {
        ItemBounds bounds = new ItemBounds();
        if (frame == null) {
            return bounds;
        }
        float[] values = new float[4];
        int count = 0;
        Matcher matcher = NUMBER.matcher(frame);
        // Stops after four numbers, so any further numbers in the frame are ignored.
        while (count < 4 && matcher.find()) {
            values[count++] = Float.parseFloat(matcher.group());
        }
        if (count < 4) {
            return bounds;
        }
        // Width and height are scaled by the longer side too, not by their own axis: on a 1000 x
        // 750 poster, a width and height of 0.5 give a 500 x 500 px square.
        bounds.left = Math.round(values[0] * maxSide);
        bounds.top = Math.round(values[1] * maxSide);
        bounds.width = Math.round(values[2] * maxSide);
        bounds.height = Math.round(values[3] * maxSide);
        return bounds;
    }
}
