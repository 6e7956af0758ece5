/*
 * Keeps the title tab row in step with the filter list. onScrolled records the latest horizontal
 * delta in pendingProgress. When scrolling stops, a negative delta picks the first visible filter
 * and any other delta picks the last. The title whose tag equals that filter's first tag is then
 * scrolled to and selected.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import editor.adapters.FilterAdapter;

import util.CollectionUtils2;

public final class FilterScrollListener extends RecyclerView.OnScrollListener {
    public final FilterModelItem modelItem;
    public final RecyclerView recyclerView;

    public FilterScrollListener(FilterModelItem observable, RecyclerView filterTitleRecyclerView) {
        this.modelItem = observable;
        this.recyclerView = filterTitleRecyclerView;
    }

    @Override 
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView's idle state, so the work runs only once a scroll has settled.
        if (newState == 0) {
            int firstVisiblePosition = 0;
            int lastVisiblePosition = 0;
            RecyclerView.LayoutManager layoutManager = modelItem.filterRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                // The first position is shifted forward by one; with items 3 to 7 visible it
                // becomes 4.
                firstVisiblePosition = linear.findFirstVisibleItemPosition() + 1;
                lastVisiblePosition = linear.findLastVisibleItemPosition();
            }
            // Select the title whose tag matches the filter at the leading edge of the scroll direction
            int position = modelItem.pendingProgress < 0 ? firstVisiblePosition : lastVisiblePosition;
            // An empty list yields -1 from findLastVisibleItemPosition, which skips the search.
            if (position >= 0) {
                // The filter item does not depend on i; the loop looks for the first title tag
                // equal to that item's first tag and stops there.
                for (int i = 0; i < modelItem.filterTags.size(); i++) {
                    int count = modelItem.filterItems.size();
                    if (count != 0 && position < count) {
                        FilterAdapter.CurvesResult item = (FilterAdapter.CurvesResult) modelItem.filterItems.get(position);
                        if (item != null) {
                            List<String> tags = item.info.getTags();
                            if (!CollectionUtils2.isEmpty(tags) && Objects.equals(tags.get(0), modelItem.filterTags.get(i))) {
                                this.recyclerView.scrollToPosition(i);
                                modelItem.titleAdapter.selectTab(i);
                                break;
                            }
                        }
                    }
                }
            }
            // Reset so the next idle state without any scrolling uses the last visible item.
            modelItem.pendingProgress = 0;
        }
    }

    @Override 
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the latest delta is kept, not a running sum.
        modelItem.pendingProgress = dx;
    }
}
