/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes an ImageView and a
 * ZoomImageView found inside it. inflate inflates without attaching, adds the view to the parent
 * only on request, and hands it to bind. bind looks up both views in order and throws
 * NullPointerException naming the first one not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ironsource.sdk.mediation.R;
import com.welvelix.photoeditor.main.ui.view.zoom.ZoomImageView;

import androidx.viewbinding.ViewBindings;
/**
 * Binding class for R.layout.activity_image_preview
 */
public final class ActivityImagePreviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * R.id.iv_close
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * R.id.ziv_big_image
     */
    @NonNull
    public final ZoomImageView zivBigImage;

    private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView ivClose, @NonNull ZoomImageView zivBigImage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.zivBigImage = zivBigImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id uses the app's fully qualified R because the R imported in this file is
        // another package's class.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_image_preview,
            parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_close is resolved through the imported R, while ziv_big_image below uses the
            // app's R. Both are plain int ids, so each lookup succeeds only if the layout carries
            // that integer.
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ziv_big_image;
            ZoomImageView zivBigImage = (ZoomImageView) ViewBindings.findChildViewById(rootView, id);
            if (zivBigImage == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a root that is not a
            // RelativeLayout.
            return new ActivityImagePreviewBinding((RelativeLayout) rootView, ivClose, zivBigImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
