/*
 * Wraps one inflated item layout whose root is a RelativeLayout holding an ImageView and a
 * TextView, so callers reach both children through fields instead of looking them up again. Both
 * inflate overloads end in bind. bind looks up the two children by ID in a fixed order and builds
 * the holder, or throws and names the first ID it could not find.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewFitRatioItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivRatioImage;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvRatio;

    private ViewFitRatioItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRatioImage, @NonNull TextView tvRatio) {
        this.rootView = rootView;
        this.ivRatioImage = ivRatioImage;
        this.tvRatio = tvRatio;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFitRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFitRatioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // adding the view; attaching is done separately below, so bind sees the same root either
        // way.
        View root = inflater.inflate(R.layout.view_fit_ratio_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFitRatioItemBinding bind(@NonNull View rootView) {
        // Holds the ID of whichever lookup failed, so the single throw at the end can name it.
        int id;
        ImageView ivRatioImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ratio_image);
        if (ivRatioImage == null) {
            id = R.id.iv_ratio_image;
        } else {
            TextView tvRatio = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ratio);
            if (tvRatio != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException even
                // though both children were found.
                return new ViewFitRatioItemBinding((RelativeLayout) rootView, ivRatioImage, tvRatio);
            }
            id = R.id.tv_ratio;
        }
        // getResourceName returns a package:type/entry string, so a layout lacking tv_ratio gives
        // "Missing required view with ID: <package>:id/tv_ratio".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
