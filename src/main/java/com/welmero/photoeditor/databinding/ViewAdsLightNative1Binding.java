/*
 * Binds the light native ad layout. The binding exposes its call-to-action button, icon, title and
 * body text, media containers and options slot. bind casts the root to RelativeLayout first, then
 * looks up the eight child views in a fixed order. The first view that is missing stops the
 * process with a NullPointerException naming its id. The root is handed to the constructor twice,
 * so getRoot() and adRootView refer to the same view.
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

import com.velvotra.core.AdsFlashButton;
import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAdsLightNative1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private rootView, exposed publicly as a field.
   */
  @NonNull
  public final RelativeLayout adRootView;

  @NonNull
  public final AdsFlashButton btnCta;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlIconName;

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

  private ViewAdsLightNative1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootView, @NonNull AdsFlashButton btnCta, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlIconName, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull FrameLayout vMediaViewContainer,
      @NonNull AspectRatioFrameLayout vMediaViewContainerWrap, @NonNull FrameLayout vOptions) {
    this.rootView = rootView;
    this.adRootView = adRootView;
    this.btnCta = btnCta;
    this.ivIcon = ivIcon;
    this.rlIconName = rlIconName;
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
  public static ViewAdsLightNative1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsLightNative1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app resource class, while bind reads its ids
    // through the imported one. Both must name the same views for the lookups to succeed.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_ads_light_native_1,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsLightNative1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups run in field order, and id keeps the last one tried. If tv_body is absent, the
      // three lookups before it succeed, then the block breaks with id equal to tv_body, and that
      // is the name reported below.
      id = R.id.btn_cta;
      AdsFlashButton btnCta = (AdsFlashButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon_name;
      RelativeLayout rlIconName = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlIconName == null) {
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

      // rootView1 becomes adRootView, so adRootView and getRoot() both return the cast root.
      return new ViewAdsLightNative1Binding((RelativeLayout) rootView, rootView1, btnCta, ivIcon,
          rlIconName, tvBody, tvTitle, vMediaViewContainer, vMediaViewContainerWrap, vOptions);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
