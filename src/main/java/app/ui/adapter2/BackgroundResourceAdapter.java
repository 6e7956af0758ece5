/*
 * Grid adapter for the background images inside one downloaded BackgroundItemGroup. Each cell
 * loads a file from the group's folder under the background data directory through Glide, shows a
 * border on the selected cell and a "P" number label. Setting itemGroup to null empties the list,
 * because getItemCount then reports 0. Recycled cells cancel their Glide load so a late image
 * can't land in a reused cell.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.io.File;
import java.util.Locale;

import app.assets.PathHelper;
import app.log2.AppContextHolder;
import app.glide.GlideApp;
import app.dialog3.ViewClickHandler;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundResourceAdapter extends RecyclerView.Adapter {
    @Nullable
    public BackgroundItemGroup itemGroup;
    /**
     * -1 matches no position, so no cell shows a border until a selection is made.
     */
    public int selectedIndex = -1;
    public BackgroundResourceAdapter.OnBackgroundClickListener listener;

    /**
     * Redraws every cell rather than only the old and new ones; calling it with the current index
     * does nothing.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex != index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemGroup == null ? 0 : itemGroup.getBackgroundChildPaths().size();
    }

    @Override
    public long getItemId(int position) {
        // The child path's hash is the id, so this dereferences itemGroup and needs a non-null
        // group whenever ids are asked for.
        return itemGroup.getBackgroundChildPaths().get(position).hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundResourceAdapter.BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_background_resource_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundResourceAdapter.BackgroundViewHolder viewHolder = (BackgroundResourceAdapter.BackgroundViewHolder) holder;
        // Files are looked up as <background data dir>/<group guid>/<child path>, so the group
        // must already be downloaded for the image to appear.
        File dir = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), itemGroup.getGuid());
        File   path = new File(dir, itemGroup.getBackgroundChildPaths().get(position));

        GlideApp.with(AppContextHolder.context)
                .load(path)
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .into(viewHolder.imageView);

        // Both branches set visibility, so a reused cell never keeps the previous row's border.
        if (position == selectedIndex) {
            viewHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.borderView.setVisibility(View.GONE);
        }

        // Labels are one-based, so position 0 shows "P1" and position 4 shows "P5".
        String text = String.format(Locale.getDefault(), "P%d", (position + 1));
        viewHolder.textView.setText(text);
    }

    public interface OnBackgroundClickListener {
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final View borderView;
        public final TextView textView;
        public final BackgroundResourceAdapter adapter = BackgroundResourceAdapter.this;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            borderView = itemView.findViewById(R.id.view_border);
            textView = itemView.findViewById(R.id.item_text);
            // The click handler receives the holder, which exposes the adapter through its adapter
            // field.
            itemView.setOnClickListener(new ViewClickHandler(this, 11));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the Glide target here stops a pending load from filling the recycled ImageView
        // after it has been bound to another row.
        final RecyclerView.ViewHolder holder2 = holder;
        super.onViewRecycled((BackgroundViewHolder) holder2);
        BackgroundResourceAdapter.BackgroundViewHolder viewHolder = ((BackgroundResourceAdapter.BackgroundViewHolder) holder2);
        if (viewHolder.imageView != null) {
            // Cancel any pending image load for the recycled view
            GlideApp.with(AppContextHolder.context).clear(viewHolder.imageView);
        }
    }
}
