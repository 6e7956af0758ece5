/*
 * Defines a draggable divider through its two ends and its direction, used for drawing and hit
 * tests. Dragging takes two steps: select records the start position, and canMove then applies
 * offsets measured from that start.
 */
package com.welvelix.photoeditor.layout;

import android.graphics.PointF;

/**
 * A divider line of a collage layout, between the cells of a LayoutLayout. A horizontal line is
 * dragged up and down, a vertical one left and right.
 */
public interface Line {

    enum Direction {
        HORIZONTAL,
        VERTICAL
    }

    Direction getDirection();

    PointF getStartPoint();

    PointF getEndPoint();

    /** Whether the point (x, y) is on the line, within its touch tolerance. */
    boolean isTouched(float x, float y);

    /** Remembers the line's position as the start of a drag. */
    void select();

    /** Moves the line by offset from its position at select(); false when the cells would get too small. */
    boolean canMove(float offset);
}
