/*
 * Describes one built-in slant collage by its photo count and theme index. The pair becomes an id
 * string, a LayoutInfo tagged SLANT_LAYOUT that is built once and then reused, and a TrackInfo
 * created anew on each call. The hot and locked flags are not stored here: each query looks up the
 * local layout store under "slant" with the same pair and reads that entry's data item.
 */
package com.welvelix.photoeditor.layout.template.slant;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.slant.SlantLayoutLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import floatimage.LayoutPathData;

/**
 * A built-in slant template for a number of photos; the theme picks one of its cuts.
 */
public abstract class NumberSlantLayout extends SlantLayoutLayout {

    /**
     * Used unchanged in the id, the layout info, the track info and the store lookup, so all four
     * always agree on the pair.
     */
    protected final int count;
    protected final int theme;
    private LayoutLayout.LayoutInfo layoutInfo;

    public NumberSlantLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    public abstract int getThemeCount();

    public int getCount() {
        return count;
    }

    public int getTheme() {
        return theme;
    }

    @Override
    public String getId() {
        // For count 3 and theme 1 the id is "slant_3_1".
        return "slant_" + count + "_" + theme;
    }

    @Override
    public LayoutLayout.LayoutInfo getLayoutInfo() {
        if (layoutInfo == null) {
            layoutInfo = new LayoutLayout.LayoutInfo(count, theme, LayoutThemeType.SLANT_LAYOUT);
        }
        return layoutInfo;
    }

    @Override
    public LayoutLayout.TrackInfo getTrackInfo() {
        return new LayoutLayout.TrackInfo(count, theme);
    }

    @Nullable
    private LayoutPathData storeEntry() {
        return LayoutLayout.findLocalLayoutData("slant", count, theme);
    }

    @Override
    public boolean isHot() {
        LayoutPathData entry = storeEntry();
        return entry != null && entry.dataItem.isHot;
    }

    @Override
    public boolean isLocked() {
        LayoutPathData entry = storeEntry();
        return entry != null && entry.dataItem.isLocked();
    }
}
