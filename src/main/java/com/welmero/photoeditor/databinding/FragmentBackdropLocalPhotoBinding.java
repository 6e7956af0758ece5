/*
 * Wraps the fragment_backdrop_local_photo layout, a FrameLayout root with one required
 * RecyclerView, so callers reach it as a typed field instead of looking it up. Both inflate
 * overloads pass the inflated root to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentBackdropLocalPhotoBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerViewNormal;
    @NonNull
    private final FrameLayout rootView;

    private FragmentBackdropLocalPhotoBinding(@NonNull FrameLayout rootView2, @NonNull RecyclerView recyclerViewNormal2) {
        this.rootView = rootView2;
        this.recyclerViewNormal = recyclerViewNormal2;
    }

    @NonNull
    public static FragmentBackdropLocalPhotoBinding bind(@NonNull View rootView2) {
        // With only one child to find, no id variable is tracked, and the exception names
        // recycler_view_normal directly.
        RecyclerView recyclerViewNormal2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_normal);
        if (recyclerViewNormal2 != null) {
            // The cast requires the root passed to bind to be a FrameLayout.
            return new FragmentBackdropLocalPhotoBinding((FrameLayout) rootView2, recyclerViewNormal2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.recycler_view_normal)));
    }

    @NonNull
    public static FragmentBackdropLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackdropLocalPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The three-argument form attaches afterwards if asked, and a null
        // parent then fails with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_backdrop_local_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returned with its FrameLayout type, matching the cast in bind.
        return this.rootView;
    }
}
