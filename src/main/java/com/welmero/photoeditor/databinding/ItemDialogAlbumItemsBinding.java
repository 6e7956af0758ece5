/*
 * Binds the album-item layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * of six required children by id and constructs the binding only when all of them are found, so
 * callers read views from final fields instead of repeating lookups. Ids come from two generated R
 * classes: the library one imported at the top and the app one named in full. A missing child ends
 * bind with a NullPointerException naming the first id that failed.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemDialogAlbumItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivAlbumCover;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final ConstraintLayout mRootView;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvAlbumPhotosCount;

    @NonNull
    public final View viewAlbumPhotosDivider;

    private ItemDialogAlbumItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivAlbumCover,
            @NonNull AppCompatImageView ivSelected, @NonNull ConstraintLayout mRootView,
            @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumPhotosCount,
            @NonNull View viewAlbumPhotosDivider) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivAlbumCover = ivAlbumCover;
        this.ivSelected = ivSelected;
        this.mRootView = mRootView;
        this.tvAlbumName = tvAlbumName;
        this.tvAlbumPhotosCount = tvAlbumPhotosCount;
        this.viewAlbumPhotosDivider = viewAlbumPhotosDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogAlbumItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogAlbumItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the parent is used
        // only to build layout params; attaching happens separately below.
        View root = inflater.inflate(
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.item_dialog_album_items,
                parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogAlbumItemsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and a null result breaks out of this
        // block with id still naming the absent view, which the code after the block reports.
        // Checks run in field order, so only the first missing view is reported.
        missingId: {
            // The guideline id is taken from the imported library R class, while the other
            // children use the app's R class named in full.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_album_cover;
            ImageView ivAlbumCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumCover == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_selected;
            AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // The root itself serves as mRootView; this cast throws ClassCastException if the
            // inflated root is not a ConstraintLayout.
            ConstraintLayout mRootView = (ConstraintLayout) rootView;

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_album_name;
            TextView tvAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_album_photos_count;
            TextView tvAlbumPhotosCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumPhotosCount == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_album_photos_divider;
            View viewAlbumPhotosDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbumPhotosDivider == null) {
                break missingId;
            }

            return new ItemDialogAlbumItemsBinding((ConstraintLayout) rootView, guideline,
                    ivAlbumCover, ivSelected, mRootView, tvAlbumName, tvAlbumPhotosCount,
                    viewAlbumPhotosDivider);
        }
        // Turns the numeric id into its resource name so the message names the view; for example,
        // a layout lacking tv_album_name yields an exception naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
