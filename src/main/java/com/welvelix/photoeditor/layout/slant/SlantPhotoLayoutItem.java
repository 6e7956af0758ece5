/*
 * Turns four possibly leaning lines into the shape of one photo cell. Corners are never trusted
 * between queries: top(), left() and paddedCorners() first call updateCorners(), so the cell
 * follows a dragged line with nothing to notify it. paddedCorners() is the base for the bounds,
 * outline, hit test, centre and line corners. getBounds, getOutlinePath and getCenter each fill
 * and return one reused object, so a caller's result is overwritten by the next call.
 */
package com.welvelix.photoeditor.layout.slant;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;
import java.util.Arrays;

import floatimage.PhotoLayoutItem;

/**
 * A four-sided cell of a slant layout, bounded by four lines that may lean. Its corners are where
 * the lines cross; padding moves every side inward by the same distance and radian rounds the
 * corners.
 */
public class SlantPhotoLayoutItem implements PhotoLayoutItem {

    /** Largest and smallest zoom a photo may get in a cell, as the preview's pinch allows. */
    public static final float MAX_SCALE = 5.0f;
    public static final float MIN_SCALE = 0.1f;

    /**
     * The cell only reads these lines; moving one reshapes every cell that holds it.
     */
    public SlantLine leftLine;
    public SlantLine topLine;
    public SlantLine rightLine;
    public SlantLine bottomLine;

    /** The corners where the lines cross, before padding. */
    public final PointF leftTop = new PointF();
    public final PointF leftBottom = new PointF();
    public final PointF rightTop = new PointF();
    public final PointF rightBottom = new PointF();

    private float padding;
    private float radian;
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final PointF center = new PointF();

    public SlantPhotoLayoutItem() {
    }

    /** A copy bounded by the same lines, with the same padding and radian. */
    public SlantPhotoLayoutItem(SlantPhotoLayoutItem src) {
        // The lines are the same objects, not copies, so both cells move with them; the corners
        // start at zero and are recomputed by every query that uses them.
        leftLine = src.leftLine;
        topLine = src.topLine;
        rightLine = src.rightLine;
        bottomLine = src.bottomLine;
        padding = src.padding;
        radian = src.radian;
    }

    public void updateCorners() {
        setCross(leftTop, leftLine, topLine);
        setCross(leftBottom, leftLine, bottomLine);
        setCross(rightTop, rightLine, topLine);
        setCross(rightBottom, rightLine, bottomLine);
    }

    private static void setCross(PointF out, SlantLine a, SlantLine b) {
        PointF p = SlantLine.intersection(a, b);
        // Parallel lines have no crossing; the corner then keeps its last value, (0,0) on a fresh
        // cell.
        if (p != null) {
            out.set(p);
        }
    }

    public float top() {
        updateCorners();
        // The higher of the two top corners, since the top line may lean.
        return Math.min(leftTop.y, rightTop.y);
    }

    public float left() {
        updateCorners();
        return Math.min(leftTop.x, leftBottom.x);
    }

    /**
     * The corners after padding, clockwise from the left top: each side moved inward along its
     * normal by padding, each corner where two moved sides cross.
     */
    public PointF[] paddedCorners() {
        updateCorners();
        PointF[] corners = {new PointF(leftTop.x, leftTop.y), new PointF(rightTop.x, rightTop.y),
                new PointF(rightBottom.x, rightBottom.y), new PointF(leftBottom.x, leftBottom.y)};
        if (padding == 0) {
            return corners;
        }
        // The average of the corners only tells which way is inward, so it need not be the true
        // centroid.
        float cx = (corners[0].x + corners[1].x + corners[2].x + corners[3].x) / 4f;
        float cy = (corners[0].y + corners[1].y + corners[2].y + corners[3].y) / 4f;
        // Each side i runs from corner i to corner i + 1, moved toward the centre.
        float[][] sides = new float[4][4];
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i];
            PointF b = corners[(i + 1) % 4];
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = (float) Math.hypot(dx, dy);
            // (-dy, dx) over the length is the unit normal of the side; a zero-length side gets no
            // normal and is not moved.
            float nx = length == 0 ? 0 : -dy / length;
            float ny = length == 0 ? 0 : dx / length;
            // Turn the normal inward: toward the centre.
            if ((cx - a.x) * nx + (cy - a.y) * ny < 0) {
                nx = -nx;
                ny = -ny;
            }
            // Example: the square (0,0) to (100,100) with padding 10. Side 0 runs from (0,0) to
            // (100,0), and its normal (0,1) faces the centre (50,50), so the side moves to y = 10.
            // Side 3 moves to x = 10, and corner 0 becomes (10,10).
            sides[i] = new float[]{a.x + nx * padding, a.y + ny * padding, b.x + nx * padding, b.y + ny * padding};
        }
        PointF[] padded = new PointF[4];
        for (int i = 0; i < 4; i++) {
            // Corner i is where side i - 1, ending at it, meets side i, starting at it; (i + 3) %
            // 4 wraps corner 0 to side 3.
            float[] previous = sides[(i + 3) % 4];
            float[] current = sides[i];
            padded[i] = cross(previous, current, corners[i]);
        }
        return padded;
    }

    private static PointF cross(float[] a, float[] b, PointF fallback) {
        float denominator = (a[0] - a[2]) * (b[1] - b[3]) - (a[1] - a[3]) * (b[0] - b[2]);
        // Parallel moved sides have no crossing; the unpadded corner is used instead.
        if (denominator == 0) {
            return new PointF(fallback.x, fallback.y);
        }
        float cross1 = a[0] * a[3] - a[1] * a[2];
        float cross2 = b[0] * b[3] - b[1] * b[2];
        return new PointF((cross1 * (b[0] - b[2]) - (a[0] - a[2]) * cross2) / denominator,
                (cross1 * (b[1] - b[3]) - (a[1] - a[3]) * cross2) / denominator);
    }

    @Override
    public RectF getBounds() {
        PointF[] corners = paddedCorners();
        // Starting the box at a real corner, not an empty RectF, keeps the point (0,0) out of the
        // union.
        bounds.set(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (PointF corner : corners) {
            bounds.union(corner.x, corner.y);
        }
        return bounds;
    }

    @Override
    public Path getOutlinePath() {
        path.reset();
        PointF[] corners = paddedCorners();
        // A zero or negative radian draws sharp corners.
        if (radian <= 0) {
            path.moveTo(corners[0].x, corners[0].y);
            for (int i = 1; i < 4; i++) {
                path.lineTo(corners[i].x, corners[i].y);
            }
            path.close();
            return path;
        }
        // Each corner is cut back along both of its sides by the radius (at most half a side) and
        // rounded with a curve through the corner.
        for (int i = 0; i < 4; i++) {
            PointF corner = corners[i];
            PointF previous = corners[(i + 3) % 4];
            PointF next = corners[(i + 1) % 4];
            // Example: a corner whose side toward previous is 40 long, with radian 30. The cut is
            // capped at 20, so the curves from both ends of that side meet at its middle.
            PointF in = toward(corner, previous, radian);
            PointF out = toward(corner, next, radian);
            if (i == 0) {
                path.moveTo(in.x, in.y);
            } else {
                path.lineTo(in.x, in.y);
            }
            // The corner itself is the control point, so the curve bends toward it without
            // reaching it.
            path.quadTo(corner.x, corner.y, out.x, out.y);
        }
        path.close();
        return path;
    }

    private static PointF toward(PointF from, PointF to, float distance) {
        float length = (float) Math.hypot(to.x - from.x, to.y - from.y);
        // Two equal corners give no direction; the point stays on the corner.
        if (length == 0) {
            return new PointF(from.x, from.y);
        }
        float d = Math.min(distance, length / 2f) / length;
        return new PointF(from.x + (to.x - from.x) * d, from.y + (to.y - from.y) * d);
    }

    /** Inside the padded quadrilateral: on the same side of all four sides. */
    @Override
    public boolean containsPoint(float x, float y) {
        PointF[] corners = paddedCorners();
        boolean positive = false;
        boolean negative = false;
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i];
            PointF b = corners[(i + 1) % 4];
            // The sign of the cross product says which side of a → b the point lies on; zero, on
            // the side's line, agrees with either.
            float cross = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x);
            if (cross > 0) {
                positive = true;
            } else if (cross < 0) {
                negative = true;
            }
        }
        // Only a point that sees the sides turn both ways is outside; for a convex cell, points on
        // an edge count as inside.
        return !(positive && negative);
    }

    @Override
    public PointF getCenter() {
        PointF[] corners = paddedCorners();
        center.set((corners[0].x + corners[1].x + corners[2].x + corners[3].x) / 4f,
                (corners[0].y + corners[1].y + corners[2].y + corners[3].y) / 4f);
        return center;
    }

    @Override
    public ArrayList<Line> getLines() {
        // A new list each call; changing it leaves the cell's lines as they are.
        return new ArrayList<>(Arrays.asList(leftLine, topLine, rightLine, bottomLine));
    }

    @Override
    public boolean containsLine(Line line) {
        return line == leftLine || line == topLine || line == rightLine || line == bottomLine;
    }

    /** The two padded corners of the side on the line: top to bottom, or left to right. */
    @Override
    public PointF[] getLineCorners(Line line) {
        PointF[] c = paddedCorners();
        if (line == leftLine) {
            return new PointF[]{c[0], c[3]};
        } else if (line == topLine) {
            return new PointF[]{c[0], c[1]};
        } else if (line == rightLine) {
            return new PointF[]{c[1], c[2]};
        } else if (line == bottomLine) {
            return new PointF[]{c[3], c[2]};
        }
        // A line not bounding this cell gets two points at (0,0).
        return new PointF[]{new PointF(), new PointF()};
    }

    @Override
    public float getMaxScale() {
        return MAX_SCALE;
    }

    @Override
    public float getMinScale() {
        return MIN_SCALE;
    }

    @Override
    public float getMinSize() {
        // Measured on the padded box around the corners, so a leaning cell reports its outer
        // extent, not its narrowest depth.
        RectF rect = getBounds();
        return Math.min(rect.width(), rect.height());
    }

    @Override
    public float getPadding() {
        return padding;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
    }

    public float getRadian() {
        return radian;
    }

    @Override
    public float getScale() {
        // A cell has no scale or rotation of its own: always 1 and 0.
        return 1f;
    }

    @Override
    public float getRotation() {
        return 0f;
    }
}
