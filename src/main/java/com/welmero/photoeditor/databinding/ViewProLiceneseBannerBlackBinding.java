/*
 * Binds the view_pro_licenese_banner_black layout the same way as the other banner bindings:
 * inflate creates the tree, bind finds five required children by ID, and the private constructor
 * stores them with the root. It has no festival image field, so bind never looks for that ID, and
 * the binding is built only when all five children are present.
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
public final class ViewProLiceneseBannerBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final RelativeLayout topBannerContainer;

  @NonNull
  public final TextView tvFunDescription;

  @NonNull
  public final SurfaceView videoBanner;

  private ViewProLiceneseBannerBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llTextContainer,
      @NonNull RelativeLayout topBannerContainer, @NonNull TextView tvFunDescription,
      @NonNull SurfaceView videoBanner) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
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
  public static ViewProLiceneseBannerBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProLiceneseBannerBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent, if any, only provides layout
    // params, and the addView below does the attaching, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pro_licenese_banner_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProLiceneseBannerBlackBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that returned null, so the thrown message names the first
    // missing view in this lookup order.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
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

      // Runs only after all five lookups succeed, and rootView must be a ConstraintLayout for the
      // cast.
      return new ViewProLiceneseBannerBlackBinding((ConstraintLayout) rootView, ivPlaceholder,
          llTextContainer, topBannerContainer, tvFunDescription, videoBanner);
    }
    // For example, if the layout has no video_banner, the last check breaks and the message ends
    // with the resource name of video_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
