/*
 * Holds typed references to the views of the fragment_analyze_image_progress layout: a
 * RelativeLayout root with eight required children, including a LottieAnimationView. Instances
 * come only from bind, and both inflate overloads end in bind. bind looks up every child and only
 * then calls the private constructor, so a binding never exists with a view missing. Callers keep
 * the binding and reach the views through its public final fields, and reach the root through
 * getRoot.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentAnalyzeImageProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clShadeContainer;
    @NonNull
    public final FrameLayout frProgressContainer;
    @NonNull
    public final ImageView ivPreviewShow;
    @NonNull
    public final View progressView;
    @NonNull
    public final RelativeLayout rlBottomContainer;
    @NonNull
    public final FrameLayout rlTopContainer;
    /**
     * Kept private and exposed through getRoot, which returns it with its concrete RelativeLayout
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LottieAnimationView viewFullProgressContainer;

    /**
     * Private, so only bind can build an instance; the non-null annotations hold because bind
     * passes only views it has already found.
     */
    private FragmentAnalyzeImageProgressBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clShadeContainer, @NonNull FrameLayout frProgressContainer, @NonNull ImageView ivPreviewShow, @NonNull View progressView, @NonNull RelativeLayout rlBottomContainer, @NonNull FrameLayout rlTopContainer, @NonNull TextView tvTitle, @NonNull LottieAnimationView viewFullProgressContainer) {
        this.rootView = rootView;
        this.clShadeContainer = clShadeContainer;
        this.frProgressContainer = frProgressContainer;
        this.ivPreviewShow = ivPreviewShow;
        this.progressView = progressView;
        this.rlBottomContainer = rlBottomContainer;
        this.rlTopContainer = rlTopContainer;
        this.tvTitle = tvTitle;
        this.viewFullProgressContainer = viewFullProgressContainer;
    }

    @NonNull
    public static FragmentAnalyzeImageProgressBinding bind(@NonNull View rootView2) {
        // i is set to each id just before that id's lookup, so the exception below names the first
        // absent view. For example, if cl_shade_container is found but fr_progress_container is
        // not, i still holds fr_progress_container's id when control falls through.
        int i = R.id.cl_shade_container;
        ConstraintLayout clShadeContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_shade_container);
        if (clShadeContainer2 != null) {
            i = R.id.fr_progress_container;
            FrameLayout frProgressContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.fr_progress_container);
            if (frProgressContainer2 != null) {
                i = R.id.iv_preview_show;
                ImageView ivPreviewShow2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_preview_show);
                if (ivPreviewShow2 != null) {
                    i = R.id.progress_view;
                    View progressView2 = ViewBindings.findChildViewById(rootView2, R.id.progress_view);
                    if (progressView2 != null) {
                        i = R.id.rl_bottom_container;
                        RelativeLayout rlBottomContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_bottom_container);
                        if (rlBottomContainer2 != null) {
                            i = R.id.rl_top_container;
                            FrameLayout rlTopContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_top_container);
                            if (rlTopContainer2 != null) {
                                // This id comes from a different R class than the others. The
                                // lookup and the error message use the same constant, so a missing
                                // title is still reported under its own name.
                                i = com.elvalia.croppylib.R.id.tv_title;
                                TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, com.elvalia.croppylib.R.id.tv_title);
                                if (tvTitle2 != null) {
                                    i = R.id.view_full_progress_container;
                                    LottieAnimationView viewFullProgressContainer2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, R.id.view_full_progress_container);
                                    if (viewFullProgressContainer2 != null) {
                                        // The root is cast to RelativeLayout, so a root of another
                                        // type throws ClassCastException rather than the
                                        // NullPointerException below.
                                        return new FragmentAnalyzeImageProgressBinding((RelativeLayout) rootView2, clShadeContainer2, frProgressContainer2, ivPreviewShow2, progressView2, rlBottomContainer2, rlTopContainer2, tvTitle2, viewFullProgressContainer2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentAnalyzeImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnalyzeImageProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on, so the parent only supplies layout parameters here.
        // When attachToParent is true, the root is added next, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_analyze_image_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root, so the result is the same whether or not it was
        // attached.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
