/*
 * Binds the views of the customer-back layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate creates the layout from the app's R class, optionally attaches it to a parent,
 * then calls bind. bind looks up eleven child ids in order and either builds the binding or throws
 * a NullPointerException naming the first id it cannot find. The short name R is imported from the
 * com.ironsource.sdk.mediation package, so iv_close is looked up through that import. Every other
 * id, and the layout, name the app's R class in full.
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

import com.ironsource.sdk.mediation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * All fields are final and filled once by the private constructor; bind is its only caller.
 */
public final class ActivityCustomerBackBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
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

  /**
   * Private, so every instance comes from bind after all eleven views have been found.
   */
  private ActivityCustomerBackBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCustomerBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's R class in full, because the short name R in this file
    // refers to the imported com.ironsource.sdk.mediation class.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_customer_back, parent, false);
    // Attaching is done by hand after inflating unattached; a null parent with attachToParent true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it. Because id is
    // assigned before each lookup, the message names the first missing view in this order. With
    // iv_close present but iv_feature_image absent, it reports iv_feature_image.
    missingId: {
      // This id comes from the imported R, unlike the fully qualified ids below; changing the
      // import changes which class supplies it.
      id = R.id.iv_close;
      // Each cast assumes the view under the id has that widget type; a different type throws
      // ClassCastException here rather than a missing-view error.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_feature_image;
      AppCompatImageView ivFeatureImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_feature_image);
      if (ivFeatureImage == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_loading_ad;
      AppCompatImageView ivLoadingAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_loading_ad);
      if (ivLoadingAd == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top_image;
      AppCompatImageView ivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top_image);
      if (ivTopImage == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm;
      AppCompatTextView tvFeatureConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_confirm);
      if (tvFeatureConfirm == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_refer;
      AppCompatTextView tvFeatureRefer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_refer);
      if (tvFeatureRefer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_title;
      AppCompatTextView tvFeatureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_feature_title);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more;
      AppCompatTextView tvLearnMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_learn_more);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_loading_ad_tip;
      AppCompatTextView tvLoadingAdTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_loading_ad_tip);
      if (tvLoadingAdTip == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_ad_loading;
      RelativeLayout viewAdLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_ad_loading);
      if (viewAdLoading == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCustomerBackBinding((ConstraintLayout) rootView, ivClose, ivFeatureImage,
          ivLoadingAd, ivTopImage, rlContainer, tvFeatureConfirm, tvFeatureRefer, tvFeatureTitle,
          tvLearnMore, tvLoadingAdTip, viewAdLoading);
    }
    // getResourceName turns the failed id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
