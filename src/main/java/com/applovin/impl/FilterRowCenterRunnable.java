/*
 * Scrolls the filter list smoothly to the row at position. The layout manager is taken from c, and
 * the recycler view is reached through the download callback in b; kinds other than 2 throw.
 */
package com.applovin.impl;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;

import app.filter.FilterDownloadCallback;

/**
 * The program's own UI step that the shrinker placed in this package (it is not part of
 * AppLovin); kind tells which caller made it.
 * Kind 2: a filter of the tool bar started downloading: the filter list centres its row.
 */
public final class FilterRowCenterRunnable implements Runnable {

    public final int position;
    public final Object b;
    public final Object c;
    public final int kind;

    public FilterRowCenterRunnable(int position, Object b, Object c, int kind) {
        this.position = position;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                FilterDownloadCallback callback = (FilterDownloadCallback) b;
                CenterLayoutManager layoutManager = (CenterLayoutManager) c;
                // A fresh RecyclerView.State is passed, so the scroll depends only on the target
                // position and the layout manager's own handling.
                layoutManager.smoothScrollToPosition(callback.holder.modelItem.filterRecyclerView, new RecyclerView.State(), position);
                return;
            }
            default:
                // An unknown kind throws instead of casting b and c to the wrong types.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
