/*
 * Shows the picked photos as preview cells, one per entry of a list the caller passes in and keeps
 * sharing. Binding picks animated GIF loading through Glide in single-pick mode and uses
 * PhotoSelection.listener.loadImage otherwise. Each holder connects its remove button to
 * RemovePhotoClickListener and its image's long press to PreviewLongClickListener, which drags it
 * through the selector activity.
 */
package editor.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;

import java.util.ArrayList;
import java.util.List;

import app.photo.PhotoSelection;
import drag.SelectionEventListener;

import com.bumptech.glide.Glide;
import app.touch.ItemSelectionListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SelectedPhotoAdapter extends RecyclerView.Adapter implements ItemSelectionListener {
    public final LayoutInflater inflater;
    public final SelectionEventListener selectorActivity;
    public final OnItemRemoveListener removeListener;
    /**
     * The caller's list itself, assigned without copying; null gives a count of 0.
     */
    public List<Photo> photos;

    public SelectedPhotoAdapter(SelectionEventListener selectorActivity, Context context, ArrayList<Photo> photoList, OnItemRemoveListener removeCallback) {
        this.selectorActivity = selectorActivity;
        photos = photoList;
        removeListener = removeCallback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @SuppressWarnings("unused")
    public interface OnItemRemoveListener {
        /**
         * Receives the adapter position of the photo to remove.
         */
        void onItemRemove(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        View viewItem = inflater.inflate(R.layout.item_photo_selector_preview, parent, false);

        return new PreviewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreviewHolder previewHolder = (PreviewHolder) holder;
        Photo photo = photos.get(position);
        String photoPath = photo.path;
        Uri photoUri = photo.uri;
        // Either suffix marks a GIF; for example, path "x.gif" or type "image/gif".
        boolean isGifPhoto = photoPath.endsWith("gif") || photo.type.endsWith("gif");
        // Outside single-pick mode, a GIF goes through the shared loader and its type label stays
        // hidden.
        if (PhotoSelection.isSinglePick && isGifPhoto) {
            Context context = previewHolder.imageView.getContext();
            Glide.with(context).asGif().load(photoUri).into(previewHolder.imageView);
            previewHolder.typeView.setText(R.string.gif);
            previewHolder.typeView.setVisibility(View.VISIBLE);
        } else {
            PhotoSelection.listener.loadImage(previewHolder.imageView.getContext(), photoUri, previewHolder.imageView);
            previewHolder.typeView.setVisibility(View.GONE);
        }
        // deleteView is the iv_google_cloud_photo view; it is visible only for cloud photos.
        previewHolder.deleteView.setVisibility(photo.isCloudPhoto ? View.VISIBLE : View.GONE);
    }

    public final class PreviewHolder extends RecyclerView.ViewHolder {
        public static final int FLAG_NONE = 0;
        public final ImageView imageView;
        public final TextView typeView;
        public final ImageView deleteView;
        // lets listeners outside this class reach the adapter
        public final SelectedPhotoAdapter owner = SelectedPhotoAdapter.this;

        @SuppressLint("ClickableViewAccessibility")
        public PreviewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            // The actual remove button, iv_delete, is kept local and gets its listener here.
            ImageView removeBtn = itemView.findViewById(R.id.iv_delete);
            deleteView = itemView.findViewById(R.id.iv_google_cloud_photo);
            typeView = itemView.findViewById(R.id.tv_type);
            removeBtn.setOnClickListener(new RemovePhotoClickListener(this));

            // A long press on the image starts a reorder drag rather than a click.
            imageView.setOnLongClickListener(new PreviewLongClickListener(this));
        }
    }
}
