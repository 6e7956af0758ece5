package pathmotion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

import graphics.PathDataParser;
import support.TypedArrayHelper;

/**
 * Maps a pattern path onto the straight line between a start point and an end point,
 * scaling and rotating the pattern so that it fits that line.
 * <p>
 * Pattern paths must not end where they began or an IllegalArgumentException
 * will be thrown when the pattern is set.
 */
public final class PatternPathMotion extends ConfigValueParser {
    /**
     * The pattern that is mapped to the straight line of a point path
     */
    public final Path path = new Path();
    /**
     * Reused as scratch by both setPattern and createSegmentPath, so each call fully resets it
     * with a set* call before use and instances are not safe for concurrent use.
     */
    public final Matrix matrix = new Matrix();

    @SuppressLint("RestrictedApi")
    public PatternPathMotion(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, TransitionAttrs.PATTERN_PATH_MOTION);
        try {
            String pathDataString = TypedArrayHelper.getNamedString(array,
                    (XmlPullParser) attrs, "patternPathData", 0);
            if (pathDataString == null) {
                throw new RuntimeException("pathData must be supplied for patternPathMotion");
            }
            Path pathData = PathDataParser.createPathFromPathData(pathDataString);
            setPattern(pathData);
        } finally {
            array.recycle();
        }
    }

    /**
     * The starting point of the pattern is (0, 0) and the ending point is (1, 0).
     * If a line is constructed between startX, startY and endX, endY, then the
     * pattern will be scaled to fit that line and rotated to align with the line.
     *
     * @param patternPath The pattern to map to the point-to-point line.
     * @throws IllegalArgumentException if patternPath is empty or begins and ends at the same point.
     */
    public void setPattern(Path patternPath) {
        // forceClosed is false so an open pattern is measured as drawn; closing it would make the
        // end point equal the start and trigger the exception below.
        PathMeasure pathMeasure = new PathMeasure(patternPath, false);
        float length = pathMeasure.getLength();
        float[] position = new float[2];
        pathMeasure.getPosTan(length, position, null);
        float endX = position[0];
        float endY = position[1];
        pathMeasure.getPosTan(0, position, null);
        float startX = position[0];
        float startY = position[1];
        // Equal endpoints give distance 0, which would make scale infinite and the angle
        // undefined.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }

        Matrix matrix = this.matrix;
        // Order matters: translate the start to the origin, scale so the endpoints are 1 apart,
        // then rotate the end onto +X. For start (2,3) and end (5,7): distance 5, scale 0.2, end
        // maps to (1,0).
        matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float scale = 1 / distance;
        matrix.postScale(scale, scale);
        double angle = Math.atan2(dy, dx);
        matrix.postRotate((float) Math.toDegrees(-angle));
        patternPath.transform(matrix, this.path);
    }

    @Override
    public Path createSegmentPath(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        double angle = Math.atan2(dy, dx);
        Matrix matrix = this.matrix;
        // The inverse of setPattern's normalisation: scale (0,0)-(1,0) to the segment length,
        // rotate to its angle, then move to the start. A zero-length segment collapses the pattern
        // to the start point.
        matrix.setScale(distance, distance);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(startX, startY);
        // A new Path is returned each call so callers never share the stored pattern.
        Path path = new Path();
        this.path.transform(matrix, path);
        return path;
    }
}
