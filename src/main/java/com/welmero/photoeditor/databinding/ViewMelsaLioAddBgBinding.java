/*
 * Binds the view_double_expose_add_bg layout as ViewMelsaLioAddBgBinding, exposing its
 * RelativeLayout root and one ImageView, iv_black_mask. inflate creates the tree and hands it to
 * bind, which requires that one child before building the binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewMelsaLioAddBgBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBlackMask;
    @NonNull
    private final RelativeLayout rootView;

    private ViewMelsaLioAddBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlackMask) {
        this.rootView = rootView;
        this.ivBlackMask = ivBlackMask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMelsaLioAddBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMelsaLioAddBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The class reads view_double_expose_add_bg, and bind expects iv_black_mask somewhere
        // inside it. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_double_expose_add_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMelsaLioAddBgBinding bind(@NonNull View rootView) {
        // With only one child, the id is passed straight in rather than through a variable. A miss
        // throws at once with the resource name of iv_black_mask, and only a hit reaches the
        // constructor.
        ImageView ivBlackMask = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_black_mask);
        if (ivBlackMask == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_black_mask)));
        }
        return new ViewMelsaLioAddBgBinding((RelativeLayout) rootView, ivBlackMask);
    }
}
