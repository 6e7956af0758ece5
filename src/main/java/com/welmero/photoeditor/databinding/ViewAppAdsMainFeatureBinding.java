/*
 * Ties the view_app_ads_main_feature layout, whose root is a RelativeLayout, to ten typed
 * references, including an AdsFlashButton, an AspectRatioFrameLayout and a CardView. The inflate
 * methods create the layout detached, attach it if asked, and pass it to bind. bind can also wrap
 * a view tree built elsewhere. bind resolves nine child ids in a fixed order and throws an
 * exception naming the first one it cannot find. The root is exposed twice: once through getRoot()
 * and once as adRootView.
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
import androidx.cardview.widget.CardView;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;
import com.velvotra.core.AdsFlashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAppAdsMainFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to get it and does not look it up as
   * a child.
   */
  @NonNull
  public final RelativeLayout adRootView;

  @NonNull
  public final LinearLayout appNameComment;

  @NonNull
  public final AdsFlashButton btnCta;

  /**
   * Here flIcon is typed as a CardView, while the matching field in ViewAppAdsNative5Binding is a
   * FrameLayout. Each cast in bind must match the element used in its own layout.
   */
  @NonNull
  public final CardView flIcon;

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

  private ViewAppAdsMainFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootView, @NonNull LinearLayout appNameComment,
      @NonNull AdsFlashButton btnCta, @NonNull CardView flIcon, @NonNull ImageView ivIcon,
      @NonNull TextView tvBody, @NonNull TextView tvTitle,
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
  public static ViewAppAdsMainFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppAdsMainFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_main_feature,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppAdsMainFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore fails with a
      // ClassCastException before any id is checked.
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
      CardView flIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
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

      return new ViewAppAdsMainFeatureBinding((RelativeLayout) rootView, adRootView, appNameComment,
          btnCta, flIcon, ivIcon, tvBody, tvTitle, vMediaViewContainer, vMediaViewContainerWrap,
          vOptions);
    }
    // Converts the failing id to its package:id/name form and adds it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
