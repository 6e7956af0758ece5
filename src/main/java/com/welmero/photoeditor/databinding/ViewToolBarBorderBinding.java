/*
 * Binds the border tool-bar layout, a LinearLayout root holding cancel and confirm icons, three
 * icon, slider and container groups, a title label and a nested extra section. inflate creates the
 * view tree and passes it to bind. bind resolves each child by ID in order and wraps the extra
 * section in its own binding. It then constructs the instance or throws with the name of the first
 * missing ID. All references are final and set once.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Built only by bind, so each field points into the tree returned by getRoot.
 */
public final class ViewToolBarBorderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBorderCancel;

  @NonNull
  public final AppCompatImageView ivBorderConfirm;

  @NonNull
  public final AppCompatImageView ivBorderInner;

  @NonNull
  public final AppCompatImageView ivBorderOuter;

  @NonNull
  public final AppCompatImageView ivBorderRound;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TickSeekBar seekBarBorderInner;

  @NonNull
  public final TickSeekBar seekBarBorderOuter;

  @NonNull
  public final TickSeekBar seekBarBorderRound;

  @NonNull
  public final TextView tvSelectBorder;

  @NonNull
  public final RelativeLayout viewContainerInner;

  @NonNull
  public final RelativeLayout viewContainerOuter;

  @NonNull
  public final RelativeLayout viewContainerRound;

  /**
   * Holds a nested binding rather than a raw view. Callers reach the extra section's children
   * through this object, not through fields here.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarBorderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBorderCancel, @NonNull AppCompatImageView ivBorderConfirm,
      @NonNull AppCompatImageView ivBorderInner, @NonNull AppCompatImageView ivBorderOuter,
      @NonNull AppCompatImageView ivBorderRound, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TickSeekBar seekBarBorderInner, @NonNull TickSeekBar seekBarBorderOuter,
      @NonNull TickSeekBar seekBarBorderRound, @NonNull TextView tvSelectBorder,
      @NonNull RelativeLayout viewContainerInner, @NonNull RelativeLayout viewContainerOuter,
      @NonNull RelativeLayout viewContainerRound,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivBorderCancel = ivBorderCancel;
    this.ivBorderConfirm = ivBorderConfirm;
    this.ivBorderInner = ivBorderInner;
    this.ivBorderOuter = ivBorderOuter;
    this.ivBorderRound = ivBorderRound;
    this.rlTitleContainer = rlTitleContainer;
    this.seekBarBorderInner = seekBarBorderInner;
    this.seekBarBorderOuter = seekBarBorderOuter;
    this.seekBarBorderRound = seekBarBorderRound;
    this.tvSelectBorder = tvSelectBorder;
    this.viewContainerInner = viewContainerInner;
    this.viewContainerOuter = viewContainerOuter;
    this.viewContainerRound = viewContainerRound;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, narrowed to LinearLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ViewToolBarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view without a parent. The caller is responsible for adding getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be generated from it, while attachToRoot false keeps
    // inflation from adding the view.
    View root = inflater.inflate(R.layout.view_tool_bar_border, parent, false);
    // parent must not be null when this flag is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView. A failing bind leaves the root already attached to the parent.
    return bind(root);
  }

  /**
   * Finds every required child by ID and casts it to the field's type. A layout view of a
   * different class under one of these IDs raises ClassCastException here.
   */
  @NonNull
  public static ViewToolBarBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the error path with id left at the failing ID.
    // Only a full run of successful lookups reaches the return.
    missingId: {
      // Setting id before each search is what lets the error path report exactly which view was
      // missing.
      id = R.id.iv_border_cancel;
      AppCompatImageView ivBorderCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorderCancel == null) {
        break missingId;
      }

      id = R.id.iv_border_confirm;
      AppCompatImageView ivBorderConfirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorderConfirm == null) {
        break missingId;
      }

      id = R.id.iv_border_inner;
      AppCompatImageView ivBorderInner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorderInner == null) {
        break missingId;
      }

      id = R.id.iv_border_outer;
      AppCompatImageView ivBorderOuter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorderOuter == null) {
        break missingId;
      }

      id = R.id.iv_border_round;
      AppCompatImageView ivBorderRound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorderRound == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      // Example: if the five icons and the title container resolve but seek_bar_border_inner is
      // absent, the block exits here. The exception names seek_bar_border_inner, and the outer and
      // round sliders are never searched.
      id = R.id.seek_bar_border_inner;
      TickSeekBar seekBarBorderInner = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBorderInner == null) {
        break missingId;
      }

      id = R.id.seek_bar_border_outer;
      TickSeekBar seekBarBorderOuter = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBorderOuter == null) {
        break missingId;
      }

      id = R.id.seek_bar_border_round;
      TickSeekBar seekBarBorderRound = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBorderRound == null) {
        break missingId;
      }

      id = R.id.tv_select_border;
      TextView tvSelectBorder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBorder == null) {
        break missingId;
      }

      id = R.id.view_container_inner;
      RelativeLayout viewContainerInner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainerInner == null) {
        break missingId;
      }

      id = R.id.view_container_outer;
      RelativeLayout viewContainerOuter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainerOuter == null) {
        break missingId;
      }

      id = R.id.view_container_round;
      RelativeLayout viewContainerRound = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainerRound == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Found as a plain View first, so a missing extra section is reported the same way as any
      // other missing child.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The root cast comes after all lookups. A root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view message.
      return new ViewToolBarBorderBinding((LinearLayout) rootView, ivBorderCancel, ivBorderConfirm,
          ivBorderInner, ivBorderOuter, ivBorderRound, rlTitleContainer, seekBarBorderInner,
          seekBarBorderOuter, seekBarBorderRound, tvSelectBorder, viewContainerInner,
          viewContainerOuter, viewContainerRound, binding_viewExtra);
    }
    // Recovers the resource name of the failing ID, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
