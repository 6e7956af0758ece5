/*
 * Selects one of ten straight-line arrangements for a layout from theme, combining crosses, single
 * lines and equal cuts on indexed parts. Calls inside a case depend on one another through their
 * index arguments, and the default adds nothing for themes outside 0 to 9.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class TenStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_TEN_THEME_COUNT = 10;

    public TenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_TEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // Theme 0 adds a cross at 0.75 and 0.5, then lines on indices 0, 1, 1 and 5, and
                // finally cuts index 7 with count 3.
                addCross(0, 0.75f, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.6666667f);
                addLine(5, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(7, 3, Direction.VERTICAL);
                return;
            case 1:
                // Theme 1 applies three single-ratio crosses at 0.5, on indices 0, 1 and 5.
                addCross(0, 0.5f);
                addCross(1, 0.5f);
                addCross(5, 0.5f);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addCross(0, 0.6666667f, 0.33333334f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                addLine(6, Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(6, 3, Direction.VERTICAL);
                return;
            case 3:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                addLine(1, Direction.HORIZONTAL, 0.6666667f);
                // 0.16666667f is the float literal closest to 1/6.
                addLine(4, Direction.VERTICAL, 0.16666667f);
                addLine(5, Direction.VERTICAL, 0.8f);
                addCross(5, 0.5f);
                return;
            case 4:
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.25f);
                addCross(3, 0.5f);
                addCross(2, 0.33333334f, 0.5f);
                return;
            case 5:
                // 0.22222222f, 0.44444445f and 0.5555556f are the float literals closest to 2/9,
                // 4/9 and 5/9.
                addCross(0, 0.6666667f, 0.22222222f);
                cutAreaEqualPart(0, 2, Direction.HORIZONTAL);
                addLine(1, Direction.VERTICAL, 0.44444445f);
                cutAreaEqualPart(2, 2, Direction.VERTICAL);
                cutAreaEqualPart(3, 2, Direction.HORIZONTAL);
                addLine(7, Direction.VERTICAL, 0.5555556f);
                cutAreaEqualPart(7, 2, Direction.VERTICAL);
                return;
            case 6:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // After the half line, a 0.5 cross on index 0 is followed by a count-2 cut of
                // index 4, then a cross on index 4 and a count-2 cut of index 6.
                addCross(0, 0.5f, 0.5f);
                cutAreaEqualPart(4, 2, Direction.VERTICAL);
                addCross(4, 0.5f, 0.5f);
                cutAreaEqualPart(6, 2, Direction.VERTICAL);
                return;
            case 7:
                // Theme 7 interleaves lines on indices 0 and 1 with count-4 and count-2 cuts,
                // ending with a count-4 cut of index 2.
                addLine(0, Direction.VERTICAL, 0.25f);
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                addLine(1, Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(1, 2, Direction.HORIZONTAL);
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                return;
            case 8:
                // The last two themes pass 10 to the direction overload on index 0, once per
                // direction.
                cutAreaEqualPart(0, 10, Direction.HORIZONTAL);
                return;
            case 9:
                cutAreaEqualPart(0, 10, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
