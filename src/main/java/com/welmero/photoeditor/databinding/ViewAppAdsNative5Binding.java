/*
 * Ties the view_app_ads_native_5 layout, whose root is a RelativeLayout, to ten typed references,
 * including an AdsFlashButton and an AspectRatioFrameLayout. The inflate methods build the layout
 * detached, attach it if asked, and pass the root to bind. bind can also wrap an existing view
 * tree. bind finds nine children by id in a fixed order and throws an exception naming the first
 * one that is absent. The root can be reached both through getRoot() and through adRootView.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;
import com.velvotra.core.AdsFlashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAppAdsNative5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, cast in bind, not a separate child view. It is therefore identical to
   * what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout adRootView;

  @NonNull
  public final LinearLayout appNameComment;

  @NonNull
  public final AdsFlashButton btnCta;

  /**
   * In this layout flIcon is a FrameLayout, while ViewAppAdsMainFeatureBinding types its flIcon as
   * a CardView. The cast in bind has to follow this layout.
   */
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vMediaViewContainer;

  @NonNull
  public final AspectRatioFrameLayout vMediaViewContainerWrap;

  @NonNull
  public final FrameLayout vOptions;

  private ViewAppAdsNative5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootView, @NonNull LinearLayout appNameComment,
      @NonNull AdsFlashButton btnCta, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull FrameLayout vMediaViewContainer,
      @NonNull AspectRatioFrameLayout vMediaViewContainerWrap, @NonNull FrameLayout vOptions) {
    this.rootView = rootView;
    this.adRootView = adRootView;
    this.appNameComment = appNameComment;
    this.btnCta = btnCta;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.vMediaViewContainer = vMediaViewContainer;
    this.vMediaViewContainerWrap = vMediaViewContainerWrap;
    this.vOptions = vOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppAdsNative5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppAdsNative5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_native_5,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppAdsNative5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before every lookup, so a root of the wrong type throws a
      // ClassCastException at once.
      RelativeLayout adRootView = (RelativeLayout) rootView;

      id = R.id.app_name_comment;
      LinearLayout appNameComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appNameComment == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      AdsFlashButton btnCta = (AdsFlashButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mediaViewContainer;
      FrameLayout vMediaViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMediaViewContainer == null) {
        break missingId;
      }

      id = R.id.v_mediaViewContainerWrap;
      AspectRatioFrameLayout vMediaViewContainerWrap = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMediaViewContainerWrap == null) {
        break missingId;
      }

      id = R.id.v_options;
      FrameLayout vOptions = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vOptions == null) {
        break missingId;
      }

      return new ViewAppAdsNative5Binding((RelativeLayout) rootView, adRootView, appNameComment,
          btnCta, flIcon, ivIcon, tvBody, tvTitle, vMediaViewContainer, vMediaViewContainerWrap,
          vOptions);
    }
    // Turns the int id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
