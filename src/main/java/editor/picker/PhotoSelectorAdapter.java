/*
 * Shows the photo picker grid. A row may come first for the camera, followed by one row per Photo.
 * specialItems holds the view type for each leading row, and getItemViewType, onCreateViewHolder
 * and onBindViewHolder subtract its size to map a position to an index in photos. Binding shows a
 * selection count, a border and a delete button from selectedPhotos, and a flag from pickedPhotos
 * when in selection mode. Thumbnails are loaded with Glide and their requests are cleared when a
 * row is recycled.
 */
package editor.picker;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.ClickAction;
import app.dialog3.ClickDispatcher2;
import app.listener.ClickDispatcher;
import app.photo.PhotoSelection;
import app.log2.AppContextHolder;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.global.AppInfo;

public final class PhotoSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger logger = Logger.forClass(PhotoSelectorAdapter.class);
    /**
     * True when the selection page index was 1 at construction time. It hides the count badge and
     * the delete button on selected photos.
     */
    public final boolean allowMultiple;
    /**
     * Index in photos of the last selected photo that was bound while allowMultiple is set.
     */
    public int lastSelectedPosition;

    public int photoStartIndex = 0;
    public ArrayList<Photo> photos = new ArrayList<>();
    public final PhotoSelectorListener listener;
    public boolean selectionMode;
    /**
     * Photos chosen so far. A photo may appear more than once, and its badge shows how many times.
     */
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Photos compared against while selectionMode is on, to show the flag in place of the preview
     * button.
     */
    public List<Photo> pickedPhotos = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * Integer view types of the rows placed before the photos, in order.
     */
    public final ArrayList specialItems = new ArrayList();

    public interface PhotoSelectorListener {
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final ImageView demoFlag;
        public final ImageView previewView;
        public final ImageView deleteView;
        public final TextView typeView;
        public final TextView selectorText;
        public final View borderView;
        public final PhotoSelectorAdapter adapter = PhotoSelectorAdapter.this;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            demoFlag = (ImageView) itemView.findViewById(R.id.iv_backdrop_flag_demo);
            previewView = (ImageView) itemView.findViewById(R.id.iv_image_preview);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_image_delete);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            selectorText = (TextView) itemView.findViewById(R.id.tv_selector);
            borderView = itemView.findViewById(R.id.view_selected_border);
            // Taps on the row, the preview icon and the delete icon each go to a separate listener
            // that holds this holder and its own code.
            itemView.setOnClickListener(new ClickAction(this, 14));
            previewView.setOnClickListener(new ClickDispatcher(this, 26));
            deleteView.setOnClickListener(new ActionClickListener(this, 25));
        }
    }

    public final class CameraViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameLayout;
        public final PhotoSelectorAdapter adapter = PhotoSelectorAdapter.this;

        public CameraViewHolder(View itemView) {
            super(itemView);

            frameLayout = (FrameLayout) itemView.findViewById(R.id.fl_camera);

            frameLayout.setOnClickListener(new ClickDispatcher2(this, 16));
        }
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameLayout;
        public final ImageView proFlag;
        public final PhotoSelectorAdapter adapter = PhotoSelectorAdapter.this;

        public SearchViewHolder(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.fl_camera);
            ImageView iconView = (ImageView) itemView.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            proFlag = (ImageView) itemView.findViewById(R.id.iv_pro_flag);

            frameLayout.setOnClickListener(new app.adapter.ClickDispatcher(this, 20));
        }
    }

    public PhotoSelectorAdapter(Context context, boolean allowCamera, PhotoSelectorListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        if (allowCamera) {
            // The camera row, type 1, is placed at position 0.
            this.specialItems.add(Integer.valueOf(1));
        }
        this.allowMultiple = PhotoSelection.pageIndex == 1;
    }

    /**
     * Replaces the photo list and mode, then redraws every row; the list is used as given, not
     * copied.
     */
    public final void setPhotos(int startIndex, ArrayList<Photo> photos, boolean selectionMode) {
        this.photos = photos;
        this.photoStartIndex = startIndex;
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public final int getItemCount() {
        int size = photos.size();
        // Example: with the camera row and 10 photos there are 11 rows.
        return specialItems.size() + size;
    }

    public final int getItemViewType(int position) {
        if (position >= 0) {
            ArrayList specials = this.specialItems;
            if (position < specials.size()) {
                // Example: with the camera row, position 0 gives type 1 and position 1 gives type
                // 2, which is photos index 0.
                return (Integer) specials.get(position);
            }
        }
        return 2;
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderRaw, int position) {
        int visibleValue = 0;
        if (holderRaw instanceof PhotoViewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) holderRaw;
            // Turns the adapter position into an index in photos by skipping the leading rows.
            int adjIndex = position - specialItems.size();
            Photo photo = photos.get(adjIndex);

            if (photo == null) {
                // A null entry keeps whatever the recycled holder showed before.
                return;
            }
            if (TextUtils.isEmpty(photo.path)) {
                photo.uri.toString();
            }
            boolean contains = pickedPhotos.contains(photo);


            // Photos in pickedPhotos show the flag in place of the preview button, but only while
            // selectionMode is on.
            if (selectionMode && contains) {
                holder.demoFlag.setVisibility(View.VISIBLE);
                holder.previewView.setVisibility(View.GONE);
            } else {
                holder.demoFlag.setVisibility(View.GONE);
                holder.previewView.setVisibility(View.VISIBLE);
            }

            ArrayList<Photo> selected = selectedPhotos;
            if (selected != null && !selected.isEmpty()) {
                int count = 0;
                // Matches use equals. Example: if a photo appears twice in selectedPhotos, count
                // is 2 and the badge reads "2".
                for (Photo other : selectedPhotos) {
                    if (other.equals(photo)) {
                        count++;
                    }
                }

                if (count == 0) {
                    holder.selectorText.setBackground(null);
                    holder.selectorText.setText(null);
                    holder.borderView.setVisibility(View.GONE);
                    holder.deleteView.setVisibility(View.GONE);
                } else {

                    boolean multiple = allowMultiple;
                    if (multiple) {
                        lastSelectedPosition = adjIndex;
                        holder.selectorText.setText("1");
                        holder.selectorText.setVisibility(View.GONE);
                    }

                    holder.selectorText.setText(String.valueOf(count));
                    // 8 is View.GONE and 0 is View.VISIBLE, so the delete button shows only when
                    // allowMultiple is false.
                    int flagVisibility = multiple ? 8 : 0;
                    holder.deleteView.setVisibility(flagVisibility);
                    holder.selectorText.setBackgroundResource(R.drawable.bg_select_true);
                    holder.borderView.setVisibility(View.VISIBLE);

                }
            } else {
                // No selection at all: the badge, border and delete button are cleared, because
                // the holder may have been selected in an earlier bind.
                holder.selectorText.setBackground(null);
                holder.selectorText.setText(null);
                holder.borderView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.GONE);
            }
            Uri uri = photo.uri;
            // Thumbnails are decoded at 300x300 and center-cropped. The request is tied to the
            // stored application context rather than to the view's context.
            Glide.with(AppContextHolder.context).load(uri).override(300, 300).centerCrop().listener(new PhotoLoadListener()).into(holder.photoView);
            holder.typeView.setVisibility(View.GONE);
        } else if (holderRaw instanceof SearchViewHolder) {
            ((SearchViewHolder) holderRaw).proFlag.setVisibility(AppInfo.isOnlineImageSearchFree() ? 8 : visibleValue);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Type 1 is the camera tile and type 3 is the search tile; every other type, including 2,
        // is a photo.
        if (1 == viewType) {
            return new CameraViewHolder(inflater.inflate(R.layout.item_camera, parent, false));
        }
        if (3 == viewType) {
            return new SearchViewHolder(inflater.inflate(R.layout.item_image_search, parent, false));
        }
        return new PhotoViewHolder(inflater.inflate(R.layout.item_photos_selector, parent, false));
    }

    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PhotoViewHolder) {
            ImageView preview = ((PhotoViewHolder) holder).photoView;
            if (preview != null) {
                // Cancels the thumbnail request so that a late load doesn't land in the reused
                // view, and lets Glide reuse its resources.
                Glide.with(AppContextHolder.context).clear(preview);
            }
        }
    }
}
