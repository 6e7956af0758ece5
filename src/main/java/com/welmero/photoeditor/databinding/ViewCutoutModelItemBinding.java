/*
 * Binds the cutout model item layout, a RelativeLayout root with an image and a text view, both
 * required. bind checks the image before the text and throws naming whichever ID is missing. Both
 * inflate overloads inflate the layout detached and then call bind.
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
public final class ViewCutoutModelItemBinding implements ViewBinding {
    /**
     * Held as RelativeLayout so getRoot returns the concrete type without a cast by the caller.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEnhanceVip;

    @NonNull
    public final TextView tvItemText;

    private ViewCutoutModelItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnhanceVip, @NonNull TextView tvItemText) {
        this.rootView = rootView;
        this.ivEnhanceVip = ivEnhanceVip;
        this.tvItemText = tvItemText;
    }

    @NonNull
    public static ViewCutoutModelItemBinding bind(@NonNull View rootView) {
        // When iv_enhance_vip is found and tv_item_text is not, id ends as R.id.tv_item_text,
        // which is the ID the exception reports.
        int id;
        id = R.id.iv_enhance_vip;
        ImageView ivEnhanceVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivEnhanceVip != null) {
            id = R.id.tv_item_text;
            TextView tvItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemText != null) {
                // Throws ClassCastException unless the bound root is a RelativeLayout.
                return new ViewCutoutModelItemBinding((RelativeLayout) rootView, ivEnhanceVip, tvItemText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCutoutModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCutoutModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent only supplies layout parameters here. Attaching is done afterwards by addView,
        // which needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.view_cutout_model_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
