/*
 * Builds the sticker category tab strip: two fixed header tabs come first, followed by one tab per
 * StickerItemGroup. setData replaces the groups and the highlighted position. getItemCount adds 2
 * for the headers, so adapter position p maps to group p - 2. Header tabs show one of two built-in
 * icons, and content tabs load a small remote thumbnail and show a pro flag on locked groups. The
 * highlight is applied with View.setSelected on the row whose position equals selectedPosition.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.List;

import app.api.ApiClient;
import app.dialog3.ClickAction;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideApp;

public final class StickerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_CONTENT = 1;

    public List<StickerItemGroup> groups;

    public interface StickerGroupListener{
    }

    public StickerGroupListener listener;

    /**
     * Counted in adapter positions including headers: 0 and 1 are the header tabs, and 2 is the
     * first group.
     */
    public int selectedPosition = 0;

    public void setStickerTitleItemListener(StickerGroupListener listener) {
        this.listener = listener;
    }

    /** Shows groups after the two header tabs, with the tab at selectedPosition highlighted. */
    public void setData(List<StickerItemGroup> groups, int selectedPosition) {
        this.groups = groups;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        if (groups == null) {
            result = 0;
        } else {
            result = groups.size();
        }

        // The first two positions are the header entries
        if (position < 2) {
            return ITEM_TYPE_HEADER;
        }

        // Every position from 2 onward is a group tab, so the type depends only on position.
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the strip, not a particular group.
        return position;
    }

    @Override
    public int getItemCount() {
        if (groups == null) {
            // With no groups set, the strip still shows the two header tabs.
            return 2;
        }
        return groups.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_sticker_title_item_header,parent,false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_sticker_title_item_content,parent,false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // Removes the two header slots; for example, adapter position 5 shows groups.get(3).
            int groupPos = position - 2;
            // Visibility is set in both branches because a recycled holder may still show the flag
            // from a locked group it displayed before.
            if (groups.get(groupPos).isLocked()) {
                ((ContentViewHolder)holder).proFlagImage.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder)holder).proFlagImage.setVisibility(View.GONE);
            }
            // The thumbnail URL is built from the group's base URL and its small thumbnail path.
            String titleImagePath = ApiClient.buildUrl(
                    groups.get(groupPos).getBaseUrl(),
                    groups.get(groupPos).getUrlSmallThumb()
            );

            GlideApp.with(((ContentViewHolder)holder).titleImage.getContext())
                    .load(titleImagePath)
                    .placeholder(R.drawable.ic_vector_image_place_holder)
                    .into(((ContentViewHolder)holder).titleImage);
        } else if (holder instanceof HeaderViewHolder){
            ImageView headerImage = holder.itemView.findViewById(R.id.iv_sticker_title);
            // Position 0 gets the custom-stickers icon and position 1 gets the emoji icon.
            headerImage.setImageResource(position == 0 ? R.drawable.ic_vector_custom_stickers : R.drawable.ic_sticker_emoji);
        }
        // This is set on every bind so a recycled row drops an old highlight; a change to
        // selectedPosition shows only after rows are rebound, which setData does through
        // notifyDataSetChanged.
        holder.itemView.setSelected(position == selectedPosition);
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View headerView) {
            super(headerView);
            // Header clicks go to an ActionClickListener built from this holder with the value 19.
            headerView.setOnClickListener(new ActionClickListener(this, 19));
        }
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView titleImage;
        public final ImageView proFlagImage;

        public ContentViewHolder(View itemView) {
            super(itemView);
            titleImage = itemView.findViewById(R.id.iv_sticker_title);
            proFlagImage = itemView.findViewById(R.id.iv_sticker_title_pro_flag);
            // Group tab clicks go to a ClickAction built from this holder with the value 8.
            itemView.setOnClickListener(new ClickAction(this, 8));
        }
    }
}
