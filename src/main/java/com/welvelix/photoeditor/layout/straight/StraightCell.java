/*
 * Gives a photo cell whose edges are the positions of four straight lines, read afresh on every
 * call so the cell follows any line that moves. getBounds() insets those positions by padding and
 * is the source for the outline, hit test and centre. width(), height() and getMinSize() use the
 * unpadded positions instead. getBounds, getOutlinePath and getCenter each fill and return one
 * reused object, so a result is overwritten by the next call.
 */
package com.welvelix.photoeditor.layout.straight;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;
import java.util.Arrays;

import floatimage.PhotoLayoutItem;
import layout.line.StraightLine;

/**
 * A rectangular cell of a straight layout, bounded by four lines; it moves with them. Padding
 * insets the cell on every side and radian rounds its corners.
 */
public class StraightCell implements PhotoLayoutItem {

    /** Largest and smallest zoom a photo may get in a cell, as the preview's pinch allows. */
    public static final float MAX_SCALE = 5.0f;
    public static final float MIN_SCALE = 0.1f;

    public StraightLine leftLine;
    public StraightLine topLine;
    public StraightLine rightLine;
    public StraightLine bottomLine;

    private float padding;
    private float radian;
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final PointF center = new PointF();

    public StraightCell() {
    }

    /** A copy bounded by the same lines, with the same padding and radian. */
    public StraightCell(StraightCell src) {
        // The lines are shared, not copied, so the copy moves with the same lines as the source.
        leftLine = src.leftLine;
        topLine = src.topLine;
        rightLine = src.rightLine;
        bottomLine = src.bottomLine;
        padding = src.padding;
        radian = src.radian;
    }

    public float left() {
        return leftLine.position();
    }

    public float top() {
        return topLine.position();
    }

    public float right() {
        return rightLine.position();
    }

    public float bottom() {
        return bottomLine.position();
    }

    public float width() {
        return right() - left();
    }

    public float height() {
        return bottom() - top();
    }

    @Override
    public RectF getBounds() {
        // Example: lines at 0, 0, 200 and 100 with padding 8 give (8, 8, 192, 92).
        bounds.set(left() + padding, top() + padding, right() - padding, bottom() - padding);
        return bounds;
    }

    @Override
    public Path getOutlinePath() {
        path.reset();
        RectF rect = getBounds();
        // The corner radius never exceeds half the shorter side, so a small cell stays a rounded
        // rectangle instead of folding over.
        float r = Math.max(0f, Math.min(radian, Math.min(rect.width(), rect.height()) / 2f));
        // The max with 0 covers a negative radian or a box that padding has turned inside out.
        // Example: a 100 by 40 box with radian 30 gets r = 20.
        path.addRoundRect(rect, r, r, Path.Direction.CCW);
        return path;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // RectF.contains counts the left and top edges but not the right and bottom, and is false
        // for an empty box, so a padding larger than the cell catches no touch.
        return getBounds().contains(x, y);
    }

    @Override
    public PointF getCenter() {
        RectF rect = getBounds();
        center.set(rect.centerX(), rect.centerY());
        return center;
    }

    public float getCenterX() {
        return getBounds().centerX();
    }

    public float getCenterY() {
        return getBounds().centerY();
    }

    @Override
    public ArrayList<Line> getLines() {
        // A new list each call; the cell keeps its own lines.
        return new ArrayList<>(Arrays.asList(leftLine, topLine, rightLine, bottomLine));
    }

    @Override
    public boolean containsLine(Line line) {
        return line == leftLine || line == topLine || line == rightLine || line == bottomLine;
    }

    /** The two corners of the (padded) edge that lies on the line: top to bottom, or left to right. */
    @Override
    public PointF[] getLineCorners(Line line) {
        // The corners come from the padded box, so they lie on the cell's visible edge, inset from
        // the line itself.
        RectF rect = getBounds();
        if (line == leftLine) {
            return new PointF[]{new PointF(rect.left, rect.top), new PointF(rect.left, rect.bottom)};
        } else if (line == rightLine) {
            return new PointF[]{new PointF(rect.right, rect.top), new PointF(rect.right, rect.bottom)};
        } else if (line == topLine) {
            return new PointF[]{new PointF(rect.left, rect.top), new PointF(rect.right, rect.top)};
        } else if (line == bottomLine) {
            return new PointF[]{new PointF(rect.left, rect.bottom), new PointF(rect.right, rect.bottom)};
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
        // Unpadded, unlike getBounds(): the distance between the lines themselves.
        return Math.min(width(), height());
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

    /** A cell is never scaled or rotated itself; its photo is. */
    @Override
    public float getScale() {
        return 1f;
    }

    @Override
    public float getRotation() {
        return 0f;
    }
}
