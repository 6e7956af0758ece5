/*
 * A mutable record for one stroke, with all fields public. One constructor takes a path and its
 * paints; the other leaves every field for the caller to fill in.
 */
package io;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

import com.welvelix.photoeditor.components.graffiti.data.GraffitiPatternModel;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One stroke of the drawing tool, kept for drawing, undo and redo: a line or eraser path with its
 * paint (and outline paint), or a picture-brush stroke stamped with its bitmaps at the points
 * in patternModels.
 */
public final class GraffitiItem {
    public String id;
    public Path path;
    public Paint paint;
    public Paint strokePaint;
    public boolean isPattern;
    public float scale;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Declared as a raw ArrayList, so elements read from it must be cast to GraffitiPatternModel.
     */
    public ArrayList patternModels = new ArrayList<GraffitiPatternModel>();
    public PicBrushItemInfo picBrushItemInfo;

    /**
     * A path stroke: isPattern stays false and scale stays 0 unless set later.
     */
    public GraffitiItem(String id, Path path, Paint paint, Paint strokePaint) {
        this.id = id;
        this.path = path;
        this.paint = paint;
        this.strokePaint = strokePaint;
    }

    /**
     * A picture-brush stroke; the caller fills in its fields.
     */
    public GraffitiItem(int unused) {
    }
}
