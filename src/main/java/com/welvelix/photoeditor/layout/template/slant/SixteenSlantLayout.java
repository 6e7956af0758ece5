/*
 * Slant layout with a single theme: theme 0 calls cutArea(0, 3, 3), and any other theme does
 * nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

public class SixteenSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public SixteenSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 1;
    }

    @Override
    public void layout() {
        if (this.theme == 0) {
            cutArea(0, 3, 3);
        }
    }
}
