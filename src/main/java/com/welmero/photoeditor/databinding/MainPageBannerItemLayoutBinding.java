/*
 * Binds the main_page_banner_item_layout layout, a ConstraintLayout root, to its iv_banner_image
 * ImageView, its ll_fotoweb_container LinearLayout and an AppCompatTextView. inflate creates the
 * tree and passes it to bind, which looks up each child by ID. The binding is constructed only
 * once all three are found; otherwise bind throws with the name of the missing ID.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MainPageBannerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBannerImage;
    @NonNull
    public final LinearLayout llFotowebContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvBannerType;

    /**
     * Private, and bind is its only caller, so every field holds a view found in the layout.
     */
    private MainPageBannerItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerImage, @NonNull LinearLayout llFotowebContainer, @NonNull AppCompatTextView tvBannerType) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.llFotowebContainer = llFotowebContainer;
        this.tvBannerType = tvBannerType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPageBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and the attach is done explicitly below. A null parent with
        // attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.main_page_banner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageBannerItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the previous one succeeded, so id always reflects the first
        // failure.
        int id = R.id.iv_banner_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ll_fotoweb_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.tv_banner_type;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView != null) {
                    return new MainPageBannerItemLayoutBinding((ConstraintLayout) rootView, imageView, linearLayout, appCompatTextView);
                }
            }
        }
        // getResourceName turns the failing int ID back into a readable name, such as one ending
        // in id/ll_fotoweb_container.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
