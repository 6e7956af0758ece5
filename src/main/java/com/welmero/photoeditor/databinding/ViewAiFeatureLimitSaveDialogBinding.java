/*
 * Wraps the inflated save-limit dialog layout, holding its ConstraintLayout root and fourteen
 * child views found by id. Both inflate methods build the tree from
 * R.layout.view_ai_feature_limit_save_dialog and pass its root to bind. bind looks up each child
 * in a fixed order and then either hands them all to the private constructor or throws on the
 * first id it cannot find. Callers reach the children through the public final fields and the root
 * through getRoot. Every field is set once in the constructor and never reassigned.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout it holds.
 */
public final class ViewAiFeatureLimitSaveDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout type; bind casts
   * the inflated root to this type, so a layout with another root class fails with
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAfter;

  @NonNull
  public final RoundedImageView ivBefore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNormalBtn;

  @NonNull
  public final LinearLayout llProBtn;

  @NonNull
  public final LinearLayout llWatchAdsBtn;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeSaveCount;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRewardAdsLockTimes;

  @NonNull
  public final TextView tvShowAdsTips;

  @NonNull
  public final TextView tvShowDescription;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Private, so an instance comes only from bind, which has already found every view; the
   * constructor itself checks nothing.
   */
  private ViewAiFeatureLimitSaveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAfter, @NonNull RoundedImageView ivBefore,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNormalBtn,
      @NonNull LinearLayout llProBtn, @NonNull LinearLayout llWatchAdsBtn,
      @NonNull RelativeLayout rlTopContainer, @NonNull TextView tvFree,
      @NonNull TextView tvFreeSaveCount, @NonNull TextView tvPro,
      @NonNull TextView tvRewardAdsLockTimes, @NonNull TextView tvShowAdsTips,
      @NonNull TextView tvShowDescription, @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivClose = ivClose;
    this.llNormalBtn = llNormalBtn;
    this.llProBtn = llProBtn;
    this.llWatchAdsBtn = llWatchAdsBtn;
    this.rlTopContainer = rlTopContainer;
    this.tvFree = tvFree;
    this.tvFreeSaveCount = tvFreeSaveCount;
    this.tvPro = tvPro;
    this.tvRewardAdsLockTimes = tvRewardAdsLockTimes;
    this.tvShowAdsTips = tvShowAdsTips;
    this.tvShowDescription = tvShowDescription;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiFeatureLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no LayoutParams from a parent and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiFeatureLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the returned View is the layout root and not the parent;
    // parent is still passed so the root gets LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.view_ai_feature_limit_save_dialog, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout. Lookups run in field order, so when
   * several views are absent the message names the first one, for example iv_after before
   * iv_before.
   */
  @NonNull
  public static ViewAiFeatureLimitSaveDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_after;
      RoundedImageView ivAfter = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      RoundedImageView ivBefore = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_normal_btn;
      LinearLayout llNormalBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNormalBtn == null) {
        break missingId;
      }

      id = R.id.ll_pro_btn;
      LinearLayout llProBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProBtn == null) {
        break missingId;
      }

      id = R.id.ll_watch_ads_btn;
      LinearLayout llWatchAdsBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatchAdsBtn == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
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

      id = R.id.tv_reward_ads_lock_times;
      TextView tvRewardAdsLockTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdsLockTimes == null) {
        break missingId;
      }

      id = R.id.tv_show_ads_tips;
      TextView tvShowAdsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowAdsTips == null) {
        break missingId;
      }

      id = R.id.tv_show_description;
      TextView tvShowDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowDescription == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new ViewAiFeatureLimitSaveDialogBinding((ConstraintLayout) rootView, ivAfter, ivBefore,
          ivClose, llNormalBtn, llProBtn, llWatchAdsBtn, rlTopContainer, tvFree, tvFreeSaveCount,
          tvPro, tvRewardAdsLockTimes, tvShowAdsTips, tvShowDescription, tvShowTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
