/*
 * Applies one choice from the big files filter dialog. filterType says which list the dialog
 * shows, and the three arrays map a row position to its type, size or age code. A click stores the
 * code on the adapter, updates the matching label on the activity and filters again. It then
 * redraws the list, updates the delete button and closes the dialog.
 */
package bigfilesclicks;

import android.view.View;
import android.widget.AdapterView;

import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import bigfilesadapter.FilesAdapter;
import bigfilesformat.FilterLabels;

/**
 * A row of the big files filter dialog: filterType 0 picks the type, 1 the minimum size, 2 the
 * minimum age; the list is filtered again and the dialog closes.
 */
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final ScanElviFenActivity.FilterDialogFragment fragment;
    public final int filterType;
    public final Integer[] typeValues;
    public final Integer[] sizeValues;
    public final Integer[] timeValues;

    public FilterItemClickListener(ScanElviFenActivity.FilterDialogFragment fragment, int filterType,
                                   Integer[] typeValues, Integer[] sizeValues, Integer[] timeValues) {
        this.fragment = fragment;
        this.filterType = filterType;
        this.typeValues = typeValues;
        this.sizeValues = sizeValues;
        this.timeValues = timeValues;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog may already be detached; the click is then ignored.
        ScanElviFenActivity activity = (ScanElviFenActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        FilesAdapter adapter = activity.fileAdapter;
        if (filterType == 0) {
            // The Integer is unboxed, so the arrays must hold no nulls for the chosen row.
            int type = typeValues[position];
            // The type is kept on both the activity and the adapter, while size and age live only
            // on the adapter.
            activity.filterType = type;
            adapter.currentFilter = type;
            activity.typeTextView.setText(FilterLabels.getTypeLabel(type, activity));
        } else if (filterType == 1) {
            adapter.sizeFilter = sizeValues[position];
            activity.sizeTextView.setText(FilterLabels.getSizeLabel(adapter.sizeFilter, activity));
        } else {
            // Any filterType other than 0 or 1 is treated as the age filter.
            adapter.timeFilter = timeValues[position];
            activity.timeTextView.setText(FilterLabels.getTimeLabel(adapter.timeFilter, activity));
        }
        // The current type is passed again so that changing size or age keeps the chosen type.
        adapter.applyFilter(adapter.currentFilter);
        adapter.notifyDataSetChanged();
        // The filter may have removed selected files, so the button is updated after applyFilter.
        activity.updateDeleteButton();
        fragment.dismissAllowingStateLoss();
    }
}
