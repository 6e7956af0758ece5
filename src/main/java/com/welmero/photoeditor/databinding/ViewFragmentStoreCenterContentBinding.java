/*
 * Binds the view_fragment_store_center_content layout, whose FrameLayout root holds a single
 * RecyclerView. The inflate overloads inflate the layout detached, optionally attach it to the
 * parent, and call bind, which either wraps the root and the list or throws if the list is
 * missing.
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
/**
 * Has one child field, the RecyclerView, alongside the root that getRoot returns.
 */
public final class ViewFragmentStoreCenterContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView storeFragmentRecyclerView;

    private ViewFragmentStoreCenterContentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView storeFragmentRecyclerView) {
        this.rootView = rootView;
        this.storeFragmentRecyclerView = storeFragmentRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentStoreCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentStoreCenterContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_fragment_store_center_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view, a single null check replaces the labeled block that the other
     * bindings use.
     */
    @NonNull
    public static ViewFragmentStoreCenterContentBinding bind(@NonNull View rootView) {
        int id = R.id.store_fragment_recycler_view;
        RecyclerView storeFragmentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (storeFragmentRecyclerView == null) {
            // The resource name of the missing ID is included in the NullPointerException message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new ViewFragmentStoreCenterContentBinding((FrameLayout) rootView,
                storeFragmentRecyclerView);
    }
}
