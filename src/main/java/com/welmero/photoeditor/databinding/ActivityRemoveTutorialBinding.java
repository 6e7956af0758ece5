/*
 * Wraps the remove-tutorial layout in typed view references with a ConstraintLayout root. One
 * inflate overload delegates to the other, which inflates R.layout.activity_remove_tutorial and
 * hands the root to bind. bind collects two image views, a RecyclerView and a text view by id and
 * stores them in final fields. The object has no further state after construction. A missing child
 * makes bind throw a NullPointerException that names the id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ActivityRemoveTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivMainTutorialTopBackground;

    @NonNull
    public final AppCompatImageView ivTutorialBack;

    @NonNull
    public final RecyclerView rvTutorialContent;

    @NonNull
    public final AppCompatTextView tvMainTutorialTop;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ActivityRemoveTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivMainTutorialTopBackground,
            @NonNull AppCompatImageView ivTutorialBack, @NonNull RecyclerView rvTutorialContent,
            @NonNull AppCompatTextView tvMainTutorialTop) {
        this.rootView = rootView;
        this.ivMainTutorialTopBackground = ivMainTutorialTopBackground;
        this.ivTutorialBack = ivTutorialBack;
        this.rvTutorialContent = rvTutorialContent;
        this.tvMainTutorialTop = tvMainTutorialTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemoveTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the returned root has no parent layout parameters and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false in the inflater call so the inflated root itself comes back
        // for bind, while the parent, if given, still shapes its layout parameters. When
        // attachToParent is true, parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_remove_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemoveTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break out of this block leaves id
        // equal to the first child not found. The children are checked in this order: top
        // background image, back image, content list, top text.
        missingId: {
            id = R.id.iv_main_tutorial_top_background;
            AppCompatImageView ivMainTutorialTopBackground = ViewBindings.findChildViewById(rootView, R.id.iv_main_tutorial_top_background);
            if (ivMainTutorialTopBackground == null) {
                break missingId;
            }

            id = R.id.iv_tutorial_back;
            AppCompatImageView ivTutorialBack = ViewBindings.findChildViewById(rootView, R.id.iv_tutorial_back);
            if (ivTutorialBack == null) {
                break missingId;
            }

            id = R.id.rv_tutorial_content;
            RecyclerView rvTutorialContent = ViewBindings.findChildViewById(rootView, R.id.rv_tutorial_content);
            if (rvTutorialContent == null) {
                break missingId;
            }

            id = R.id.tv_main_tutorial_top;
            AppCompatTextView tvMainTutorialTop = ViewBindings.findChildViewById(rootView, R.id.tv_main_tutorial_top);
            if (tvMainTutorialTop == null) {
                break missingId;
            }

            // Reached only when all four children were found. The root must be a ConstraintLayout,
            // or the cast throws a ClassCastException.
            return new ActivityRemoveTutorialBinding((ConstraintLayout) rootView,
                    ivMainTutorialTopBackground, ivTutorialBack, rvTutorialContent,
                    tvMainTutorialTop);
        }
        // The resource name, not the raw integer, goes into the message, so a failure such as a
        // renamed id in the layout points straight to the entry concerned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
