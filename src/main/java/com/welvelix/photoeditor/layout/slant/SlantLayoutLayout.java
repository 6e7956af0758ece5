/*
 * Keeps a flat list of areas, each bounded by four SlantLine references, along with the inner
 * lines and the four frame lines. reset rebuilds the frame as a single area. Each cut removes an
 * area by index, creates lines from its corners and adds the pieces bounded by them; afterCut then
 * sets every line's minimum gap, recomputes all corners and sorts. Because areas share line
 * objects, moving one line and calling update moves every area that touches it.
 */
package com.welvelix.photoeditor.layout.slant;

import android.graphics.PointF;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import floatimage.PhotoLayoutItem;

/**
 * A layout cut by lines that may lean, inside a rectangular frame. Templates cut it in layout()
 * with addLine, addCross and cutArea; after each cut the areas are sorted top to bottom, then left
 * to right, so later cuts name areas by that order.
 */
public abstract class SlantLayoutLayout implements LayoutLayout {

    /** A cell may not get narrower than this share of the frame's shorter side by dragging a line. */
    public static final float MIN_CELL_RATIO = 0.1f;

    /**
     * Orders areas by top() and then by left(); areas with tops 0, 0, 400 and lefts 500, 0, 0 sort
     * as (0, 0), (0, 500), (400, 0).
     */
    public static final Comparator<SlantPhotoLayoutItem> AREA_COMPARATOR = (lhs, rhs) -> {
        float lhsTop = lhs.top();
        float rhsTop = rhs.top();
        if (lhsTop != rhsTop) {
            return lhsTop < rhsTop ? -1 : 1;
        }
        return Float.compare(lhs.left(), rhs.left());
    };

    protected final RectF bounds = new RectF();
    protected SlantPhotoLayoutItem outerArea;
    protected final List<SlantPhotoLayoutItem> areas = new ArrayList<>();
    protected final List<Line> lines = new ArrayList<>();
    protected final List<Line> outerLines = new ArrayList<>(4);
    protected float padding;
    protected float radian;
    /**
     * Opaque white by default; stored and returned here, but not used in any drawing in this
     * class.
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
        // The frame lines are kept in the order left, top, right, bottom, and outerArea takes each
        // as its matching side.
        SlantLine left = new SlantLine(new PointF(bounds.left, bounds.top), new PointF(bounds.left, bounds.bottom),
                Line.Direction.VERTICAL);
        SlantLine top = new SlantLine(new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top),
                Line.Direction.HORIZONTAL);
        SlantLine right = new SlantLine(new PointF(bounds.right, bounds.top), new PointF(bounds.right, bounds.bottom),
                Line.Direction.VERTICAL);
        SlantLine bottom = new SlantLine(new PointF(bounds.left, bounds.bottom), new PointF(bounds.right, bounds.bottom),
                Line.Direction.HORIZONTAL);
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);

        // The frame area is the only cell until the first cut removes it from the list; the
        // outerArea field still holds it afterwards.
        outerArea = new SlantPhotoLayoutItem();
        outerArea.leftLine = left;
        outerArea.topLine = top;
        outerArea.rightLine = right;
        outerArea.bottomLine = bottom;
        // Padding and radian set before a reset carry over to the new frame area.
        outerArea.setPadding(padding);
        outerArea.setRadian(radian);
        outerArea.updateCorners();
        areas.add(outerArea);
    }

    private static PointF between(PointF a, PointF b, float ratio) {
        // Linear interpolation; from (0, 0) to (0, 600) at 0.25 gives (0, 150).
        return new PointF(a.x + (b.x - a.x) * ratio, a.y + (b.y - a.y) * ratio);
    }

    /**
     * A line across the cell: a horizontal one from startRatio down its left side to endRatio down
     * its right side, a vertical one from startRatio along its top to endRatio along its bottom.
     */
    protected SlantLine createLine(SlantPhotoLayoutItem cell, Line.Direction direction, float startRatio, float endRatio) {
        // The new line's ends are taken from the corners, so they are refreshed first in case a
        // line has moved since the last update.
        cell.updateCorners();
        SlantLine line;
        if (direction == Line.Direction.HORIZONTAL) {
            // With corners (0, 0), (800, 0), (0, 600) and (800, 600), startRatio 0.4 and endRatio
            // 0.6 give a leaning line from (0, 240) to (800, 360).
            line = new SlantLine(between(cell.leftTop, cell.leftBottom, startRatio),
                    between(cell.rightTop, cell.rightBottom, endRatio), direction);
            // Records the cell sides that the line's ends lie on.
            line.startLine = cell.leftLine;
            line.endLine = cell.rightLine;
        } else {
            line = new SlantLine(between(cell.leftTop, cell.rightTop, startRatio),
                    between(cell.leftBottom, cell.rightBottom, endRatio), direction);
            line.startLine = cell.topLine;
            line.endLine = cell.bottomLine;
        }
        // Every line holds the layout's live area list, not a copy, so it sees areas added by
        // later cuts.
        line.areas = areas;
        lines.add(line);
        return line;
    }

    protected List<SlantPhotoLayoutItem> addLine(int position, Line.Direction direction, float ratio) {
        return addLine(position, direction, ratio, ratio);
    }

    /** Cuts area position in two by a line that may lean (see createLine for the ratios). */
    protected List<SlantPhotoLayoutItem> addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        // Removing the cell shifts every later index down by one, which the new parts then fill at
        // the end of the list.
        SlantPhotoLayoutItem cell = areas.remove(position);
        SlantLine line = createLine(cell, direction, startRatio, endRatio);
        // Both pieces start from the removed cell, then one side of each is replaced by the new
        // line, which they share.
        SlantPhotoLayoutItem first = new SlantPhotoLayoutItem(cell);
        SlantPhotoLayoutItem second = new SlantPhotoLayoutItem(cell);
        if (direction == Line.Direction.HORIZONTAL) {
            first.bottomLine = line;
            second.topLine = line;
        } else {
            first.rightLine = line;
            second.leftLine = line;
        }
        List<SlantPhotoLayoutItem> parts = new ArrayList<>(2);
        parts.add(first);
        parts.add(second);
        // The parts go to the end and afterCut sorts them, so their positions in the list need not
        // match the order of the returned pair.
        areas.addAll(parts);
        afterCut();
        return parts;
    }

    /**
     * Cuts area position in four by a horizontal line (startRatio1 down its left side, endRatio1
     * down its right) and a vertical one (startRatio2 along its top, endRatio2 along its bottom).
     */
    protected void addCross(int position, float startRatio1, float endRatio1, float startRatio2, float endRatio2) {
        SlantPhotoLayoutItem cell = areas.remove(position);
        // Both lines are made from the same cell's corners, so each spans the whole cell across
        // the other, and all four pieces share the two lines.
        SlantLine horizontal = createLine(cell, Line.Direction.HORIZONTAL, startRatio1, endRatio1);
        SlantLine vertical = createLine(cell, Line.Direction.VERTICAL, startRatio2, endRatio2);
        SlantPhotoLayoutItem leftTop = new SlantPhotoLayoutItem(cell);
        leftTop.bottomLine = horizontal;
        leftTop.rightLine = vertical;
        SlantPhotoLayoutItem rightTop = new SlantPhotoLayoutItem(cell);
        rightTop.bottomLine = horizontal;
        rightTop.leftLine = vertical;
        SlantPhotoLayoutItem leftBottom = new SlantPhotoLayoutItem(cell);
        leftBottom.topLine = horizontal;
        leftBottom.rightLine = vertical;
        SlantPhotoLayoutItem rightBottom = new SlantPhotoLayoutItem(cell);
        rightBottom.topLine = horizontal;
        rightBottom.leftLine = vertical;
        areas.add(leftTop);
        areas.add(rightTop);
        areas.add(leftBottom);
        areas.add(rightBottom);
        afterCut();
    }

    /** Cuts area position into an even grid by hSize horizontal and vSize vertical lines. */
    protected void cutArea(int position, int hSize, int vSize) {
        SlantPhotoLayoutItem cell = areas.remove(position);
        List<SlantLine> rows = new ArrayList<>();
        List<SlantLine> columns = new ArrayList<>();
        // The cell's own top and bottom, and below its left and right, bracket the new lines, so
        // the outermost pieces keep the cell's original sides.
        rows.add(cell.topLine);
        for (int i = 1; i <= hSize; i++) {
            // Even spacing: hSize 2 gives ratios 1/3 and 2/3, and vSize 1 gives 1/2, which makes 3
            // rows by 2 columns, 6 pieces.
            float ratio = i / (float) (hSize + 1);
            rows.add(createLine(cell, Line.Direction.HORIZONTAL, ratio, ratio));
        }
        rows.add(cell.bottomLine);
        columns.add(cell.leftLine);
        for (int i = 1; i <= vSize; i++) {
            float ratio = i / (float) (vSize + 1);
            columns.add(createLine(cell, Line.Direction.VERTICAL, ratio, ratio));
        }
        columns.add(cell.rightLine);
        // Pieces are added row by row between consecutive lines; afterCut re-sorts them anyway.
        for (int row = 0; row + 1 < rows.size(); row++) {
            for (int column = 0; column + 1 < columns.size(); column++) {
                SlantPhotoLayoutItem part = new SlantPhotoLayoutItem(cell);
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
        // The minimum gap comes from the frame's shorter side; a 1080 x 720 frame gives 72.
        float minGap = Math.min(width(), height()) * MIN_CELL_RATIO;
        // Every line gets the gap on each cut, earlier ones included; only createLine adds to
        // lines, so the cast to SlantLine holds.
        for (Line line : lines) {
            ((SlantLine) line).minGap = minGap;
        }
        for (SlantPhotoLayoutItem area : areas) {
            area.updateCorners();
        }
        sortAreas();
    }

    public void sortAreas() {
        Collections.sort(areas, AREA_COMPARATOR);
    }

    @Override
    public void update() {
        // Lines are updated before corners, because each area's corners are computed from where
        // its lines now lie.
        for (Line line : lines) {
            ((SlantLine) line).update();
        }
        for (SlantPhotoLayoutItem area : areas) {
            area.updateCorners();
        }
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

    /**
     * Returns the live list, so changes made by a caller change the layout itself.
     */
    public List<SlantPhotoLayoutItem> getAreas() {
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
        // Applies to the areas that exist now; the new frame area made by reset takes the stored
        // value.
        this.padding = padding;
        for (SlantPhotoLayoutItem area : areas) {
            area.setPadding(padding);
        }
    }

    @Override
    public float getPadding() {
        return padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
        for (SlantPhotoLayoutItem area : areas) {
            area.setRadian(radian);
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
