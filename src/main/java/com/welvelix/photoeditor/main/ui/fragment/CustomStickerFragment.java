/*
 * Shows the user's custom stickers in a RecyclerView through CustomStickerAdapter. Each item is a
 * CustomStickerItem of type 0, which binds as the add tile, or of another type, which binds as a
 * saved sticker. After the view is created, setup goes to a SwitchableConsumer holding this
 * fragment and the view, and runs only while an activity is attached. The adapter shares
 * StickerViewModel with the fragment: its loading flag serves as delete mode, which a long press
 * turns on and each bind reads to show delete icons. A long-press guide can appear on the row at
 * position 1 while a preference flag, read when the adapter is built, is false.
 */
package com.welvelix.photoeditor.main.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.photoeditor.databinding.FragmentCustomStickerBinding;
import com.welmero.photoeditor.databinding.HolderCustomStickerAddBinding;
import com.welmero.photoeditor.databinding.HolderCustomStickerItemBinding;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import app.ui.fragment.ViewBindingFragment;

import app.ui.listener.ViewClickListener;

import app.dialog3.ConfirmDialogFragment;
import app.dialog3.ViewClickHandler;

import app.ui.SwitchableConsumer;

import app.label.StickerViewModel;

import app.ui.support.BindingViewHolder;

import androidx.viewbinding.ViewBinding;

import autopush.TaskRunnable;


import app.log2.AppContextHolder;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class CustomStickerFragment extends ViewBindingFragment<FragmentCustomStickerBinding> {

    /**
     * Type 0 binds as the add tile, and this item carries no sticker data.
     */
    public static final CustomStickerItem EMPTY = new CustomStickerItem(0, null, false);
    public StickerViewModel viewModel;
    public final ArrayList stickerItems = new ArrayList<>();

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity returns null when no activity is attached, and then nothing is set up.
        Optional.ofNullable(getActivity()).ifPresent(new SwitchableConsumer(1, this, view));
    }

    public final class CustomStickerAdapter extends ListAdapter {
        /**
         * Read once from the "main" preferences when the adapter is built, and false until that
         * flag has been stored.
         */
        public boolean isDeleteGuideShown;
        public ConfirmDialogFragment clickListener;
        public final CustomStickerFragment host = CustomStickerFragment.this;

        public CustomStickerAdapter() {
            // Items count as the same when they wrap equal sticker data, and as unchanged when
            // type, data and selected all match, so a change to selected rebinds the row without
            // moving it.
            super(new DiffUtil.ItemCallback() {

                @Override
                public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    CustomStickerItem sticker1 = (CustomStickerItem) oldItem;
                    CustomStickerItem sticker2 = (CustomStickerItem) newItem;
                    return Objects.equals(sticker1.data, sticker2.data);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    return Objects.equals((CustomStickerItem) oldItem, (CustomStickerItem) newItem);
                }
            });
            // Requires AppContextHolder.appContext to be set before the adapter is built, since
            // the preferences are read through it.
            Context context = AppContextHolder.appContext;
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            isDeleteGuideShown = preferences==null ? false : preferences.getBoolean("is_shown_custom_sticker_delete_guide", false);
        }

        @Override
        public final int getItemViewType(int position) {
            // The item's type becomes its view type: 0 for the add tile, anything else for a
            // sticker.
            return ((CustomStickerItem)this.getCurrentList().get(position)).type;
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewBinding binding;
            if(viewType==0) {
                // Inflated without a parent, so the roots' layout params are not applied.
                binding = HolderCustomStickerAddBinding.inflate(LayoutInflater.from(parent.getContext()));
            } else {
                binding = HolderCustomStickerItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            }
            return new BindingViewHolder<>(binding.getRoot(), binding);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BindingViewHolder viewHolder = (BindingViewHolder)holder;
            Object binding = viewHolder.binding;

            // The add tile gets only a click listener and has no data to bind.
            if(binding instanceof HolderCustomStickerAddBinding) {
                HolderCustomStickerAddBinding b = (HolderCustomStickerAddBinding) binding;
                b.getRoot().setOnClickListener(new ViewClickHandler(this, 2));
                return;
            }

            if (binding instanceof HolderCustomStickerItemBinding) {
                HolderCustomStickerItemBinding b = (HolderCustomStickerItemBinding) binding;
                CustomStickerItem item = (CustomStickerItem)getCurrentList().get(position);
                // The loading value holds delete mode, and a null value counts as off.
                Boolean isDeleteShown = Optional.ofNullable(CustomStickerFragment.this.viewModel.loading.getValue()).orElse(false);
                b.ivDeleteSticker.setVisibility(isDeleteShown ? View.VISIBLE : View.GONE);
                Glide.with(((ViewBinding) viewHolder.binding).getRoot().getContext())
                        .load(item.data.getPath())
                        .placeholder(R.drawable.ic_vector_store_placeholder_image)
                        .into(b.ivStickerImage);
                // Only the row at position 1 can show the guide, and only while the flag is false;
                // every other row hides the guide view, which also clears it from a recycled row
                // that showed it.
                if(!isDeleteGuideShown && position==1) {
                    b.ivDeleteSticker.post(new TaskRunnable(position, this, b, 1));
                } else {
                    b.lavLongPressGuide.setVisibility(View.GONE);
                }
                // The delete icon's listener is given this row's item.
                b.ivDeleteSticker.setOnClickListener(new ViewClickListener(4, this, item));
                // A tap adds the sticker to the photo (outside delete mode); a long press turns
                // delete mode on, which shows every tile's delete icon.
                b.getRoot().setOnClickListener(v -> {
                    StickerViewModel model = CustomStickerFragment.this.viewModel;
                    // Adding needs delete mode off and a listener set on the model; a null loading
                    // value counts as off.
                    if (!Boolean.TRUE.equals(model.loading.getValue()) && model.listener != null) {
                        model.listener.onStickerAdded(item.data);
                    }
                });
                b.getRoot().setOnLongClickListener(v -> {
                    CustomStickerFragment.this.viewModel.loading.setValue(true);
                    // A full refresh is needed because every visible row's delete icon depends on
                    // the flag, while the list itself has not changed for DiffUtil to report.
                    notifyDataSetChanged();
                    return true;
                });
            }
        }
    }


    /**
     * One list entry holding its view type, its sticker data (null for the add tile), and a
     * selected flag.
     */
    public static final class CustomStickerItem {
        public final int type;
        public final CustomStickerData data;
        public final boolean selected;

        public CustomStickerItem(int type, CustomStickerData data, boolean selected) {
            this.type = type;
            this.data = data;
            this.selected = selected;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if(!(obj instanceof CustomStickerItem)) return false;
            CustomStickerItem other = (CustomStickerItem)obj;
            // Example: two stickers with equal data but different selected values are the same
            // item with changed contents.
            return type==other.type && selected==other.selected && Objects.equals(data, other.data);
        }
    }
}
