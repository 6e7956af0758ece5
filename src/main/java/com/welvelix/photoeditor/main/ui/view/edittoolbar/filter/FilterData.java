/*
 * Holds one filter selection: its list index, the current FilterItemInfo, the item it was created
 * with and an integer adjust strength. The default item is fixed at construction. The current
 * item, index and adjust value can each be replaced through setters.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterAdjustInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.List;

@Keep
public class FilterData {
    private int mIndex;
    @NonNull
    private FilterItemInfo mFilterItemInfo;
    @NonNull
    private final FilterItemInfo mDefaultFilterItemInfo;
    private int mFilterAdjustValue;

    public FilterData(int index, @NonNull FilterItemInfo filterItemInfo) {
        mIndex = index;
        mFilterItemInfo = filterItemInfo;
        mDefaultFilterItemInfo = filterItemInfo;
        if (mFilterItemInfo.isCanAdjust()) {
            List<FilterAdjustInfo> adjustInfoList = mFilterItemInfo.getAdjustInfoList();
            if (!adjustInfoList.isEmpty()) {
                FilterAdjustInfo filterAdjustInfo = adjustInfoList.get(0);
                // Starts the strength at the first adjust entry's best value cast to int, so a
                // fractional best such as 48.9 becomes 48; an item that cannot adjust, or an empty
                // list, leaves the strength at 0.
                mFilterAdjustValue = (int) filterAdjustInfo.getBest();
            }
        }
    }

    @NonNull
    public FilterItemInfo getDefaultFilterItemInfo() {
        return mDefaultFilterItemInfo;
    }

    public int getFilterAdjustValue() {
        return mFilterAdjustValue;
    }

    @NonNull
    public FilterItemInfo getFilterItemInfo() {
        return mFilterItemInfo;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setFilterAdjustValue(int filterAdjustValue) {
        mFilterAdjustValue = filterAdjustValue;
    }

    public void setFilterItemInfo(@NonNull FilterItemInfo filterItemInfo) {
        mFilterItemInfo = filterItemInfo;
    }

    public void setIndex(int index) {
        mIndex = index;
    }
}
