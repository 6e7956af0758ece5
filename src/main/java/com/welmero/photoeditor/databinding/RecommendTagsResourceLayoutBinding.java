/*
 * Wraps recommend_tags_resource_layout, exposing its root LinearLayout, a RecyclerView and two
 * text views as typed fields. inflate builds the tree, may attach it to a parent, and passes it to
 * bind. bind resolves the three children by id in a fixed order and returns a populated instance,
 * or throws naming the first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecommendTagsResourceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The RecyclerView is only captured; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerViewPoster;
    @NonNull
    public final TextView tvShowAll;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, after its null checks.
     */
    private RecommendTagsResourceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewPoster, @NonNull TextView tvShowAll,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerViewPoster = recyclerViewPoster;
        this.tvShowAll = tvShowAll;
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
    public static RecommendTagsResourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTagsResourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, and parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.recommend_tags_resource_layout, parent, false);
        // A null parent with attachToParent true fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the cast after the final lookup throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static RecommendTagsResourceLayoutBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // Order is recycler_view_poster, tv_show_all, tv_title. If tv_show_all and tv_title are
        // both missing, only tv_show_all is reported because the block is left at the first miss.
        missingId: {
            id = R.id.recycler_view_poster;
            RecyclerView recyclerViewPoster = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPoster == null) {
                break missingId;
            }

            id = R.id.tv_show_all;
            TextView tvShowAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            // The tv_title id comes from the croppylib R class, not the app's own R.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RecommendTagsResourceLayoutBinding((LinearLayout) rootView,
                    recyclerViewPoster, tvShowAll, tvTitle);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
