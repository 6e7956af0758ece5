/*
 * Binds the view_pro_licenese_banner_single layout, which has four required children and no text
 * views. inflate builds the tree and always finishes in bind. bind finds the children by ID in a
 * fixed order and constructs the binding only when none is missing, otherwise it throws with the
 * missing ID's name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewProLiceneseBannerSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivProLicenseUpgradeFestivalImage;

  @NonNull
  public final RelativeLayout topBannerContainer;

  @NonNull
  public final SurfaceView videoBanner;

  private ViewProLiceneseBannerSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull ImageView ivProLicenseUpgradeFestivalImage,
      @NonNull RelativeLayout topBannerContainer, @NonNull SurfaceView videoBanner) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.ivProLicenseUpgradeFestivalImage = ivProLicenseUpgradeFestivalImage;
    this.topBannerContainer = topBannerContainer;
    this.videoBanner = videoBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProLiceneseBannerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProLiceneseBannerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the view is added by hand
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_pro_licenese_banner_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProLiceneseBannerSingleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the code after this block can report which required view
    // was absent.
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

      id = R.id.top_banner_container;
      RelativeLayout topBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerContainer == null) {
        break missingId;
      }

      id = R.id.video_banner;
      SurfaceView videoBanner = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      // All four views were found, and the root is cast to ConstraintLayout.
      return new ViewProLiceneseBannerSingleBinding((ConstraintLayout) rootView, ivPlaceholder,
          ivProLicenseUpgradeFestivalImage, topBannerContainer, videoBanner);
    }
    // If iv_placeholder is missing, the first check breaks with id still holding
    // R.id.iv_placeholder, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
