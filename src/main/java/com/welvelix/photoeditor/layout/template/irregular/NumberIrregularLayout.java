/*
 * Describes an irregular layout picked by count and theme: the count selects a list from the local
 * layout store and the theme is an index into it. The constructor caches the entry at that index,
 * if there is one, for isHot, isLocked and getServerLayoutExtraData. layout() looks the list up
 * again and hands the entry to addArea.
 */
package com.welvelix.photoeditor.layout.template.irregular;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import floatimage.LayoutPathData;
import floatimage.LocalLayoutStore;

import java.util.ArrayList;

public class NumberIrregularLayout extends IrregularLayout {

    protected int count;

    protected LayoutThemeType themeType = LayoutThemeType.IRREGULAR_LAYOUT;

    protected LayoutLayout.LayoutInfo layoutInfo;

    protected int theme;

    @Nullable
    protected LayoutPathData mServerLayoutExtraData;

    /**
     * theme must be non-negative: the range check covers only the upper bound, so a negative theme
     * reaches get and throws. With no matching entry the cached data stays null.
     */
    public NumberIrregularLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
        ArrayList<LayoutPathData> layouts = LocalLayoutStore.getInstance().filterByCount(count);
        if(!layouts.isEmpty()&&theme<layouts.size()){
            mServerLayoutExtraData = layouts.get(theme);
        }
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public String getId() {
        // Joins count and theme, so count 3 with theme 2 gives "irregular_3_2".
        return "irregular_" + this.count + "_" + this.theme;
    }

    @Override
    public LayoutLayout.LayoutInfo getLayoutInfo() {
        // Built once and cached, so values set on it, such as the order IrregularLayoutFactory
        // sets, stay with this instance.
        if (this.layoutInfo == null) {
            this.layoutInfo = new LayoutLayout.LayoutInfo(this.count, this.theme, this.themeType);
        }

        return this.layoutInfo;
    }

    @Nullable
    @Override
    public LayoutPathData getServerLayoutExtraData() {
        return mServerLayoutExtraData;
    }

    public int getTheme() {
        return this.theme;
    }

    public LayoutThemeType getThemeType() {
        return this.themeType;
    }

    @Override
    public LayoutLayout.TrackInfo getTrackInfo() {
        // Unlike the layout info, a new object is made on every call.
        return new LayoutLayout.TrackInfo(this.count, this.theme);
    }

    @Override
    public boolean isHot() {
        // No store entry, or an entry without a data item, counts as not hot.
        if(mServerLayoutExtraData==null){
            return false;
        }
        LayoutDataItem dataItem = mServerLayoutExtraData.dataItem;
        if(dataItem!=null){
            return dataItem.isHot;
        }
        return false;
    }

    @Override
    public boolean isLocked() {
        if(mServerLayoutExtraData==null){
            return false;
        }
        // As in isHot, missing data means not locked.
        SourceItem dataItem = mServerLayoutExtraData.dataItem;
        if(dataItem!=null){
            return dataItem.isLocked();
        }
        return false;
    }

    @Override
    public void layout() {
        // Reads the store again instead of the entry cached by the constructor, so it reflects the
        // store at layout time.
        ArrayList<LayoutPathData> layouts = LocalLayoutStore.getInstance().filterByCount(this.count);
        // With no entries for this count, or a theme at or past the list size, no area is added.
        if (layouts.isEmpty() || this.theme >= layouts.size()) {
            return;
        }
        // Past the check above, theme is taken as a valid index into this list.
        LayoutPathData layoutData = layouts.get(this.theme);
        addArea(layoutData);
    }
}
