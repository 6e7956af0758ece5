/*
 * Records one tracking event when the search field gains focus. The event depends on the search
 * screen's view-model type, read at each focus change. Losing focus, or a type other than 0, 1 or
 * 2, records nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import tracking.EventTracker;

public final class SearchFocusListener implements View.OnFocusChangeListener
{
    public final ResourceSearchActivity activity;
    
    public SearchFocusListener(final ResourceSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final ResourceSearchActivity activity = this.activity;
        if (hasFocus) {
            // The type is read each time focus is gained, so a type changed after construction is
            // reflected.
            switch (activity.viewModel.type) {
                case 0: {
                    EventTracker.getInstance().trackEvent("ACT_ClickSearchBarBG", null);
                    break;
                }
                case 1: {
                    EventTracker.getInstance().trackEvent("ACT_ClickSearchBarStkr", null);
                    break;
                }
                case 2: {
                    EventTracker.getInstance().trackEvent("ACT_ClickSearchBarPoster", null);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
