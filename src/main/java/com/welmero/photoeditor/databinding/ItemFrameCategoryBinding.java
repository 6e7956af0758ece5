/*
 * Binds the frame-category layout, a FrameLayout root with one AppCompatImageView child, to typed
 * references. inflate builds the tree and optionally adds it to a parent. bind finds the child by
 * id, returning a new binding when it exists and otherwise throwing a NullPointerException that
 * names the missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemFrameCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivFrameCategoryItemIcon;

    private ItemFrameCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivFrameCategoryItemIcon) {
        this.rootView = rootView;
        this.ivFrameCategoryItemIcon = ivFrameCategoryItemIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false takes layout params from parent without adding the
        // view. addView below attaches it only on request, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.item_frame_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameCategoryBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the constructor call and falls through to the error path with id
        // set to the id just looked up.
        missingId: {
            id = R.id.iv_frame_category_item_icon;
            AppCompatImageView ivFrameCategoryItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrameCategoryItemIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a FrameLayout.
            return new ItemFrameCategoryBinding((FrameLayout) rootView, ivFrameCategoryItemIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
