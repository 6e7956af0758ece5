/*
 * Inflates or binds a list-item layout and exposes four of its child views as typed fields under a
 * ConstraintLayout root: an AppCompatTextView, a ThinkRecyclerView, an ImageView and a TextView.
 * Both inflate overloads build the view tree and then hand it to bind, and callers that already
 * hold a tree can call bind directly. bind looks up each view once when the object is built, so
 * the fields never change afterwards. getRoot gives back the tree's top view for adding to a
 * parent or list.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemActivityStartEditPosterClassificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView ivAllTemplates;

    @NonNull
    public final ThinkRecyclerView recyclerViewPoster;

    @NonNull
    public final ImageView tvAllTemplates;

    @NonNull
    public final TextView tvTitle;

    private ItemActivityStartEditPosterClassificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView ivAllTemplates, @NonNull ThinkRecyclerView recyclerViewPoster,
            @NonNull ImageView tvAllTemplates, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAllTemplates = ivAllTemplates;
        this.recyclerViewPoster = recyclerViewPoster;
        this.tvAllTemplates = tvAllTemplates;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityStartEditPosterClassificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityStartEditPosterClassificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is always false. The
        // view is added by hand next, so passing attachToParent as true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_activity_start_edit_poster_classification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityStartEditPosterClassificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_all_templates;
            // Lookups run in a fixed order, so when several views are missing only the first one's
            // id reaches the error. For example, if recycler_view_poster and the title are both
            // absent, the message names recycler_view_poster.
            AppCompatTextView ivAllTemplates = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ivAllTemplates == null) {
                break missingId;
            }

            id = R.id.recycler_view_poster;
            ThinkRecyclerView recyclerViewPoster = (ThinkRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPoster == null) {
                break missingId;
            }

            id = R.id.tv_all_templates;
            ImageView tvAllTemplates = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllTemplates == null) {
                break missingId;
            }

            // This id is read from a second R class rather than the app's own, so the title view
            // in the layout has to carry that id for the lookup to succeed.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree with any other root type fails here
            // with a ClassCastException, even when all four views were found.
            return new ItemActivityStartEditPosterClassificationBinding((ConstraintLayout) rootView, ivAllTemplates,
                    recyclerViewPoster, tvAllTemplates, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // exception text names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
