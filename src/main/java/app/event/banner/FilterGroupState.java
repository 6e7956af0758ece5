/*
 * Immutable pairing of a filter item with a selected flag and an index; each constructor fills
 * some fields and fixes the rest.
 */
package app.event.banner;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

public final class FilterGroupState {
    public final boolean selected;
    public final FilterItemInfo info;
    public final int index;

    public FilterGroupState(boolean selected, FilterItemInfo info) {
        this.selected = selected;
        this.info = info;
        // This constructor always leaves index at 0.
        this.index = 0;
    }

    public FilterGroupState(FilterItemInfo info, int index) {
        // The indexed constructor always marks the state selected.
        this.selected = true;
        this.info = info;
        this.index = index;
    }
}
