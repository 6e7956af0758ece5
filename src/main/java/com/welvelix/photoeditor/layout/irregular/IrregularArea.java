/*
 * Computes everything from sourcePath on demand. getOutlinePath rebuilds the shared path with
 * padding and rounding applied, and getBounds, getCenter, containsPoint and getMinSize all derive
 * from that call. Line queries return empty results, and scale and rotation are fixed because the
 * outline never moves.
 */
package com.welvelix.photoeditor.layout.irregular;

import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;

import floatimage.PhotoLayoutItem;

/**
 * A cell of an irregular layout: any outline, taken from the stored layout's path and mapped onto
 * the frame. It has no lines to drag. Padding shrinks the outline about its centre by padding on
 * every side; radian rounds its corners.
 */
public class IrregularArea implements PhotoLayoutItem {

    public static final float MAX_SCALE = 5.0f;
    public static final float MIN_SCALE = 0.1f;

    /** The outline in frame coordinates, before padding. */
    private final Path sourcePath;
    /**
     * path, bounds and center are reused and returned as they are, so callers get the same
     * instance each time, and the next call overwrites it.
     */
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final PointF center = new PointF();
    private final Region region = new Region();
    private final Region clip = new Region();
    private float padding;
    private float radian;

    public IrregularArea(Path sourcePath) {
        this.sourcePath = sourcePath;
    }

    @Override
    public Path getOutlinePath() {
        RectF source = new RectF();
        sourcePath.computeBounds(source, true);
        Matrix matrix = new Matrix();
        // Padding scales the outline about its centre; a width of 200 with padding 10 gives 180 /
        // 200 = 0.9, moving each side in by 10. When the outline is not wider and taller than
        // twice the padding it is left unscaled, avoiding a zero or negative scale.
        if (padding > 0 && source.width() > 2 * padding && source.height() > 2 * padding) {
            matrix.setScale((source.width() - 2 * padding) / source.width(),
                    (source.height() - 2 * padding) / source.height(), source.centerX(), source.centerY());
        }
        path.reset();
        sourcePath.transform(matrix, path);
        if (radian > 0) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // CornerPathEffect rounds the corners by the radius, and getFillPath writes the
            // result; an empty result keeps the unrounded outline.
            paint.setPathEffect(new CornerPathEffect(radian));
            Path rounded = new Path();
            paint.getFillPath(path, rounded);
            if (!rounded.isEmpty()) {
                path.set(rounded);
            }
        }
        return path;
    }

    @Override
    public RectF getBounds() {
        getOutlinePath().computeBounds(bounds, true);
        return bounds;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        Path outline = getOutlinePath();
        RectF rect = new RectF();
        outline.computeBounds(rect, true);
        // The cheap bounds check rejects most points before a region is built.
        if (!rect.contains(x, y)) {
            return false;
        }
        // The clip is rounded outward so that the region still covers pixels on the outline's
        // fractional edges.
        clip.set((int) Math.floor(rect.left), (int) Math.floor(rect.top), (int) Math.ceil(rect.right), (int) Math.ceil(rect.bottom));
        region.setPath(outline, clip);
        // The point is cut to whole pixels, the only precision a Region has.
        return region.contains((int) x, (int) y);
    }

    @Override
    public PointF getCenter() {
        RectF rect = getBounds();
        center.set(rect.centerX(), rect.centerY());
        return center;
    }

    @Override
    public ArrayList<Line> getLines() {
        return new ArrayList<>();
    }

    @Override
    public boolean containsLine(Line line) {
        return false;
    }

    @Override
    public PointF[] getLineCorners(Line line) {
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
        RectF rect = getBounds();
        // For example, bounds of 300 x 120 give a minimum size of 120.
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

    @Override
    public float getScale() {
        return 1f;
    }

    @Override
    public float getRotation() {
        return 0f;
    }
}
