/*
 * Binds view_edit_banner_placeholder, whose only tracked view is its FrameLayout root. The binding
 * has no child fields and simply returns that root through getRoot.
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

public final class ViewEditBannerPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewEditBannerPlaceholderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEditBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.view_edit_banner_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditBannerPlaceholderBinding bind(@NonNull View rootView) {
        // The parameter is annotated non-null, but nothing stops a null at run time. Such a value
        // becomes a NullPointerException with the message rootView instead of reaching the cast.
        if (rootView != null) {
            return new ViewEditBannerPlaceholderBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
