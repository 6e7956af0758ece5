/*
 * Binds the list_item_similar_photo_group layout, a RelativeLayout root holding the
 * btn_remove_selected and tv_title TextViews, to typed fields. inflate builds the tree and
 * delegates to bind, which looks up the two children in order and throws if either one is missing.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ListItemSimilarPhotoGroupBinding implements ViewBinding {
    @NonNull
    public final TextView btnRemoveSelected;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ListItemSimilarPhotoGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRemoveSelected, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRemoveSelected = btnRemoveSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemSimilarPhotoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSimilarPhotoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.list_item_similar_photo_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSimilarPhotoGroupBinding bind(@NonNull View rootView) {
        int id = R.id.btn_remove_selected;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // This ID is read from the croppylib R class, unlike the layout and
            // btn_remove_selected IDs, which come from the app's R class.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                return new ListItemSimilarPhotoGroupBinding((RelativeLayout) rootView, textView, textView2);
            }
        }
        // Reached when either lookup fails. id then holds the ID that failed, so a missing
        // tv_title gives a message ending in its resource name rather than btn_remove_selected's.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
