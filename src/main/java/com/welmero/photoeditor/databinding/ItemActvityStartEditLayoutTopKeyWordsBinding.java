/*
 * Inflates or binds a small tag layout whose FrameLayout root holds a single AppCompatTextView,
 * exposed as tvGraffitiTypeTag. Both inflate overloads end in bind, which does the one lookup and
 * fails with the missing view's resource name if the text view is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemActvityStartEditLayoutTopKeyWordsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvGraffitiTypeTag;

    private ItemActvityStartEditLayoutTopKeyWordsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvGraffitiTypeTag) {
        this.rootView = rootView;
        this.tvGraffitiTypeTag = tvGraffitiTypeTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActvityStartEditLayoutTopKeyWordsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActvityStartEditLayoutTopKeyWordsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only lends layout params. Attaching happens
        // on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_actvity_start_edit_layout_top_key_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActvityStartEditLayoutTopKeyWordsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_graffiti_type_tag;
            // This is the only required child view, so any error thrown by this bind always names
            // tv_graffiti_type_tag.
            AppCompatTextView tvGraffitiTypeTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGraffitiTypeTag == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a tree with another root type throws
            // ClassCastException.
            return new ItemActvityStartEditLayoutTopKeyWordsBinding((FrameLayout) rootView, tvGraffitiTypeTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
