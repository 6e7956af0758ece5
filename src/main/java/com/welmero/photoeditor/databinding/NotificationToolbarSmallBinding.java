/*
 * Wraps the notification_toolbar_small layout, exposing its root LinearLayout and five image views
 * as typed fields. The inflate overloads build the view tree, may attach it, and pass it to bind.
 * bind locates each image by id in a fixed order and either returns a fully populated instance or
 * throws with the name of the first id it did not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationToolbarSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView toolbarEdit;
    @NonNull
    public final ImageView toolbarGallery;
    @NonNull
    public final ImageView toolbarLayout;
    @NonNull
    public final ImageView toolbarPoster;
    @NonNull
    public final ImageView toolbarScrapbook;

    /**
     * Private so that instances come only from bind, where every argument has already been checked
     * for null.
     */
    private NotificationToolbarSmallBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView toolbarEdit, @NonNull ImageView toolbarGallery,
            @NonNull ImageView toolbarLayout, @NonNull ImageView toolbarPoster,
            @NonNull ImageView toolbarScrapbook) {
        this.rootView = rootView;
        this.toolbarEdit = toolbarEdit;
        this.toolbarGallery = toolbarGallery;
        this.toolbarLayout = toolbarLayout;
        this.toolbarPoster = toolbarPoster;
        this.toolbarScrapbook = toolbarScrapbook;
    }

    /**
     * Returns the root typed as a LinearLayout rather than a plain View, so no cast is needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationToolbarSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationToolbarSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so here parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.notification_toolbar_small, parent, false);
        // A true flag with a null parent fails at addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayout, since the root is cast only
     * after all five children are found.
     */
    @NonNull
    public static NotificationToolbarSmallBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // id is overwritten before each lookup, so after a break it holds the first missing id.
        // With toolbar_layout absent, toolbar_poster and toolbar_scrapbook are never searched for.
        missingId: {
            id = R.id.toolbar_edit;
            ImageView toolbarEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarEdit == null) {
                break missingId;
            }

            id = R.id.toolbar_gallery;
            ImageView toolbarGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarGallery == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            ImageView toolbarLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_poster;
            ImageView toolbarPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarPoster == null) {
                break missingId;
            }

            id = R.id.toolbar_scrapbook;
            ImageView toolbarScrapbook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarScrapbook == null) {
                break missingId;
            }

            return new NotificationToolbarSmallBinding((LinearLayout) rootView, toolbarEdit,
                    toolbarGallery, toolbarLayout, toolbarPoster, toolbarScrapbook);
        }
        // Converts the numeric id into its resource name, so the exception message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
