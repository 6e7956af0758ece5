/*
 * Plain mutable holder for a text style's enabled flag, size and Paint alignment.
 */
package textstyle;

import android.graphics.Paint;

public final class TextStyle {
    public boolean enabled;
    public float size;
    public Paint.Align align;
}
