/*
 * Wraps recommend_tags_resources_item_layout, exposing its root ConstraintLayout and two image
 * views as typed fields. inflate builds the tree and may attach it. bind then looks up both images
 * in order and either returns an instance or throws naming the first missing id.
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
public final class RecommendTagsResourcesItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPosterImage;
    @NonNull
    public final ImageView ivProFlag;

    /**
     * Private; bind passes only views it has checked for null.
     */
    private RecommendTagsResourcesItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPosterImage, @NonNull ImageView ivProFlag) {
        this.rootView = rootView;
        this.ivPosterImage = ivPosterImage;
        this.ivProFlag = ivProFlag;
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
    public static RecommendTagsResourcesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTagsResourcesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only layout params here, and attaching happens in the next step only
        // when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.recommend_tags_resources_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout runs after both lookups, so a wrong root type throws
     * ClassCastException only once both children exist.
     */
    @NonNull
    public static RecommendTagsResourcesItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // Checks iv_poster_image and then iv_pro_flag. If both are absent, only iv_poster_image is
        // reported.
        missingId: {
            id = R.id.iv_poster_image;
            ImageView ivPosterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPosterImage == null) {
                break missingId;
            }

            id = R.id.iv_pro_flag;
            ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProFlag == null) {
                break missingId;
            }

            return new RecommendTagsResourcesItemLayoutBinding((ConstraintLayout) rootView,
                    ivPosterImage, ivProFlag);
        }
        // Converts the id held at the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
