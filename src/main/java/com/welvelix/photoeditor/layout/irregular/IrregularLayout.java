/*
 * Subclasses build the cells; addArea is the only way shown to add them, one area per path of a
 * stored entry. setOuterBounds and reset only frame the outer rectangle and empty the list, so
 * cells must be added again after each reset. Padding and radian set here reach existing areas at
 * once and are copied into areas added later.
 */
package com.welvelix.photoeditor.layout.irregular;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.Line;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import floatimage.LayoutPathData;
import floatimage.PhotoLayoutItem;

/**
 * A layout whose cells are free outlines from a stored layout (LayoutPathData): the paths are
 * drawn in the entry's own frame (its bounds) and stretched onto this layout's frame. It has no
 * lines to drag.
 */
public abstract class IrregularLayout implements LayoutLayout {

    protected final RectF bounds = new RectF();
    protected final List<IrregularArea> areas = new ArrayList<>();
    protected IrregularArea outerArea;
    protected float padding;
    protected float radian;
    /**
     * Opaque white by default; this class only stores the colour and no area reads it here.
     */
    protected int color = 0xFFFFFFFF;

    @Override
    public void setOuterBounds(RectF rect) {
        bounds.set(rect);
        // Resetting drops the cells, because they were mapped onto the old frame.
        reset();
    }

    @Override
    public void reset() {
        areas.clear();
        Path outline = new Path();
        outline.addRect(bounds, Path.Direction.CW);
        // The outer area is a plain rectangle of the frame and gets no padding or radian.
        outerArea = new IrregularArea(outline);
    }

    /** Adds one area per path of the entry, mapped from the entry's frame onto this one. */
    protected void addArea(LayoutPathData data) {
        // An entry with no paths adds nothing, so the area count can be lower than the template's
        // photo count.
        if (data == null || data.paths == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // FILL stretches each axis on its own; entry bounds of 100 x 100 mapped onto a 1080 x 540
        // frame scale x by 10.8 and y by 5.4. Empty or missing bounds leave the identity, and the
        // paths are used as stored.
        if (data.bounds != null && data.bounds.width() > 0 && data.bounds.height() > 0) {
            matrix.setRectToRect(data.bounds, bounds, Matrix.ScaleToFit.FILL);
        }
        for (Path source : data.paths) {
            Path mapped = new Path();
            source.transform(matrix, mapped);
            IrregularArea area = new IrregularArea(mapped);
            area.setPadding(padding);
            area.setRadian(radian);
            areas.add(area);
        }
    }

    @Override
    public int getAreaCount() {
        return areas.size();
    }

    @Override
    public List<Line> getOuterLines() {
        return Collections.emptyList();
    }

    @Override
    public List<Line> getLines() {
        return Collections.emptyList();
    }

    @Override
    public PhotoLayoutItem getOuterArea() {
        return outerArea;
    }

    @Override
    public PhotoLayoutItem getArea(int position) {
        // The list is read directly, so a position outside 0 to getAreaCount minus 1 throws
        // IndexOutOfBoundsException.
        return areas.get(position);
    }

    /** Nothing moves in an irregular layout. */
    @Override
    public void update() {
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
        for (IrregularArea area : areas) {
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
        for (IrregularArea area : areas) {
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
