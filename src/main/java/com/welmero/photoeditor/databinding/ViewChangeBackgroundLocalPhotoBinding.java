/*
 * Binds the local photo preview layout, whose root is an AspectRatioRelativeLayout, to a single
 * ImageView field. bind performs the one lookup and throws if it fails. Both inflate overloads
 * inflate the layout detached and then pass the root to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.view.AspectRatioRelativeLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewChangeBackgroundLocalPhotoBinding implements ViewBinding {
    @NonNull
    private final AspectRatioRelativeLayout rootView;

    @NonNull
    public final ImageView ivPreviewImg;

    private ViewChangeBackgroundLocalPhotoBinding(@NonNull AspectRatioRelativeLayout rootView, @NonNull ImageView ivPreviewImg) {
        this.rootView = rootView;
        this.ivPreviewImg = ivPreviewImg;
    }

    @NonNull
    public static ViewChangeBackgroundLocalPhotoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_preview_img;
        ImageView ivPreviewImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // With only one lookup, a failure here always names iv_preview_img in the exception
        // message.
        if (ivPreviewImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException when the bound root is some other view type.
        return new ViewChangeBackgroundLocalPhotoBinding((AspectRatioRelativeLayout) rootView, ivPreviewImg);
    }

    @NonNull
    public static ViewChangeBackgroundLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no layout parameters from one and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public AspectRatioRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChangeBackgroundLocalPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent, if given, only provides layout parameters here. Attaching happens afterwards and
        // needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.view_change_background_local_photo, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
