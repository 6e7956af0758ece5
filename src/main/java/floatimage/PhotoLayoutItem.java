/*
 * Contract for one cell of a photo layout: bounds, outline, centre, edge lines and their corners,
 * point and line hit tests, scale and size limits, padding and rotation.
 * MatrixUtils.fitDrawableToBounds reads only getBounds.
 */
package floatimage;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.Line;

import java.util.List;

public interface PhotoLayoutItem {
    boolean containsPoint(float x, float y);

    PointF getCenter();

    float getMaxScale();

    float getMinScale();

    float getMinSize();

    float getPadding();

    PointF[] getLineCorners(Line line);

    List<Line> getLines();

    Path getOutlinePath();

    RectF getBounds();

    float getScale();

    float getRotation();

    boolean containsLine(Line line);

    void setPadding(float padding);

    void setRadian(float radian);
}
