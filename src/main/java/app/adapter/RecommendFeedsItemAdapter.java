/*
 * Backs one feed row's nested list of thumbnails as a RecyclerView adapter. The owning feeds
 * adapter creates it with a tile size and then sets context, items and listener straight on its
 * public fields. onCreateViewHolder forces each tile to that size, and onBindViewHolder builds
 * each thumbnail's address with ApiClient and loads it through Glide with a blank placeholder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.data.ItemInfo;
import app.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Grid of poster thumbnails. Every tile is forced to the itemWidth x itemHeight given at
 * construction, so all cells share one size whatever the image.
 */
public final class RecommendFeedsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PosterClickListener listener;
    /**
     * Starts empty, so a new adapter shows nothing until its owner replaces the list and notifies.
     */
    public List<ItemInfo> items = new ArrayList<>();
    public final int itemHeight;
    /**
     * Not final: the loads in onBindViewHolder use whatever context is set at bind time.
     */
    public Context context;
    public final int itemWidth;

    public RecommendFeedsItemAdapter(Context context, int itemWidth, int itemHeight) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public final int getItemCount() {
        // items is public and can be set to null from outside. A null list counts as empty instead
        // of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the item's hashCode, so two items with equal hashes get the same id.
        return items.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof PosterHolder) {
            PosterHolder posterHolder = (PosterHolder) holder;
            ItemInfo item = items.get(position);

            String url = ApiClient.buildUrl(item.mimeType, item.thumbnailPath);
            // The blank placeholder fills the tile while the thumbnail loads, and because the tile
            // size is fixed, the row does not change size when images arrive.
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_vector_blank_bg)
                    .into(posterHolder.imageView);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.recommend_feeds_item_layout, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_poster_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Size is applied only when the inflated view already has layout params. Otherwise the
        // image keeps the size from the layout file.
        if (layoutParams != null) {
            // For a poster row at density 3.0 this gives 378 by 504 px.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imageView.setLayoutParams(layoutParams);
        }
        return new PosterHolder(view);
    }

    public interface PosterClickListener {
    }

    public final class PosterHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public PosterHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_poster_image);
            // The whole tile takes taps, not only the image, and the handler is given this holder.
            itemView.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 29));
        }

    }
}
