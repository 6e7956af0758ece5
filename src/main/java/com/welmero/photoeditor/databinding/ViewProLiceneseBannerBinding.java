/*
 * Binds the view_pro_licenese_banner layout to typed view references. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up six child views by ID and passes them, with the
 * root, to the private constructor, so a binding exists only when every required child was found.
 * Callers show the tree through getRoot and reach the children through the public final fields.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewProLiceneseBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivProLicenseUpgradeFestivalImage;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final RelativeLayout topBannerContainer;

  @NonNull
  public final TextView tvFunDescription;

  @NonNull
  public final SurfaceView videoBanner;

  private ViewProLiceneseBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull ImageView ivProLicenseUpgradeFestivalImage,
      @NonNull LinearLayout llTextContainer, @NonNull RelativeLayout topBannerContainer,
      @NonNull TextView tvFunDescription, @NonNull SurfaceView videoBanner) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.ivProLicenseUpgradeFestivalImage = ivProLicenseUpgradeFestivalImage;
    this.llTextContainer = llTextContainer;
    this.topBannerContainer = topBannerContainer;
    this.tvFunDescription = tvFunDescription;
    this.videoBanner = videoBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProLiceneseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and stays detached
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProLiceneseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params, and the
    // explicit addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pro_licenese_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProLiceneseBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labelled block it still holds the
    // ID of the view that was not found.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_pro_license_upgrade_festival_image;
      ImageView ivProLicenseUpgradeFestivalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradeFestivalImage == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.top_banner_container;
      RelativeLayout topBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_fun_description;
      TextView tvFunDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunDescription == null) {
        break missingId;
      }

      id = R.id.video_banner;
      SurfaceView videoBanner = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewProLiceneseBannerBinding((ConstraintLayout) rootView, ivPlaceholder,
          ivProLicenseUpgradeFestivalImage, llTextContainer, topBannerContainer, tvFunDescription,
          videoBanner);
    }
    // For example, a layout lacking iv_pro_license_upgrade_festival_image breaks at the second
    // check, and getResourceName gives that ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
