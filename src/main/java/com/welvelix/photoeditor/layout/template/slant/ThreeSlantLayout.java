/*
 * Slant layout with six themes, each running two addLine calls; the nested checks act as a switch
 * on theme 0 to 5, and any other value adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class ThreeSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 6;

    public ThreeSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    @Override
    public void layout() {
        int theme = this.theme;
        // Themes come in pairs. 0 and 1 add a vertical 0.5 line, then a horizontal 0.56/0.44 line
        // on index 0 or 1. 2 and 3 add a horizontal 0.5 line, then a vertical 0.56/0.44 line on
        // index 0 or 1. 4 and 5 add one two-value line in each direction, in opposite orders, with
        // the second line on index 0 or 1.
        if (theme != 0) {
            if (theme != 1) {
                if (theme != 2) {
                    if (theme != 3) {
                        if (theme != 4) {
                            if (theme == 5) {
                                addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                                addLine(1, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
                            }
                        } else {
                            addLine(0, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
                            addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                        }
                    } else {
                        addLine(0, Line.Direction.HORIZONTAL, 0.5f);
                        addLine(1, Line.Direction.VERTICAL, 0.56f, 0.44f);
                    }
                } else {
                    addLine(0, Line.Direction.HORIZONTAL, 0.5f);
                    addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                }
            } else {
                addLine(0, Line.Direction.VERTICAL, 0.5f);
                addLine(1, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
            }
        } else {
            addLine(0, Line.Direction.VERTICAL, 0.5f);
            addLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
        }
    }
}
