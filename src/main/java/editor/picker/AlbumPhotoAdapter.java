/*
 * Shows an album's photos in a RecyclerView grid, with optional header cells (camera, online image
 * search) placed before them. headerTypes sets which headers exist and their order; adapter
 * positions below its size are headers, and later positions map to photos shifted by the header
 * count. Binding a photo cell compares it with selectedPhotos to set the count badge and border,
 * toggles the demo flag, and loads a thumbnail with Glide. Callers assign photos, selectedPhotos
 * and showVideoBadge directly. Each holder passes itself to a click listener and exposes the
 * adapter through its adapter field.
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

import java.util.ArrayList;

import app.log2.AppContextHolder;
import app.blur.DeveloperDoorLongClickListener;
import app.dialog3.ClickDispatcher2;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.ViewClickHandler;
import app.global.AppInfo;
import app.photo.PhotoSelection;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

// View types: 1 = camera header, 3 = image search header, 2 = photo.
@SuppressWarnings("rawtypes")
public final class AlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of boxed view types in display order, so getItemViewType must cast; camera is added
     * first, so it is position 0 when both headers are enabled.
     */
    public final ArrayList headerTypes;
    public final SelectorCallback selectorCallback;
    public final LayoutInflater inflater;
    /**
     * When null, getItemCount returns 0, which hides the header cells too.
     */
    public ArrayList<Photo> photos;
    @SuppressWarnings("all")
    public ArrayList<Photo> selectedPhotos;
    public final boolean multiSelect;
    /**
     * When true, photos whose path contains the GUIDE_DEMO name show demoFlag in place of
     * previewImage.
     */
    public boolean showVideoBadge;

    public AlbumPhotoAdapter(Context context, boolean enableCameraView, boolean enableOnlineImageSearch, SelectorCallback selectorCallback) {
        headerTypes = new ArrayList<>();
        photos = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        this.selectorCallback = selectorCallback;
        inflater = LayoutInflater.from(context);
        if (enableCameraView) {
            headerTypes.add(1);
        }

        if (enableOnlineImageSearch) {
            headerTypes.add(3);
        }

        int maxSelectCount = PhotoSelection.maxSelectCount;
        // Set to true whatever the arguments are, so selected cells always take the multiSelect
        // branch when bound.
        multiSelect = true;
    }

    @Override
    public int getItemCount() {
        // Photos plus headers; for example, 2 headers and 10 photos give 12 items.
        return photos == null ? 0 : photos.size() + headerTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With only image search enabled, position 0 returns 3 and every later position returns 2.
        if (position >= 0 && position < headerTypes.size()) {
            return (int) headerTypes.get(position);
        }

        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Any type other than 1 or 3 gets a photo cell.
        if (1 == viewType) {
            View itemView = inflater.inflate(R.layout.item_camera, parent, false);
            return new CameraHolder(itemView);
        } else if (3 == viewType) {
            View itemView = inflater.inflate(R.layout.item_image_search, parent, false);
            return new ImageSearchHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_photos_selector, parent, false);
            return new AlbumPhotoViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Camera holders get nothing bound. Image search holders only get their pro badge, shown
        // when online image search is not free.
        if (holder instanceof AlbumPhotoViewHolder) {
            AlbumPhotoViewHolder viewHolder = (AlbumPhotoViewHolder) holder;
            // Removes the header offset; with both headers, position 2 binds photos[0].
            int photoIndex = position - headerTypes.size();
            final Photo photo = photos.get(photoIndex);
            if (photo == null) {
                return;
            }

            // Falls back to the URI string when the path is empty; this string is used only for
            // the demo check.
            String photoPath = photo.path;
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = photo.uri.toString();
            }
            if (showVideoBadge && !TextUtils.isEmpty(photoPath) && photoPath.contains(com.welvelix.photoeditor.main.model.AssetsDirDataType.GUIDE_DEMO.getName())) {
                viewHolder.demoFlag.setVisibility(View.VISIBLE);
                viewHolder.previewImage.setVisibility(View.GONE);
            } else {
                viewHolder.demoFlag.setVisibility(View.GONE);
                viewHolder.previewImage.setVisibility(View.VISIBLE);
            }
            // Counts matching entries; with selection [A, B, A], binding A gives 2 and the badge
            // reads "2".
            int selectedCount = 0;
            if (selectedPhotos != null && selectedPhotos.size() != 0) {
                for (Photo selectedPhoto : selectedPhotos) {
                    if (selectedPhoto.equals(photo)) {
                        selectedCount++;
                    }
                }
                if (selectedCount == 0) {
                    viewHolder.selectorText.setBackground(null);
                    viewHolder.selectorText.setText(null);
                    viewHolder.selectedBorder.setVisibility(View.GONE);
                } else {
                    if (multiSelect) {
                        viewHolder.selectorText.setVisibility(View.GONE);
                        viewHolder.selectorText.setText("1");
                    }
                    // The count replaces any text set above.
                    viewHolder.selectorText.setText(String.valueOf(selectedCount));
                    viewHolder.selectorText.setBackgroundResource(R.drawable.bg_select_true);
                    viewHolder.selectedBorder.setVisibility(View.VISIBLE);
                }
            } else {
                // A null or empty selection clears the badge and border, as for an unselected
                // photo.
                viewHolder.selectorText.setBackground(null);
                viewHolder.selectorText.setText(null);
                viewHolder.selectedBorder.setVisibility(View.GONE);
            }
            Uri imageUri = photo.uri;
            // Loads from the URI, not from the path, using the context from AppContextHolder,
            // decoded at 300x300 and center-cropped.
            Glide.with(AppContextHolder.context).load(imageUri).override(300, 300).centerCrop().into(viewHolder.thumbnail);
            // The type label is hidden for every photo cell.
            viewHolder.typeText.setVisibility(View.GONE);
        } else if (holder instanceof ImageSearchHolder) {
            ((ImageSearchHolder) holder).proBadge.setVisibility(AppInfo.isOnlineImageSearchFree() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance.
     */
    @SuppressWarnings("unused")
    public interface SelectorCallback {
    }

    /**
     * Header cell whose fl_camera frame sends clicks to a ViewClickHandler built with this holder
     * and code 17.
     */
    public final class CameraHolder extends RecyclerView.ViewHolder {
        public final FrameLayout cameraFrame;
        /**
         * Gives listeners that receive the holder a route back to the enclosing adapter.
         */
        public final AlbumPhotoAdapter adapter = AlbumPhotoAdapter.this;

        public CameraHolder(View itemView) {
            super(itemView);
            cameraFrame = itemView.findViewById(R.id.fl_camera);
            cameraFrame.setOnClickListener(new ViewClickHandler(this, 17));
        }
    }

    /**
     * Uses the same fl_camera id as the camera header, in its own layout.
     */
    public final class ImageSearchHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameLayout;
        public final ImageView proBadge;
        public final AlbumPhotoAdapter adapter = AlbumPhotoAdapter.this;

        public ImageSearchHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.fl_camera);
            ImageView placeholderIcon = itemView.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            proBadge = itemView.findViewById(R.id.iv_pro_flag);
            // The frame's clicks go to a ShowMoreLayoutsClickListener built with this holder and
            // code 16.
            frameLayout.setOnClickListener(new ShowMoreLayoutsClickListener(this, 16));
        }
    }

    /**
     * Grid cell for one photo. Its views are all looked up once here and reused on every bind.
     */
    public final class AlbumPhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView demoFlag;
        public final TextView selectorText;
        public final TextView typeText;
        public final ImageView previewImage;
        public final View selectedBorder;
        public final AlbumPhotoAdapter adapter = AlbumPhotoAdapter.this;

        public AlbumPhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_photo);
            demoFlag = itemView.findViewById(R.id.iv_backdrop_flag_demo);
            previewImage = itemView.findViewById(R.id.iv_image_preview);
            typeText = itemView.findViewById(R.id.tv_type);
            selectorText = itemView.findViewById(R.id.tv_selector);
            selectedBorder = itemView.findViewById(R.id.view_selected_border);
            // A click on the whole cell and a click on the preview icon go to different listeners.
            itemView.setOnClickListener(new DeveloperDoorLongClickListener(this, 12));
            previewImage.setOnClickListener(new ClickDispatcher2(this, 17));
        }
    }
}
