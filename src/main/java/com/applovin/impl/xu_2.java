/*
 * Finishes one downloaded filter in the tool bar's filter list. It clears the row's pending flag,
 * marks the row downloaded at the captured position, and applies the filter only if that row is
 * still selected. The adapter is reached through the callback's holder and its model item, so b
 * and c must be the kind-1 types or the casts fail.
 */
package com.applovin.impl;

import com.welvelix.photoeditor.main.model.DownloadState;

import app.filter.FilterDownloadCallback;
import editor.adapters.FilterAdapter;

/**
 * The program's own finish step of a downloaded resource, which the shrinker placed in this
 * package (it is not part of AppLovin); kind tells which caller made it.
 * Kind 1: a filter of the tool bar's filter list finished downloading (b the download callback,
 * c the list row): the row shows it downloaded and, if it is still the picked row, it is applied.
 */
public final class xu_2 implements Runnable {

    public final int position;
    public final Object b;
    public final Object c;
    public final int kind;

    public xu_2(int position, Object b, Object c, int kind) {
        this.position = position;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                FilterDownloadCallback callback = (FilterDownloadCallback) b;
                FilterAdapter.CurvesResult item = (FilterAdapter.CurvesResult) c;
                FilterAdapter adapter = callback.holder.modelItem.filterAdapter;
                item.pendingDownload = false;
                adapter.updateDownloadState(item, DownloadState.DOWNLOADED, position);
                // The position was captured when this task was made. If the user picked another
                // row during the download, selectedPosition differs, and the filter is only marked
                // downloaded, not applied.
                if (adapter.selectedPosition == position) {
                    callback.holder.applyFilter(item);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
