/*
 * Splits a photo layout into one of ten straight-line arrangements, picked by the theme value
 * passed to the parent constructor; number is handed to the parent and not read here. layout()
 * only calls the parent's addLine and cutAreaEqualPart. Within a theme these calls run top to
 * bottom, and later calls pass indices other than 0, so those indices depend on what the earlier
 * calls produced.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class NineStraightLayout extends NumberStraightLayout {
    /**
     * Cases 0 to 9 in layout each handle one theme; a count above 10 would hand out themes that
     * reach the empty default.
     */
    public static final int STRAIGHT_NINE_THEME_COUNT = 10;

    public NineStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_NINE_THEME_COUNT;
    }

    @Override
    public void layout() {
        // Any theme outside 0 to 9, negative ones included, falls to default and adds nothing.
        switch (this.theme) {
            case 0:
                cutAreaEqualPart(0, 2, 2);
                return;
            case 1:
                // Cases 1 and 2 run the same steps with VERTICAL and HORIZONTAL swapped;
                // 0.33333334f is the float literal closest to 1/3.
                addLine(0, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.VERTICAL, 0.33333334f);
                // Index 2 is cut before index 0; swapping the two calls can change what index 2
                // refers to.
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(2, 4, Direction.VERTICAL);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                return;
            case 3:
                // Cases 3 and 4 mirror each other: lines at 0.75 and 1/3 on index 0, a count-3 cut
                // of index 2, the same two lines on index 1, then a count-3 cut of index 0.
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                addLine(1, Direction.VERTICAL, 0.75f);
                addLine(1, Direction.VERTICAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 4:
                addLine(0, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.VERTICAL, 0.33333334f);
                cutAreaEqualPart(2, 3, Direction.HORIZONTAL);
                addLine(1, Direction.HORIZONTAL, 0.75f);
                addLine(1, Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            case 5:
                // Cases 5 and 6 also mirror each other, but they start with the count-3 cut of
                // index 0 and add the paired lines afterwards, on indices 2 and 0.
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                addLine(2, Direction.HORIZONTAL, 0.75f);
                addLine(2, Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(1, 3, Direction.HORIZONTAL);
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                return;
            case 6:
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                addLine(2, Direction.VERTICAL, 0.75f);
                addLine(2, Direction.VERTICAL, 0.33333334f);
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                addLine(0, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.VERTICAL, 0.33333334f);
                return;
            case 7:
                // Theme 7 halves index 0 and then applies the three-int overload to index 1 only.
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(1, 1, 3);
                return;
            case 8:
                // Themes 8 and 9 pass 9 to the direction overload on index 0, once for each
                // direction.
                cutAreaEqualPart(0, 9, Direction.HORIZONTAL);
                return;
            case 9:
                cutAreaEqualPart(0, 9, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
