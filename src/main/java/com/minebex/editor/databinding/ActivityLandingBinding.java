/*
 * Binds the views of the activity_landing layout to typed final fields under a RelativeLayout
 * root: a slogan image, a background image, a logo, a nested waiting container, a progress bar and
 * a loading message. Both inflate methods end in bind, which finds each of the six children in
 * order and throws naming the first one missing. The private constructor stores them once, so the
 * public fields of an instance are all non-null and fixed.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityLandingBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivAppSlogan;
    @NonNull
    public final ImageView ivLandBg;
    @NonNull
    public final ImageView ivLogo;
    /**
     * A RelativeLayout child found by id inside the root; it is a separate view from rootView even
     * though both have the same type.
     */
    @NonNull
    public final RelativeLayout layoutWaitLoading;
    @NonNull
    public final ProgressBar pbWaitFirebaseConfig;
    /**
     * Returned by getRoot; unlike the other fields it is not searched for but is the view passed
     * to bind itself.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvLoadingMsg;

    /**
     * Two RelativeLayout and two ImageView parameters share types, so their positions decide which
     * field each view lands in: root first, then the waiting container after the logo.
     */
    private ActivityLandingBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivAppSlogan = appCompatImageView;
        this.ivLandBg = imageView;
        this.ivLogo = imageView2;
        this.layoutWaitLoading = relativeLayout2;
        this.pbWaitFirebaseConfig = progressBar;
        this.tvLoadingMsg = textView;
    }

    @NonNull
    public static ActivityLandingBinding bind(@NonNull View view) {
        int i = R.id.iv_app_slogan;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_app_slogan);
        if (appCompatImageView != null) {
            i = R.id.iv_land_bg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_land_bg);
            if (imageView != null) {
                i = R.id.iv_logo;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                if (imageView2 != null) {
                    i = R.id.layout_wait_loading;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_wait_loading);
                    if (relativeLayout != null) {
                        i = R.id.pb_wait_firebase_config;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_wait_firebase_config);
                        if (progressBar != null) {
                            i = R.id.tv_loading_msg;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading_msg);
                            if (textView != null) {
                                // The cast needs the view passed to bind to be a RelativeLayout;
                                // any other root type throws ClassCastException here.
                                return new ActivityLandingBinding((RelativeLayout) view, appCompatImageView, imageView, imageView2, relativeLayout, progressBar, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Gives no parent, so the root is neither attached nor given a container's layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached so bind works on the new root, then adds it to viewGroup only when z
        // is true; z true with a null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(R.layout.activity_landing, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
