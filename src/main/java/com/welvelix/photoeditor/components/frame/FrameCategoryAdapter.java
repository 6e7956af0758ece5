/*
 * Shows frame categories as a horizontal list of cover icons and keeps track of one highlighted
 * category. selectItem keeps two records of the selection in step: the selectedPosition index and
 * the selected flag on each FrameCategoryItem. onBindViewHolder turns that flag into the row
 * view's selected state. A tap reads the row's current adapter position, updates the selection and
 * only then calls the ItemSelectListener, so the highlight has moved before the listener reacts.
 */
package com.welvelix.photoeditor.components.frame;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;


import app.glide.GlideRequests;

import java.util.ArrayList;
import java.util.List;


import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.ui.SwitchableViewClickListener;

public final class FrameCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemSelectListener {
        /** A category was tapped; its frames page is shown. */
        void onCategorySelected(int position);
    }

    /**
     * Index of the highlighted category, or -1 while nothing is selected.
     */
    public int selectedPosition = -1;

    @NonNull
    public final List<FrameCategoryItem> items;

    @NonNull
    public final ItemSelectListener selectListener;

    @NonNull
    public String baseUrl;

    public FrameCategoryAdapter(@NonNull String baseUrl, @NonNull ArrayList<FrameCategoryItem> items,
                                @NonNull ItemSelectListener selectListener) {
        this.baseUrl = baseUrl;
        this.items = items;
        this.selectListener = selectListener;
    }

    /**
     * Positions outside 0..size-1 are ignored and the selection stays as it was. For a move from 2
     * to 5, row 2 gets selected=false and is redrawn, row 5 gets selected=true and is redrawn, and
     * selectedPosition becomes 5. Choosing the same row again clears its flag and then sets it, so
     * the row stays selected.
     */
    public void selectItem(int selectedPosition) {
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return;
        }

        if (this.selectedPosition != -1) {
            FrameCategoryItem oldFrameCategoryItem = items.get(this.selectedPosition);
            if (oldFrameCategoryItem != null) {
                oldFrameCategoryItem.selected = false;
                notifyItemChanged(this.selectedPosition);
            }
        }

        FrameCategoryItem frameCategoryItem = items.get(selectedPosition);
        if (frameCategoryItem != null) {
            frameCategoryItem.selected = true;
            notifyItemChanged(selectedPosition);
        }
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameCategoryViewHolder viewHolder = (FrameCategoryViewHolder) holder;
        FrameCategoryItem item = items.get(position);
        if (item == null) {
            return;
        }

        // The cover URL is baseUrl with the group's coverUrl added as a single path segment, which
        // appendPath percent-encodes.
        Uri uri = Uri.parse(this.baseUrl).buildUpon()
                .appendPath(item.groupInfo.coverUrl)
                .build();
        ((GlideRequests) Glide.with(viewHolder.iconView))
                .load(uri)
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.iconView);
        // Sets the row's state-based look from the item's flag, so a recycled row does not keep an
        // old highlight.
        viewHolder.itemView.setSelected(item.selected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new FrameCategoryViewHolder(
                androidx.activity.result.c_2.f(parent, R.layout.item_frame_category, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so it is
            // still right after rows move. While the row has no adapter position the value is -1,
            // and the range check drops the click.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < items.size()) {
                selectItem(position);
                selectListener.onCategorySelected(position);
            }
        });
        return holder;
    }

    public static final class FrameCategoryViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final AppCompatImageView iconView;

        public FrameCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_frame_category_item_icon);
        }
    }

    /**
     * Data for one row: the group it shows and whether it is the highlighted one.
     */
    public static final class FrameCategoryItem {
        @NonNull
        public final FrameGroupInfo groupInfo;

        public boolean selected;

        public FrameCategoryItem(@NonNull FrameGroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }
    }
}
