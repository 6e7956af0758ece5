/*
 * Binds the fragment_change_background_color layout: a RelativeLayout root holding two
 * RecyclerViews and a TextView, all required. bind finds the three in turn. It then either builds
 * the binding through the private constructor or throws, naming the first missing id. The inflate
 * overloads inflate the layout and end in bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentChangeBackgroundColorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerViewGradient;
    @NonNull
    public final RecyclerView recyclerViewSolid;
    /**
     * Private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvGradient;

    private FragmentChangeBackgroundColorBinding(@NonNull RelativeLayout rootView2, @NonNull RecyclerView recyclerViewGradient2, @NonNull RecyclerView recyclerViewSolid2, @NonNull TextView tvGradient2) {
        this.rootView = rootView2;
        this.recyclerViewGradient = recyclerViewGradient2;
        this.recyclerViewSolid = recyclerViewSolid2;
        this.tvGradient = tvGradient2;
    }

    @NonNull
    public static FragmentChangeBackgroundColorBinding bind(@NonNull View rootView2) {
        // i names the id being looked up. If both RecyclerViews are found but tv_gradient is not,
        // the exception reports tv_gradient.
        int i = R.id.recycler_view_gradient;
        RecyclerView recyclerViewGradient2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_gradient);
        if (recyclerViewGradient2 != null) {
            i = R.id.recycler_view_solid;
            RecyclerView recyclerViewSolid2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view_solid);
            if (recyclerViewSolid2 != null) {
                i = R.id.tv_gradient;
                TextView tvGradient2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_gradient);
                if (tvGradient2 != null) {
                    // A root that is not a RelativeLayout fails this cast with ClassCastException.
                    return new FragmentChangeBackgroundColorBinding((RelativeLayout) rootView2, recyclerViewGradient2, recyclerViewSolid2, tvGradient2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChangeBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeBackgroundColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the view here. With attachToParent true it is added next, which
        // fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_change_background_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Typed as RelativeLayout to match the cast performed in bind.
        return this.rootView;
    }
}
