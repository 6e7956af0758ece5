/*
 * Wraps the notification_toolbar_expanded layout so callers get its root LinearLayout and ten
 * child views as typed fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and may add it to a parent. They then hand the resulting tree to bind, which is also the
 * entry point for a tree inflated elsewhere. bind looks up each required child by id in a fixed
 * order and either builds an immutable instance holding all of them or throws naming the first id
 * it could not find. Once built, an instance returns only the views it captured and never looks
 * them up again.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationToolbarExpandedBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract hands back the top of
     * the inflated tree.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Five image views and five relative layouts follow, and each is non-null once bind succeeds,
     * because bind refuses to build the object while any of them is absent.
     */
    @NonNull
    public final ImageView imgToolbarEdit;
    @NonNull
    public final ImageView imgToolbarGallery;
    @NonNull
    public final ImageView imgToolbarLayout;
    @NonNull
    public final ImageView imgToolbarScrapbook;
    @NonNull
    public final ImageView imgToolbarTemplate;
    @NonNull
    public final RelativeLayout rlToolbarEdit;
    @NonNull
    public final RelativeLayout rlToolbarGallery;
    @NonNull
    public final RelativeLayout rlToolbarLayout;
    @NonNull
    public final RelativeLayout rlToolbarPoster;
    @NonNull
    public final RelativeLayout rlToolbarScrapbook;

    /**
     * Private so that every instance comes through bind, which has already found every argument in
     * one view tree; the constructor only stores the references.
     */
    private NotificationToolbarExpandedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgToolbarEdit, @NonNull ImageView imgToolbarGallery,
            @NonNull ImageView imgToolbarLayout, @NonNull ImageView imgToolbarScrapbook,
            @NonNull ImageView imgToolbarTemplate, @NonNull RelativeLayout rlToolbarEdit,
            @NonNull RelativeLayout rlToolbarGallery, @NonNull RelativeLayout rlToolbarLayout,
            @NonNull RelativeLayout rlToolbarPoster, @NonNull RelativeLayout rlToolbarScrapbook) {
        this.rootView = rootView;
        this.imgToolbarEdit = imgToolbarEdit;
        this.imgToolbarGallery = imgToolbarGallery;
        this.imgToolbarLayout = imgToolbarLayout;
        this.imgToolbarScrapbook = imgToolbarScrapbook;
        this.imgToolbarTemplate = imgToolbarTemplate;
        this.rlToolbarEdit = rlToolbarEdit;
        this.rlToolbarGallery = rlToolbarGallery;
        this.rlToolbarLayout = rlToolbarLayout;
        this.rlToolbarPoster = rlToolbarPoster;
        this.rlToolbarScrapbook = rlToolbarScrapbook;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and gets no layout params derived
     * from a parent.
     */
    @NonNull
    public static NotificationToolbarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationToolbarExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below; passing parent still lets the
        // inflater build the root's layout params from the parent's type.
        View root = inflater.inflate(R.layout.notification_toolbar_expanded, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view is still reported after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because the final cast to LinearLayout throws
     * ClassCastException for any other root type. Each child is searched for among the views below
     * rootView, and the search yields null when the id is absent.
     */
    @NonNull
    public static NotificationToolbarExpandedBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // Checks run in declaration order and stop at the first miss, so id always holds the id
        // that failed. For example, if img_toolbar_gallery and rl_toolbar_poster are both absent,
        // only img_toolbar_gallery is reported because it is checked second.
        missingId: {
            id = R.id.img_toolbar_edit;
            ImageView imgToolbarEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarEdit == null) {
                break missingId;
            }

            id = R.id.img_toolbar_gallery;
            ImageView imgToolbarGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarGallery == null) {
                break missingId;
            }

            id = R.id.img_toolbar_layout;
            ImageView imgToolbarLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarLayout == null) {
                break missingId;
            }

            id = R.id.img_toolbar_scrapbook;
            ImageView imgToolbarScrapbook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarScrapbook == null) {
                break missingId;
            }

            id = R.id.img_toolbar_template;
            ImageView imgToolbarTemplate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarTemplate == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_edit;
            RelativeLayout rlToolbarEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarEdit == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_gallery;
            RelativeLayout rlToolbarGallery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarGallery == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_layout;
            RelativeLayout rlToolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarLayout == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_poster;
            RelativeLayout rlToolbarPoster = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarPoster == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_scrapbook;
            RelativeLayout rlToolbarScrapbook = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarScrapbook == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new NotificationToolbarExpandedBinding((LinearLayout) rootView, imgToolbarEdit,
                    imgToolbarGallery, imgToolbarLayout, imgToolbarScrapbook, imgToolbarTemplate,
                    rlToolbarEdit, rlToolbarGallery, rlToolbarLayout, rlToolbarPoster,
                    rlToolbarScrapbook);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message, and it throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so the compiler does not force callers to
        // handle a layout that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
