/*
 * Adapter for a row of feature buttons, each showing an icon and a string-resource label from a
 * FeatureItem. The item at selectedIndex draws its selected icon and a selected label.
 * setSelectedIndex redraws only the old and new rows, and clicks go to a dispatcher built in each
 * holder.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppContextHolder;
import toolbaritem.FeatureItem;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FeatureAdapter extends RecyclerView.Adapter {
    public final List<FeatureItem> items;
    /**
     * Starts at 0, so the first feature is highlighted before any selection is made.
     */
    public int selectedIndex = 0;
    public OnFeatureClickListener listener;

    public FeatureAdapter(ArrayList<FeatureItem> items) {
        this.items = items;
    }

    /**
     * Negative indexes and the current index are ignored; moving from 2 to 5 redraws only rows 2
     * and 5.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index != selectedIndex) {
            int oldIndex = selectedIndex;
            selectedIndex = index;
            notifyItemChanged(oldIndex);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        FeatureItem item = items.get(position);
        // The selection is read once so the icon and label below use the same value.
        int selectedIndex = this.selectedIndex;

        if (item != null) {
            Context context = AppContextHolder.context;
            // The selected row uses selectedImageId and every other row uses imageDrawableId.
            int imageId = selectedIndex == position ? item.selectedImageId : item.imageDrawableId;
            viewHolder.image.setImageResource(imageId);
            String text = context.getString(item.stringId);
            viewHolder.label.setText(text);
            // setSelected lets the label's selector-based styling show the selected look.
            viewHolder.label.setSelected(selectedIndex == position);
        }
    }

    public interface OnFeatureClickListener {
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        /**
         * The click dispatcher reaches the adapter through this field.
         */
        public final FeatureAdapter adapter = FeatureAdapter.this;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.func_item_image);
            label = itemView.findViewById(R.id.func_item_text);
            itemView.setOnClickListener(new app.listener.ClickDispatcher(this, 19));
        }
    }
}
