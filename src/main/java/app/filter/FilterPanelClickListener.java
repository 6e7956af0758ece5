/*
 * Click handler for one fixed position in the filter panel. Position 0 calls
 * CollectionUtils2.launch with the model's context and the tag "edit_bar", and every other
 * position selects the first entry in the filter adapter.
 */
package app.filter;

import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

import app.log2.Logger;
import editor.adapters.FilterAdapter;
import util.CollectionUtils2;

public final class FilterPanelClickListener implements View.OnClickListener {
    public final int position;
    public final FilterModelItem filterItem;

    public FilterPanelClickListener(FilterModelItem filterItem, int position) {
        this.position = position;
        this.filterItem = filterItem;
    }

    @Override
    public final void onClick(View view) {
        switch (position){
            case 0: {
                Logger log = FilterModelItem.LOG;
                CollectionUtils2.launch(filterItem.getContext(), "edit_bar");
                return;
            }
            default: {
                FilterAdapter adapter = filterItem.filterAdapter;
                // A null adapter makes the click do nothing.
                if (adapter != null) {
                    adapter.selectPosition(0);
                }
                return;
            }
        }
    }
}
