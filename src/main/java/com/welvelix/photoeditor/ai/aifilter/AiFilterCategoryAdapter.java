/*
 * Holds the categories as (id, name) pairs and one selected position. Binding shows the name and
 * marks the selected row. A tap moves the selection and sends the tapped category's id, not its
 * position, to the listener.
 */
package com.welvelix.photoeditor.ai.aifilter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.ViewMivoRaCategoryItemBinding;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The AI filter categories of EditAiFilterFragment as (id, name) pairs; a tap selects one and tells
 * the listener its position.
 */
public final class AiFilterCategoryAdapter extends RecyclerView.Adapter<AiFilterCategoryAdapter.CategoryViewHolder> {
    public final ArrayList<Pair<String, String>> categories = new ArrayList<>();
    /**
     * Starts at 0, so the first category shows as selected before any tap.
     */
    public int selectedIndex;
    public OnCategorySelectedListener listener;

    /** The position of the category with this id, or -1. */
    public final int indexOfCategory(String categoryId) {
        // Linear scan; Objects.equals lets a null id match the first pair whose id is null.
        for (int i = 0; i < categories.size(); i++) {
            if (Objects.equals(categories.get(i).first, categoryId)) {
                return i;
            }
        }
        return -1;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so both the old and the new selected rows redraw; an index of -1 or
        // past the end leaves no row selected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ViewMivoRaCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.binding.tvCategory.setText(categories.get(position).second);
        holder.binding.tvCategory.setSelected(position == selectedIndex);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ViewMivoRaCategoryItemBinding binding;

        public CategoryViewHolder(ViewMivoRaCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // NO_POSITION (-1) is returned while the item is being removed or before layout,
                // so such taps are ignored.
                int position = getBindingAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Unlike the style list, tapping the category that is already selected still
                // notifies the listener.
                setSelectedIndex(position);
                if (listener != null) {
                    listener.onCategorySelected(categories.get(position).first);
                }
            });
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String categoryId);
    }
}
