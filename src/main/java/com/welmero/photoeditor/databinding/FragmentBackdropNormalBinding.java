/*
 * Holds the fragment_backdrop_normal layout's LinearLayout root and its one required RecyclerView,
 * recycler_view_backdrop. Either inflate overload inflates the layout and hands it to bind. bind
 * can also be called on a view inflated elsewhere.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentBackdropNormalBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerViewBackdrop;
    @NonNull
    private final LinearLayout rootView;

    private FragmentBackdropNormalBinding(@NonNull LinearLayout rootView2, @NonNull RecyclerView recyclerViewBackdrop2) {
        this.rootView = rootView2;
        this.recyclerViewBackdrop = recyclerViewBackdrop2;
    }

    @NonNull
    public static FragmentBackdropNormalBinding bind(@NonNull View rootView2) {
        // If the root does not contain recycler_view_backdrop, the exception below reports that
        // name.
        RecyclerView recyclerViewBackdrop2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_backdrop);
        if (recyclerViewBackdrop2 != null) {
            // bind needs a LinearLayout root; a root of another type fails this cast with
            // ClassCastException.
            return new FragmentBackdropNormalBinding((LinearLayout) rootView2, recyclerViewBackdrop2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.recycler_view_backdrop)));
    }

    @NonNull
    public static FragmentBackdropNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so nothing is attached and no container layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackdropNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backdrop_normal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
