/*
 * Ties the view_ai_remove_tip layout, whose root is a ConstraintLayout, to three child references:
 * an ImageView, a FrameLayout and a TextView. The inflate methods create the layout detached,
 * optionally attach it, and hand it to bind. bind checks the three ids in order and throws an
 * exception naming the first one missing. The field names do not follow the resource ids, so
 * changing either side means changing the matching cast and lookup in bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewSelneTroTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelneTroShapeTip;

  /**
   * This is typed as a FrameLayout even though its name starts with "rl". The type comes from the
   * cast in bind.
   */
  @NonNull
  public final FrameLayout rlSelneTroTipContainer;

  @NonNull
  public final TextView tvSelneTroTip;

  private ViewSelneTroTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelneTroShapeTip, @NonNull FrameLayout rlSelneTroTipContainer,
      @NonNull TextView tvSelneTroTip) {
    this.rootView = rootView;
    this.ivSelneTroShapeTip = ivSelneTroShapeTip;
    this.rlSelneTroTipContainer = rlSelneTroTipContainer;
    this.tvSelneTroTip = tvSelneTroTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelneTroTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelneTroTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the layout's own view. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_ai_remove_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelneTroTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ai_remove_shape_tip;
      ImageView ivSelneTroShapeTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelneTroShapeTip == null) {
        break missingId;
      }

      id = R.id.rl_ai_remove_tip_container;
      FrameLayout rlSelneTroTipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelneTroTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_ai_remove_tip;
      TextView tvSelneTroTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelneTroTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. Any other
      // root type throws a ClassCastException here.
      return new ViewSelneTroTipBinding((ConstraintLayout) rootView, ivSelneTroShapeTip,
          rlSelneTroTipContainer, tvSelneTroTip);
    }
    // Gives the name of the first id not found, for example the package followed by
    // ":id/tv_ai_remove_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
