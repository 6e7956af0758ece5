/*
 * Binds the main_page_background_item_layout layout, a ConstraintLayout root with a CardView, an
 * AppCompatImageView and a plain ImageView, to typed fields. Both inflate overloads lead into
 * bind, which checks the three children in a fixed order and stops at the first one it cannot
 * find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MainPageBackgroundItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView ivActivityEditorTryBg;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final ImageView ivProFlag;
    @NonNull
    private final ConstraintLayout rootView;

    private MainPageBackgroundItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivActivityEditorTryBg, @NonNull AppCompatImageView ivBackground, @NonNull ImageView ivProFlag) {
        this.rootView = rootView;
        this.ivActivityEditorTryBg = ivActivityEditorTryBg;
        this.ivBackground = ivBackground;
        this.ivProFlag = ivProFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPageBackgroundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBackgroundItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root's layout attributes be applied
        // against that parent, while the attach step is left to the check below.
        View root = inflater.inflate(R.layout.main_page_background_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageBackgroundItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.iv_activity_editor_try_bg;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.iv_background;
            // Each cast relies on the layout declaring that view type at that ID; a mismatch
            // throws ClassCastException instead of the missing-view error.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.iv_pro_flag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    return new MainPageBackgroundItemLayoutBinding((ConstraintLayout) rootView, cardView, appCompatImageView, imageView);
                }
            }
        }
        // For example, if iv_activity_editor_try_bg and iv_background exist but iv_pro_flag does
        // not, id holds iv_pro_flag's ID and the exception message carries that resource name.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
