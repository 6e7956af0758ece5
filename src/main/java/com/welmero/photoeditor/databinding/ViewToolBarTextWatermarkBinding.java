/*
 * Inflates a layout whose FrameLayout root holds an ImageView and two RecyclerViews, and exposes
 * all three as public final fields. inflate builds and optionally attaches the tree. bind then
 * finds each child in order and either creates the binding or throws an exception naming the first
 * id it could not find. No adapter or layout manager is set on the lists here; the binding only
 * holds references.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextWatermarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivOriginal;

    /**
     * The two lists are found by separate ids, so both ids must exist in the layout for bind to
     * succeed.
     */
    @NonNull
    public final RecyclerView recyclerViewWatermarkContent;

    @NonNull
    public final RecyclerView recyclerViewWatermarkTitle;

    private ViewToolBarTextWatermarkBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivOriginal,
            @NonNull RecyclerView recyclerViewWatermarkContent,
            @NonNull RecyclerView recyclerViewWatermarkTitle) {
        this.rootView = rootView;
        this.ivOriginal = ivOriginal;
        this.recyclerViewWatermarkContent = recyclerViewWatermarkContent;
        this.recyclerViewWatermarkTitle = recyclerViewWatermarkTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextWatermarkBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextWatermarkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. The root is added below, so it is never added
        // twice.
        View root = inflater.inflate(R.layout.view_tool_bar_text_watermark, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextWatermarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_original;
            // The order is iv_original, then the content list, then the title list. The first null
            // decides the id in the message.
            ImageView ivOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOriginal == null) {
                break missingId;
            }

            id = R.id.recycler_view_watermark_content;
            RecyclerView recyclerViewWatermarkContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWatermarkContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_watermark_title;
            RecyclerView recyclerViewWatermarkTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWatermarkTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found. The root cast fails with
            // ClassCastException if the root is not a FrameLayout.
            return new ViewToolBarTextWatermarkBinding((FrameLayout) rootView, ivOriginal,
                    recyclerViewWatermarkContent, recyclerViewWatermarkTitle);
        }
        // getResourceName gives a name like <package>:id/recycler_view_watermark_title when that
        // list is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
