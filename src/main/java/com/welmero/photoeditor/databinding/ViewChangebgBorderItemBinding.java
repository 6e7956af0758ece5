/*
 * Binds the border list item layout to its border preview image, pro tag image and border view,
 * all required. Instances come only from bind, which checks each lookup in turn. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then bind it.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewChangebgBorderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBorderPreview;

    @NonNull
    public final ImageView ivProTag;

    @NonNull
    public final View viewBorder;

    private ViewChangebgBorderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBorderPreview, @NonNull ImageView ivProTag, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivBorderPreview = ivBorderPreview;
        this.ivProTag = ivProTag;
        this.viewBorder = viewBorder;
    }

    @NonNull
    public static ViewChangebgBorderItemBinding bind(@NonNull View rootView) {
        // Keeps the most recent lookup ID. If the second lookup fails, the thrown message carries
        // the name of R.id.iv_pro_tag.
        int id;
        id = R.id.iv_border_preview;
        ImageView ivBorderPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBorderPreview != null) {
            id = R.id.iv_pro_tag;
            ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProTag != null) {
                id = R.id.view_border;
                View viewBorder = ViewBindings.findChildViewById(rootView, id);
                if (viewBorder != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ViewChangebgBorderItemBinding((ConstraintLayout) rootView, ivBorderPreview, ivProTag, viewBorder);
                }
            }
        }
        // Thrown as NullPointerException instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewChangebgBorderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller adds the root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChangebgBorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.view_changebg_border_item, parent, false);
        if (attachToRoot) {
            // A true attachToRoot with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
