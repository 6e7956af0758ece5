/*
 * Maps each FilterEditState to the int index held by its filter data; any other object type throws
 * ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.filter.FilterEditState;

import java.util.function.ToIntFunction;

public final class ItemIndexFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(final Object o) {
        return ((FilterEditState)o).filterData.getIndex();
    }
}
