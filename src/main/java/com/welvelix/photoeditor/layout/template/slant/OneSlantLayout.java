/*
 * Slant layout with a single theme; layout() is empty, so no theme adds lines, crosses or cuts
 * here.
 */
package com.welvelix.photoeditor.layout.template.slant;

public class OneSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public OneSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 1;
    }

    @Override
    public void layout() {
    }
}
