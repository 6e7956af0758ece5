/*
 * Binds the main_page_sticker_item_layout layout, a ConstraintLayout root with a CardView and two
 * ImageViews, to typed fields. Both inflate overloads lead to bind, which checks card_background,
 * iv_background_image and iv_pro_flag in that order and builds the binding only if all three are
 * found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MainPageStickerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView cardBackground;
    @NonNull
    public final ImageView ivBackgroundImage;
    @NonNull
    public final ImageView ivProFlag;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, with every view already resolved.
     */
    private MainPageStickerItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBackground, @NonNull ImageView ivBackgroundImage, @NonNull ImageView ivProFlag) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.ivBackgroundImage = ivBackgroundImage;
        this.ivProFlag = ivProFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPageStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root itself. When attachToParent
        // is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.main_page_sticker_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageStickerItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.card_background;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.iv_background_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.iv_pro_flag;
                // iv_pro_flag is checked last, so its absence is reported only after
                // card_background and iv_background_image have both been found.
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    return new MainPageStickerItemLayoutBinding((ConstraintLayout) rootView, cardView, imageView, imageView2);
                }
            }
        }
        // id is overwritten before each lookup, which is why the message refers to the lookup that
        // returned null; getResourceName converts that int into its resource name.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
