/*
 * Binds the view_remove_limit_dialog layout, rooted at a RelativeLayout, to eight required
 * children: a FrameLayout, an ImageView, a LinearLayout and five TextViews. Both inflate overloads
 * end in bind, which looks each child up by ID in a fixed order. The private constructor is called
 * only when all were found; otherwise bind throws naming the first missing ID.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewRemoveLimitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWatchAdsBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llProBtn;

  @NonNull
  public final TextView tvFreeSaveCount;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRemoveInfo;

  @NonNull
  public final TextView tvRewardAdsLockTimes;

  @NonNull
  public final TextView tvTitle;

  private ViewRemoveLimitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flWatchAdsBtn, @NonNull ImageView ivClose,
      @NonNull LinearLayout llProBtn, @NonNull TextView tvFreeSaveCount,
      @NonNull TextView tvPro, @NonNull TextView tvRemoveInfo,
      @NonNull TextView tvRewardAdsLockTimes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flWatchAdsBtn = flWatchAdsBtn;
    this.ivClose = ivClose;
    this.llProBtn = llProBtn;
    this.tvFreeSaveCount = tvFreeSaveCount;
    this.tvPro = tvPro;
    this.tvRemoveInfo = tvRemoveInfo;
    this.tvRewardAdsLockTimes = tvRewardAdsLockTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoveLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoveLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The explicit addView below does the
    // attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_remove_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoveLimitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labelled block leaves the ID
    // to report.
    missingId: {
      id = R.id.fl_watch_ads_btn;
      FrameLayout flWatchAdsBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWatchAdsBtn == null) {
        break missingId;
      }

      // This ID comes from com.ironsource.sdk.mediation.R rather than the app's R used by most
      // other lookups.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pro_btn;
      LinearLayout llProBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProBtn == null) {
        break missingId;
      }

      id = R.id.tv_free_save_count;
      TextView tvFreeSaveCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSaveCount == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_remove_info;
      TextView tvRemoveInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveInfo == null) {
        break missingId;
      }

      id = R.id.tv_reward_ads_lock_times;
      TextView tvRewardAdsLockTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdsLockTimes == null) {
        break missingId;
      }

      // tv_title is taken from com.elvalia.croppylib.R, a third R class used in this method.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, and the cast needs the root to be a
      // RelativeLayout.
      return new ViewRemoveLimitDialogBinding((RelativeLayout) rootView, flWatchAdsBtn, ivClose,
          llProBtn, tvFreeSaveCount, tvPro, tvRemoveInfo, tvRewardAdsLockTimes, tvTitle);
    }
    // For example, a layout without tv_reward_ads_lock_times breaks at the seventh check, and
    // getResourceName supplies that ID's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
