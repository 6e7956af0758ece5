/*
 * Binds the graffiti-type-tag layout, a ConstraintLayout root holding one AppCompatTextView, to
 * typed references. inflate builds the tree from the layout resource and may add it to a parent.
 * bind finds the text view by id, then either wraps root and child in a new binding or throws a
 * NullPointerException naming the missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemGraffitiTypeTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvGraffitiTypeTag;

    private ItemGraffitiTypeTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvGraffitiTypeTag) {
        this.rootView = rootView;
        this.tvGraffitiTypeTag = tvGraffitiTypeTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGraffitiTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGraffitiTypeTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that addView below controls attaching; with attachToParent true
        // the parent must not be null.
        View root = inflater.inflate(R.layout.item_graffiti_type_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGraffitiTypeTagBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block early, and the message built after it names the
        // id held in id.
        missingId: {
            id = R.id.tv_graffiti_type_tag;
            AppCompatTextView tvGraffitiTypeTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGraffitiTypeTag == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new ItemGraffitiTypeTagBinding((ConstraintLayout) rootView, tvGraffitiTypeTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
