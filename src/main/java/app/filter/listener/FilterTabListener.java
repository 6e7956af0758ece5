/*
 * Reacts to the two tab rows of the filter screen. Choosing a group switches between the filter
 * and adjust features, logs a tracking event when moving from one to the other, and stores the new
 * tab. Choosing a label either hides the filter list and refreshes favorites, with a tip that can
 * show, or shows the filter list and scrolls it to the first item carrying that tag.
 */
package app.filter.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import tracking.EventTracker;
import filter.NamedView;
import editor.adapters.BackgroundPreviewAdapter;
import editor.adapters.FilterAdapter;
import editor.adapters.FilterTabPanel;
import util.CollectionUtils2;

/**
 * 滤镜和调节标签切换时触发
 */
public final class FilterTabListener implements BackgroundPreviewAdapter.FilterTabSelectListener, FilterTabPanel.FilterTabPanelListener {
    public final FilterAdjustFragment fragment;

    public FilterTabListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupSelected(NamedView title, int position) {
        fragment.switchFeatureTab(position);
        fragment.updateAdjustPanel(position);

        // currentTab still holds the old tab here because it is updated last. For example, moving
        // from 0 to 1 logs the switch-to-adjust event, while choosing the same tab again logs
        // nothing.
        int currentIndex = fragment.currentTab;
        if (currentIndex == 0 && position == 1) { // 当前是滤镜，切换到调节
            androidx.compose.material.ripple.h_2.r("value1", "all", EventTracker.getInstance(), "ACT_ClickSwitch2Adjust");
        } else if (currentIndex == 1 && position == 0) { // 当前是调节，切换到滤镜
            androidx.compose.material.ripple.h_2.r("value1", "all", EventTracker.getInstance(), "ACT_ClickSwitch2Filter");
        }
        fragment.currentTab = position;
    }

    @Override
    public void onTabSelected(String label) {
        FilterAdjustFragment fragment = this.fragment;

        if (label.equalsIgnoreCase(FilterAdjustFragment.allFilterLabel)) {
            fragment.filterRecyclerView.setVisibility(View.GONE);

            fragment.refreshFavorites();

            SharedPreferences sharedPreferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            // Missing preferences count as tips enabled. The tip shows only when that flag is
            // true, which is its default, and at least one favorite exists.
            boolean showFavoritesTips = sharedPreferences == null || sharedPreferences.getBoolean("key_show_favorites_tips", true);
            boolean hasFavorites = !CollectionUtils2.isEmpty(fragment.favoriteFilters);
            if (showFavoritesTips && hasFavorites) {
                fragment.favoritesTipView.setVisibility(View.VISIBLE);
                fragment.mainHandler.postDelayed(new ViewActionRunnable(fragment, 3), 3000);
            }
        } else {
            fragment.filterRecyclerView.setVisibility(View.VISIBLE);
            fragment.favoritesRecyclerView.setVisibility(View.GONE);
            fragment.favoritesEmptyText.setVisibility(View.GONE);
            fragment.hideFavoritesTip();

            // The search starts at 1, so item 0 is never matched, and only the first tag of each
            // item is compared.
            for (int i = 1; i < fragment.filterItems.size(); i++) {
                FilterItemInfo filterItem = ((FilterAdapter.CurvesResult) fragment.filterItems.get(i)).info;
                String filterTag = filterItem.getTags().get(0);
                if (filterTag.equals(label)) {
                    // Example: a match at index 1 scrolls to the start of the list, while a match
                    // at index 5 scrolls to position 7, two past the match.
                    if (i == 1) {
                        fragment.filterRecyclerView.scrollToPosition(0);
                    } else {
                        fragment.filterRecyclerView.scrollToPosition(i + 2);
                    }
                    break;
                }
            }
        }

        EventTracker.getInstance().trackEvent("CLK_ChangeFilterLabel", null);
    }
}
