/*
 * RecyclerView adapter for vote images with two row types. Items whose id is empty become a bottom
 * placeholder row. All others become image rows that show the cover through Glide, with a
 * placeholder, and a selected or unselected icon. The context is taken from the first parent seen
 * in onCreateViewHolder, and binding is skipped until then.
 */
package app.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.more.vote.bean.VoteImageItem;

import java.util.ArrayList;
import java.util.List;

import app.listener.ClickDispatcher;
import app.dialog3.ClickAction;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.glide.GlideApp;

public final class VoteImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    public final List<VoteImageItem> items;

    @Nullable
    public ItemListener listener;

    @Nullable
    public Context context;

    public VoteImageAdapter(@NonNull ArrayList items) {
        this.items = items;
        this.listener = null;
    }

    @Override
    public final int getItemViewType(int position) {
        // An id of "abc" gives type 1 and an id of "" gives type 0; a null id would throw here.
        VoteImageItem item = this.items.get(position);
        // An item without an id is the bottom placeholder
        return item.id.equalsIgnoreCase("") ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured once from the first parent and reused for inflating and image loading.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        if (viewType == 0) {
            return new BottomViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_bottom_vote_image, parent, false));
        } else {
            return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_vote_image, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide loading needs the context captured in onCreateViewHolder, so binding without it
        // does nothing.
        if (this.context == null) {
            return;
        }
        VoteImageItem item = this.items.get(position);
        // Placeholder rows have nothing to bind. Image rows are cast to ImageViewHolder, which
        // matches because getItemViewType gives 1 for the same non-empty id.
        if (!item.id.equalsIgnoreCase("")) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;

            GlideApp.with(this.context).load(item.coverUrl).placeholder(R.drawable.img_vote_placeholder).into(imageHolder.background);

            // The selected flag picks the icon, so a row must be rebound after the flag changes.
            int selResId = item.selected ? R.drawable.img_vote_selected : R.drawable.img_vote_un_select;
            imageHolder.selectIcon.setImageResource(selResId);
        }
    }

    public static final class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemListener {
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        @NonNull
        public final AppCompatImageView background;

        @NonNull
        public final AppCompatImageView selectIcon;

        /**
         * Click handlers are attached once per holder, each given the holder and its own int code,
         * so recycled rows keep them.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.background = itemView.findViewById(R.id.iv_vote_item_bg);
            this.selectIcon = itemView.findViewById(R.id.iv_vote_item_sel);

            this.background.setOnClickListener(new ClickAction(this, 13));
            this.selectIcon.setOnClickListener(new ClickDispatcher(this, 24));
        }
    }
}
