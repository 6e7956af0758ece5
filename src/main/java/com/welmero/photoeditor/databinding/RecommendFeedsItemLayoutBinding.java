/*
 * Wraps recommend_feeds_item_layout, exposing its root ConstraintLayout and a single image view.
 * inflate builds the tree, may attach it to a parent, and passes it to bind, which requires the
 * iv_poster_image child.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecommendFeedsItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPosterImage;

    /**
     * Private; bind supplies a poster image already checked for null.
     */
    private RecommendFeedsItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPosterImage) {
        this.rootView = rootView;
        this.ivPosterImage = ivPosterImage;
    }

    /**
     * Returns the root typed as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and if attachToParent is true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.recommend_feeds_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendFeedsItemLayoutBinding bind(@NonNull View rootView) {
        // With just one required child no labeled block is needed, because a miss throws at once
        // with the id's resource name.
        int id = R.id.iv_poster_image;
        ImageView ivPosterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPosterImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new RecommendFeedsItemLayoutBinding((ConstraintLayout) rootView, ivPosterImage);
    }
}
