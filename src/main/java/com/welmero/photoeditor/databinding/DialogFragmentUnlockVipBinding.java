/*
 * Binds the three views of the dialog_fragment_unlock_vip layout, an image and two TextViews, to
 * final fields. inflate inflates the layout and hands the root to bind. bind finds
 * ivGiftRewardTitle, tvUnlockCancel and tvUnlockConfirm in that order and builds the binding only
 * when all three exist. The root must be a LinearLayout.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentUnlockVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftRewardTitle;

  @NonNull
  public final TextView tvUnlockCancel;

  @NonNull
  public final TextView tvUnlockConfirm;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private DialogFragmentUnlockVipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGiftRewardTitle, @NonNull TextView tvUnlockCancel,
      @NonNull TextView tvUnlockConfirm) {
    this.rootView = rootView;
    this.ivGiftRewardTitle = ivGiftRewardTitle;
    this.tvUnlockCancel = tvUnlockCancel;
    this.tvUnlockConfirm = tvUnlockConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root and not parent.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnlockVipBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that comes back null breaks out of this block with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.iv_gift_reward_title;
      AppCompatImageView ivGiftRewardTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_cancel;
      TextView tvUnlockCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCancel == null) {
        break missingId;
      }

      id = R.id.tv_unlock_confirm;
      TextView tvUnlockConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new DialogFragmentUnlockVipBinding((LinearLayout) rootView, ivGiftRewardTitle,
          tvUnlockCancel, tvUnlockConfirm);
    }
    // For example, if the gift image and the cancel text are present but the confirm text is not,
    // the message ends in "id/tv_unlock_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
