/*
 * Wraps the recommend_feeds_group_layout, exposing its root LinearLayout, an image view, a
 * RecyclerView and two text views as typed fields. inflate creates the tree, may attach it to a
 * parent, and passes it to bind. bind resolves each child by id in a fixed order and returns a
 * populated instance, or throws naming the first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecommendFeedsGroupLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivShowAll;
    /**
     * Only the RecyclerView itself is captured, with no adapter or layout manager set here.
     */
    @NonNull
    public final RecyclerView recyclerViewPoster;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that construction always goes through bind's null checks.
     */
    private RecommendFeedsGroupLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivShowAll, @NonNull RecyclerView recyclerViewPoster,
            @NonNull TextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivShowAll = ivShowAll;
        this.recyclerViewPoster = recyclerViewPoster;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendFeedsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendFeedsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.recommend_feeds_group_layout, parent, false);
        // Requires a non-null parent when true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the cast after the last lookup throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static RecommendFeedsGroupLayoutBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // Lookups go iv_show_all, recycler_view_poster, tv_tag, tv_title and stop at the first
        // null. If recycler_view_poster and tv_title are both absent, the message names
        // recycler_view_poster.
        missingId: {
            id = R.id.iv_show_all;
            ImageView ivShowAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShowAll == null) {
                break missingId;
            }

            id = R.id.recycler_view_poster;
            RecyclerView recyclerViewPoster = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPoster == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The tv_title id comes from the croppylib R class, not the app's R.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RecommendFeedsGroupLayoutBinding((LinearLayout) rootView, ivShowAll,
                    recyclerViewPoster, tvTag, tvTitle);
        }
        // Translates the failed numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
