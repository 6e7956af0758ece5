/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds typed references to its three
 * image views, an inner RelativeLayout, a ProgressBar and a TextView. inflate inflates without
 * attaching, attaches by hand when asked, and passes the root to bind. bind looks the views up in
 * a fixed order; the first null breaks out of the labelled block and is reported by resource name
 * in a NullPointerException. Otherwise the private constructor stores them all.
 */
package com.welmero.photoeditor.databinding;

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
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
/**
 * Binding class for R.layout.activity_inside_landing
 */
public final class ActivityInsideLandingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * R.id.iv_app_slogan
     */
    @NonNull
    public final AppCompatImageView ivAppSlogan;

    /**
     * R.id.iv_bg
     */
    @NonNull
    public final ImageView ivBg;

    /**
     * R.id.iv_logo
     */
    @NonNull
    public final ImageView ivLogo;

    /**
     * R.id.layout_wait_loading
     */
    @NonNull
    public final RelativeLayout layoutWaitLoading;

    /**
     * R.id.pb_wait_ready
     */
    @NonNull
    public final ProgressBar pbWaitReady;

    /**
     * R.id.tv_message
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * Private; bind is its only caller and passes views that are already checked for null, in
     * field order.
     */
    private ActivityInsideLandingBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatImageView ivAppSlogan, @NonNull ImageView ivBg,
        @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutWaitLoading,
        @NonNull ProgressBar pbWaitReady, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivAppSlogan = ivAppSlogan;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.layoutWaitLoading = layoutWaitLoading;
        this.pbWaitReady = pbWaitReady;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInsideLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null, because addView is called on it
     * directly after inflating.
     */
    @NonNull
    public static ActivityInsideLandingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_inside_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsideLandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivAppSlogan is cast to AppCompatImageView, which is narrower than the plain
            // ImageView fields, so the view at iv_app_slogan must be an instance of that class or
            // a subclass, or the cast throws ClassCastException.
            id = R.id.iv_app_slogan;
            AppCompatImageView ivAppSlogan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAppSlogan == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_wait_loading;
            RelativeLayout layoutWaitLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutWaitLoading == null) {
                break missingId;
            }

            id = R.id.pb_wait_ready;
            ProgressBar pbWaitReady = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbWaitReady == null) {
                break missingId;
            }

            // tv_message is taken from another library's R class; like every id here, it is an int
            // matched against the layout's views.
            id = com.elvalia.croppylib.R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast only after them.
            return new ActivityInsideLandingBinding((RelativeLayout) rootView, ivAppSlogan, ivBg,
                ivLogo, layoutWaitLoading, pbWaitReady, tvMessage);
        }
        // id still holds the value set just before the failing lookup. For example, a missing
        // pb_wait_ready is reported by that name, and tv_message after it is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
