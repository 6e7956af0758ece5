/*
 * Binds the dialog_fragment_unlock_frame_vip_resource layout to typed references: a close icon, a
 * header image, two LinearLayout rows, a price text, info and title texts and a premium container.
 * The inflate overloads produce the view tree and pass its root to bind; bind can also be used
 * alone on a tree inflated elsewhere. bind resolves each child by id and constructs the instance
 * only if all of them are present. The fields are final and refer to views of a single tree, so
 * nothing is shared between instances.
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
public final class DialogFragmentUnlockFrameVipResourceBinding implements ViewBinding {
  /**
   * Root of the layout handed to bind; getRoot returns it, and bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivUnlockFrameVipResourceHeader;

  @NonNull
  public final LinearLayout llUnlockFrameVipResourceRewardVideo;

  @NonNull
  public final LinearLayout llUnlockFrameVipResourceUpgradeVip;

  /**
   * Looked up under the id tv_commend_price, which carries no frame prefix, unlike most ids here.
   */
  @NonNull
  public final TextView tvCommendPrice;

  @NonNull
  public final AppCompatTextView tvUnlockFrameVipResourceInfo;

  @NonNull
  public final AppCompatTextView tvUnlockFrameVipResourceTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Called only from bind once every lookup succeeded, so no public field is ever null.
   */
  private DialogFragmentUnlockFrameVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivUnlockFrameVipResourceHeader,
      @NonNull LinearLayout llUnlockFrameVipResourceRewardVideo,
      @NonNull LinearLayout llUnlockFrameVipResourceUpgradeVip, @NonNull TextView tvCommendPrice,
      @NonNull AppCompatTextView tvUnlockFrameVipResourceInfo,
      @NonNull AppCompatTextView tvUnlockFrameVipResourceTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivUnlockFrameVipResourceHeader = ivUnlockFrameVipResourceHeader;
    this.llUnlockFrameVipResourceRewardVideo = llUnlockFrameVipResourceRewardVideo;
    this.llUnlockFrameVipResourceUpgradeVip = llUnlockFrameVipResourceUpgradeVip;
    this.tvCommendPrice = tvCommendPrice;
    this.tvUnlockFrameVipResourceInfo = tvUnlockFrameVipResourceInfo;
    this.tvUnlockFrameVipResourceTitle = tvUnlockFrameVipResourceTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockFrameVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockFrameVipResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent, if given, only provides layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_frame_vip_resource, parent, false);
    // Attaching happens here, and a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order and only the first gap is reported; with the upgrade
   * row and the title both missing, the message names ll_unlock_frame_vip_resource_upgrade_vip.
   */
  @NonNull
  public static DialogFragmentUnlockFrameVipResourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id, and
    // the code after the block uses it.
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById searches the children of rootView, not the root itself, and yields null
      // if rootView is not a ViewGroup, so such a root is reported as missing iv_dialog_close.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_frame_vip_resource_header;
      AppCompatImageView ivUnlockFrameVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockFrameVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.ll_unlock_frame_vip_resource_reward_video;
      LinearLayout llUnlockFrameVipResourceRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockFrameVipResourceRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_unlock_frame_vip_resource_upgrade_vip;
      LinearLayout llUnlockFrameVipResourceUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockFrameVipResourceUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_commend_price;
      TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_frame_vip_resource_info;
      AppCompatTextView tvUnlockFrameVipResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFrameVipResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_frame_vip_resource_title;
      AppCompatTextView tvUnlockFrameVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFrameVipResourceTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root of another class than LinearLayout throws
      // ClassCastException here.
      return new DialogFragmentUnlockFrameVipResourceBinding((LinearLayout) rootView, ivDialogClose,
          ivUnlockFrameVipResourceHeader, llUnlockFrameVipResourceRewardVideo,
          llUnlockFrameVipResourceUpgradeVip, tvCommendPrice, tvUnlockFrameVipResourceInfo,
          tvUnlockFrameVipResourceTitle, viewUpdatePremiumContainer);
    }
    // getResourceName returns the package:id/name form; a missing premium container gives
    // package:id/view_update_premium_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
