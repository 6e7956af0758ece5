/*
 * Feeds the adjust toolbar with edit states taken from the activity's float image canvas rather
 * than the main image. Each getter reads the canvas in activity.floatImageContainer and returns
 * null when that canvas is absent. Every state it returns is first run through
 * EditSnapshotCopier.copyWithoutAdjust, so callers receive that call's result for each state.
 * Single getters also return null when the canvas has no state, while list getters return an empty
 * list when the canvas list is empty. The toolbar type is fixed to ADJUST_FLOAT_PHOTO, and
 * entering edit is refused.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.EditSnapshotCopier;

import floatimage.PhotoCanvasView;
import app.filter.FilterEditState;

import java.util.ArrayList;
import java.util.List;

public final class AdjustFloatPhotoProvider extends AdjustToolBarView {
    /**
     * Source of the float image canvas. It is read again on every getter call, so a canvas set or
     * cleared later is picked up.
     */
    public final EditToolBarActivity activity;

    public AdjustFloatPhotoProvider(EditToolBarActivity activity, FragmentActivity host, AdjustAdapter.AdjustTheme theme) {
        super(host, 2, theme, true);
        this.activity = activity;
    }

    @Override
    public final FilterEditState getCurrentData() {
        // Unlike getAdjustCurrentData, this reads the canvas's original state, so it gives the
        // same kind of value as getAdjustOriginalData.
        PhotoCanvasView canvasView = this.activity.floatImageContainer;
        if (canvasView == null) {
            return null;
        }
        FilterEditState editState = canvasView.getOriginalData();
        if (editState == null) {
            return null;
        }
        editState = EditSnapshotCopier.copyWithoutAdjust(editState);
        return editState;
    }

    @Override
    public final List<FilterEditState> getAllData() {
        if (this.activity.floatImageContainer == null) {
            return null;
        }
        // A null container gives null, but a container with no states gives an empty list, so
        // callers can tell the two apart.
        List<FilterEditState> editStates = new ArrayList<>();
        FilterEditState editState;
        // Walks the original list, the same one getAdjustAllOriginalData walks; the result keeps
        // the canvas order, with one entry per state.
        for (FilterEditState dataOriginal : this.activity.floatImageContainer.getDataOriginalList()) {
            editState = EditSnapshotCopier.copyWithoutAdjust(dataOriginal);
            editStates.add(editState);
        }
        return editStates;
    }

    @Nullable
    @Override
    public final FilterEditState getAdjustCurrentData() {
        PhotoCanvasView canvasView = this.activity.floatImageContainer;
        if (canvasView == null) {
            return null;
        }
        // Reads the canvas's current state, not its original one.
        FilterEditState editState = canvasView.getCurrentData();
        if (editState == null) {
            return null;
        }
        editState = EditSnapshotCopier.copyWithoutAdjust(editState);
        return editState;
    }

    @Override
    public final FilterEditState getAdjustOriginalData() {
        PhotoCanvasView canvasView = this.activity.floatImageContainer;
        if (canvasView == null) {
            return null;
        }
        FilterEditState editState = canvasView.getOriginalData();
        if (editState == null) {
            return null;
        }
        editState = EditSnapshotCopier.copyWithoutAdjust(editState);
        return editState;
    }

    @Override
    public final List<FilterEditState> getAdjustAllCurrentData() {
        if (this.activity.floatImageContainer == null) {
            return null;
        }
        List<FilterEditState> editStates = new ArrayList<>();
        FilterEditState editState;
        // Uses the current list, in contrast to getAdjustAllOriginalData below.
        for (FilterEditState dataOriginal : this.activity.floatImageContainer.getDataCurrentList()) {
            editState = EditSnapshotCopier.copyWithoutAdjust(dataOriginal);
            editStates.add(editState);
        }
        return editStates;
    }

    @Override
    public final List<FilterEditState> getAdjustAllOriginalData() {
        if (this.activity.floatImageContainer == null) {
            return null;
        }
        List<FilterEditState> editStates = new ArrayList<>();
        FilterEditState editState;
        for (FilterEditState dataOriginal : this.activity.floatImageContainer.getDataOriginalList()) {
            editState = EditSnapshotCopier.copyWithoutAdjust(dataOriginal);
            editStates.add(editState);
        }
        return editStates;
    }

    @Override
    public final boolean getIfCanEnterEdit() {
        // Returns false whatever the canvas holds.
        return false;
    }

    @Override
    public final EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST_FLOAT_PHOTO;
    }
}
