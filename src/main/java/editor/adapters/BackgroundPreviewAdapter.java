/*
 * Shows NamedView groups as title tabs in a RecyclerView and highlights the one at
 * selectedPosition by selecting its title and showing its underline. Callers set groups,
 * selectedPosition and listener directly through the public fields. Each row's click goes to a
 * ClickDispatcher built from its holder. Assigning selectedPosition does not refresh any row, so
 * callers must notify the adapter afterwards for the highlight to move.
 */
package editor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ClickDispatcher;
import filter.NamedView;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundPreviewAdapter extends RecyclerView.Adapter {
    public int selectedPosition = 0;
    public List<NamedView> groups;
    public FilterTabSelectListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before groups is assigned.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundPreviewHolder groupViewHolder = (BackgroundPreviewHolder) holder;
        NamedView group = groups.get(position);
        groupViewHolder.titleText.setText(group.name);
        // Only the row equal to selectedPosition is highlighted. Other rows get INVISIBLE rather
        // than GONE, so the underline keeps its space and every row has the same height.
        boolean mSelected = selectedPosition == position;
        groupViewHolder.titleText.setSelected(mSelected);
        groupViewHolder.bottomLine.setVisibility(mSelected ? View.VISIBLE : View.INVISIBLE);
        groupViewHolder.bottomLine.setSelected(mSelected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_filter_and_adjust_group_item, parent, false);
        return new BackgroundPreviewHolder(itemView);
    }

    public interface FilterTabSelectListener {
        void onGroupSelected(NamedView previewLoadResult, int position);
    }

    public final class BackgroundPreviewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;
        public final View bottomLine;
        public final TextView titleText;

        public BackgroundPreviewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_layout_group);
            bottomLine = itemView.findViewById(R.id.tv_title_layout_group_bottom_line);
            itemView.setOnClickListener(new ClickDispatcher(this, 17));
        }
    }
}
