/*
 * Models one possibly leaning divider of a slant layout and how a drag moves it. A drag is an
 * offset from the position saved by select(), so select() must run when a drag starts. canMove
 * shifts both ends from that snapshot and re-seats them on startLine and endLine through update().
 * It then checks every bordering cell in areas, and if any would get shallower than minGap it
 * restores the ends and refuses the move. intersection() is the shared geometry that both this
 * line and the cells use to find where two lines meet.
 */
package com.welvelix.photoeditor.layout.slant;

import android.content.res.Resources;
import android.graphics.PointF;

import com.welvelix.photoeditor.layout.Line;

import java.util.List;

/**
 * A divider of a slant layout. A "horizontal" one runs from its start on the left line (startLine)
 * to its end on the right line (endLine), a "vertical" one from the top line to the bottom line;
 * either may lean. Dragging moves both ends by the same offset, then slides them back onto the
 * lines they hang from, as long as every cell it borders stays at least minGap deep.
 */
public class SlantLine implements Line {

    /** How far from the line a touch still counts as on it: 12dp. */
    public static final float TOUCH_EXTRA = 12 * Resources.getSystem().getDisplayMetrics().density;

    public final PointF start;
    public final PointF end;
    public final Direction direction;
    /**
     * Where the ends were when select() last ran; canMove offsets from these, so offset is the
     * total drag since selection, not a step.
     */
    private final PointF previousStart = new PointF();
    private final PointF previousEnd = new PointF();

    public SlantLine startLine;
    public SlantLine endLine;
    /** The cells of the layout, read to keep the ones this line borders from collapsing. */
    public List<SlantPhotoLayoutItem> areas;
    /**
     * With the default 0 a move is only refused when a bordering cell would turn inside out, with
     * a negative depth.
     */
    public float minGap = 0f;

    public SlantLine(PointF start, PointF end, Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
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

    public float length() {
        return (float) Math.hypot(end.x - start.x, end.y - start.y);
    }

    @Override
    public boolean isTouched(float x, float y) {
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float lengthSquared = dx * dx + dy * dy;
        // t is where the touch projects onto the segment, 0 at start and 1 at end; a zero-length
        // line uses its start. Example: start (0,0), end (100,0) and touch (50,9) give t = 0.5 and
        // the foot (50,0), 9 away.
        float t = lengthSquared == 0 ? 0 : ((x - start.x) * dx + (y - start.y) * dy) / lengthSquared;
        // Touches past either end are rejected even when they lie within TOUCH_EXTRA of it.
        if (t < 0 || t > 1) {
            return false;
        }
        float px = start.x + t * dx;
        float py = start.y + t * dy;
        return Math.hypot(x - px, y - py) <= TOUCH_EXTRA;
    }

    @Override
    public void select() {
        previousStart.set(start);
        previousEnd.set(end);
    }

    @Override
    public boolean canMove(float offset) {
        // Kept so a refused move puts the line back where the previous call left it rather than at
        // the selection snapshot.
        float oldStartX = start.x, oldStartY = start.y, oldEndX = end.x, oldEndY = end.y;
        if (direction == Direction.HORIZONTAL) {
            start.set(previousStart.x, previousStart.y + offset);
            end.set(previousEnd.x, previousEnd.y + offset);
        } else {
            start.set(previousStart.x + offset, previousStart.y);
            end.set(previousEnd.x + offset, previousEnd.y);
        }
        // Shifting both ends by offset can take them off startLine and endLine; update() slides
        // them back along this line's new course.
        update();
        if (!bordersKeepGap()) {
            start.set(oldStartX, oldStartY);
            end.set(oldEndX, oldEndY);
            return false;
        }
        return true;
    }

    /** Every cell on either side keeps at least minGap between this line and the opposite one. */
    private boolean bordersKeepGap() {
        if (areas == null) {
            return true;
        }
        for (SlantPhotoLayoutItem area : areas) {
            if (!area.containsLine(this)) {
                continue;
            }
            // The cell's corners are recomputed from the tentatively moved line before its depth
            // is read.
            area.updateCorners();
            if (direction == Direction.HORIZONTAL) {
                if (area.leftBottom.y - area.leftTop.y < minGap || area.rightBottom.y - area.rightTop.y < minGap) {
                    return false;
                }
            } else if (area.rightTop.x - area.leftTop.x < minGap || area.rightBottom.x - area.leftBottom.x < minGap) {
                return false;
            }
        }
        return true;
    }

    /** Slides the ends back onto startLine and endLine, where this line crosses them. */
    public void update() {
        if (startLine != null) {
            PointF p = intersection(this, startLine);
            if (p != null) {
                start.set(p);
            }
        }
        if (endLine != null) {
            PointF p = intersection(this, endLine);
            if (p != null) {
                end.set(p);
            }
        }
    }

    /** Where the (endless) lines through a and b cross; null when they run parallel. */
    public static PointF intersection(SlantLine a, SlantLine b) {
        float x1 = a.start.x, y1 = a.start.y, x2 = a.end.x, y2 = a.end.y;
        float x3 = b.start.x, y3 = b.start.y, x4 = b.end.x, y4 = b.end.y;
        // Zero when the two lines run parallel or one has zero length. Example: a from (0,0) to
        // (10,10) and b from (0,10) to (10,0) give denominator -200, cross1 0 and cross2 -100, so
        // the crossing is (5,5).
        float denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
        if (denominator == 0) {
            return null;
        }
        float cross1 = x1 * y2 - y1 * x2;
        float cross2 = x3 * y4 - y3 * x4;
        return new PointF((cross1 * (x3 - x4) - (x1 - x2) * cross2) / denominator,
                (cross1 * (y3 - y4) - (y1 - y2) * cross2) / denominator);
    }

    @Override
    public String toString() {
        return "SlantLine{" + direction + " " + start + " -> " + end + "}";
    }
}
