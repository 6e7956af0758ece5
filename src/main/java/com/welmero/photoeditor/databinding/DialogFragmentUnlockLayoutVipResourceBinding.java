/*
 * Binds the dialog_fragment_unlock_layout_vip_resource layout to typed references for its close
 * icon, header image, two LinearLayout rows, price text, info and title texts and premium
 * container. Inflation goes through the inflate overloads, which call bind on the new root; a
 * caller with an existing tree calls bind directly. bind checks each required id, throws on the
 * first that is absent, and otherwise builds the instance through the private constructor. Each
 * instance keeps only final references to one tree and shares no state with others.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentUnlockLayoutVipResourceBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout there and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivUnlockLayoutVipResourceHeader;

  @NonNull
  public final LinearLayout llUnlockLayoutVipResourceRewardVideo;

  @NonNull
  public final LinearLayout llUnlockLayoutVipResourceUpgradeVip;

  /**
   * Uses the id tv_commend_price, which has no layout prefix, while most other ids here carry one.
   */
  @NonNull
  public final TextView tvCommendPrice;

  @NonNull
  public final AppCompatTextView tvUnlockLayoutVipResourceInfo;

  @NonNull
  public final AppCompatTextView tvUnlockLayoutVipResourceTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Private and called from bind only after all eight references proved non-null, so each public
   * field is set once and never null.
   */
  private DialogFragmentUnlockLayoutVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivUnlockLayoutVipResourceHeader,
      @NonNull LinearLayout llUnlockLayoutVipResourceRewardVideo,
      @NonNull LinearLayout llUnlockLayoutVipResourceUpgradeVip, @NonNull TextView tvCommendPrice,
      @NonNull AppCompatTextView tvUnlockLayoutVipResourceInfo,
      @NonNull AppCompatTextView tvUnlockLayoutVipResourceTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivUnlockLayoutVipResourceHeader = ivUnlockLayoutVipResourceHeader;
    this.llUnlockLayoutVipResourceRewardVideo = llUnlockLayoutVipResourceRewardVideo;
    this.llUnlockLayoutVipResourceUpgradeVip = llUnlockLayoutVipResourceUpgradeVip;
    this.tvCommendPrice = tvCommendPrice;
    this.tvUnlockLayoutVipResourceInfo = tvUnlockLayoutVipResourceInfo;
    this.tvUnlockLayoutVipResourceTitle = tvUnlockLayoutVipResourceTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockLayoutVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockLayoutVipResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; parent, when present, only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_layout_vip_resource, parent, false);
    // Attachment is done manually, so attachToParent true with a null parent fails on this
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow field order, so the first absent view wins; if both the header and the info
   * text are missing, the message names iv_unlock_layout_vip_resource_header.
   */
  @NonNull
  public static DialogFragmentUnlockLayoutVipResourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block on a null lookup skips the constructor call, and id is left at
    // the id that failed.
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById searches the children of rootView but not rootView itself, returning
      // null when rootView is not a ViewGroup. A view of another class under this id makes the
      // cast throw ClassCastException.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_layout_vip_resource_header;
      AppCompatImageView ivUnlockLayoutVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockLayoutVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.ll_unlock_layout_vip_resource_reward_video;
      LinearLayout llUnlockLayoutVipResourceRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockLayoutVipResourceRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_unlock_layout_vip_resource_upgrade_vip;
      LinearLayout llUnlockLayoutVipResourceUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockLayoutVipResourceUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_commend_price;
      TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_layout_vip_resource_info;
      AppCompatTextView tvUnlockLayoutVipResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLayoutVipResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_layout_vip_resource_title;
      AppCompatTextView tvUnlockLayoutVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLayoutVipResourceTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast throws if the root of the layout is not a
      // LinearLayout.
      return new DialogFragmentUnlockLayoutVipResourceBinding((LinearLayout) rootView, ivDialogClose,
          ivUnlockLayoutVipResourceHeader, llUnlockLayoutVipResourceRewardVideo,
          llUnlockLayoutVipResourceUpgradeVip, tvCommendPrice, tvUnlockLayoutVipResourceInfo,
          tvUnlockLayoutVipResourceTitle, viewUpdatePremiumContainer);
    }
    // Converts the failing id to its package:id/name form, such as
    // package:id/tv_unlock_layout_vip_resource_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
