/*
 * Binds the crop ratio item layout, a FrameLayout root with an image and a text view, both
 * required. bind looks up the image first and then the text, throwing with the missing ID's name
 * if either is absent. The inflate overloads inflate detached and finish in bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCropRatioItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvText;

    private ViewCropRatioItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @NonNull
    public static ViewCropRatioItemBinding bind(@NonNull View rootView) {
        // If iv_image is found but tv_text is not, id holds R.id.tv_text at the throw, so the
        // message names tv_text.
        int id;
        id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImage != null) {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText != null) {
                // A root of any type other than FrameLayout makes this cast throw
                // ClassCastException.
                return new ViewCropRatioItemBinding((FrameLayout) rootView, ivImage, tvText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCropRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCropRatioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated without attaching. When attachToRoot is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.view_crop_ratio_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
