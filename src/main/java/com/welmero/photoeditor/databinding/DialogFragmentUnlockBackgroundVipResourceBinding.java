/*
 * Binds the dialog_fragment_unlock_background_vip_resource layout to typed references: a close
 * icon, a header image, two LinearLayout rows, a price text, info and title texts and a premium
 * container. Both inflate overloads build the view tree and pass its root to bind. bind can also
 * be given a tree that is already inflated; it resolves every child by id and only then calls the
 * private constructor. An instance holds nothing but final references, so instances share no
 * state.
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
public final class DialogFragmentUnlockBackgroundVipResourceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivUnlockBgVipResourceHeader;

  @NonNull
  public final LinearLayout llUnlockBgVipResourceRewardVideo;

  @NonNull
  public final LinearLayout llUnlockBgVipResourceUpgradeVip;

  @NonNull
  public final TextView tvCommendPrice;

  @NonNull
  public final AppCompatTextView tvUnlockBgVipResourceInfo;

  @NonNull
  public final AppCompatTextView tvUnlockBgVipResourceTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Only bind calls this, after all eight lookups returned non-null, so every public field is set
   * once and is never null.
   */
  private DialogFragmentUnlockBackgroundVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivUnlockBgVipResourceHeader,
      @NonNull LinearLayout llUnlockBgVipResourceRewardVideo,
      @NonNull LinearLayout llUnlockBgVipResourceUpgradeVip, @NonNull TextView tvCommendPrice,
      @NonNull AppCompatTextView tvUnlockBgVipResourceInfo,
      @NonNull AppCompatTextView tvUnlockBgVipResourceTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivUnlockBgVipResourceHeader = ivUnlockBgVipResourceHeader;
    this.llUnlockBgVipResourceRewardVideo = llUnlockBgVipResourceRewardVideo;
    this.llUnlockBgVipResourceUpgradeVip = llUnlockBgVipResourceUpgradeVip;
    this.tvCommendPrice = tvCommendPrice;
    this.tvUnlockBgVipResourceInfo = tvUnlockBgVipResourceInfo;
    this.tvUnlockBgVipResourceTitle = tvUnlockBgVipResourceTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockBackgroundVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockBackgroundVipResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_background_vip_resource, parent, false);
    // Attaching happens here instead, so attachToParent true needs a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the earliest is reported; with
   * the header and the title both missing, the message names iv_unlock_bg_vip_resource_header.
   */
  @NonNull
  public static DialogFragmentUnlockBackgroundVipResourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the id just tried.
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById searches only the children of rootView and returns null when rootView is
      // not a ViewGroup, so a plain View fails here with iv_dialog_close. A view of the wrong
      // class under this id throws ClassCastException instead.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_bg_vip_resource_header;
      AppCompatImageView ivUnlockBgVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockBgVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.ll_unlock_bg_vip_resource_reward_video;
      LinearLayout llUnlockBgVipResourceRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockBgVipResourceRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_unlock_bg_vip_resource_upgrade_vip;
      LinearLayout llUnlockBgVipResourceUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockBgVipResourceUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_commend_price;
      TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_bg_vip_resource_info;
      AppCompatTextView tvUnlockBgVipResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBgVipResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_bg_vip_resource_title;
      AppCompatTextView tvUnlockBgVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBgVipResourceTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogFragmentUnlockBackgroundVipResourceBinding((LinearLayout) rootView,
          ivDialogClose, ivUnlockBgVipResourceHeader, llUnlockBgVipResourceRewardVideo,
          llUnlockBgVipResourceUpgradeVip, tvCommendPrice, tvUnlockBgVipResourceInfo,
          tvUnlockBgVipResourceTitle, viewUpdatePremiumContainer);
    }
    // getResourceName gives the full package:id/name form, for example package:id/tv_commend_price
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
