/*
 * Gives typed access to a centered native-ad layout whose root is a RelativeLayout. The icon,
 * title, body, call-to-action button, options frame and media containers are exposed as final
 * fields. inflate loads the layout and defers to bind. bind checks every required descendant in a
 * set order and either constructs the binding with all of them or throws naming the first absent
 * id. Instances exist only through these factories, because the constructor is private.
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
public final class ViewAppAdsNativePosterCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root view. bind fills it by casting rootView, not by searching, so no lookup can
   * fail for it.
   */
  @NonNull
  public final RelativeLayout adRootView;

  @NonNull
  public final LinearLayout appNameComment;

  @NonNull
  public final AdsFlashButton btnCta;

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

  private ViewAppAdsNativePosterCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootView, @NonNull LinearLayout appNameComment,
      @NonNull AdsFlashButton btnCta, @NonNull CardView flIcon, @NonNull ImageView ivIcon,
      @NonNull TextView tvBody, @NonNull TextView tvTitle, @NonNull FrameLayout vMediaViewContainer,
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
  public static ViewAppAdsNativePosterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppAdsNativePosterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_native_poster_center,
        parent, false);
    // Attaching is done here rather than by the inflater, which is always told not to attach. A
    // null parent with the flag set throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppAdsNativePosterCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error code below. Because id is
    // assigned just before each search, it records exactly which view was missing.
    missingId: {
      // A root of any type other than RelativeLayout fails here with ClassCastException, ahead of
      // all child checks.
      RelativeLayout adRootView = (RelativeLayout) rootView;

      id = R.id.app_name_comment;
      // findChildViewById searches below rootView. A hit of the wrong class throws
      // ClassCastException on this cast rather than being reported as missing.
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
      // The media container and its wrapper are looked up separately. Both must be present, even
      // though one is presumably nested in the other.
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

      // The root is cast a second time for the private field and is the same object as adRootView.
      return new ViewAppAdsNativePosterCenterBinding((RelativeLayout) rootView, adRootView,
          appNameComment, btnCta, flIcon, ivIcon, tvBody, tvTitle, vMediaViewContainer,
          vMediaViewContainerWrap, vOptions);
    }
    // For example, if v_options alone is missing, the first eight lookups succeed, id is left at
    // the v_options value, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
