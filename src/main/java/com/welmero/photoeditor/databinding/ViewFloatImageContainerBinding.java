/*
 * Holds a layout whose root view is itself the photo container. bind does no child lookup and
 * stores the same RelativeLayout in both rootView and viewPhotoContainer. Both inflate overloads
 * hand the new root to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFloatImageContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout viewPhotoContainer;

    private ViewFloatImageContainerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout viewPhotoContainer) {
        this.rootView = rootView;
        this.viewPhotoContainer = viewPhotoContainer;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFloatImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatImageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_float_image_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatImageContainerBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a NullPointerException whose message is
        // "rootView", rather than failing on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RelativeLayout throws ClassCastException here. The container and
        // the root are one object, so a change made through either field affects the same view.
        RelativeLayout viewPhotoContainer = (RelativeLayout) rootView;
        return new ViewFloatImageContainerBinding((RelativeLayout) rootView, viewPhotoContainer);
    }
}
