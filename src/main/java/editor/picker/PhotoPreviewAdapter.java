/*
 * Each page's row holds all three views from item_photos_preview. onBindViewHolder hides all
 * three, then shows one, chosen by the photo's type, its path suffix and its height-to-width
 * ratio. The chosen view loads through PhotoSelection.listener, Glide or the subsampling view.
 * Click and scale listeners are new objects built on each bind and carry this adapter;
 * PreviewScaleListener reaches the host through pageCallback. Photo data is read from photos by
 * position on every bind.
 */
package editor.picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;

import app.dialog3.ClickAction;
import app.listener.ClickDispatcher;
import app.photo.PhotoSelection;
import app.ui.listener.ClickHandler;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Adapter for full-size preview pages. Each page shows exactly one of three views: a video still
 * with a play button, the long-photo view, or the zoomable photo view.
 */
public final class PhotoPreviewAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final ArrayList<Photo> photos;
    /**
     * Must be a PhotoPreviewActivity for zooming to work, because PreviewScaleListener casts it to
     * that type.
     */
    public final PreviewCallback pageCallback;

    public PhotoPreviewAdapter(Context context, ArrayList<Photo> photos, PreviewCallback callback) {
        this.photos = photos;
        inflater = LayoutInflater.from(context);
        pageCallback = callback;
    }

    @Override
    public int getItemCount() {
        // photos must be non-null here.
        return photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every page; the three views are looked up once here and kept on the
        // holder, so binding does no lookups.
        View itemView = inflater.inflate(R.layout.item_photos_preview, parent, false);
        // An inner class, so each holder keeps a reference to this adapter.
        LongPhotoPageHolder longPhotoPageHolder = new LongPhotoPageHolder(itemView);
        longPhotoPageHolder.longPhotoView = itemView.findViewById(R.id.iv_long_photo);
        longPhotoPageHolder.photoView = itemView.findViewById(R.id.iv_photo_view);
        longPhotoPageHolder.playButton = itemView.findViewById(R.id.iv_play);
        return longPhotoPageHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LongPhotoPageHolder pageHolder = (LongPhotoPageHolder) holder;
        Uri photoUri = photos.get(position).uri;
        String photoPath = photos.get(position).path;
        // type and path are used below without a null check, so both must be set on every photo.
        String photoType = photos.get(position).type;
        // Height over width, computed in double. For example, 1080 by 3000 gives about 2.78, which
        // is above 2.3, so the long-photo view is used. A zero width gives infinity, which also
        // takes the long view, or NaN when both are zero, which takes the normal view.
        double photoRatio = (double) photos.get(position).height / photos.get(position).width;

        // Hide all three views first, so a recycled page shows only the one chosen below.
        pageHolder.playButton.setVisibility(View.GONE);
        pageHolder.photoView.setVisibility(View.GONE);
        pageHolder.longPhotoView.setVisibility(View.GONE);

        // Video is checked first, so a video type wins even when the path ends in "gif".
        if (photoType.contains("video")) {
            pageHolder.photoView.setVisibility(View.VISIBLE);
            // A video page shows a still through the same loader as photos; the play button gets a
            // ClickHandler that carries kind 4, the URI and the type.
            PhotoSelection.listener.loadImage(pageHolder.photoView.getContext(), photoUri, pageHolder.photoView);
            pageHolder.playButton.setVisibility(View.VISIBLE);
            pageHolder.playButton.setOnClickListener(new ClickHandler(this, 4, photoUri, photoType));
        } else if (!photoPath.endsWith("gif") && !photoType.endsWith("gif")) {
            // Tall images go to the subsampling view, which loads from the file path rather than
            // the URI, so they need a usable path.
            if (photoRatio > 2.3) {
                pageHolder.longPhotoView.setVisibility(View.VISIBLE);
                // The subsampling view reads a string with no scheme as a file path.
                pageHolder.longPhotoView.setImage(ImageSource.uri(photoPath));
            } else {
                pageHolder.photoView.setVisibility(View.VISIBLE);
                PhotoSelection.listener.loadImage(pageHolder.photoView.getContext(), photoUri, pageHolder.photoView);
            }
        } else {
            // GIF is detected by the suffix of either the path or the type, for example
            // "image/gif".
            pageHolder.photoView.setVisibility(View.VISIBLE);
            Context context = pageHolder.photoView.getContext();
            // GIF pages load with a cross-fade transition.
            Glide.with(context).asGif().load(photoUri).transition(DrawableTransitionOptions.withCrossFade(300)).into(pageHolder.photoView);
        }

        // Both views get their listeners on every bind, whichever one is visible.
        pageHolder.longPhotoView.setOnClickListener(new ClickAction(this, 15));
        pageHolder.photoView.setOnClickListener(new ClickDispatcher(this, 27));
        // Replaces any image-event listener set on an earlier bind of this recycled page.
        pageHolder.longPhotoView.setOnImageEventListener(new EmptyImageEventListener());
        // Reset the zoom so a recycled page does not open at the previous page's scale.
        pageHolder.photoView.setScale(1f);
        // A new listener is set on each bind, and it reports every zoom change to the host.
        pageHolder.photoView.setOnScaleChangeListener(new PreviewScaleListener(this));
    }

    /**
     * Declares no methods; it only gives pageCallback a type for the cast in PreviewScaleListener.
     */
    public interface PreviewCallback {
    }

    /**
     * Holds all three page views; onCreateViewHolder fills the fields, not the constructor.
     */
    public final class LongPhotoPageHolder extends RecyclerView.ViewHolder {
        public SubsamplingScaleImageView longPhotoView;
        public PhotoView photoView;
        public ImageView playButton;
        public LongPhotoPageHolder(View itemView) {
            super(itemView);
        }
    }
}
