/*
 * Binds view_edit_view. getRoot and viewPhotoContainer return the same RelativeLayout, and bind
 * searches for no children, so it never fails on a missing id.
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

public final class ViewEditViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the same reference as rootView, so changes made through either field act on one view.
     */
    @NonNull
    public final RelativeLayout viewPhotoContainer;

    private ViewEditViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout viewPhotoContainer) {
        this.rootView = rootView;
        this.viewPhotoContainer = viewPhotoContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. With attachToParent
        // true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditViewBinding bind(@NonNull View rootView) {
        // A null argument is rejected with a NullPointerException, and a root of any type other
        // than RelativeLayout fails at the cast.
        if (rootView != null) {
            // The root layout itself is the photo container
            RelativeLayout viewPhotoContainer = (RelativeLayout) rootView;
            return new ViewEditViewBinding(viewPhotoContainer, viewPhotoContainer);
        }
        throw new NullPointerException("rootView");
    }
}
