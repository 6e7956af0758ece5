/*
 * Shows filter category titles as tabs in a RecyclerView and marks the tab at selectedTab by
 * selecting its text view. selectTab ignores negative indices and otherwise redraws every row.
 * Clicks go through a ViewClickHandler built from the holder. titles can be replaced directly, but
 * callers must then notify the adapter themselves.
 */
package editor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.ViewClickHandler;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FilterTabPanel extends RecyclerView.Adapter {

    public FilterTabPanelListener listener;
    public List<String> titles = new ArrayList<>();
    /**
     * -1 means no tab is selected, so no row is highlighted until selectTab or a direct assignment
     * sets an index.
     */
    public int selectedTab = -1;
    public int previousTab = -1;

    public interface FilterTabPanelListener {
        void onTabSelected(String key);
    }

    public void selectTab(int tab) {
        // An index past the end of the list is accepted, and it simply matches no row.
        if (tab < 0) {
            return;
        }
        selectedTab = tab;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        String tab = titles.get(position);
        tabViewHolder.nameText.setSelected(selectedTab == position);
        tabViewHolder.nameText.setText(tab);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_filter_title_tab_item, parent, false));
    }


    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public TabViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_tab_name);
            view.setOnClickListener(new ViewClickHandler(this, 10));
        }
    }
}
