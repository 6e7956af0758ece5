/*
 * Binds the main_bottom_menu_item_layout layout, whose root is a FrameLayout, to an image view and
 * a text view. inflate creates the tree and hands it to bind, which finds iv_image and then
 * tv_text, and builds the binding only when both exist.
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
public final class MainBottomMenuItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvText;

    private MainBottomMenuItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainBottomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBottomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, which bind later
        // casts to FrameLayout; a root of another type throws ClassCastException.
        View root = inflater.inflate(R.layout.main_bottom_menu_item_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBottomMenuItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new MainBottomMenuItemLayoutBinding((FrameLayout) rootView, imageView, textView);
            }
        }
        // The message names whichever of the two IDs was tried last, and that is the missing one.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
