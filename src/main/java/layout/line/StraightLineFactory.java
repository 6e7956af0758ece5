package layout.line;

import android.graphics.PointF;

import com.welvelix.photoeditor.layout.Line;
import com.welvelix.photoeditor.layout.straight.StraightCell;

public final class StraightLineFactory {
    /**
     * Creates a line across the cell; offset is the fraction of the cell's height (horizontal)
     * or width (vertical) at which the line is placed.
     */
    public static StraightLine createLine(StraightCell theCell, Line.Direction direction, float offset) {
        // Offset 0 puts the line on the top or left edge and 1 on the bottom or right; e.g. height
        // 200 and offset 0.25 put a horizontal line 50 below the top.
        PointF start = new PointF();
        PointF end = new PointF();
        // Any other direction leaves both points at (0,0) and sets no neighbouring lines.
        if (direction == Line.Direction.HORIZONTAL) {
            start.x = theCell.left();
            start.y = theCell.top() + (theCell.height() * offset);
            end.x = theCell.right();
            end.y = theCell.top() + (theCell.height() * offset);
        } else if (direction == Line.Direction.VERTICAL) {
            start.x = theCell.left() + (theCell.width() * offset);
            start.y = theCell.top();
            end.x = theCell.left() + (theCell.width() * offset);
            end.y = theCell.bottom();
        }
        StraightLine line = new StraightLine(start, end, direction);
        // Attach the new line to the cell's edges it runs between and the edges it lies between
        if (direction == Line.Direction.HORIZONTAL) {
            line.startLine = theCell.leftLine;
            line.endLine = theCell.rightLine;
            // A horizontal line stores the cell's bottom edge as upperLine and its top edge as
            // lowerLine; a vertical line stores right as upper and left as lower.
            line.upperLine = theCell.bottomLine;
            line.lowerLine = theCell.topLine;
        } else if (direction == Line.Direction.VERTICAL) {
            line.startLine = theCell.topLine;
            line.endLine = theCell.bottomLine;
            line.upperLine = theCell.rightLine;
            line.lowerLine = theCell.leftLine;
        }
        return line;
    }
}
