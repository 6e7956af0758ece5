/*
 * Binds the frame-content item layout to typed references for its seven children: a CardView, a
 * DownloadProgressBar, a FrameLayout container, three AppCompatImageViews and a plain View.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, then hands the
 * root to bind. bind looks up each child by id in field order and constructs the binding only when
 * every one is found, so a constructed instance never holds a null field. A missing child ends
 * bind with a NullPointerException naming the first id that was absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemFrameContentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvFrameContentItemBg;

    @NonNull
    public final DownloadProgressBar dpbFrameContentItemDownload;

    @NonNull
    public final FrameLayout flFrameContentContainer;

    @NonNull
    public final AppCompatImageView ivFrameContentItemDownload;

    @NonNull
    public final AppCompatImageView ivFrameContentItemPro;

    @NonNull
    public final AppCompatImageView ivFrameContentItemThumb;

    /**
     * Typed only as View because bind takes the lookup result without a cast, so any view class in
     * the layout is accepted here.
     */
    @NonNull
    public final View vFrameContentSelected;

    private ItemFrameContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvFrameContentItemBg,
            @NonNull DownloadProgressBar dpbFrameContentItemDownload,
            @NonNull FrameLayout flFrameContentContainer,
            @NonNull AppCompatImageView ivFrameContentItemDownload,
            @NonNull AppCompatImageView ivFrameContentItemPro,
            @NonNull AppCompatImageView ivFrameContentItemThumb,
            @NonNull View vFrameContentSelected) {
        this.rootView = rootView;
        this.cvFrameContentItemBg = cvFrameContentItemBg;
        this.dpbFrameContentItemDownload = dpbFrameContentItemDownload;
        this.flFrameContentContainer = flFrameContentContainer;
        this.ivFrameContentItemDownload = ivFrameContentItemDownload;
        this.ivFrameContentItemPro = ivFrameContentItemPro;
        this.ivFrameContentItemThumb = ivFrameContentItemThumb;
        this.vFrameContentSelected = vFrameContentSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither parent nor attach is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching waits for the check
        // below.
        View root = inflater.inflate(R.layout.item_frame_content, parent, false);
        // addView is called on parent directly, so attachToParent true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id it is about to look up into id, and a null result breaks out of
        // this labeled block. That skips the constructor and leaves id pointing at the missing
        // view for the message below. With the view at iv_frame_content_item_thumb absent, for
        // example, the first five lookups succeed and the exception names that id.
        missingId: {
            id = R.id.cv_frame_content_item_bg;
            CardView cvFrameContentItemBg = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFrameContentItemBg == null) {
                break missingId;
            }

            id = R.id.dpb_frame_content_item_download;
            DownloadProgressBar dpbFrameContentItemDownload = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (dpbFrameContentItemDownload == null) {
                break missingId;
            }

            id = R.id.fl_frame_content_container;
            FrameLayout flFrameContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFrameContentContainer == null) {
                break missingId;
            }

            id = R.id.iv_frame_content_item_download;
            AppCompatImageView ivFrameContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrameContentItemDownload == null) {
                break missingId;
            }

            id = R.id.iv_frame_content_item_pro;
            AppCompatImageView ivFrameContentItemPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrameContentItemPro == null) {
                break missingId;
            }

            id = R.id.iv_frame_content_item_thumb;
            AppCompatImageView ivFrameContentItemThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrameContentItemThumb == null) {
                break missingId;
            }

            id = R.id.v_frame_content_selected;
            View vFrameContentSelected = ViewBindings.findChildViewById(rootView, id);
            if (vFrameContentSelected == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemFrameContentBinding((ConstraintLayout) rootView, cvFrameContentItemBg,
                    dpbFrameContentItemDownload, flFrameContentContainer, ivFrameContentItemDownload,
                    ivFrameContentItemPro, ivFrameContentItemThumb, vFrameContentSelected);
        }
        // getResourceName gives the full name of the id (package, type and entry), so the message
        // identifies the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
