/*
 * Picks one of six simple splits of a single layout area, index 0, from the theme given to the
 * parent constructor.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class OneStraightLayout extends NumberStraightLayout {
    public OneStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        // The literal 6 matches cases 0 to 5 in layout.
        return 6;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                return;
            case 2:
                addCross(0, 0.5f);
                return;
            case 3:
                cutAreaEqualPart(0, 2, 1);
                return;
            case 4:
                cutAreaEqualPart(0, 1, 2);
                return;
            case 5:
                cutAreaEqualPart(0, 2, 2);
                return;
            default:
                // Unknown or negative themes repeat theme 0's horizontal line at 0.5 rather than
                // leaving the layout empty.
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
        }
    }
}
