/*
 * Wraps the view_layout_home_preview_item layout: a FrameLayout root that must contain one
 * SquareLayoutView child. The inflate overloads inflate the layout detached, add it to a parent
 * only when asked, and call bind, which resolves the single child or throws naming its id.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.R;
import com.welvelix.photoeditor.layout.SquareLayoutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewLayoutHomePreviewItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child reference, set by bind and never null in a constructed binding.
     */
    @NonNull
    public final SquareLayoutView layout;

    private ViewLayoutHomePreviewItemBinding(@NonNull FrameLayout rootView,
            @NonNull SquareLayoutView layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutHomePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutHomePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is referenced by its fully qualified class name; attachToRoot stays
        // false so the root is returned, not parent.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_layout_home_preview_item,
                parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutHomePreviewItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // With one lookup, the error path can only ever name this single id.
        missingId: {
            id = R.id.layout;
            SquareLayoutView layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the getRoot return type, or this cast
            // throws ClassCastException.
            return new ViewLayoutHomePreviewItemBinding((FrameLayout) rootView, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
