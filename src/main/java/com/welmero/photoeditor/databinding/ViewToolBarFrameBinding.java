/*
 * Inflates and binds the frame toolbar layout, giving typed public fields for its image views, two
 * TickSeekBar controls, value labels, containers and the view_extra section wrapped in its own
 * binding. Both inflate overloads end in bind, which resolves fourteen child ids in the order
 * written and throws on the first missing one. An instance exists only when every child was found
 * and the root is a LinearLayout, so the @NonNull fields hold real views.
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

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarFrameBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type under border_line.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivFrameCancel;

  @NonNull
  public final ImageView ivFrameConfirm;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Both seek bars are bound as TickSeekBar by cast, so a view of another type under these ids
   * throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final TickSeekBar seekBarFrame;

  @NonNull
  public final TickSeekBar seekBarShadowAdjust;

  @NonNull
  public final LinearLayout shadowAdjustContainer;

  @NonNull
  public final TextView tvBorderValue;

  @NonNull
  public final TextView tvSelectFrame;

  @NonNull
  public final TextView tvShadowValue;

  @NonNull
  public final LinearLayout viewContainerFrame;

  /**
   * Wraps the view_extra child; its lookups run only inside that subtree.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * Takes every found child in field order; only bind calls it, after all lookups succeeded.
   */
  private ViewToolBarFrameBinding(@NonNull LinearLayout rootView, @NonNull View borderLine,
      @NonNull ImageView ivFrame, @NonNull ImageView ivFrameCancel, @NonNull ImageView ivFrameConfirm,
      @NonNull ImageView ivShadow, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TickSeekBar seekBarFrame, @NonNull TickSeekBar seekBarShadowAdjust,
      @NonNull LinearLayout shadowAdjustContainer, @NonNull TextView tvBorderValue,
      @NonNull TextView tvSelectFrame, @NonNull TextView tvShadowValue,
      @NonNull LinearLayout viewContainerFrame, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.ivFrame = ivFrame;
    this.ivFrameCancel = ivFrameCancel;
    this.ivFrameConfirm = ivFrameConfirm;
    this.ivShadow = ivShadow;
    this.rlTitleContainer = rlTitleContainer;
    this.seekBarFrame = seekBarFrame;
    this.seekBarShadowAdjust = seekBarShadowAdjust;
    this.shadowAdjustContainer = shadowAdjustContainer;
    this.tvBorderValue = tvBorderValue;
    this.tvSelectFrame = tvSelectFrame;
    this.tvShadowValue = tvShadowValue;
    this.viewContainerFrame = viewContainerFrame;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has none to derive layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params while leaving the root
    // detached; addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the failing child;
    // e.g. a layout lacking only tv_shadow_value passes eleven lookups and fails naming
    // tv_shadow_value.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_frame_cancel;
      ImageView ivFrameCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameCancel == null) {
        break missingId;
      }

      id = R.id.iv_frame_confirm;
      ImageView ivFrameConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameConfirm == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar_frame;
      TickSeekBar seekBarFrame = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrame == null) {
        break missingId;
      }

      id = R.id.seek_bar_shadow_adjust;
      TickSeekBar seekBarShadowAdjust = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarShadowAdjust == null) {
        break missingId;
      }

      id = R.id.shadow_adjust_container;
      LinearLayout shadowAdjustContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowAdjustContainer == null) {
        break missingId;
      }

      id = R.id.tv_border_value;
      TextView tvBorderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBorderValue == null) {
        break missingId;
      }

      id = R.id.tv_select_frame;
      TextView tvSelectFrame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFrame == null) {
        break missingId;
      }

      id = R.id.tv_shadow_value;
      TextView tvShadowValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShadowValue == null) {
        break missingId;
      }

      id = R.id.view_container_frame;
      LinearLayout viewContainerFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainerFrame == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Delegates to the nested binding with the found view_extra view, not this root; nothing
      // here catches an exception from that call.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The root cast comes last, so a missing child is always reported before a non-LinearLayout
      // root raises ClassCastException.
      return new ViewToolBarFrameBinding((LinearLayout) rootView, borderLine, ivFrame, ivFrameCancel,
          ivFrameConfirm, ivShadow, rlTitleContainer, seekBarFrame, seekBarShadowAdjust,
          shadowAdjustContainer, tvBorderValue, tvSelectFrame, tvShadowValue, viewContainerFrame,
          binding_viewExtra);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
