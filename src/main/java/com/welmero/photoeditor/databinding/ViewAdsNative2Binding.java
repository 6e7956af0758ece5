/*
 * Binds the second native ad layout: a RelativeLayout root with a call-to-action button, a cover
 * image, icon views, name containers, a media area, title and body text, and an options slot. Both
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root, then checks
 * eleven child ids one by one, throwing on the first that is missing. The constructor stores the
 * root twice, as rootView and as adRootView.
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
public final class ViewAdsNative2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout adRootView;

  @NonNull
  public final AdsFlashButton btnCta;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIconName;

  @NonNull
  public final RelativeLayout rlIconName;

  @NonNull
  public final RelativeLayout rlMediaView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Here the media container is the AspectRatioFrameLayout itself. The layout must give
   * v_mediaViewContainer that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AspectRatioFrameLayout vMediaViewContainer;

  @NonNull
  public final FrameLayout vOptions;

  private ViewAdsNative2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootView, @NonNull AdsFlashButton btnCta,
      @NonNull ImageView coverImageView, @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llIconName, @NonNull RelativeLayout rlIconName,
      @NonNull RelativeLayout rlMediaView, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull AspectRatioFrameLayout vMediaViewContainer, @NonNull FrameLayout vOptions) {
    this.rootView = rootView;
    this.adRootView = adRootView;
    this.btnCta = btnCta;
    this.coverImageView = coverImageView;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.llIconName = llIconName;
    this.rlIconName = rlIconName;
    this.rlMediaView = rlMediaView;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.vMediaViewContainer = vMediaViewContainer;
    this.vOptions = vOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsNative2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsNative2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other ad bindings, the layout id here comes from the imported resource class, the
    // same class that supplies the child ids.
    View root = inflater.inflate(R.layout.view_ads_native_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsNative2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-id check runs.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Each step assigns id and then looks it up. For example, if rl_mediaView is absent, the six
      // lookups before it succeed, id is left at rl_mediaView, and the exception reports that
      // name.
      id = R.id.btn_cta;
      AdsFlashButton btnCta = (AdsFlashButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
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

      id = R.id.ll_icon_name;
      LinearLayout llIconName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIconName == null) {
        break missingId;
      }

      id = R.id.rl_icon_name;
      RelativeLayout rlIconName = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlIconName == null) {
        break missingId;
      }

      id = R.id.rl_mediaView;
      RelativeLayout rlMediaView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMediaView == null) {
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
      AspectRatioFrameLayout vMediaViewContainer = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMediaViewContainer == null) {
        break missingId;
      }

      id = R.id.v_options;
      FrameLayout vOptions = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vOptions == null) {
        break missingId;
      }

      // rootView1 is passed as adRootView, so adRootView and getRoot() return the same
      // RelativeLayout.
      return new ViewAdsNative2Binding((RelativeLayout) rootView, rootView1, btnCta, coverImageView,
          flIcon, ivIcon, llIconName, rlIconName, rlMediaView, tvBody, tvTitle, vMediaViewContainer,
          vOptions);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
