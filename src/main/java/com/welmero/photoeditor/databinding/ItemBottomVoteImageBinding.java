/*
 * Wraps a layout that consists of a single FrameLayout. bind looks up no child views, so the
 * object only hands back that root through getRoot.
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

public final class ItemBottomVoteImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemBottomVoteImageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomVoteImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomVoteImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent only by the explicit addView, which requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_bottom_vote_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomVoteImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Nothing inside the tree is checked. Any view whose root is a FrameLayout binds, and any
        // other root type fails this cast with ClassCastException.
        return new ItemBottomVoteImageBinding((FrameLayout) rootView);
    }
}
