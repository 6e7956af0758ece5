/*
 * Adjust toolbar that reports itself as the sticker-adjust type but holds no edit state. Every
 * data getter returns null and edit entry is refused, so any caller must handle null results from
 * it.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;

import app.filter.FilterEditState;

import java.util.List;

public final class EmptyAdjustStickerToolBar extends AdjustToolBarView {
    public EmptyAdjustStickerToolBar(androidx.fragment.app.FragmentActivity adapter,
                                     int adjustFlag,
                                     AdjustAdapter.AdjustTheme adjustTheme,
                                     boolean canEnterEdit) {
        // The canEnterEdit flag is forwarded to the base class, but getIfCanEnterEdit below
        // ignores it.
        super(adapter, adjustFlag, adjustTheme, canEnterEdit);
    }

    @Override
    @Nullable
    public FilterEditState getAdjustCurrentData() {
        return null;
    }

    @Override
    public FilterEditState getAdjustOriginalData() {
        return null;
    }

    @Override
    public List<FilterEditState> getAdjustAllCurrentData() {
        // Returns null rather than an empty list, and the other list getter does the same, so
        // iterating the result without a null check throws.
        return null;
    }

    @Override
    public List<FilterEditState> getAdjustAllOriginalData() {
        return null;
    }

    @Override
    public FilterEditState getCurrentData() {
        return null;
    }

    @Override
    public List<FilterEditState> getAllData() {
        return null;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST_STICKER;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        // Always false, whatever canEnterEdit was passed to the constructor.
        return false;
    }

}
