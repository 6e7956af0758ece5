/*
 * Supplies filter edit states from an EditToolBarActivity to the adjust toolbar view. It reads two
 * lists on the activity, bitmapStates and filterStates, both indexed by the activity's
 * currentIndex. The list getters build new lists whose elements pass through
 * EditSnapshotCopier.copyWithoutAdjust. The current and original adjust getters return the
 * activity's stored objects as they are.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.EditSnapshotCopier;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterEditState;

public final class EditToolBarAdjustAdapter extends AdjustToolBarView {

    public final EditToolBarActivity<?> activity;

    public EditToolBarAdjustAdapter(EditToolBarActivity<?> activity, androidx.fragment.app.FragmentActivity baseFragment, int windowTheme, AdjustAdapter.AdjustTheme mode) {
        super(baseFragment, windowTheme, mode, false);
        this.activity = activity;
    }

    @Override
    public List<FilterEditState> getAdjustAllCurrentData() {
        // The new list is sized to bitmapStates and gets one element per state, in the same order.
        int listSize = this.activity.bitmapStates.size();
        List<FilterEditState> newDataList = new ArrayList<>(listSize);
        for (FilterEditState filterData : this.activity.bitmapStates) {
            newDataList.add(EditSnapshotCopier.copyWithoutAdjust(filterData));

        }
        return newDataList;
    }

    @Override
    public List<FilterEditState> getAdjustAllOriginalData() {
        int listSize = this.activity.filterStates.size();
        List<FilterEditState> newDataList = new ArrayList<>(listSize);
        for (FilterEditState filterData : this.activity.filterStates) {
            newDataList.add(EditSnapshotCopier.copyWithoutAdjust(filterData));
        }
        return newDataList;
    }

    @Override
    public FilterEditState getAdjustCurrentData() {
        FilterEditState filterEditState = null;
        // Index -1 and any index at or past the end give null. For example, currentIndex 2 with
        // two states returns null instead of throwing.
        if (this.activity.currentIndex != -1 && this.activity.currentIndex < this.activity.bitmapStates.size()) {
            filterEditState = this.activity.bitmapStates.get(this.activity.currentIndex);
        }
        return filterEditState;
    }

    @Override
    public FilterEditState getAdjustOriginalData() {
        FilterEditState filterEditState = null;
        if (this.activity.currentIndex != -1 && this.activity.currentIndex < this.activity.filterStates.size()) {
            filterEditState = this.activity.filterStates.get(this.activity.currentIndex);
        }
        return filterEditState;
    }

    @Override
    public List<FilterEditState> getAllData() {

        // Gives the same elements as getAdjustAllOriginalData, but in a list with default
        // capacity.
        List<FilterEditState> allDataList = new ArrayList<>();


        for (FilterEditState filterEditState : this.activity.filterStates) {
            allDataList.add(EditSnapshotCopier.copyWithoutAdjust(filterEditState));
        }

        return allDataList;
    }

    @Override
    public FilterEditState getCurrentData() {

        // Unlike getAdjustOriginalData, this returns the result of copyWithoutAdjust rather than
        // the stored state.
        if (this.activity.currentIndex != -1 && this.activity.currentIndex < this.activity.filterStates.size()) {
            FilterEditState baseData = this.activity.filterStates.get(this.activity.currentIndex);
            return EditSnapshotCopier.copyWithoutAdjust(baseData);
        }

        return null;
    }

    /**
     * Entry into edit mode is always allowed.
     */
    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }
}
