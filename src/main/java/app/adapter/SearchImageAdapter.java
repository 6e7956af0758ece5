/*
 * Binds image search results into a grid of cells. Each bind loads the item's thumbnailUrl through
 * Glide and sets two overlays from shared state: whether the item is in selectedItems and whether
 * it is locked. The owner replaces or edits items and selectedItems directly, and both lists are
 * read only when a cell is bound, so the owner must notify the adapter after changing them. Cells
 * come from the view_search_image layout, and every cell routes its clicks through a
 * ClickDispatcher built with its holder and kind 0.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.log2.Logger;
import app.data.model.ImageSearchItemData;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Search result grid. An item found in selectedItems shows its selection overlay, and a locked
 * item shows the pro flag.
 */
public final class SearchImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final boolean selectable;

    /**
     * Read on every getItemCount and bind, so any position handed to onBindViewHolder must stay
     * below its size until the adapter is told of a change.
     */
    public List<ImageSearchItemData> items = new ArrayList<>();
    /**
     * Matched with contains, so an item counts as selected when an equal item is in this list; an
     * empty list shows no overlays at all.
     */
    public List<ImageSearchItemData> selectedItems = new ArrayList<>();
    public SearchImageClickListener listener;

    public SearchImageAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchImageHolder searchImageHolder = (SearchImageHolder) holder;
        ImageSearchItemData item = items.get(position);

        // The placeholder shows while the thumbnail loads, so a recycled holder does not keep the
        // previous item's image.
        Glide.with(context)
                .load(item.thumbnailUrl)
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .into(searchImageHolder.image);

        // contains() uses the item's equals, so selection matches by equality, not by position. A
        // reordered list keeps its selection.
        boolean selected = selectedItems.contains(item);
        int visibility = selected ? View.VISIBLE : View.GONE;
        // Both visibilities are set on every bind because holders are recycled. Setting only
        // VISIBLE would leave a stale overlay on a later item.
        searchImageHolder.selectedContainer.setVisibility(visibility);

        // The pro flag is also set both ways on each bind, so a recycled cell never keeps the flag
        // of an earlier locked item.
        visibility = item.isLock ? View.VISIBLE : View.GONE;
        searchImageHolder.proFlag.setVisibility(visibility);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = androidx.activity.result.c_2.f(parent, R.layout.view_search_image, parent, false);
        return new SearchImageHolder(rootView);
    }

    public interface SearchImageClickListener {
    }

    public final class SearchImageHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout selectedContainer;
        public final ImageView proFlag;

        public final ImageView image;

        public SearchImageHolder(@NonNull View itemView) {
            super(itemView);
            selectedContainer = (RelativeLayout) itemView.findViewById(R.id.rl_selected_container);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            proFlag = (ImageView) itemView.findViewById(R.id.iv_pro_flag);
            itemView.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }

    static {
        Logger.forClass(SearchImageAdapter.class);
    }
}
