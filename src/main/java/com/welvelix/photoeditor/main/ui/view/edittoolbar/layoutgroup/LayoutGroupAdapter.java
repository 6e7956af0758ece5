/*
 * Shows a list of toolbar items as title rows in a RecyclerView, each labelled from its item's
 * toolbar type. The caller sets items and selectedPosition directly and then notifies the adapter.
 * Binding marks only the row at selectedPosition as selected.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.blur.DeveloperDoorLongClickListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutGroupAdapter extends RecyclerView.Adapter {
        public List<EditToolBarItem<?>> items;

        public GroupViewCallback callback;

        public int selectedPosition = 0;

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter can exist before data arrives.
            return items == null ? 0 : items.size();
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder creates only GroupViewHolder instances.
            GroupViewHolder vh = (GroupViewHolder) holder;
            EditToolBarItem item = items.get(position);
            vh.titleView.setText(item.toolBarType.getTextResOn());
            // With the default of 0 the first row starts selected. Moving the selection needs a
            // rebind of both the old and the new row to update them.
            boolean selected = selectedPosition == position;
            vh.titleView.setSelected(selected);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_group_item, parent, false);
            return new GroupViewHolder(view);
        }

        public interface GroupViewCallback {
        }

        public final class GroupViewHolder extends RecyclerView.ViewHolder {

            /**
             * Matches the 0 that RecyclerView.Adapter's default getItemViewType returns, since
             * this adapter does not override it.
             */
            public static final int ITEM_VIEW_TYPE = 0;

            public final TextView titleView;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title_layout_group);
                // Click handling is shared with other holders; 5 selects this holder's case.
                itemView.setOnClickListener(new DeveloperDoorLongClickListener(this, 5));
            }
        }
    }
