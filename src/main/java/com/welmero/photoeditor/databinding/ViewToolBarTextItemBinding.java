/*
 * Inflates a layout with a FrameLayout root and one required ImageView, exposing the image as a
 * public final field. The two inflate overloads meet in the three-argument form, which inflates,
 * optionally attaches and calls bind. bind finds the image by id or throws an exception naming the
 * missing id.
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
public final class ViewToolBarTextItemBinding implements ViewBinding {
    /**
     * Kept private. Callers read it through getRoot, which returns the FrameLayout type rather
     * than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTextImage;

    private ViewToolBarTextItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivTextImage) {
        this.rootView = rootView;
        this.ivTextImage = ivTextImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching waits for the check
        // below so it happens at most once.
        View root = inflater.inflate(R.layout.view_tool_bar_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        missingId: {
            id = R.id.iv_text_image;
            // A child with this id that is not an ImageView throws ClassCastException instead of
            // taking the missing-id path.
            ImageView ivTextImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTextImage == null) {
                break missingId;
            }

            return new ViewToolBarTextItemBinding((FrameLayout) rootView, ivTextImage);
        }
        // Reached only on break, while id still holds R.id.iv_text_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
