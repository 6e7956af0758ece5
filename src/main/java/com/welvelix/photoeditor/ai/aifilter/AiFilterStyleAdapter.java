/*
 * Keeps the styles, the selected position and the one before it. Binding loads each thumbnail with
 * Glide and shows the pro and used badges. A tap moves the selection and reports the old and new
 * positions.
 */
package com.welvelix.photoeditor.ai.aifilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.photoeditor.databinding.ViewMivoRaStyleItemBinding;
import com.welvelix.photoeditor.ai.aifilter.models.AiFilterStyleModel;

import java.util.ArrayList;

import app.purchase.ProStatusChecker;

/**
 * The AI filter styles (AiFilterStyleModel) of EditAiFilterFragment; a tap on a style that is not the
 * selected one selects it and tells the listener (old and new position).
 */
public final class AiFilterStyleAdapter extends RecyclerView.Adapter<AiFilterStyleAdapter.StyleViewHolder> {
    public final ArrayList<AiFilterStyleModel> styles = new ArrayList<>();
    /**
     * -1 means nothing is selected, so no row shows the used badge at first.
     */
    public int selectedIndex = -1;
    public int previousIndex = -1;
    public OnStyleSelectedListener listener;

    public final void setSelectedIndex(int index) {
        // The old selection moves into previousIndex before being replaced; going from 2 to 5
        // leaves previousIndex at 2.
        previousIndex = selectedIndex;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder(ViewMivoRaStyleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {
        AiFilterStyleModel model = styles.get(position);
        holder.binding.tvStyleText.setText(model.getName());
        Glide.with(holder.binding.ivImage).load(model.getThumbUrl()).into(holder.binding.ivImage);
        // The pro badge shows only for a pro style, and only while the user's pro status is not
        // active.
        boolean pro = model.isPro() && !ProStatusChecker.getInstance(holder.itemView.getContext()).isProActive();
        holder.binding.ivProFlag.setVisibility(pro ? View.VISIBLE : View.GONE);
        holder.binding.ivUsedFlag.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public final ViewMivoRaStyleItemBinding binding;
        public final AiFilterStyleAdapter styleAdapter = AiFilterStyleAdapter.this;

        public StyleViewHolder(ViewMivoRaStyleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // Ignores taps without a position and taps on the row already selected, so the
                // listener hears only real changes.
                if (position < 0 || position == selectedIndex) {
                    return;
                }
                setSelectedIndex(position);
                if (listener != null) {
                    // previousIndex is read after setSelectedIndex, so it holds the old position;
                    // a first tap on row 3 reports (style 3, -1, 3, true).
                    listener.onStyleSelected(styles.get(position), previousIndex, selectedIndex, true);
                }
            });
        }
    }

    public interface OnStyleSelectedListener {
        void onStyleSelected(AiFilterStyleModel model, int previousIndex, int selectedIndex, boolean byUser);
    }
}
