/*
 * Wraps the layout R.layout.activity_push_resource in typed references; the class name does not
 * match the layout name, and inflate names that layout explicitly. The fields cover a
 * ConstraintLayout root, four image views, a container, five text views and an ad-loading panel.
 * inflate hands the new root to bind, which finds all eleven children by id and builds the
 * immutable binding. This file imports R from com.ironsource.sdk.mediation, so the unqualified
 * R.id.iv_close is looked up through that class, while every other id and the layout are written
 * with the app's fully qualified R. The first missing child aborts bind with a
 * NullPointerException naming its id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ironsource.sdk.mediation.R;

/**
 * Instances have no mutable state: every view reference is final and set once in the private
 * constructor.
 */
public final class ActivityVelreNixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivFeatureImage;

    @NonNull
    public final AppCompatImageView ivLoadingAd;

    @NonNull
    public final AppCompatImageView ivTopImage;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final AppCompatTextView tvFeatureConfirm;

    @NonNull
    public final AppCompatTextView tvFeatureRefer;

    @NonNull
    public final AppCompatTextView tvFeatureTitle;

    @NonNull
    public final AppCompatTextView tvLearnMore;

    @NonNull
    public final AppCompatTextView tvLoadingAdTip;

    @NonNull
    public final RelativeLayout viewAdLoading;

    private ActivityVelreNixBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFeatureImage,
            @NonNull AppCompatImageView ivLoadingAd, @NonNull AppCompatImageView ivTopImage,
            @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvFeatureConfirm,
            @NonNull AppCompatTextView tvFeatureRefer, @NonNull AppCompatTextView tvFeatureTitle,
            @NonNull AppCompatTextView tvLearnMore, @NonNull AppCompatTextView tvLoadingAdTip,
            @NonNull RelativeLayout viewAdLoading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFeatureImage = ivFeatureImage;
        this.ivLoadingAd = ivLoadingAd;
        this.ivTopImage = ivTopImage;
        this.rlContainer = rlContainer;
        this.tvFeatureConfirm = tvFeatureConfirm;
        this.tvFeatureRefer = tvFeatureRefer;
        this.tvFeatureTitle = tvFeatureTitle;
        this.tvLearnMore = tvLearnMore;
        this.tvLoadingAdTip = tvLoadingAdTip;
        this.viewAdLoading = viewAdLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVelreNixBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated root is returned detached and has no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVelreNixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the app's fully qualified R because the plain R in this file
        // refers to another class. The inflater never attaches here, so it returns the new root;
        // when attachToParent is true, the parent is added to by hand and must be non-null.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_push_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVelreNixBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all eleven lookups one failure exit; since id is reassigned
        // before each lookup, after a break it holds the id of the first child missing, in the
        // order the fields are declared.
        missingId: {
            // Only this lookup uses the unqualified R, so the close button's id, and any resource
            // name reported for it, comes from the imported R class.
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            // From here on every id is spelled out against the app's R, so the id recorded for the
            // error message always matches the id searched for.
            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_feature_image;
            AppCompatImageView ivFeatureImage = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_feature_image);
            if (ivFeatureImage == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_loading_ad;
            AppCompatImageView ivLoadingAd = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_loading_ad);
            if (ivLoadingAd == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top_image;
            AppCompatImageView ivTopImage = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top_image);
            if (ivTopImage == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_container);
            if (rlContainer == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm;
            AppCompatTextView tvFeatureConfirm = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm);
            if (tvFeatureConfirm == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_refer;
            AppCompatTextView tvFeatureRefer = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_refer);
            if (tvFeatureRefer == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_title;
            AppCompatTextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_title);
            if (tvFeatureTitle == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more;
            AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_loading_ad_tip;
            AppCompatTextView tvLoadingAdTip = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_loading_ad_tip);
            if (tvLoadingAdTip == null) {
                break missingId;
            }

            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_ad_loading;
            RelativeLayout viewAdLoading = ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_ad_loading);
            if (viewAdLoading == null) {
                break missingId;
            }

            // Reached only after all eleven children were found; the cast requires the layout root
            // to be a ConstraintLayout and throws a ClassCastException otherwise.
            return new ActivityVelreNixBinding((ConstraintLayout) rootView, ivClose,
                    ivFeatureImage, ivLoadingAd, ivTopImage, rlContainer, tvFeatureConfirm,
                    tvFeatureRefer, tvFeatureTitle, tvLearnMore, tvLoadingAdTip, viewAdLoading);
        }
        // Resolves id to its full resource name through the view's Resources; if the failure came
        // from the close button, that name is the one defined by the imported R class.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
