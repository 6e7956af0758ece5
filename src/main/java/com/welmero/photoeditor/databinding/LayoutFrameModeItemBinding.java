/*
 * Gives typed access to the frame-mode panel, a LinearLayout root with seven children: a border
 * line, an included VIP tip block, clear and confirm images, a category list, a tick seek bar and
 * a content pager. inflate builds the layout and passes the root to bind. bind resolves the seven
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * its id. The included block is exposed as its own ViewLayoutRewardVipTipExtraBinding, built from
 * the found view before the remaining lookups run.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LayoutFrameModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind does no cast and accepts any view type with this id.
   */
  @NonNull
  public final View borderLine;

  /**
   * Holds the included layout's own binding, built in bind from the view with id
   * i_frame_mode_item_vip.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iFrameModeItemVip;

  @NonNull
  public final AppCompatImageView ivFrameModeItemClear;

  @NonNull
  public final AppCompatImageView ivFrameModeItemConfirm;

  @NonNull
  public final RecyclerView rvFrameModeItemCategory;

  /**
   * bind casts the view with id seek_bar_frame to this type.
   */
  @NonNull
  public final TickSeekBar seekBarFrame;

  @NonNull
  public final ViewPager2 vpFrameModeItemContent;

  private LayoutFrameModeItemBinding(@NonNull LinearLayout rootView, @NonNull View borderLine,
      @NonNull ViewLayoutRewardVipTipExtraBinding iFrameModeItemVip,
      @NonNull AppCompatImageView ivFrameModeItemClear,
      @NonNull AppCompatImageView ivFrameModeItemConfirm,
      @NonNull RecyclerView rvFrameModeItemCategory, @NonNull TickSeekBar seekBarFrame,
      @NonNull ViewPager2 vpFrameModeItemContent) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.iFrameModeItemVip = iFrameModeItemVip;
    this.ivFrameModeItemClear = ivFrameModeItemClear;
    this.ivFrameModeItemConfirm = ivFrameModeItemConfirm;
    this.rvFrameModeItemCategory = rvFrameModeItemCategory;
    this.seekBarFrame = seekBarFrame;
    this.vpFrameModeItemContent = vpFrameModeItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflation itself never attaches, and addView does
   * the attaching.
   */
  @NonNull
  public static LayoutFrameModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_frame_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameModeItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in declaration order, and a break leaves id on the one that failed. For example,
    // with border_line present but the include absent, the message names i_frame_mode_item_vip.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.i_frame_mode_item_vip;
      View iFrameModeItemVip = ViewBindings.findChildViewById(rootView, id);
      if (iFrameModeItemVip == null) {
        break missingId;
      }
      // Runs only after the include's root view was found. If this nested bind throws, the
      // exception leaves this method directly and skips the missingId report, since id is not
      // updated for its inner lookups.
      ViewLayoutRewardVipTipExtraBinding binding_iFrameModeItemVip = ViewLayoutRewardVipTipExtraBinding.bind(iFrameModeItemVip);

      id = R.id.iv_frame_mode_item_clear;
      AppCompatImageView ivFrameModeItemClear =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameModeItemClear == null) {
        break missingId;
      }

      id = R.id.iv_frame_mode_item_confirm;
      AppCompatImageView ivFrameModeItemConfirm =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameModeItemConfirm == null) {
        break missingId;
      }

      id = R.id.rv_frame_mode_item_category;
      RecyclerView rvFrameModeItemCategory =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFrameModeItemCategory == null) {
        break missingId;
      }

      id = R.id.seek_bar_frame;
      TickSeekBar seekBarFrame = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrame == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all seven children were found.
      id = R.id.vp_frame_mode_item_content;
      ViewPager2 vpFrameModeItemContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpFrameModeItemContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutFrameModeItemBinding((LinearLayout) rootView, borderLine,
          binding_iFrameModeItemVip, ivFrameModeItemClear, ivFrameModeItemConfirm,
          rvFrameModeItemCategory, seekBarFrame, vpFrameModeItemContent);
    }
    // Resolves the failing int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
