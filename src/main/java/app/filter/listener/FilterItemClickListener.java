/*
 * Handles taps and long presses on filter previews. A tap goes to the fragment's click handler
 * together with the favorites adapter, then syncs the main filter adapter's selection to the
 * tapped filter's info. A long press toggles the filter in the fragment's favorites list, sets the
 * info's favorite flag to match, shows a toast and refreshes the favorites adapter.
 */
package app.filter.listener;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import app.assets.UiUtils;
import editor.adapters.FilterAdapter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 预览的某个滤镜被选中
 */
public final class FilterItemClickListener implements FilterAdapter.FilterItemListener {
    public final FilterAdjustFragment fragment;

    public FilterItemClickListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(@NonNull String label, @NonNull FilterAdapter.CurvesResult filter, int position) {
        FilterAdjustFragment fragment = this.fragment;

        FilterAdjustFragment.onFilterItemClicked(fragment, label, filter, position, false, fragment.favoritesAdapter);
        if (fragment.filterAdapter != null) {
            FilterItemInfo lutFilter = filter.info;
            if (lutFilter != null) {
                FilterAdapter filterAdapter = fragment.filterAdapter;
                // A negative index from selectByInfo means the main list has no matching item, so
                // selectedPosition is set to -1 to clear the highlight rather than keep an old
                // one.
                if (filterAdapter.selectByInfo(lutFilter) < 0) {
                    filterAdapter.selectedPosition = -1;
                    filterAdapter.notifyDataSetChanged();
                }
            }
            // The whole list is redrawn in either case, so a found match also shows its highlight.
            fragment.filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLongClick(@NonNull FilterAdapter.CurvesResult filter, int position) {
        // Position 0 never toggles as a favorite.
        if (position == 0) {
            return;
        }

        FilterAdjustFragment fragment = this.fragment;

        // The toggle depends on the list's contains, and so on how CurvesResult defines equality:
        // a filter that is found is removed, otherwise it is added.
        boolean isFavorite = fragment.favoriteFilters.contains(filter);
        FilterItemInfo filterItem = filter.info;
        if (!isFavorite) {
            filterItem.setFavorites(true);
            fragment.favoriteFilters.add(filter);
            UiUtils.showToast(fragment.getContext(), fragment.getString(R.string.text_add_filter_message));
        } else {
            filterItem.setFavorites(false);
            fragment.favoriteFilters.remove(filter);
            UiUtils.showToast(fragment.getContext(), fragment.getString(R.string.text_remove_filter_message));
        }

        if (fragment.favoritesAdapter != null) {
            fragment.favoritesAdapter.notifyDataSetChanged();
        }
    }
}
