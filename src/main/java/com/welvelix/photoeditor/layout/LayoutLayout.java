/*
 * Declares the contract that collage layouts share. The caller sets the outer bounds, calls layout
 * to cut the areas, then reads areas and lines by index, and calls update after moving a line. The
 * interface also offers a static lookup of built-in template entries in LocalLayoutStore. Two
 * value classes, LayoutInfo and TrackInfo, describe a layout for drafts and for analytics.
 */
package com.welvelix.photoeditor.layout;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import java.util.List;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import floatimage.LayoutPathData;
import floatimage.LocalLayoutStore;
import floatimage.PhotoLayoutItem;

/**
 * A collage layout: the outer frame cut into areas (cells) by divider lines. The straight, slant
 * and irregular engines implement it; LayoutPreviewView lays its photos into the areas.
 */
public interface LayoutLayout {

    /** Sets the frame the areas are cut from, in view coordinates. */
    void setOuterBounds(RectF bounds);

    /** Cuts the frame into the layout's areas (call after setOuterBounds, once per reset). */
    void layout();

    /**
     * In the shown engines this is the size of the area list, so getArea takes positions from 0 to
     * this count minus one.
     */
    int getAreaCount();

    List<Line> getOuterLines();

    /** The inner divider lines, the ones that can be dragged. */
    List<Line> getLines();

    PhotoLayoutItem getOuterArea();

    PhotoLayoutItem getArea(int position);

    /** Recomputes lines and areas after a line moved. */
    void update();

    /** Drops the areas and lines, so that layout() can cut the frame again. */
    void reset();

    float width();

    float height();

    void setPadding(float padding);

    float getPadding();

    void setRadian(float radian);

    float getRadian();

    void setColor(int color);

    int getColor();

    String getId();

    LayoutInfo getLayoutInfo();

    TrackInfo getTrackInfo();

    boolean isHot();

    boolean isLocked();

    /** The stored entry an irregular layout is drawn from; null for the built-in templates. */
    @Nullable
    default LayoutPathData getServerLayoutExtraData() {
        return null;
    }

    /**
     * The store's entry of a built-in template ("local_layout" of the given type, "slant" or
     * "straight", for count photos and the zero-based theme), or null when the store has none.
     */
    @Nullable
    static LayoutPathData findLocalLayoutData(String layoutType, int count, int theme) {
        // Candidates come from the store's filterByType with the photo count; each one is then
        // checked again on subtype, engine, count and theme below.
        List<LayoutPathData> entries = LocalLayoutStore.getInstance().filterByType(count);
        for (LayoutPathData entry : entries) {
            LayoutDataItem item = entry.dataItem;
            // Theme ids in the store start at 1.
            if (item != null && "local_layout".equalsIgnoreCase(item.getSubt())
                    && layoutType.equalsIgnoreCase(item.layoutType)
                    && item.picCount == count && item.layoutThemeId - 1 == theme) {
                // The first matching entry in the store's order wins, even if later ones also
                // match.
                return entry;
            }
        }
        return null;
    }

    /** What identifies a layout in drafts and lists: photo count, theme index and engine. */
    class LayoutInfo implements java.io.Serializable {
        public final int count;
        public final int theme;
        public final LayoutThemeType themeType;
        /**
         * Not part of the constructor, so it stays 0 until setOrder is called.
         */
        private int order;

        public LayoutInfo(int count, int theme, LayoutThemeType themeType) {
            this.count = count;
            this.theme = theme;
            this.themeType = themeType;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    /** Photo count and theme, as reported to analytics. */
    class TrackInfo {
        public final int count;
        public final int theme;

        public TrackInfo(int count, int theme) {
            this.count = count;
            this.theme = theme;
        }

        @Override
        public String toString() {
            // For example, count 3 and theme 2 give "3_2".
            return count + "_" + theme;
        }
    }
}
