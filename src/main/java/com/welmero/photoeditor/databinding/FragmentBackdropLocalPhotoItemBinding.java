/*
 * Binds the fragment_backdrop_local_photo_item layout, whose root is an AspectRatioRelativeLayout
 * holding one required preview ImageView. bind looks the image up and fails with a named error if
 * it is absent. Otherwise it builds the binding through the private constructor.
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
public final class FragmentBackdropLocalPhotoItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivPreviewImg;
    /**
     * Typed as AspectRatioRelativeLayout, so getRoot can return that type without a cast by the
     * caller.
     */
    @NonNull
    private final AspectRatioRelativeLayout rootView;

    private FragmentBackdropLocalPhotoItemBinding(@NonNull AspectRatioRelativeLayout rootView2, @NonNull ImageView ivPreviewImg2) {
        this.rootView = rootView2;
        this.ivPreviewImg = ivPreviewImg2;
    }

    @NonNull
    public static FragmentBackdropLocalPhotoItemBinding bind(@NonNull View rootView2) {
        ImageView ivPreviewImg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_preview_img);
        if (ivPreviewImg2 != null) {
            // A root of any other type makes this cast throw ClassCastException.
            return new FragmentBackdropLocalPhotoItemBinding((AspectRatioRelativeLayout) rootView2, ivPreviewImg2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.iv_preview_img)));
    }

    @NonNull
    public static FragmentBackdropLocalPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackdropLocalPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout parameters here. The view is added in the
        // next step, and only when attachToParent is true; a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_backdrop_local_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AspectRatioRelativeLayout getRoot() {
        return this.rootView;
    }
}
