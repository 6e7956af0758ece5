/*
 * Binds the view_fragment_remove_tip layout, which consists of a RelativeLayout root holding a
 * Lottie animation view and two text views. The inflate overloads inflate the layout from the
 * app's resource class and pass the root to bind. bind looks up the three children in order and
 * either builds the binding or throws with the name of the first ID it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Exposes the root through getRoot and the three children through final fields that are set only
 * by bind.
 */
public final class ViewFragmentRemoveTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView ivIcon;

    @NonNull
    public final TextView tvBtnNext;

    @NonNull
    public final TextView tvTipContent;

    /**
     * Receives views that bind has already checked for null.
     */
    private ViewFragmentRemoveTipBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView ivIcon, @NonNull TextView tvBtnNext,
            @NonNull TextView tvTipContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBtnNext = tvBtnNext;
        this.tvTipContent = tvTipContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentRemoveTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentRemoveTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root rather than the
        // parent. Attaching, when requested, happens on the next line.
        View root = inflater.inflate(
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_fragment_remove_tip,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentRemoveTipBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id set to the missing view's ID, skipping
        // the return.
        missingId: {
            id = R.id.iv_icon;
            // The found view must be a LottieAnimationView, or the cast throws ClassCastException.
            LottieAnimationView ivIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_btn_next;
            TextView tvBtnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnNext == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_tip_content;
            TextView tvTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new ViewFragmentRemoveTipBinding((RelativeLayout) rootView, ivIcon, tvBtnNext,
                    tvTipContent);
        }
        // Turns the failed ID into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
