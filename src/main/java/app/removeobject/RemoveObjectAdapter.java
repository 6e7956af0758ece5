/*
 * Shows detected objects as thumbnails in a RecyclerView and reports taps. updateItems keeps only
 * infos whose isUsed is false and redraws the whole list, and onBindViewHolder marks infos with
 * isSelected by showing the used icon and a frame. Each ItemViewHolder reads the adapter's items
 * and listener at click time, so both are shared between the adapter and its holders.
 */
package app.removeobject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.ResultDetectInfo;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RemoveObjectAdapter extends RecyclerView.Adapter {

    /**
     * Holds the filtered ResultDetectInfo entries; indices here differ from those in the list
     * passed to updateItems.
     */
    public final ArrayList items = new ArrayList();
    public final Context context;


    /**
     * Set from outside; while it is null, taps are ignored.
     */
    public RemoveObjectListener listener;

    public interface RemoveObjectListener {
        void onObjectClick(int position, ResultDetectInfo info);
    }

    public RemoveObjectAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateItems(List<ResultDetectInfo> items) {
        // Clearing first makes each call replace the list, e.g. 5 infos with 2 used leave 3 rows.
        this.items.clear();
        List<ResultDetectInfo> filterItems = new ArrayList<>();
        for (ResultDetectInfo item : items) {
            if(!item.isUsed) {
                filterItems.add(item);
            }
        }
        this.items.addAll(filterItems);
        // Full refresh, with no per-item change notices.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ResultDetectInfo itemViewInfo = (ResultDetectInfo) this.items.get(position);

        if (itemViewInfo.thumbBitmap != null) {
            itemViewHolder.imageView.setImageBitmap(itemViewInfo.thumbBitmap);
        }
        // Both branches set icon visibility and background, so a recycled holder never keeps the
        // previous item's selection look.
        if (itemViewInfo.isSelected) {
            itemViewHolder.usedIcon.setVisibility(View.VISIBLE);
            Drawable frameDrawable = this.context.getDrawable(R.drawable.shape_remove_frame);
            itemViewHolder.imageView.setBackground(frameDrawable);
        } else {
            itemViewHolder.usedIcon.setVisibility(View.GONE);
            itemViewHolder.imageView.setBackground(null);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_remove_object, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Inner, non-static class, so holders reach the adapter's items and listener directly.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final AppCompatImageView usedIcon;

        public static final int viewType = 0;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_image);
            this.usedIcon = view.findViewById(R.id.tv_used_icon);
            view.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                // Guards against NO_POSITION and against positions that are stale after the list
                // shrank.
                if (position >= 0 && position < items.size() && listener != null) {
                    // position indexes the filtered items, not the list given to updateItems.
                    listener.onObjectClick(position, (ResultDetectInfo) items.get(position));
                }
            });
        }
    }
}
