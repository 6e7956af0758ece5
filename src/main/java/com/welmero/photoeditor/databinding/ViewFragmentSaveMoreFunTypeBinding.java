/*
 * Binds the view_fragment_save_more_fun_type layout, which has a FrameLayout root with two images
 * and a label. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and then call bind. bind finds the three children in a fixed order and throws,
 * naming the first missing ID, when any of them is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Has the same fields as the share-type binding plus an extra ivTip image. Each field is final and
 * set once by bind through the constructor.
 */
public final class ViewFragmentSaveMoreFunTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivShareTypeImage;

    /**
     * Required like the other children, so a layout without iv_tip makes bind throw instead of
     * leaving this field null.
     */
    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvShareTypeText;

    private ViewFragmentSaveMoreFunTypeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivShareTypeImage, @NonNull ImageView ivTip,
            @NonNull TextView tvShareTypeText) {
        this.rootView = rootView;
        this.ivShareTypeImage = ivShareTypeImage;
        this.ivTip = ivTip;
        this.tvShareTypeText = tvShareTypeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentSaveMoreFunTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentSaveMoreFunTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.view_fragment_save_more_fun_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentSaveMoreFunTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Each lookup stores its ID before searching, so a break leaves id pointing at the first
        // missing view. For example, a missing iv_tip stops the search before tv_share_type_text
        // is checked.
        missingId: {
            id = R.id.iv_share_type_image;
            ImageView ivShareTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeImage == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_share_type_text;
            TextView tvShareTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareTypeText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding any other root type throws
            // ClassCastException.
            return new ViewFragmentSaveMoreFunTypeBinding((FrameLayout) rootView, ivShareTypeImage,
                    ivTip, tvShareTypeText);
        }
        // Resolves the failed ID to its resource name and throws it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
