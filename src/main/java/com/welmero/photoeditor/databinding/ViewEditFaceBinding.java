/*
 * Binds view_edit_face, a ConstraintLayout root holding a CardView, an image, a text label and a
 * border View. Creation always runs from inflate to bind. bind resolves the four children by id in
 * a fixed order, and the private constructor runs only once all are found, so every public field
 * is non-null for the life of the binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewEditFaceBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivFace;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvName;
    /**
     * Typed as plain View, so any widget class that carries the view_selected_border id satisfies
     * the lookup.
     */
    @NonNull
    public final View viewSelectedBorder;

    private ViewEditFaceBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull AppCompatImageView ivFace, @NonNull AppCompatTextView tvName, @NonNull View viewSelectedBorder) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivFace = ivFace;
        this.tvName = tvName;
        this.viewSelectedBorder = viewSelectedBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEditFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent, if any, only supplies layout params. Adding it to the
        // parent happens next, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditFaceBinding bind(@NonNull View rootView) {
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.iv_face;
            AppCompatImageView ivFace = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFace != null) {
                // This id comes from the croppylib R class, not the app's. findChildViewById
                // compares plain integers, so the layout's label must carry this exact value for
                // the lookup to succeed.
                id = com.elvalia.croppylib.R.id.tv_name;
                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.view_selected_border;
                    View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
                    if (viewSelectedBorder != null) {
                        return new ViewEditFaceBinding((ConstraintLayout) rootView, cardView, ivFace, tvName, viewSelectedBorder);
                    }
                }
            }
        }
        // Reached with id still set to the lookup that returned null. getResourceName renders it
        // in package:type/entry form, so a missing iv_face gives a message ending in id/iv_face.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
