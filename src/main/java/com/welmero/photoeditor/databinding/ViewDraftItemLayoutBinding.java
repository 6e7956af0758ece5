/*
 * Binds the view_draft_item_layout layout, a FrameLayout root with four descendants: two
 * ImageViews, a LinearLayout and a RelativeLayout. Each is looked up once and held as a final
 * field. inflate creates the tree and hands it to bind. bind checks the ids one after another and
 * returns the binding only when every lookup succeeds, so holders of an instance can use all
 * fields without null checks.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewDraftItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivPosterPreview;
    @NonNull
    public final ImageView ivSelDraft;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RelativeLayout rlRootContainer;

    private ViewDraftItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPosterPreview, @NonNull ImageView ivSelDraft, @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlRootContainer) {
        this.rootView = rootView;
        this.ivPosterPreview = ivPosterPreview;
        this.ivSelDraft = ivSelDraft;
        this.llContainer = llContainer;
        this.rlRootContainer = rlRootContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root rather than the parent.
        // Attaching is done below with addView, and only on request.
        View root = inflater.inflate(R.layout.view_draft_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDraftItemLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order and stop at the first miss. id always holds the view
        // currently being searched for, so the thrown message names exactly that view, for example
        // rl_root_container when only the last one is absent.
        int id = R.id.iv_poster_preview;
        ImageView ivPosterPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPosterPreview != null) {
            id = R.id.iv_sel_draft;
            ImageView ivSelDraft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelDraft != null) {
                id = R.id.ll_container;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContainer != null) {
                    id = R.id.rl_root_container;
                    RelativeLayout rlRootContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlRootContainer != null) {
                        // The cast requires the layout's root to be a FrameLayout. The children
                        // were matched by id, not by position, so their nesting depth does not
                        // matter.
                        return new ViewDraftItemLayoutBinding((FrameLayout) rootView, ivPosterPreview, ivSelDraft, llContainer, rlRootContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
