/*
 * Builds and maintains a grid of rectangular cells inside a frame. setOuterBounds() stores the
 * frame and calls reset(), which throws away every cut and leaves one cell spanning four new outer
 * lines; subclasses then cut cells by index. Each cut removes the cell at that index and puts in
 * parts that share the cut's new lines and the old cell's others. It then recomputes each inner
 * line's movement limits and re-sorts the areas. update() moves the lines and recomputes the
 * limits; padding and radian are copied into every current cell and inherited by parts made later.
 */
package com.welvelix.photoeditor.layout.straight;

import android.graphics.PointF;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import floatimage.PhotoLayoutItem;
import layout.line.StraightLine;
import layout.line.StraightLineFactory;

/**
 * A layout of rectangular cells: the frame is cut by horizontal and vertical lines. Templates cut
 * it in layout() with addLine, addCross and cutAreaEqualPart; after each cut the areas are sorted
 * top to bottom, then left to right, so later cuts name areas by that order.
 */
public abstract class StraightLayoutLayout implements LayoutLayout {

    /** A cell may not get narrower than this share of the frame's shorter side by dragging a line. */
    public static final float MIN_CELL_RATIO = 0.1f;

    /**
     * Float equality on top() groups the cells of one row. Example: a 2 by 2 grid sorts left top,
     * right top, left bottom, right bottom, as indices 0 to 3.
     */
    public static final Comparator<StraightCell> AREA_COMPARATOR = (lhs, rhs) -> {
        if (lhs.top() != rhs.top()) {
            return lhs.top() < rhs.top() ? -1 : 1;
        }
        return Float.compare(lhs.left(), rhs.left());
    };

    protected final RectF bounds = new RectF();
    protected StraightCell outerArea;
    protected final List<StraightCell> areas = new ArrayList<>();
    protected final List<Line> lines = new ArrayList<>();
    /**
     * The frame's lines, kept apart from lines so the drag limits in updateLineLimits() never
     * cover them.
     */
    protected final List<Line> outerLines = new ArrayList<>(4);
    protected float padding;
    protected float radian;
    /**
     * Opaque white as an ARGB colour int.
     */
    protected int color = 0xFFFFFFFF;

    @Override
    public void setOuterBounds(RectF rect) {
        bounds.set(rect);
        reset();
    }

    @Override
    public void reset() {
        lines.clear();
        areas.clear();
        outerLines.clear();
        PointF leftTop = new PointF(bounds.left, bounds.top);
        PointF rightTop = new PointF(bounds.right, bounds.top);
        PointF leftBottom = new PointF(bounds.left, bounds.bottom);
        PointF rightBottom = new PointF(bounds.right, bounds.bottom);
        StraightLine left = new StraightLine(leftTop, leftBottom, Line.Direction.VERTICAL);
        // Each line gets PointF objects of its own, with copies where a corner is already taken,
        // so moving one line's ends never moves another's.
        StraightLine top = new StraightLine(new PointF(leftTop.x, leftTop.y), rightTop, Line.Direction.HORIZONTAL);
        StraightLine right = new StraightLine(new PointF(rightTop.x, rightTop.y), rightBottom, Line.Direction.VERTICAL);
        StraightLine bottom = new StraightLine(new PointF(leftBottom.x, leftBottom.y),
                new PointF(rightBottom.x, rightBottom.y), Line.Direction.HORIZONTAL);
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);

        outerArea = new StraightCell();
        outerArea.leftLine = left;
        outerArea.topLine = top;
        outerArea.rightLine = right;
        outerArea.bottomLine = bottom;
        // The outer cell takes the padding and radian set before reset(), and every later part
        // copies them down from it.
        outerArea.setPadding(padding);
        outerArea.setRadian(radian);
        areas.add(outerArea);
    }

    /** Cuts area position in two by a line at ratio of its height (horizontal) or width (vertical). */
    protected List<StraightCell> addLine(int position, Line.Direction direction, float ratio) {
        // position indexes the areas as last sorted, so each cut changes the indices that later
        // cuts must use.
        StraightCell cell = areas.remove(position);
        StraightLine line = StraightLineFactory.createLine(cell, direction, ratio);
        lines.add(line);
        List<StraightCell> parts = new ArrayList<>(2);
        // Both parts copy the cut cell's lines, padding and radian; only the side facing the new
        // line is replaced.
        StraightCell first = new StraightCell(cell);
        StraightCell second = new StraightCell(cell);
        if (direction == Line.Direction.HORIZONTAL) {
            first.bottomLine = line;
            second.topLine = line;
        } else {
            first.rightLine = line;
            second.leftLine = line;
        }
        parts.add(first);
        parts.add(second);
        areas.addAll(parts);
        afterCut();
        // The returned pair is top then bottom, or left then right, even though areas has just
        // been re-sorted and their indices there may differ.
        return parts;
    }

    /** Cuts area position in four by a horizontal and a vertical line that cross. */
    protected void addCross(int position, float ratio) {
        addCross(position, ratio, ratio);
    }

    /**
     * Cuts area position in four: a horizontal line at horizontalRatio of its height and a vertical
     * one at verticalRatio of its width.
     */
    protected void addCross(int position, float horizontalRatio, float verticalRatio) {
        StraightCell cell = areas.remove(position);
        StraightLine horizontal = StraightLineFactory.createLine(cell, Line.Direction.HORIZONTAL, horizontalRatio);
        StraightLine vertical = StraightLineFactory.createLine(cell, Line.Direction.VERTICAL, verticalRatio);
        lines.add(horizontal);
        lines.add(vertical);
        StraightCell leftTop = new StraightCell(cell);
        leftTop.bottomLine = horizontal;
        leftTop.rightLine = vertical;
        StraightCell rightTop = new StraightCell(cell);
        rightTop.bottomLine = horizontal;
        rightTop.leftLine = vertical;
        StraightCell leftBottom = new StraightCell(cell);
        leftBottom.topLine = horizontal;
        leftBottom.rightLine = vertical;
        StraightCell rightBottom = new StraightCell(cell);
        rightBottom.topLine = horizontal;
        rightBottom.leftLine = vertical;
        areas.add(leftTop);
        areas.add(rightTop);
        areas.add(leftBottom);
        areas.add(rightBottom);
        afterCut();
    }

    /** Cuts area position into part equal strips, stacked (horizontal lines) or side by side. */
    protected void cutAreaEqualPart(int position, int part, Line.Direction direction) {
        if (direction == Line.Direction.HORIZONTAL) {
            // part strips need part - 1 lines. Example: 3 horizontal strips use 2 horizontal lines
            // and no vertical ones; part 1 replaces the cell with one copy of itself.
            cutAreaEqualPart(position, part - 1, 0);
        } else {
            cutAreaEqualPart(position, 0, part - 1);
        }
    }

    /**
     * Cuts area position into a grid of equal cells by hSize horizontal and vSize vertical lines,
     * (hSize + 1) rows of (vSize + 1) cells.
     */
    protected void cutAreaEqualPart(int position, int hSize, int vSize) {
        StraightCell cell = areas.remove(position);
        // rows and columns list the bounding lines in order, with the old cell's edges at both
        // ends, so cell (row, column) lies between neighbouring entries.
        List<StraightLine> rows = new ArrayList<>();
        List<StraightLine> columns = new ArrayList<>();
        rows.add(cell.topLine);
        for (int i = 1; i <= hSize; i++) {
            // Line i sits at i / (hSize + 1) of the height; example: hSize 2 gives 1/3 and 2/3.
            StraightLine line = StraightLineFactory.createLine(cell, Line.Direction.HORIZONTAL, i / (float) (hSize + 1));
            lines.add(line);
            rows.add(line);
        }
        rows.add(cell.bottomLine);
        columns.add(cell.leftLine);
        for (int i = 1; i <= vSize; i++) {
            StraightLine line = StraightLineFactory.createLine(cell, Line.Direction.VERTICAL, i / (float) (vSize + 1));
            lines.add(line);
            columns.add(line);
        }
        columns.add(cell.rightLine);
        // Example: hSize 1 and vSize 2 give 3 entries in rows and 4 in columns, so 2 rows of 3
        // cells, added row by row before sorting.
        for (int row = 0; row + 1 < rows.size(); row++) {
            for (int column = 0; column + 1 < columns.size(); column++) {
                StraightCell part = new StraightCell(cell);
                part.topLine = rows.get(row);
                part.bottomLine = rows.get(row + 1);
                part.leftLine = columns.get(column);
                part.rightLine = columns.get(column + 1);
                areas.add(part);
            }
        }
        afterCut();
    }

    private void afterCut() {
        // Both must follow every cut: the limits because the cells bordering a line just changed,
        // the sort because later cuts index areas by position.
        updateLineLimits();
        sortAreas();
    }

    public void sortAreas() {
        Collections.sort(areas, AREA_COMPARATOR);
    }

    /**
     * Each inner line may move between the far edges of the cells it borders: down to the top of
     * the lowest-starting cell above it, up to the bottom of the highest-ending cell below it.
     */
    protected void updateLineLimits() {
        // Example: a 1000 by 600 frame gives every inner line a minGap of 60.
        float minGap = Math.min(width(), height()) * MIN_CELL_RATIO;
        for (Line l : lines) {
            // Only StraightLine objects are ever added to lines in this class, so the cast holds
            // for lines added here.
            StraightLine line = (StraightLine) l;
            StraightLine lower = null;
            StraightLine upper = null;
            for (StraightCell cell : areas) {
                // before is the side a cell has when it lies above or left of a line, after the
                // side it has when it lies below or right of it.
                StraightLine before = line.direction == Line.Direction.HORIZONTAL ? cell.bottomLine : cell.rightLine;
                StraightLine after = line.direction == Line.Direction.HORIZONTAL ? cell.topLine : cell.leftLine;
                if (before == line) {
                    StraightLine far = line.direction == Line.Direction.HORIZONTAL ? cell.topLine : cell.leftLine;
                    // The largest top among the cells above wins, because that cell runs out of
                    // room first as the line moves up.
                    if (lower == null || far.position() > lower.position()) {
                        lower = far;
                    }
                }
                if (after == line) {
                    StraightLine far = line.direction == Line.Direction.HORIZONTAL ? cell.bottomLine : cell.rightLine;
                    // Likewise the smallest bottom among the cells below wins, the first to run
                    // out of room as the line moves down.
                    if (upper == null || far.position() < upper.position()) {
                        upper = far;
                    }
                }
            }
            // A line that no cell borders keeps the limits it had.
            if (lower != null) {
                line.lowerLine = lower;
            }
            if (upper != null) {
                line.upperLine = upper;
            }
            line.minGap = minGap;
        }
    }

    @Override
    public void update() {
        // The lines are updated in the order they were created, then the limits are recomputed
        // from the moved positions.
        for (Line line : lines) {
            ((StraightLine) line).update();
        }
        updateLineLimits();
    }

    @Override
    public int getAreaCount() {
        return areas.size();
    }

    @Override
    public List<Line> getOuterLines() {
        return outerLines;
    }

    @Override
    public List<Line> getLines() {
        return lines;
    }

    @Override
    public PhotoLayoutItem getOuterArea() {
        return outerArea;
    }

    @Override
    public PhotoLayoutItem getArea(int position) {
        return areas.get(position);
    }

    public List<StraightCell> getAreas() {
        return areas;
    }

    @Override
    public float width() {
        return bounds.width();
    }

    @Override
    public float height() {
        return bounds.height();
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        // Only cells now in areas are changed; parts cut later copy the value from their parent
        // cell.
        for (StraightCell cell : areas) {
            cell.setPadding(padding);
        }
    }

    @Override
    public float getPadding() {
        return padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
        for (StraightCell cell : areas) {
            cell.setRadian(radian);
        }
    }

    @Override
    public float getRadian() {
        return radian;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
