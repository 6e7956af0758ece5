/*
 * Gives typed, non-null access to the views of the fragment_full_waiting layout, whose root is a
 * RelativeLayout. A caller either uses inflate, which builds the hierarchy and hands its root to
 * bind, or calls bind directly on a root inflated elsewhere. bind looks up twelve child views in a
 * fixed order and builds the holder only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final, so a holder stays tied to
 * the one hierarchy it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentFullWaitingBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept apart from the public fields because it is the view passed into
   * bind, not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final FrameLayout frProgressContainer;

  @NonNull
  public final LottieAnimationView ivFunIcon;

  @NonNull
  public final ImageView ivImageShow;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final View progressView;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContextText;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so an instance can only come from bind, which reaches this constructor only after
   * every lookup has returned a view.
   */
  private FragmentFullWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull FrameLayout frProgressContainer,
      @NonNull LottieAnimationView ivFunIcon, @NonNull ImageView ivImageShow,
      @NonNull LinearLayout llProcess, @NonNull View progressView,
      @NonNull RelativeLayout topTitleContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvContextText, @NonNull TextView tvFunTitle, @NonNull TextView tvProcess,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.frProgressContainer = frProgressContainer;
    this.ivFunIcon = ivFunIcon;
    this.ivImageShow = ivImageShow;
    this.llProcess = llProcess;
    this.progressView = progressView;
    this.topTitleContainer = topTitleContainer;
    this.tvCancel = tvCancel;
    this.tvContextText = tvContextText;
    this.tvFunTitle = tvFunTitle;
    this.tvProcess = tvProcess;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentFullWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout root that
    // bind needs, so attachment is done by hand below. A non-null parent still supplies the root's
    // layout params. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_full_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, skipping
    // the constructor and reaching the throw. Only the first missing view in this order is
    // reported, even if later ones are absent too.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.fr_progress_container;
      FrameLayout frProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_fun_icon;
      LottieAnimationView ivFunIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.ivImageShow;
      ImageView ivImageShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageShow == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RelativeLayout topTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This id constant is read from a dependency's R class instead of the app's own, so the
      // lookup succeeds only if the view in this layout carries that same id value.
      id = net.pubnative.lite.sdk.R.id.tv_context_text;
      TextView tvContextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContextText == null) {
        break missingId;
      }

      id = R.id.tvFunTitle;
      TextView tvFunTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentFullWaitingBinding((RelativeLayout) rootView, adsBottomCardContainer,
          frProgressContainer, ivFunIcon, ivImageShow, llProcess, progressView, topTitleContainer,
          tvCancel, tvContextText, tvFunTitle, tvProcess, viewBottom);
    }
    // Turns the id back into its package:type/entry name. For example, a layout lacking
    // fr_progress_container, with ads_bottom_card_container found, fails with a message ending in
    // ":id/fr_progress_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
