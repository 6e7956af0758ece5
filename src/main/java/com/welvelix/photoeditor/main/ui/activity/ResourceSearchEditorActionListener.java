/*
 * Handles the keyboard's search action in ResourceSearchActivity. When the field is not empty, it
 * hides the keyboard and trims the text. It logs a tracking event chosen by the view model's type,
 * then runs either an online image search or a resource search. Returning true consumes the
 * action. Any other action, or an empty field, returns false so default handling applies.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Collections;

import tracking.EventTracker;

public final class ResourceSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ResourceSearchActivity activity;

    public ResourceSearchEditorActionListener(ResourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        // Search key with a non-empty query: hide the keyboard, log the search and run it
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !com.blankj.utilcode.util.StringUtils.isEmpty(v.getText())) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(v);
            // The same trimmed text is both logged as "key_word" and passed to the search.
            String keyword = v.getText().toString().trim();
            int searchType = activity.viewModel.type;
            handled = true;
            // Only types 0, 1 and 2 are tracked; any other type, including 3, is searched without
            // an event.
            if (searchType == 0) {
                EventTracker.getInstance().trackEvent("ACT_StartSearchBG", Collections.singletonMap("key_word", keyword));
            } else if (searchType == 1) {
                EventTracker.getInstance().trackEvent("ACT_StartSearchStkr", Collections.singletonMap("key_word", keyword));
            } else if (searchType == 2) {
                EventTracker.getInstance().trackEvent("ACT_StartSearchPoster", Collections.singletonMap("key_word", keyword));
            }
            // Type 3 goes to the online image search; every other type goes to the resource
            // search.
            if (activity.viewModel.type == 3) {
                activity.searchOnlineImages(keyword);
            } else {
                activity.searchResources(keyword);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
