/*
 * Implements Line for straight layouts. A drag works in two steps: select() saves the ends, then
 * canMove() is called with the total offset from that saved position. The neighbour links are set
 * from outside, and update() moves the ends back onto startLine and endLine after those lines
 * move.
 */
package layout.line;

import android.content.res.Resources;
import android.graphics.PointF;

import com.welvelix.photoeditor.layout.Line;

/**
 * A horizontal or vertical divider of a straight layout. Its ends lie on startLine and endLine
 * (the perpendicular lines it runs between); it may move between lowerLine and upperLine (the
 * nearest parallel lines on each side), keeping the cells between them at least minGap wide.
 */
public class StraightLine implements Line {

    /** How far from the line a touch still counts as on it: 12dp. */
    public static final float TOUCH_EXTRA = 12 * Resources.getSystem().getDisplayMetrics().density;

    /**
     * Held by reference, so moving the line also changes any object that shares these PointF
     * instances.
     */
    public final PointF start;
    public final PointF end;
    public final Direction direction;
    /**
     * Snapshot taken by select(). canMove measures from it rather than from the current point, so
     * repeated calls during one drag do not add up.
     */
    private final PointF previousStart = new PointF();
    private final PointF previousEnd = new PointF();

    public StraightLine startLine;
    public StraightLine endLine;
    /** The parallel line with the larger coordinate the line may move up to. */
    public StraightLine upperLine;
    /** The parallel line with the smaller coordinate the line may move down to. */
    public StraightLine lowerLine;
    /**
     * With 0, a line can reach its neighbour's position exactly.
     */
    public float minGap = 0f;

    public StraightLine(PointF start, PointF end, Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    /** The line's y (horizontal) or x (vertical). */
    public float position() {
        // A horizontal line has the same y at both ends, so start's coordinate stands for the
        // whole line.
        return direction == Direction.HORIZONTAL ? start.y : start.x;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public PointF getStartPoint() {
        return start;
    }

    @Override
    public PointF getEndPoint() {
        return end;
    }

    @Override
    public boolean isTouched(float x, float y) {
        if (direction == Direction.HORIZONTAL) {
            // The touch band reaches TOUCH_EXTRA on each side and is bounded by the ends; min and
            // max accept the ends in either order.
            return Math.abs(y - start.y) <= TOUCH_EXTRA
                    && x >= Math.min(start.x, end.x) && x <= Math.max(start.x, end.x);
        }
        return Math.abs(x - start.x) <= TOUCH_EXTRA
                && y >= Math.min(start.y, end.y) && y <= Math.max(start.y, end.y);
    }

    @Override
    public void select() {
        // Must run before canMove. Without it, the saved points are still the (0,0) they were
        // given at construction.
        previousStart.set(start);
        previousEnd.set(end);
    }

    @Override
    public boolean canMove(float offset) {
        // Example: saved y 100, offset 30, lowerLine at 50, upperLine at 200, minGap 40. The
        // target 130 lies within 90 to 160, so both ends move to 130. An offset of 70 gives 170,
        // which is refused.
        float target = (direction == Direction.HORIZONTAL ? previousStart.y : previousStart.x) + offset;
        // A refused move leaves the ends where the last accepted call put them.
        if (lowerLine != null && target < lowerLine.position() + minGap) {
            return false;
        }
        if (upperLine != null && target > upperLine.position() - minGap) {
            return false;
        }
        if (direction == Direction.HORIZONTAL) {
            start.y = target;
            end.y = target;
        } else {
            start.x = target;
            end.x = target;
        }
        return true;
    }

    /** Brings the ends back onto startLine and endLine after those moved. */
    public void update() {
        // A horizontal line's ends take the x of the vertical lines it spans; a vertical line's
        // ends take their y.
        if (direction == Direction.HORIZONTAL) {
            if (startLine != null) {
                start.x = startLine.position();
            }
            if (endLine != null) {
                end.x = endLine.position();
            }
        } else {
            if (startLine != null) {
                start.y = startLine.position();
            }
            if (endLine != null) {
                end.y = endLine.position();
            }
        }
    }

    @Override
    public String toString() {
        return "StraightLine{" + direction + " " + start + " -> " + end + "}";
    }
}
