/*
 * Binds the main_page_poster_item_layout layout to its two ImageViews, iv_poster_image and
 * iv_pro_flag, under a ConstraintLayout root. inflate builds the tree and delegates to bind, which
 * requires both children and throws naming the first one that is absent.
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
public final class MainPagePosterItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivPosterImage;
    @NonNull
    public final ImageView ivProFlag;
    @NonNull
    private final ConstraintLayout rootView;

    private MainPagePosterItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPosterImage, @NonNull ImageView ivProFlag) {
        this.rootView = rootView;
        this.ivPosterImage = ivPosterImage;
        this.ivProFlag = ivProFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPagePosterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPagePosterItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout parameters here. Attaching happens in the next step
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.main_page_poster_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagePosterItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.iv_poster_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_pro_flag;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                // rootView is cast to ConstraintLayout, so the layout's root must be of that type
                // or a ClassCastException is thrown.
                return new MainPagePosterItemLayoutBinding((ConstraintLayout) rootView, imageView, imageView2);
            }
        }
        // If iv_poster_image is missing, iv_pro_flag is never looked up and the message names
        // iv_poster_image.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
