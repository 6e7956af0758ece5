/*
 * RecyclerView adapter for a grid of sticker groups. Each row loads the group's banner image with
 * Glide from base URL and banner name joined by a slash, and shows a pro flag for locked groups.
 * The list is public and read directly, so callers must notify the adapter after replacing it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppContextHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.glide.GlideApp;

public final class StickerGroupAdapter extends RecyclerView.Adapter<StickerGroupAdapter.StickerViewHolder> {
    public StickerCallback stickerCallback;
    public List<StickerItemGroup> stickerGroups = new ArrayList<>();

    @Override
    public int getItemCount() {
        return stickerGroups.size();
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_page_sticker_item_layout, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        StickerItemGroup itemGroup = stickerGroups.get(position);
        // Joined with a literal slash, so a base of a and a banner of b.png give a/b.png. A base
        // that already ends in a slash would produce a double slash.
        String imageUrl = String.format("%s/%s", itemGroup.getBaseUrl(), itemGroup.getUrlBanner());
        // The application context is used, so the load is not tied to an activity's lifecycle. The
        // placeholder shows until the image arrives.
        GlideApp.with(AppContextHolder.context).load(imageUrl).placeholder(R.drawable.ic_vector_poster_place_holder).into(holder.bannerImage);
        // Both branches set visibility because holders are recycled. Setting it only for locked
        // groups would leave a stale flag on rows reused for unlocked ones.
        if (itemGroup.isLocked()) {
            holder.proFlag.setVisibility(View.VISIBLE);
        } else {
            holder.proFlag.setVisibility(View.GONE);
        }
    }

    public interface StickerCallback {
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;
        public final ImageView proFlag;
        /**
         * Keeps the enclosing adapter, so the click handler can reach it through the holder.
         */
        public final StickerGroupAdapter adapter = StickerGroupAdapter.this;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_background_image);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);
            // Set an OnClickListener for the item view
            itemView.setOnClickListener(new db.ClickDispatcher(this, 24));
        }
    }
}
