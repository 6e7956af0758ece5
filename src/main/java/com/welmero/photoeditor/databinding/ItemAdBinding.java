/*
 * Wraps an ad item layout whose root is itself the FrameLayout that holds the ad. bind looks up no
 * child views, and the single public field simply points at the root.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adFrameEasyPhotos;

    private ItemAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrameEasyPhotos) {
        this.rootView = rootView;
        this.adFrameEasyPhotos = adFrameEasyPhotos;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached; the parent, if any, only supplies layout params until
        // addView runs below.
        View root = inflater.inflate(R.layout.item_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the ad frame is the layout's root view. adFrameEasyPhotos
        // and getRoot therefore return the same FrameLayout object.
        FrameLayout adFrameEasyPhotos = (FrameLayout) rootView;

        return new ItemAdBinding((FrameLayout) rootView, adFrameEasyPhotos);
    }
}
