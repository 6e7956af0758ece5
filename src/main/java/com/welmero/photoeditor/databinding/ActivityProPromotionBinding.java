/*
 * Binds the views of the activity_pro_promotion layout, rooted in a ConstraintLayout, to typed
 * fields for image, text, switch, video and container views. inflate builds the layout and passes
 * its root to bind, which also accepts a root the caller inflated. bind performs one lookup per
 * field in declaration order and casts each result. It constructs the instance only after every
 * lookup has succeeded; the first absent id aborts with a NullPointerException carrying that id's
 * resource name. Fields are assigned once and never changed.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityProPromotionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts its argument to that type only after all
   * child lookups succeed, so a wrong root class shows up as a ClassCastException only when every
   * child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProPromotionLoadingContainer;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Declared as plain ImageView, unlike the neighbouring AppCompatImageView fields. bind accepts
   * any ImageView subclass at this id, while those fields need a view that is an
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView ivProLicenseUpgradeFestivalImage;

  @NonNull
  public final AppCompatImageView ivProPromotionClose;

  @NonNull
  public final AppCompatImageView ivProPromotionFeatureImage;

  @NonNull
  public final AppCompatImageView ivPromotionBg;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The compat layout type here differs from llContainer and llSelected. Changing the layout's tag
   * for any of these views means changing the field type and the cast in bind together.
   */
  @NonNull
  public final LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlProPromotionSubscribe;

  /**
   * Cast to SwitchCompat in bind; a framework Switch at this id would not pass that cast, since it
   * does not extend SwitchCompat.
   */
  @NonNull
  public final SwitchCompat swIsFreeTrial;

  @NonNull
  public final AppCompatTextView tvEnableFreeTrial;

  /**
   * This field and the next two share one type, as do most text fields below. Type checking
   * therefore cannot catch a swap between them in the constructor call; only the argument order
   * keeps each view on its own field.
   */
  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalDay;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalHour;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute;

  @NonNull
  public final AppCompatTextView tvProPromotionDay;

  @NonNull
  public final AppCompatTextView tvProPromotionFeatureTitle;

  @NonNull
  public final AppCompatTextView tvProPromotionPrice;

  @NonNull
  public final AppCompatTextView tvProPromotionRestore;

  @NonNull
  public final AppCompatTextView tvProPromotionSubscribe;

  @NonNull
  public final AppCompatTextView tvProSubsCancelDescribe;

  /**
   * Cast to VideoView. Like every field here it must be present, because bind has no optional
   * lookups.
   */
  @NonNull
  public final VideoView vvProLicenseUpgradeBg;

  /**
   * Receives all 24 values by position. The order here, the order of the assignments and the
   * argument list at the end of bind must agree, especially across the run of AppCompatTextView
   * parameters.
   */
  private ActivityProPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProPromotionLoadingContainer, @NonNull AppCompatImageView ivBg,
      @NonNull ImageView ivProLicenseUpgradeFestivalImage,
      @NonNull AppCompatImageView ivProPromotionClose,
      @NonNull AppCompatImageView ivProPromotionFeatureImage,
      @NonNull AppCompatImageView ivPromotionBg, @NonNull LinearLayout llContainer,
      @NonNull LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer,
      @NonNull LinearLayout llSelected, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlProPromotionSubscribe, @NonNull SwitchCompat swIsFreeTrial,
      @NonNull AppCompatTextView tvEnableFreeTrial,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalDay,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalHour,
      @NonNull AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute,
      @NonNull AppCompatTextView tvProPromotionDay,
      @NonNull AppCompatTextView tvProPromotionFeatureTitle,
      @NonNull AppCompatTextView tvProPromotionPrice,
      @NonNull AppCompatTextView tvProPromotionRestore,
      @NonNull AppCompatTextView tvProPromotionSubscribe,
      @NonNull AppCompatTextView tvProSubsCancelDescribe, @NonNull VideoView vvProLicenseUpgradeBg) {
    this.rootView = rootView;
    this.flProPromotionLoadingContainer = flProPromotionLoadingContainer;
    this.ivBg = ivBg;
    this.ivProLicenseUpgradeFestivalImage = ivProLicenseUpgradeFestivalImage;
    this.ivProPromotionClose = ivProPromotionClose;
    this.ivProPromotionFeatureImage = ivProPromotionFeatureImage;
    this.ivPromotionBg = ivPromotionBg;
    this.llContainer = llContainer;
    this.llProLicenseUpgradeCountDownNormalContainer = llProLicenseUpgradeCountDownNormalContainer;
    this.llSelected = llSelected;
    this.rlContainer = rlContainer;
    this.rlProPromotionSubscribe = rlProPromotionSubscribe;
    this.swIsFreeTrial = swIsFreeTrial;
    this.tvEnableFreeTrial = tvEnableFreeTrial;
    this.tvProLicenseUpgradeCountDownNormalDay = tvProLicenseUpgradeCountDownNormalDay;
    this.tvProLicenseUpgradeCountDownNormalHour = tvProLicenseUpgradeCountDownNormalHour;
    this.tvProLicenseUpgradeCountDownNormalMinute = tvProLicenseUpgradeCountDownNormalMinute;
    this.tvProPromotionDay = tvProPromotionDay;
    this.tvProPromotionFeatureTitle = tvProPromotionFeatureTitle;
    this.tvProPromotionPrice = tvProPromotionPrice;
    this.tvProPromotionRestore = tvProPromotionRestore;
    this.tvProPromotionSubscribe = tvProPromotionSubscribe;
    this.tvProSubsCancelDescribe = tvProSubsCancelDescribe;
    this.vvProLicenseUpgradeBg = vvProLicenseUpgradeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityProPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the new root gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than the parent, which
    // is the view bind expects, while the parent still supplies layout params. Passing true here
    // would make bind search from the parent and cast the parent as the root.
    View root = inflater.inflate(R.layout.activity_pro_promotion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProPromotionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the return.
    missingId: {
      id = R.id.fl_pro_promotion_loading_container;
      // Each lookup writes id before searching. For example, if ll_selected is missing, the first
      // eight lookups succeed, the ninth breaks, and the error names id/ll_selected.
      FrameLayout flProPromotionLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProPromotionLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pro_license_upgrade_festival_image;
      ImageView ivProLicenseUpgradeFestivalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradeFestivalImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_promotion_close;
      AppCompatImageView ivProPromotionClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProPromotionClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_promotion_feature_image;
      AppCompatImageView ivProPromotionFeatureImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProPromotionFeatureImage == null) {
        break missingId;
      }

      id = R.id.iv_promotion_bg;
      AppCompatImageView ivPromotionBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_pro_license_upgrade_count_down_normal_container;
      LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llProLicenseUpgradeCountDownNormalContainer == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_pro_promotion_subscribe;
      RelativeLayout rlProPromotionSubscribe = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProPromotionSubscribe == null) {
        break missingId;
      }

      id = R.id.sw_is_free_trial;
      SwitchCompat swIsFreeTrial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swIsFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_enable_free_trial;
      AppCompatTextView tvEnableFreeTrial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnableFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_day;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalDay == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_hour;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalHour == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_count_down_normal_minute;
      AppCompatTextView tvProLicenseUpgradeCountDownNormalMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeCountDownNormalMinute == null) {
        break missingId;
      }

      id = R.id.tv_pro_promotion_day;
      AppCompatTextView tvProPromotionDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProPromotionDay == null) {
        break missingId;
      }

      id = R.id.tv_pro_promotion_feature_title;
      AppCompatTextView tvProPromotionFeatureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProPromotionFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_promotion_price;
      AppCompatTextView tvProPromotionPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProPromotionPrice == null) {
        break missingId;
      }

      id = R.id.tv_pro_promotion_restore;
      AppCompatTextView tvProPromotionRestore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProPromotionRestore == null) {
        break missingId;
      }

      id = R.id.tv_pro_promotion_subscribe;
      AppCompatTextView tvProPromotionSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProPromotionSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_pro_subs_cancel_describe;
      AppCompatTextView tvProSubsCancelDescribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProSubsCancelDescribe == null) {
        break missingId;
      }

      id = R.id.vv_pro_license_upgrade_bg;
      VideoView vvProLicenseUpgradeBg = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvProLicenseUpgradeBg == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups found a view; the arguments must follow the
      // constructor's parameter order.
      return new ActivityProPromotionBinding((ConstraintLayout) rootView,
          flProPromotionLoadingContainer, ivBg, ivProLicenseUpgradeFestivalImage,
          ivProPromotionClose, ivProPromotionFeatureImage, ivPromotionBg, llContainer,
          llProLicenseUpgradeCountDownNormalContainer, llSelected, rlContainer,
          rlProPromotionSubscribe, swIsFreeTrial, tvEnableFreeTrial,
          tvProLicenseUpgradeCountDownNormalDay, tvProLicenseUpgradeCountDownNormalHour,
          tvProLicenseUpgradeCountDownNormalMinute, tvProPromotionDay, tvProPromotionFeatureTitle,
          tvProPromotionPrice, tvProPromotionRestore, tvProPromotionSubscribe,
          tvProSubsCancelDescribe, vvProLicenseUpgradeBg);
    }
    // getResourceName formats the id as package:type/entry, so the message is the fixed prefix
    // followed by that name, ending in id/vv_pro_license_upgrade_bg when only the video view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
