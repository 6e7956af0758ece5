/*
 * Lists the sticker images of one StickerItemGroup in a RecyclerView and loads each one from local
 * storage. setData stores the group with an application context and refreshes the list, and
 * getItemCount reports zero until then. Each bound row builds its file path from the sticker data
 * directory, the group's guid and the child path, then hands it to Glide with a placeholder and
 * fit-center scaling.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.assets.PathHelper;
import app.dialog3.ClickDispatcher;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import com.bumptech.glide.request.RequestOptions;

import app.glide.GlideApp;

public final class StickerChildAdapter extends RecyclerView.Adapter {

    public interface StickerChildListener{
    }

    public StickerChildListener listener;
    public StickerItemGroup group;
    public Context context;

    public void setOnStickerChildItemListener(StickerChildListener listener) {
        this.listener = listener;
    }

    /** Shows the stickers of group; the application context loads them. */
    public void setData(Context context, StickerItemGroup group) {
        // Glide requests made with an application context follow the application's lifetime, not a
        // screen's, so loads are not cancelled with an activity.
        this.context = context.getApplicationContext();
        this.group = group;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the child path, so two equal paths in one group get the same id;
        // RecyclerView uses these ids only when stable ids are turned on.
        return group.getStickerChildPaths().get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // A null group before setData gives an empty list instead of a crash.
        return group == null ? 0 : group.getStickerChildPaths().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_sticker_item_normal,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        StickerItemGroup group = this.group;
        String pictureName = group.getStickerChildPaths().get(position);
        // For guid "g1" and child path "a.png", the image is read from <sticker data
        // dir>/g1/a.png.
        File groupDir = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER),group.getGuid());
        File stickerPath = new File(groupDir,pictureName);

        GlideApp.with(context)
                .load(stickerPath )
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .apply(RequestOptions.bitmapTransform(new FitCenter()))
                .into(viewHolder.image);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_sticker_image);
            // Each row's click goes to a ClickDispatcher built from this holder with the value 9.
            itemView.setOnClickListener(new ClickDispatcher(this,9));
        }
    }
}
