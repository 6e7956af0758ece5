/*
 * Shows the picker's album list in a RecyclerView, with a cover thumbnail, name and photo count
 * for each album and a check mark on the selected row. Each entry of albums is either an AlbumItem
 * row or a filler row that is hidden, and getItemViewType and onCreateViewHolder choose between
 * the two layouts. Tapping a row goes through AlbumClickListener with the row's position.
 * setSelectedIndex redraws the old and new rows and then tells the AlbumSelectListener.
 */
package editor.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.photo.GlideImageLoader;
import clicks.AlbumClickListener;
import app.photo.ImageLoader;
import app.photo.PhotoSelection;
import app.scrapbook.holder.AdFrameHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.photo.source.AlbumItem;

public final class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show; null counts as an empty list. Non-null entries that are not WeakReference
     * values are cast to AlbumItem when bound.
     */
    public ArrayList<?> albums;
    public final AlbumSelectListener listener;
    public final LayoutInflater inflater;
    /**
     * Row padding in pixels, read once from the first album row's layout. It stays 0, and is read
     * again, while that padding is 0.
     */
    public int paddingPx = 0;
    /**
     * Position of the album that shows the check mark; starts at the first row.
     */
    public int selectedIndex;

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootView;
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;
        public ImageView selectedView;

        public AlbumViewHolder(View view) {
            super(view);
        }
    }

    public AlbumAdapter(Context context, AlbumSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedIndex = 0;
    }

    // moves the selection to the given album
    public final void setSelectedIndex(int index) {
        int maxSelectCount = PhotoSelection.maxSelectCount;
        // The old index has to be kept so that its row can be redrawn without the check mark.
        int previous = selectedIndex;
        selectedIndex = index;
        // Both rows are rebound. onBindViewHolder compares each position with selectedIndex, so
        // only these two rows change.
        notifyItemChanged(previous);
        notifyItemChanged(index);
        // The listener is told after the list is refreshed, even when index equals the old
        // selection.
        listener.onAlbumSelected(index);
    }

    @Override
    public final int getItemCount() {
        ArrayList<?> array = albums;
        return array == null ? 0 : array.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // This is only called when getItemCount is above 0, so albums is non-null here.
        Object item = albums.get(position);
        // Type 1 is an album row. A null or WeakReference entry gives type 0, the filler layout.
        if (item != null && !(item instanceof WeakReference)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
            if (paddingPx == 0) {
                paddingPx = albumHolder.rootView.getPaddingLeft();
            }
            // Only the last row gets bottom padding, so the list ends with a gap and the other
            // rows don't double the spacing between them.
            if (i == getItemCount() - 1) {
                View root = albumHolder.rootView;
                int padding = paddingPx;
                root.setPadding(padding, padding, padding, padding);
            } else {
                View root = albumHolder.rootView;
                int padding = paddingPx;
                root.setPadding(padding, padding, padding, 0);
            }
            AlbumItem item = (AlbumItem) albums.get(i);
            // A row flagged hidden shows a fixed icon and no photo count, and never shows the
            // check mark even when it is selected.
            boolean isGooglePhoto = item.hidden;
            String title = item.name;
            if (isGooglePhoto) {
                albumHolder.selectedView.setVisibility(View.INVISIBLE);
                albumHolder.countView.setVisibility(View.GONE);
                albumHolder.coverView.setImageResource(R.drawable.img_google_photo_icon);
                albumHolder.nameView.setText(title);
            } else {
                ImageLoader loader = PhotoSelection.listener;
                Context context = albumHolder.coverView.getContext();
                ((GlideImageLoader) loader).getClass();
                // Glide loads the album's cover uri with a 300 ms cross-fade, center-cropped into
                // the cover view.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.uri);
                DrawableTransitionOptions options = new DrawableTransitionOptions();
                options.crossFade(300);
                requestBuilder.transition(options).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(albumHolder.coverView);
                albumHolder.nameView.setText(title);
                TextView count = albumHolder.countView;
                count.setVisibility(View.VISIBLE);
                // The count is the size of the album's photo list at bind time.
                count.setText(String.valueOf(item.photos.size()));
                int selected = selectedIndex;
                ImageView selectedView = albumHolder.selectedView;
                // Position-based: if rows are inserted or removed without updating selectedIndex,
                // the mark moves to another album.
                if (selected == i) {
                    selectedView.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.INVISIBLE);
                }
            }
            // A new listener is made on every bind so that it carries the current position.
            holder.itemView.setOnClickListener(new AlbumClickListener(this, i, 1));
        } else if (holder instanceof AdFrameHolder) {
            int maxSelectCount = PhotoSelection.maxSelectCount;
            ((AdFrameHolder) holder).adFrame.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = this.inflater;
        // View type 0 inflates the filler layout; every other type becomes an album row.
        if (type == 0) {
            return new AdFrameHolder(inflater.inflate(R.layout.item_ad, parent, false));
        }
        View view;
        AlbumViewHolder albumHolder = new AlbumViewHolder(view = inflater.inflate(R.layout.item_dialog_album_items, parent, false));
        // The child views are looked up once here so that binding doesn't search the tree again.
        albumHolder.rootView = (ConstraintLayout) view.findViewById(R.id.m_root_view);
        albumHolder.coverView = (ImageView) view.findViewById(R.id.iv_album_cover);
        albumHolder.nameView = (TextView) view.findViewById(R.id.tv_album_name);
        albumHolder.countView = (TextView) view.findViewById(R.id.tv_album_photos_count);
        albumHolder.selectedView = (ImageView) view.findViewById(R.id.iv_selected);
        return albumHolder;
    }

    public interface AlbumSelectListener {

        void onAlbumSelected(int i);
    }
}
