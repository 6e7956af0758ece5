/*
 * Binds the views of the dialog_fragment_unlock_poster_vip_resource layout to typed final fields,
 * so callers reach them without their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind can also be called alone on a view already inflated from this
 * layout. It looks up eight child views by id in a fixed order and calls the private constructor
 * only after all of them are found. The root must be a LinearLayout, and every field of an
 * instance is non-null, because a missing view makes bind throw instead.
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
public final class DialogFragmentUnlockPosterVipResourceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivUnlockPosterVipResourceHeader;

  @NonNull
  public final LinearLayout llUnlockPosterVipResourceRewardVideo;

  @NonNull
  public final LinearLayout llUnlockPosterVipResourceUpgradeVip;

  /**
   * This is a plain TextView while the other two text fields are AppCompatTextView, so the cast in
   * bind accepts any TextView under tv_commend_price.
   */
  @NonNull
  public final TextView tvCommendPrice;

  @NonNull
  public final AppCompatTextView tvUnlockPosterVipResourceInfo;

  @NonNull
  public final AppCompatTextView tvUnlockPosterVipResourceTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private DialogFragmentUnlockPosterVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivUnlockPosterVipResourceHeader,
      @NonNull LinearLayout llUnlockPosterVipResourceRewardVideo,
      @NonNull LinearLayout llUnlockPosterVipResourceUpgradeVip, @NonNull TextView tvCommendPrice,
      @NonNull AppCompatTextView tvUnlockPosterVipResourceInfo,
      @NonNull AppCompatTextView tvUnlockPosterVipResourceTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivUnlockPosterVipResourceHeader = ivUnlockPosterVipResourceHeader;
    this.llUnlockPosterVipResourceRewardVideo = llUnlockPosterVipResourceRewardVideo;
    this.llUnlockPosterVipResourceUpgradeVip = llUnlockPosterVipResourceUpgradeVip;
    this.tvCommendPrice = tvCommendPrice;
    this.tvUnlockPosterVipResourceInfo = tvUnlockPosterVipResourceInfo;
    this.tvUnlockPosterVipResourceTitle = tvUnlockPosterVipResourceTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockPosterVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockPosterVipResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, and passes parent only so the root gets layout
    // params suited to it. With true, LayoutInflater would return parent itself, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_poster_vip_resource, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnlockPosterVipResourceBinding bind(@NonNull View rootView) {
    // Declared outside the block so its value survives a break and still names the lookup that
    // failed.
    int id;
    // Each null result breaks out of this labeled block, so leaving it without returning always
    // means a required view was absent.
    missingId: {
      id = R.id.iv_dialog_close;
      // ViewBindings.findChildViewById returns null when the id is absent, and that null takes the break. A view of another
      // type under this id makes the cast throw ClassCastException instead.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_poster_vip_resource_header;
      AppCompatImageView ivUnlockPosterVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockPosterVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.ll_unlock_poster_vip_resource_reward_video;
      LinearLayout llUnlockPosterVipResourceRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockPosterVipResourceRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_unlock_poster_vip_resource_upgrade_vip;
      LinearLayout llUnlockPosterVipResourceUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockPosterVipResourceUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_commend_price;
      TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_poster_vip_resource_info;
      AppCompatTextView tvUnlockPosterVipResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPosterVipResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_poster_vip_resource_title;
      AppCompatTextView tvUnlockPosterVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPosterVipResourceTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogFragmentUnlockPosterVipResourceBinding((LinearLayout) rootView, ivDialogClose,
          ivUnlockPosterVipResourceHeader, llUnlockPosterVipResourceRewardVideo,
          llUnlockPosterVipResourceUpgradeVip, tvCommendPrice, tvUnlockPosterVipResourceInfo,
          tvUnlockPosterVipResourceTitle, viewUpdatePremiumContainer);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. For example, if the
    // close icon is found but the header is absent, id still holds
    // R.id.iv_unlock_poster_vip_resource_header and the message ends in
    // "id/iv_unlock_poster_vip_resource_header". Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
