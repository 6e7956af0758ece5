/*
 * Keeps the search screen in step with its view model by mode: mode 0 mirrors a text value into
 * the input field, and any other mode replaces the recommendation list.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchObserver implements Observer {
    public final int mode;
    public final ResourceSearchActivity activity;

    public SearchObserver(final ResourceSearchActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                final List list = (List)o;
                final ArrayList list2 = this.activity.recommendList;
                list2.clear();
                list2.addAll(list);
                this.activity.binding.rvRecommendList.getAdapter().notifyDataSetChanged();
                // The flag is set after the adapter refresh and is true exactly when the new list
                // holds at least one item.
                this.activity.binding.setHasRecommend(list2.isEmpty() ^ true);
                return;
            }
            case 0: {
                final String s = (String)o;
                this.activity.binding.setInputText(s);
                // setText would reset the cursor and re-fire any text watchers, so it runs only
                // when the text actually differs.
                if (!Objects.equals(s, String.valueOf(this.activity.binding.etSearchInput.getText()))) {
                    this.activity.binding.etSearchInput.setText(s);
                }
                return;
            }
        }
    }
}
