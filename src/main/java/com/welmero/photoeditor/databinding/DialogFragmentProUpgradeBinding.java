/*
 * Wraps the inflated pro-upgrade dialog layout and holds typed references to its root
 * ConstraintLayout and eleven child views, so callers can reach them without repeated lookups.
 * Either inflate overload ends in bind. bind finds each required child by id and stops at the
 * first one it cannot find, reporting it by resource name; otherwise it passes all the views to
 * the private constructor. Every public field is final and set once there, so a returned binding
 * never holds a null view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class DialogFragmentProUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProUpgradeLoadingContainer;

  @NonNull
  public final AppCompatImageView ivProUpgradeClose;

  @NonNull
  public final AppCompatImageView ivProUpgradeHeader;

  @NonNull
  public final AppCompatImageView ivProUpgradeTime;

  @NonNull
  public final AppCompatTextView tvProUpgradeAd;

  @NonNull
  public final AppCompatTextView tvProUpgradeHint;

  @NonNull
  public final AppCompatTextView tvProUpgradeOff;

  @NonNull
  public final AppCompatTextView tvProUpgradeSubscribe;

  @NonNull
  public final AppCompatTextView tvProUpgradeTime;

  @NonNull
  public final AppCompatTextView tvProUpgradeUnlock;

  @NonNull
  public final View vProUpgradeBg;

  /**
   * Receives views that bind has already checked for null, and only copies the references without
   * any lookup or validation of its own.
   */
  private DialogFragmentProUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProUpgradeLoadingContainer,@NonNull AppCompatImageView ivProUpgradeClose,
      @NonNull AppCompatImageView ivProUpgradeHeader, @NonNull AppCompatImageView ivProUpgradeTime,
      @NonNull AppCompatTextView tvProUpgradeAd, @NonNull AppCompatTextView tvProUpgradeHint,
      @NonNull AppCompatTextView tvProUpgradeOff, @NonNull AppCompatTextView tvProUpgradeSubscribe,
      @NonNull AppCompatTextView tvProUpgradeTime, @NonNull AppCompatTextView tvProUpgradeUnlock,
      @NonNull View vProUpgradeBg) {
    this.rootView = rootView;
    this.flProUpgradeLoadingContainer = flProUpgradeLoadingContainer;
    this.ivProUpgradeClose = ivProUpgradeClose;
    this.ivProUpgradeHeader = ivProUpgradeHeader;
    this.ivProUpgradeTime = ivProUpgradeTime;
    this.tvProUpgradeAd = tvProUpgradeAd;
    this.tvProUpgradeHint = tvProUpgradeHint;
    this.tvProUpgradeOff = tvProUpgradeOff;
    this.tvProUpgradeSubscribe = tvProUpgradeSubscribe;
    this.tvProUpgradeTime = tvProUpgradeTime;
    this.tvProUpgradeUnlock = tvProUpgradeUnlock;
    this.vProUpgradeBg = vProUpgradeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned detached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because in that mode LayoutInflater returns
    // the layout's own root rather than the parent, and bind needs that root. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_pro_upgrade, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProUpgradeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labelled block, id still names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.fl_pro_upgrade_loading_container;
      // findChildViewById searches below rootView. A view with this id but of an unrelated class
      // makes the cast throw ClassCastException instead of reaching the missing-id path.
      FrameLayout flProUpgradeLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_pro_upgrade_loading_container);
      if (flProUpgradeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_pro_upgrade_close;
      // Lookups run in a fixed order, so only the first absent view is reported. If both
      // iv_pro_upgrade_close and tv_pro_upgrade_ad are missing, id holds the close button's id and
      // the message names only that view.
      AppCompatImageView ivProUpgradeClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_upgrade_close);
      if (ivProUpgradeClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_upgrade_header;
      AppCompatImageView ivProUpgradeHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_upgrade_header);
      if (ivProUpgradeHeader == null) {
        break missingId;
      }

      id = R.id.iv_pro_upgrade_time;
      AppCompatImageView ivProUpgradeTime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_upgrade_time);
      if (ivProUpgradeTime == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_ad;
      AppCompatTextView tvProUpgradeAd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_ad);
      if (tvProUpgradeAd == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_hint;
      AppCompatTextView tvProUpgradeHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_hint);
      if (tvProUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_off;
      AppCompatTextView tvProUpgradeOff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_off);
      if (tvProUpgradeOff == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_subscribe;
      AppCompatTextView tvProUpgradeSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_subscribe);
      if (tvProUpgradeSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_time;
      AppCompatTextView tvProUpgradeTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_time);
      if (tvProUpgradeTime == null) {
        break missingId;
      }

      id = R.id.tv_pro_upgrade_unlock;
      AppCompatTextView tvProUpgradeUnlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_upgrade_unlock);
      if (tvProUpgradeUnlock == null) {
        break missingId;
      }

      id = R.id.v_pro_upgrade_bg;
      // Typed as plain View, so no cast is made and any view class carrying this id is accepted.
      View vProUpgradeBg = ViewBindings.findChildViewById(rootView, R.id.v_pro_upgrade_bg);
      if (vProUpgradeBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogFragmentProUpgradeBinding((ConstraintLayout) rootView,flProUpgradeLoadingContainer, ivProUpgradeClose,
          ivProUpgradeHeader, ivProUpgradeTime, tvProUpgradeAd, tvProUpgradeHint, tvProUpgradeOff,
          tvProUpgradeSubscribe, tvProUpgradeTime, tvProUpgradeUnlock, vProUpgradeBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
