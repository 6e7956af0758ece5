/*
 * Inflates a layout whose FrameLayout root holds one required ImageView and exposes that image
 * through a public final field. inflate creates the view tree, adds it to a parent if asked, and
 * hands it to bind. bind either finds the image and builds the binding or throws an exception
 * naming the absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextFontItemHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFontHead;

    private ViewToolBarTextFontItemHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivFontHead) {
        this.rootView = rootView;
        this.ivFontHead = ivFontHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextFontItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextFontItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params matching it. Attachment is left
        // to addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_tool_bar_text_font_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextFontItemHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        missingId: {
            // Assigning id first means the error path below reports this exact id.
            id = R.id.iv_font_head;
            ImageView ivFontHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFontHead == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // FrameLayout.
            return new ViewToolBarTextFontItemHeaderBinding((FrameLayout) rootView, ivFontHead);
        }
        // The message uses the resource name, such as <package>:id/iv_font_head, rather than the
        // raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
