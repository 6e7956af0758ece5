/*
 * Gives typed access to the fragment_backdrop_local layout: a LinearLayout root holding two
 * required RecyclerViews, with ids for gradient and solid. bind finds both before calling the
 * private constructor, and both inflate overloads end in bind.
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
public final class FragmentBackdropLocalBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerViewGradient;
    @NonNull
    public final RecyclerView recyclerViewSolid;
    @NonNull
    private final LinearLayout rootView;

    private FragmentBackdropLocalBinding(@NonNull LinearLayout rootView2, @NonNull RecyclerView recyclerViewGradient2, @NonNull RecyclerView recyclerViewSolid2) {
        this.rootView = rootView2;
        this.recyclerViewGradient = recyclerViewGradient2;
        this.recyclerViewSolid = recyclerViewSolid2;
    }

    @NonNull
    public static FragmentBackdropLocalBinding bind(@NonNull View rootView2) {
        // i tracks the id being looked up. If recycler_view_gradient is found but
        // recycler_view_solid is not, the message names recycler_view_solid.
        int i = R.id.recycler_view_gradient;
        RecyclerView recyclerViewGradient2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_gradient);
        if (recyclerViewGradient2 != null) {
            i = R.id.recycler_view_solid;
            RecyclerView recyclerViewSolid2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_solid);
            if (recyclerViewSolid2 != null) {
                // Casting the root to LinearLayout throws ClassCastException if bind is given a
                // view of another type.
                return new FragmentBackdropLocalBinding((LinearLayout) rootView2, recyclerViewGradient2, recyclerViewSolid2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBackdropLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackdropLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation. When attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_backdrop_local, parent, false);
        if (attachToParent) {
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
