/*
 * Routes LiveData updates to one of two screens chosen by mode: it either replaces the search
 * history shown by a ResourceSearchActivity or toggles the eraser size preview of an
 * EditToolBarActivity.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.lifecycle.Observer;

import ui.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 targets an EditToolBarActivity and expects a Boolean. Other modes target a
 * ResourceSearchActivity and expect a history list.
 */
public final class ActivityDataObserver implements Observer {
    public final int mode;
    public final BaseActivity target;

    public ActivityDataObserver(final BaseActivity target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                // The list is cleared and refilled in place, so the field keeps its identity.
                // hasHistory then turns true for any non-empty history, and the whole adapter is
                // rebound.
                final List list = (List)o;
                final ArrayList historyList = ((ResourceSearchActivity)this.target).historyList;
                historyList.clear();
                historyList.addAll(list);
                ((ResourceSearchActivity)this.target).binding.setHasHistory(historyList.isEmpty() ^ true);
                ((ResourceSearchActivity)this.target).binding.rvHistoryList.getAdapter().notifyDataSetChanged();
                return;
            }
            case 0: {
                ((EditToolBarActivity)this.target).editRootView.setIsNeedDrawEraserSize((Boolean)o);
                return;
            }
        }
    }
}
