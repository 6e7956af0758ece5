/*
 * Binds the view_fragment_store_center_common layout, whose ConstraintLayout root contains a
 * search icon, a RecyclerTabLayout, a ViewPager and an empty-state group. The inflate overloads
 * inflate the layout detached, optionally attach it to the parent, and call bind. bind finds the
 * five children in a fixed order and passes them to the private constructor. If any child is
 * absent, it throws with the name of the first missing ID, so the tabs, the pager and the
 * empty-state views are either all present or no binding exists.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Exposes the ConstraintLayout root and five children, each typed to the class that bind casts it
 * to.
 */
public final class ViewFragmentStoreCenterCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Typed as the app's RecyclerTabLayout, so the view at recycler_tab_layout must be that class
     * or a subclass.
     */
    @NonNull
    public final RecyclerTabLayout recyclerTabLayout;

    /**
     * The empty-state group that sits beside the pager. Its tip text is held separately in
     * tvEmptyTip.
     */
    @NonNull
    public final RelativeLayout rlStoreDataEmpty;

    @NonNull
    public final TextView tvEmptyTip;

    @NonNull
    public final ViewPager viewPager;

    private ViewFragmentStoreCenterCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSearch, @NonNull RecyclerTabLayout recyclerTabLayout,
            @NonNull RelativeLayout rlStoreDataEmpty, @NonNull TextView tvEmptyTip,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.recyclerTabLayout = recyclerTabLayout;
        this.rlStoreDataEmpty = rlStoreDataEmpty;
        this.tvEmptyTip = tvEmptyTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentStoreCenterCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentStoreCenterCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.view_fragment_store_center_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentStoreCenterCommonBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Lookups run in field order, and any break leaves id pointing at the first view that was
        // not found.
        missingId: {
            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.recycler_tab_layout;
            RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (recyclerTabLayout == null) {
                break missingId;
            }

            id = R.id.rlStoreDataEmpty;
            RelativeLayout rlStoreDataEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlStoreDataEmpty == null) {
                break missingId;
            }

            id = R.id.tvEmptyTip;
            TextView tvEmptyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Typed as androidx ViewPager, so a ViewPager2 or any other class at this ID throws
            // ClassCastException.
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another root type throws
            // ClassCastException.
            return new ViewFragmentStoreCenterCommonBinding((ConstraintLayout) rootView, ivSearch,
                    recyclerTabLayout, rlStoreDataEmpty, tvEmptyTip, viewPager);
        }
        // Builds the exception message from the resource name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
