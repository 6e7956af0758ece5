/*
 * Binds the image-search keyword layout, a FrameLayout root with one AppCompatTextView, to typed
 * references. inflate builds the tree and optionally attaches it. bind looks the text view up by
 * id, returning a new binding or throwing a NullPointerException with the missing id's name.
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
public final class ItemImageSearchKeyWordsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the same tv_graffiti_type_tag id used in the graffiti tag binding; lookups are
     * scoped to each inflated tree, so both layouts can declare it.
     */
    @NonNull
    public final AppCompatTextView tvGraffitiTypeTag;

    private ItemImageSearchKeyWordsBinding(@NonNull FrameLayout rootView,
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
    public static ItemImageSearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.item_image_search_key_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSearchKeyWordsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the error path with id left at this view's id.
        missingId: {
            id = R.id.tv_graffiti_type_tag;
            AppCompatTextView tvGraffitiTypeTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGraffitiTypeTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemImageSearchKeyWordsBinding((FrameLayout) rootView, tvGraffitiTypeTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
