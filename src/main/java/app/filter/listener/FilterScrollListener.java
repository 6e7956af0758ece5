/*
 * Keeps the sort tab bar in step with the filter list while the list scrolls. It picks a visible
 * item, finds the first sort tag equal to that item's first tag, and scrolls to and selects that
 * tab. The scroll direction decides which end of the visible range is used.
 */
package app.filter.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import editor.adapters.FilterAdapter;
import util.CollectionUtils2;

public final class FilterScrollListener extends RecyclerView.OnScrollListener {
    public final FilterAdjustFragment fragment;

    public FilterScrollListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        FilterAdjustFragment fragment = this.fragment;

        // selectedFeatureIndex holds dx only for the duration of this call and is reset to 0 at
        // the end; here it only picks the visible end below.
        fragment.selectedFeatureIndex = dx;
        int firstPosition = 0, lastPosition = 0;
        RecyclerView.LayoutManager layoutManager = fragment.filterRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastPosition = linearLayoutManager.findLastVisibleItemPosition();

            firstPosition += 1;
        }

        // Example: scrolling left (dx -8) with items 3 to 7 visible uses item 4, the first visible
        // item plus one. Scrolling right, or dx 0, uses item 7.
        int pos = (fragment.selectedFeatureIndex < 0) ? firstPosition : lastPosition;
        if (pos >= 0) {
            // Tags are tried in sort order and the loop stops at the first match. An item out of
            // range, a null item or an item without tags leaves the tabs as they are.
            for (int i = 0; i < fragment.sortTags.size(); i++) {
                int itemCount = fragment.filterItems.size();
                if (itemCount != 0 && pos < itemCount) {
                    FilterAdapter.CurvesResult item = (FilterAdapter.CurvesResult) fragment.filterItems.get(pos);
                    if (item != null) {
                        List<String> itemTags = item.info.getTags();
                        if (!CollectionUtils2.isEmpty(itemTags) && Objects.equals(itemTags.get(0), fragment.sortTags.get(i))) {
                            fragment.sortRecyclerView.scrollToPosition(i);
                            fragment.sortAdapter.selectTab(i);
                            break;
                        }
                    }
                }
            }
        }

        fragment.selectedFeatureIndex = 0;
    }
}
