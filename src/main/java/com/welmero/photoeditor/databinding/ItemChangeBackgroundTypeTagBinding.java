/*
 * Inflates or binds a tag layout whose ConstraintLayout root holds a single AppCompatTextView,
 * exposed as tvGraffitiTypeTag. Both inflate overloads pass through bind. bind makes one lookup
 * and builds the object only if it succeeds.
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
public final class ItemChangeBackgroundTypeTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvGraffitiTypeTag;

    private ItemChangeBackgroundTypeTagBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemChangeBackgroundTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeBackgroundTypeTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only provides layout params. A null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_change_background_type_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeBackgroundTypeTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This is the only lookup, so a failed bind always reports tv_graffiti_type_tag.
            id = R.id.tv_graffiti_type_tag;
            AppCompatTextView tvGraffitiTypeTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGraffitiTypeTag == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A tree rooted in another view type throws
            // ClassCastException at this point.
            return new ItemChangeBackgroundTypeTagBinding((ConstraintLayout) rootView, tvGraffitiTypeTag);
        }
        // The resource name is built from the id stored before the break, so the message names the
        // view's id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
