/*
 * Binds the views of the customer-back upgrade layout, rooted in a ConstraintLayout, to typed
 * final fields. Both inflate overloads end in bind, which finds eight children in order and builds
 * the binding. If an id is missing, bind instead throws a NullPointerException naming the first
 * one. The short name R here is the app's class, and only iv_close is read from the
 * com.ironsource.sdk.mediation R class, named in full.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances come only from bind, through the private constructor, and every field stays fixed
 * afterwards.
 */
public final class ActivityCustomerBackUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProPromotionLoadingContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFeatureImage;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final AppCompatTextView tvFeatureConfirm;

  @NonNull
  public final AppCompatTextView tvFeatureRefer;

  @NonNull
  public final AppCompatTextView tvFeatureTitle;

  @NonNull
  public final AppCompatTextView tvUpgradePrice;

  /**
   * Stores the views as given; it is private, so only bind can call it, after its null checks.
   */
  private ActivityCustomerBackUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProPromotionLoadingContainer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFeatureImage, @NonNull AppCompatImageView ivTopImage,
      @NonNull AppCompatTextView tvFeatureConfirm, @NonNull AppCompatTextView tvFeatureRefer,
      @NonNull AppCompatTextView tvFeatureTitle, @NonNull AppCompatTextView tvUpgradePrice) {
    this.rootView = rootView;
    this.flProPromotionLoadingContainer = flProPromotionLoadingContainer;
    this.ivClose = ivClose;
    this.ivFeatureImage = ivFeatureImage;
    this.ivTopImage = ivTopImage;
    this.tvFeatureConfirm = tvFeatureConfirm;
    this.tvFeatureRefer = tvFeatureRefer;
    this.tvFeatureTitle = tvFeatureTitle;
    this.tvUpgradePrice = tvUpgradePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBackUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBackUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this step; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_back_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBackUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break out of this block it names the view
    // that was not found. If only tv_upgrade_price is missing, the seven earlier lookups pass and
    // the message names tv_upgrade_price.
    missingId: {
      id = R.id.fl_pro_promotion_loading_container;
      FrameLayout flProPromotionLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_pro_promotion_loading_container);
      if (flProPromotionLoadingContainer == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the com.ironsource.sdk.mediation R class.
      // Both the stored id and the lookup use it, so the error message matches the search.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_feature_image;
      AppCompatImageView ivFeatureImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_feature_image);
      if (ivFeatureImage == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_image);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_feature_confirm;
      AppCompatTextView tvFeatureConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_feature_confirm);
      if (tvFeatureConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feature_refer;
      AppCompatTextView tvFeatureRefer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_feature_refer);
      if (tvFeatureRefer == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      AppCompatTextView tvFeatureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_feature_title);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_price;
      AppCompatTextView tvUpgradePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upgrade_price);
      if (tvUpgradePrice == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCustomerBackUpgradeBinding((ConstraintLayout) rootView,
          flProPromotionLoadingContainer, ivClose, ivFeatureImage, ivTopImage, tvFeatureConfirm,
          tvFeatureRefer, tvFeatureTitle, tvUpgradePrice);
    }
    // The failed id is resolved to its full resource name, and the NullPointerException keeps bind
    // from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
