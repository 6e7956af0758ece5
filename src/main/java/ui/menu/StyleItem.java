/*
 * Holds a menu style's title and fixed position plus a mutable checked flag that starts as the
 * isStick argument.
 */
package ui.menu;

public final class StyleItem {
    public final String title;
    public final int position;
    public boolean checked;

    public StyleItem(String title, int position, boolean isStick) {
        this.title = title;
        this.position = position;
        this.checked = isStick;
    }
}
