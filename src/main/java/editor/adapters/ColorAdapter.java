/*
 * Shows a list of ItemState colour entries, each with an icon, a label, and a highlighted
 * background when its selected flag is set. selectColor clears every entry's flag, marks one
 * entry, and redraws the whole list, while selectedIndex records that choice. Binding needs a
 * context, which is captured in onCreateViewHolder, so a bind does nothing while context is still
 * null.
 */
package editor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickDispatcher;
import util.CollectionUtils2;
import filter.ItemState;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ColorAdapter extends RecyclerView.Adapter {

    public int selectedIndex;

    @NonNull
    public final List<ItemState> colors;

    public interface ColorSelectListener {
        void onColorSelected(int index);
    }

    @Nullable
    public Context context;

    public ColorSelectListener listener;

    /**
     * The given list is kept as the same object, so later changes to it show up in the adapter.
     * Selection starts at index 0, although no entry's selected flag is set here.
     */
    public ColorAdapter(@NonNull ArrayList<ItemState> itemStates) {
        colors = itemStates;
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    /**
     * Nothing happens when the list is empty, and i must be a valid index or get throws. For
     * example, selectColor(2) on three entries clears all three flags through
     * ResetSelectionConsumer in mode 0, then sets entry 2 and stores 2 in selectedIndex.
     */
    public void selectColor(int i) {
        List<ItemState> list = colors;
        if (!CollectionUtils2.isEmpty(list)) {
            list.stream().forEach(new ResetSelectionConsumer(0));
            list.get(i).selected = true;
            selectedIndex = i;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public long getItemId(int position) {
        return colors.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        if (context == null) {
            return;
        }
        // A null entry is skipped, so its recycled row keeps whatever it showed before.
        ItemState colorItem = colors.get(position);
        if (colorItem != null) {
            if (colorItem.selected) {
                colorViewHolder.container.setBackgroundResource(R.drawable.shape_curves_color_selected_item_bg);
            } else {
                colorViewHolder.container.setBackground(null);
            }
            // groupIndex is used as a drawable resource id for the icon.
            colorViewHolder.colorImage.setImageResource(colorItem.groupIndex);
            colorViewHolder.colorText.setText(colorItem.itemIndex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ColorViewHolder(androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_curves_color_item, parent, false));
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView colorImage;
        public final TextView colorText;

        public ColorViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.item_container);
            colorImage = (ImageView) view.findViewById(R.id.iv_color);
            colorText = (TextView) view.findViewById(R.id.tv_color);
            view.setOnClickListener(new ClickDispatcher(this, 13));
        }
    }

}
