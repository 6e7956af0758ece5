/*
 * Binds the views of the ratio toolbar layout to final, typed fields. Either inflate overload
 * inflates the layout without attaching, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required child in a fixed order and casts it. It wraps view_extra in
 * its own nested binding and builds the instance only after everything is found; otherwise it
 * throws NullPointerException naming the first missing id. The root must be a RelativeLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRatioCancel;

  @NonNull
  public final ImageView ivRatioConfirm;

  @NonNull
  public final RecyclerView recyclerviewRatio;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Held as a plain View, so bind accepts any view type carrying segment_border.
   */
  @NonNull
  public final View segmentBorder;

  @NonNull
  public final TextView tvSelectRatio;

  /**
   * A nested binding built from the view_extra child; its own views are reached through this
   * object rather than through a raw View.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarRatioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRatioCancel, @NonNull ImageView ivRatioConfirm,
      @NonNull RecyclerView recyclerviewRatio, @NonNull RelativeLayout rlTitleContainer,
      @NonNull View segmentBorder, @NonNull TextView tvSelectRatio,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivRatioCancel = ivRatioCancel;
    this.ivRatioConfirm = ivRatioConfirm;
    this.recyclerviewRatio = recyclerviewRatio;
    this.rlTitleContainer = rlTitleContainer;
    this.segmentBorder = segmentBorder;
    this.tvSelectRatio = tvSelectRatio;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root receives no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so it returns the layout root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_tool_bar_ratio, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view's
    // id. For example, if iv_ratio_confirm is missing, recyclerview_ratio and the ids after it are
    // never searched.
    missingId: {
      id = R.id.iv_ratio_cancel;
      ImageView ivRatioCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatioCancel == null) {
        break missingId;
      }

      id = R.id.iv_ratio_confirm;
      ImageView ivRatioConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatioConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerview_ratio;
      RecyclerView recyclerviewRatio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRatio == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.segment_border;
      View segmentBorder = ViewBindings.findChildViewById(rootView, id);
      if (segmentBorder == null) {
        break missingId;
      }

      id = R.id.tv_select_ratio;
      TextView tvSelectRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRatio == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested binding is built last, so by this point every other required view of this
      // layout has already been found.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The root cast throws ClassCastException if bind was handed something other than a
      // RelativeLayout.
      return new ViewToolBarRatioBinding((RelativeLayout) rootView, ivRatioCancel, ivRatioConfirm,
          recyclerviewRatio, rlTitleContainer, segmentBorder, tvSelectRatio, binding_viewExtra);
    }
    // This turns the numeric id into its package:id/entry resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
