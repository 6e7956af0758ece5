/*
 * Binds a RelativeLayout-rooted layout whose only required child is a RecyclerView. bind finds
 * that child by ID and throws if it is absent, and both inflate overloads end in bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewFragmentPosterCenterBinding implements ViewBinding {
    @NonNull
    public final RecyclerView posterFragmentRecyclerView;
    @NonNull
    private final RelativeLayout rootView;

    private ViewFragmentPosterCenterBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView posterFragmentRecyclerView) {
        this.rootView = rootView;
        this.posterFragmentRecyclerView = posterFragmentRecyclerView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFragmentPosterCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentPosterCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.view_fragment_poster_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentPosterCenterBinding bind(@NonNull View rootView) {
        // The search covers the views under rootView. A match that is not a RecyclerView throws
        // ClassCastException from this cast.
        RecyclerView posterFragmentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.poster_fragment_recycler_view);
        if (posterFragmentRecyclerView == null) {
            // With a single required view, no id variable is needed, and the message always ends
            // in ":id/poster_fragment_recycler_view".
            String missingId = rootView.getResources().getResourceName(R.id.poster_fragment_recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a RelativeLayout, or this cast throws after the child was already
        // found.
        return new ViewFragmentPosterCenterBinding((RelativeLayout) rootView, posterFragmentRecyclerView);
    }
}
