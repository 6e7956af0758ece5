/*
 * Binds the dialog_fragment_unlock_filter_vip_resource layout to typed references for eight child
 * views: a close icon, a header image, two LinearLayout rows, a price text, info and title texts
 * and a premium container. Callers either inflate the layout through one of the inflate overloads,
 * which then call bind, or call bind on a view tree they already have. bind checks each id before
 * the private constructor stores the references. The final fields make each instance a fixed
 * snapshot of one view tree.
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
public final class DialogFragmentUnlockFilterVipResourceBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, which must be a LinearLayout for the cast before
   * construction to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivUnlockFilterVipResourceHeader;

  @NonNull
  public final LinearLayout llUnlockFilterVipResourceRewardVideo;

  @NonNull
  public final LinearLayout llUnlockFilterVipResourceUpgradeVip;

  /**
   * Looked up under tv_commend_price, an id without the filter prefix that the other fields use.
   */
  @NonNull
  public final TextView tvCommendPrice;

  @NonNull
  public final AppCompatTextView tvUnlockFilterVipResourceInfo;

  @NonNull
  public final AppCompatTextView tvUnlockFilterVipResourceTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Private, so an instance exists only after bind has proved every reference non-null.
   */
  private DialogFragmentUnlockFilterVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivUnlockFilterVipResourceHeader,
      @NonNull LinearLayout llUnlockFilterVipResourceRewardVideo,
      @NonNull LinearLayout llUnlockFilterVipResourceUpgradeVip, @NonNull TextView tvCommendPrice,
      @NonNull AppCompatTextView tvUnlockFilterVipResourceInfo,
      @NonNull AppCompatTextView tvUnlockFilterVipResourceTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivUnlockFilterVipResourceHeader = ivUnlockFilterVipResourceHeader;
    this.llUnlockFilterVipResourceRewardVideo = llUnlockFilterVipResourceRewardVideo;
    this.llUnlockFilterVipResourceUpgradeVip = llUnlockFilterVipResourceUpgradeVip;
    this.tvCommendPrice = tvCommendPrice;
    this.tvUnlockFilterVipResourceInfo = tvUnlockFilterVipResourceInfo;
    this.tvUnlockFilterVipResourceTitle = tvUnlockFilterVipResourceTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockFilterVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockFilterVipResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the layout parameters of the root.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_filter_vip_resource, parent, false);
    // The root is added by hand; a true attachToParent with a null parent fails on this addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides the report: if both the reward row and the info text are
   * missing, the message names ll_unlock_filter_vip_resource_reward_video because it is checked
   * first.
   */
  @NonNull
  public static DialogFragmentUnlockFilterVipResourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block on the first null skips the return, and id keeps the last id
    // tried for the message.
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById looks through the children of rootView rather than rootView itself, and
      // returns null for a root that is not a ViewGroup. A view of another class under this id
      // throws ClassCastException.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_filter_vip_resource_header;
      AppCompatImageView ivUnlockFilterVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockFilterVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.ll_unlock_filter_vip_resource_reward_video;
      LinearLayout llUnlockFilterVipResourceRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockFilterVipResourceRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_unlock_filter_vip_resource_upgrade_vip;
      LinearLayout llUnlockFilterVipResourceUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockFilterVipResourceUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_commend_price;
      TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_filter_vip_resource_info;
      AppCompatTextView tvUnlockFilterVipResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFilterVipResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_filter_vip_resource_title;
      AppCompatTextView tvUnlockFilterVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFilterVipResourceTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // All eight references are non-null at this point; the root cast throws if the layout root
      // is not a LinearLayout.
      return new DialogFragmentUnlockFilterVipResourceBinding((LinearLayout) rootView, ivDialogClose,
          ivUnlockFilterVipResourceHeader, llUnlockFilterVipResourceRewardVideo,
          llUnlockFilterVipResourceUpgradeVip, tvCommendPrice, tvUnlockFilterVipResourceInfo,
          tvUnlockFilterVipResourceTitle, viewUpdatePremiumContainer);
    }
    // The resource name is the full package:id/name form, such as package:id/iv_dialog_close when
    // the close icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
