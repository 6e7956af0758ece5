/*
 * Shows the image files of one background group as a strip of rounded thumbnails that the user can
 * select. A caller passes a group and a context to setGroup, which refreshes the whole list. The
 * item count and item ids come from the group's child paths only when its type is REPEAT or
 * NORMAL; for any other type the list is empty. Each thumbnail is loaded through Glide from a file
 * in a subfolder, named by the group's guid, of the background data directory. setSelectedIndex
 * moves the border to one row, and recycled rows have their Glide request cleared.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.assets.DensityUtils;
import app.assets.PathHelper;

import app.log2.AppContextHolder;

import app.dialog3.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


import app.glide.GlideApp;

public final class BackgroundChildAdapter extends RecyclerView.Adapter {
    public BackgroundItemGroup group;
    public ChildListener listener;

    public Context context;
    /**
     * Adapter position of the bordered row; -1 means no row is selected.
     */
    public int selectedIndex = -1;

    @Override
    public final int getItemCount() {
        if (group == null) {
            return 0;
        }
        switch (group.getType()) {
            case REPEAT:
            case NORMAL:
                return group.getBackgroundChildPaths().size();
            default:
                return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Uses the path's hashCode as the row id. This reads group without a null check, but
        // RecyclerView only asks for positions below getItemCount, which is zero while group is
        // null.
        switch (group.getType()) {
            case REPEAT:
            case NORMAL:
                return group.getBackgroundChildPaths().get(position).hashCode();
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;

        // Path shape is <background data dir>/<guid>/<child path>; for example, guid g1 and child
        // a.jpg resolve to .../g1/a.jpg.
        File parentDir = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), group.getGuid());

        File image = new File(parentDir, group.getBackgroundChildPaths().get(position));
        GlideApp.with(context).load(image).placeholder(R.drawable.ic_vector_placeholder_filter).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(4F)))).into(viewHolder.previewImage);

        // 设置边框显示
        if (position == selectedIndex) {
            viewHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.borderView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        if (viewHolder.previewImage != null) {
            // Clears the pending or shown image so a reused holder does not briefly show, or later
            // receive, the previous row's bitmap.
            GlideApp.with(AppContextHolder.application).clear(viewHolder.previewImage);
        }
    }

    public final void setGroup(Context context, BackgroundItemGroup group) {
        // Only the application context is kept, so the Glide loads in onBindViewHolder are tied to
        // the application rather than to an Activity.
        this.context = context.getApplicationContext();
        this.group = group;
        notifyDataSetChanged();
    }

    public final void setSelectedIndex(int selectedIndex) {
        // Skips the full rebind when the selection does not change.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the owner to learn which group and which child index were chosen.
     */
    public interface ChildListener {
        /** The image at index of group was picked as the background. */
        void onItemClick(BackgroundItemGroup group, int index);
    }

    /*
     * 二级页数据
     */
    public final class ChildViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewImage;
        public final View borderView;

        public ChildViewHolder(View view) {
            super(view);

            previewImage = view.findViewById(R.id.iv_background_preview);
            borderView = view.findViewById(R.id.view_border);
            // A tap anywhere on the cell goes to a ClickDispatcher bound to this holder.
            view.setOnClickListener(new ClickDispatcher(this, 4));
        }
    }
}
