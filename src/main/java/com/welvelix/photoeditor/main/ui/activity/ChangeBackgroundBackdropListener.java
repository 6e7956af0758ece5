/*
 * Receives the backdrop list from a loader callback and gives it to two places: the categories
 * data object takes the list itself as its items, and the activity's category items get every
 * entry appended. onStart does nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;
import app.changebg.BackdropLoader;

import java.util.List;

public final class ChangeBackgroundBackdropListener implements BackdropLoader.BackdropLoadListener {

    public final ChangeBackgroundActivity activity;
    public final BackdropCategoriesData adapter;

    public ChangeBackgroundBackdropListener(ChangeBackgroundActivity activity, BackdropCategoriesData adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(List<BackdropItem> backgroundItems) {
        adapter.items = backgroundItems;

        // This appends instead of replacing, so each load adds to whatever earlier loads put
        // there.
        activity.categoryItems.addAll(backgroundItems);
        ChangeBackgroundActivity.LOG.debug("mAllBackdropList size = " + activity.categoryItems.size());
    }
}
