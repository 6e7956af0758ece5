/*
 * Binds the gradient background item layout to typed fields. bind looks up the preview image, the
 * pro tag image and the border view under the root, and builds an instance only when all three
 * exist. Both inflate overloads end in bind, so every instance has passed those lookups.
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
public final class ViewChangeBackgroundItemGradientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackgroundPreview;

    @NonNull
    public final ImageView ivProTag;

    @NonNull
    public final View viewBorder;

    /**
     * Private, so only bind constructs an instance, and only after every lookup has succeeded.
     */
    private ViewChangeBackgroundItemGradientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackgroundPreview, @NonNull ImageView ivProTag, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivBackgroundPreview = ivBackgroundPreview;
        this.ivProTag = ivProTag;
        this.viewBorder = viewBorder;
    }

    @NonNull
    public static ViewChangeBackgroundItemGradientBinding bind(@NonNull View rootView) {
        // Holds the ID last looked up, so the exception names the first missing view. If
        // iv_pro_tag is absent, id still holds R.id.iv_pro_tag when the throw runs.
        int id;
        id = R.id.iv_background_preview;
        ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBackgroundPreview != null) {
            id = R.id.iv_pro_tag;
            ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProTag != null) {
                id = R.id.view_border;
                View viewBorder = ViewBindings.findChildViewById(rootView, id);
                if (viewBorder != null) {
                    // Throws ClassCastException if the root passed in is not a ConstraintLayout.
                    return new ViewChangeBackgroundItemGradientBinding((ConstraintLayout) rootView, ivBackgroundPreview, ivProTag, viewBorder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewChangeBackgroundItemGradientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChangeBackgroundItemGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached, so parent only supplies layout parameters. When attachToRoot is true,
        // parent must be non-null or addView below throws.
        View root = inflater.inflate(R.layout.view_change_background_item_gradient, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
