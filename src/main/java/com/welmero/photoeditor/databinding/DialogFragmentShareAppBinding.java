/*
 * Binds the dialog_fragment_share_app layout, whose RelativeLayout root holds a CardView, two
 * image views and three text views, all required. Each inflate overload inflates the layout
 * without attaching, adds it to the parent only on request and then calls bind. bind finds the six
 * children in a fixed order, casts each to its field type and builds the instance through the
 * private constructor. On the first absent id it throws with that id's resource name instead.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Fields are public and final and are set once by the constructor, so callers read views directly
 * without further lookups.
 */
public final class DialogFragmentShareAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cdBg;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivShareClose;

    @NonNull
    public final AppCompatTextView tvShareButton;

    @NonNull
    public final AppCompatTextView tvShareContent;

    @NonNull
    public final AppCompatTextView tvShareTitle;

    /**
     * Private so that the only path to an instance is bind, which has already checked all six
     * views.
     */
    private DialogFragmentShareAppBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cdBg, @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatImageView ivShareClose, @NonNull AppCompatTextView tvShareButton,
            @NonNull AppCompatTextView tvShareContent, @NonNull AppCompatTextView tvShareTitle) {
        this.rootView = rootView;
        this.cdBg = cdBg;
        this.ivShare = ivShare;
        this.ivShareClose = ivShareClose;
        this.tvShareButton = tvShareButton;
        this.tvShareContent = tvShareContent;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is added at most once, by
        // the branch below.
        View root = inflater.inflate(R.layout.dialog_fragment_share_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout passes every lookup but fails the cast when the instance
     * is built.
     */
    @NonNull
    public static DialogFragmentShareAppBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            // For example, with only iv_share_close absent, the cd_bg and iv_share checks pass, id
            // is set to R.id.iv_share_close, the break fires and the three text views are never
            // looked up.
            id = R.id.cd_bg;
            CardView cdBg = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cdBg == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_share_close;
            AppCompatImageView ivShareClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareClose == null) {
                break missingId;
            }

            id = R.id.tv_share_button;
            AppCompatTextView tvShareButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareButton == null) {
                break missingId;
            }

            id = R.id.tv_share_content;
            AppCompatTextView tvShareContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareContent == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            AppCompatTextView tvShareTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            return new DialogFragmentShareAppBinding((RelativeLayout) rootView, cdBg, ivShare,
                    ivShareClose, tvShareButton, tvShareContent, tvShareTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message ends in id/iv_share_close in the
        // example above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
