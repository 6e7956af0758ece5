/*
 * Binds the fragment_backdrop_normal_item layout: an AspectRatioRelativeLayout root with five
 * required children. These are a DownloadProgressBar, two ImageViews, an AppCompatImageView and a
 * plain View. bind resolves them one after another and stops at the first absent one with an error
 * naming it. Only when all five are found does it build the binding through the private
 * constructor. The inflate overloads inflate the layout and delegate to bind, so every route gives
 * either a complete binding or an exception.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.common.ui.view.AspectRatioRelativeLayout;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentBackdropNormalItemBinding implements ViewBinding {
    @NonNull
    public final DownloadProgressBar dpbProgressBar;
    @NonNull
    public final ImageView ivBackdropFlagVip;
    @NonNull
    public final AppCompatImageView ivBackgroundContentItemDownload;
    @NonNull
    public final ImageView ivPreviewImg;
    @NonNull
    private final AspectRatioRelativeLayout rootView;
    /**
     * Declared only as View, so callers get no type-specific methods on it.
     */
    @NonNull
    public final View viewSelectMask;

    /**
     * Private, and reached only from bind after all five lookups have succeeded.
     */
    private FragmentBackdropNormalItemBinding(@NonNull AspectRatioRelativeLayout rootView2, @NonNull DownloadProgressBar dpbProgressBar2, @NonNull ImageView ivBackdropFlagVip2, @NonNull AppCompatImageView ivBackgroundContentItemDownload2, @NonNull ImageView ivPreviewImg2, @NonNull View viewSelectMask2) {
        this.rootView = rootView2;
        this.dpbProgressBar = dpbProgressBar2;
        this.ivBackdropFlagVip = ivBackdropFlagVip2;
        this.ivBackgroundContentItemDownload = ivBackgroundContentItemDownload2;
        this.ivPreviewImg = ivPreviewImg2;
        this.viewSelectMask = viewSelectMask2;
    }

    @NonNull
    public static FragmentBackdropNormalItemBinding bind(@NonNull View rootView2) {
        // i is set to each id just before its lookup. If the first three are found and
        // iv_preview_img is absent, the exception at the end reports iv_preview_img.
        int i = R.id.dpb_progress_bar;
        DownloadProgressBar dpbProgressBar2 = (DownloadProgressBar) ViewBindings.findChildViewById(rootView2, R.id.dpb_progress_bar);
        if (dpbProgressBar2 != null) {
            i = R.id.iv_backdrop_flag_vip;
            ImageView ivBackdropFlagVip2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_backdrop_flag_vip);
            if (ivBackdropFlagVip2 != null) {
                i = R.id.iv_background_content_item_download;
                AppCompatImageView ivBackgroundContentItemDownload2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_background_content_item_download);
                if (ivBackgroundContentItemDownload2 != null) {
                    i = R.id.iv_preview_img;
                    ImageView ivPreviewImg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_preview_img);
                    if (ivPreviewImg2 != null) {
                        i = R.id.view_select_mask;
                        View viewSelectMask2 = ViewBindings.findChildViewById(rootView2, R.id.view_select_mask);
                        if (viewSelectMask2 != null) {
                            // Casts the root to AspectRatioRelativeLayout; a root of another type
                            // throws ClassCastException.
                            return new FragmentBackdropNormalItemBinding((AspectRatioRelativeLayout) rootView2, dpbProgressBar2, ivBackdropFlagVip2, ivBackgroundContentItemDownload2, ivPreviewImg2, viewSelectMask2);
                        }
                    }
                }
            }
        }
        // The only failure exit of the nested checks. getResourceName turns the saved id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBackdropNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackdropNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate, so inflation never attaches. The flag is
        // applied below, where a null parent would throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_backdrop_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AspectRatioRelativeLayout getRoot() {
        // Returns the same root that bind cast, typed as AspectRatioRelativeLayout.
        return this.rootView;
    }
}
