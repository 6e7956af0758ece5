/*
 * Binds view_double_expose_normal, a ConstraintLayout root holding six required views: a
 * RelativeLayout named cardView, a download AppCompatImageView, an icon, an adjust container, a
 * name label and a border View. bind walks them in a fixed order, with one nested null check per
 * view, and constructs the binding only when all six are found. Most ids come from the app's R,
 * but iv_icon and tv_name come from croppylib's R, so the layout must use those exact integer
 * values.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewMelsaLioNormalBinding implements ViewBinding {
    /**
     * The view found under card_view is cast to RelativeLayout, so the layout's view with that id
     * must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout cardView;
    @NonNull
    public final AppCompatImageView ivFrameContentItemDownload;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlAdjustContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvName;
    /**
     * Typed as plain View, so any widget with the view_selected_border id is accepted.
     */
    @NonNull
    public final View viewSelectedBorder;

    private ViewMelsaLioNormalBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout cardView, @NonNull AppCompatImageView ivFrameContentItemDownload, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlAdjustContainer, @NonNull TextView tvName, @NonNull View viewSelectedBorder) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivFrameContentItemDownload = ivFrameContentItemDownload;
        this.ivIcon = ivIcon;
        this.rlAdjustContainer = rlAdjustContainer;
        this.tvName = tvName;
        this.viewSelectedBorder = viewSelectedBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMelsaLioNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMelsaLioNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params. Adding to the parent
        // is left to the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_double_expose_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMelsaLioNormalBinding bind(@NonNull View rootView) {
        // id is updated before each of the six lookups. If, say, the first four succeed and
        // tv_name is absent, control falls out of the nesting with id equal to croppylib's
        // tv_name, and the exception reports its resource name.
        int id = R.id.card_view;
        RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.iv_frame_content_item_download;
            AppCompatImageView ivFrameContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrameContentItemDownload != null) {
                // Taken from croppylib's R rather than the app's, so this integer must match the
                // id on the icon in the layout.
                id = com.elvalia.croppylib.R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    id = R.id.rl_adjust_container;
                    RelativeLayout rlAdjustContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlAdjustContainer != null) {
                        id = com.elvalia.croppylib.R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.view_selected_border;
                            View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
                            if (viewSelectedBorder != null) {
                                // The root is cast to ConstraintLayout only here, after every
                                // child has been found, so a wrong root type surfaces as a
                                // ClassCastException.
                                return new ViewMelsaLioNormalBinding((ConstraintLayout) rootView, cardView, ivFrameContentItemDownload, ivIcon, rlAdjustContainer, tvName, viewSelectedBorder);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
