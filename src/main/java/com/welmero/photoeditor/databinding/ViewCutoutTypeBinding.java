/*
 * Gives typed access to the view_cutout_type layout: a FrameLayout root that holds two ImageViews
 * and a TextView. Both inflate overloads lead to bind. bind resolves each child by id in a fixed
 * order and builds the instance only when all three are found. Otherwise it throws, naming the
 * first id that returned null.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewCutoutTypeBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCutoutImage;
    @NonNull
    public final ImageView ivPro;
    /**
     * Private and exposed only through getRoot. bind casts the incoming view to FrameLayout, so a
     * root of another type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvCutoutText;

    private ViewCutoutTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCutoutImage, @NonNull ImageView ivPro, @NonNull TextView tvCutoutText) {
        this.rootView = rootView;
        this.ivCutoutImage = ivCutoutImage;
        this.ivPro = ivPro;
        this.tvCutoutText = tvCutoutText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCutoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params taken from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCutoutTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attach stays false lets the inflater build layout params suited
        // to that parent and leaves attaching to the next step. attachToParent true therefore
        // needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_cutout_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCutoutTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when one returns null, the exception
        // reports that view. For example, if iv_cutout_image is found but iv_pro is not, the
        // message ends with the resource name of iv_pro.
        int id = R.id.iv_cutout_image;
        ImageView ivCutoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCutoutImage != null) {
            id = R.id.iv_pro;
            ImageView ivPro = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPro != null) {
                id = R.id.tv_cutout_text;
                TextView tvCutoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCutoutText != null) {
                    return new ViewCutoutTypeBinding((FrameLayout) rootView, ivCutoutImage, ivPro, tvCutoutText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
