/*
 * Binds the view_fragment_save_share_type layout, which has a FrameLayout root holding one image
 * and one text view. The inflate overloads inflate the layout detached, optionally add it to the
 * given parent, and call bind. bind checks the two required IDs in order and throws, naming the
 * first one it cannot find, before any binding is built.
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
/**
 * Unlike the save-more binding, it has no ivTip field, so bind requires only two IDs.
 */
public final class ViewFragmentSaveShareTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivShareTypeImage;

    @NonNull
    public final TextView tvShareTypeText;

    private ViewFragmentSaveShareTypeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivShareTypeImage, @NonNull TextView tvShareTypeText) {
        this.rootView = rootView;
        this.ivShareTypeImage = ivShareTypeImage;
        this.tvShareTypeText = tvShareTypeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentSaveShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentSaveShareTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is its root, which bind needs.
        View root = inflater.inflate(R.layout.view_fragment_save_share_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentSaveShareTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // A break out of this block carries the failing ID in id to the throw below.
        missingId: {
            id = R.id.iv_share_type_image;
            ImageView ivShareTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeImage == null) {
                break missingId;
            }

            id = R.id.tv_share_type_text;
            TextView tvShareTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareTypeText == null) {
                break missingId;
            }

            // Builds the binding only after both children are found, casting the root to
            // FrameLayout.
            return new ViewFragmentSaveShareTypeBinding((FrameLayout) rootView, ivShareTypeImage,
                    tvShareTypeText);
        }
        // Looks up the resource name of the missing ID so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
