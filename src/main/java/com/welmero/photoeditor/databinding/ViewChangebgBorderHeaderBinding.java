/*
 * Binds the border header layout: a ConstraintLayout root holding a border preview image, a pro
 * tag image and a border view. bind fetches them in that order and either returns a filled
 * instance or throws, naming the first absent ID. The inflate overloads route through bind after
 * optional attachment.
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
public final class ViewChangebgBorderHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBorderPreview;

    @NonNull
    public final ImageView ivProTag;

    @NonNull
    public final View viewBorder;

    private ViewChangebgBorderHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBorderPreview, @NonNull ImageView ivProTag, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivBorderPreview = ivBorderPreview;
        this.ivProTag = ivProTag;
        this.viewBorder = viewBorder;
    }

    @NonNull
    public static ViewChangebgBorderHeaderBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, on failure, it still names the view that was not
        // found. For example, it holds R.id.view_border when the first two lookups succeeded.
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
                    return new ViewChangebgBorderHeaderBinding((ConstraintLayout) rootView, ivBorderPreview, ivProTag, viewBorder);
                }
            }
        }
        // Reached only through a null lookup. getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewChangebgBorderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChangebgBorderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating detached returns the layout's own root rather than parent, and that root is
        // what bind must receive. addView then attaches it when asked.
        View root = inflater.inflate(R.layout.view_changebg_border_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
