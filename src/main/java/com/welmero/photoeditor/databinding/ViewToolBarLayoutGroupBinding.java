/*
 * Binds the layout group panel, whose root is a LinearLayout holding a confirm button, a group
 * list, a title container, a border view, a frame container and an extra tip section. The inflate
 * paths inflate the panel and call bind. bind finds each child in order, wraps the extra section
 * in its own nested binding and returns the full instance. If any lookup returns null, it throws
 * with that view's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLayoutGroupConfirm;

  @NonNull
  public final RecyclerView recyclerViewLayoutGroup;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final View segmentBorder;

  /**
   * A FrameLayout reference, left for callers to place content into.
   */
  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarLayoutGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLayoutGroupConfirm, @NonNull RecyclerView recyclerViewLayoutGroup,
      @NonNull RelativeLayout rlTitleContainer, @NonNull View segmentBorder,
      @NonNull FrameLayout viewContainer, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivLayoutGroupConfirm = ivLayoutGroupConfirm;
    this.recyclerViewLayoutGroup = recyclerViewLayoutGroup;
    this.rlTitleContainer = rlTitleContainer;
    this.segmentBorder = segmentBorder;
    this.viewContainer = viewContainer;
    this.viewExtra = viewExtra;
  }

  @NonNull
  public static ViewToolBarLayoutGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in sequence; the first null one breaks here with id set to it. For example,
    // if segment_border is missing, the three earlier views are found and the message names
    // segment_border.
    missingId: {
      id = R.id.iv_layout_group_confirm;
      ImageView ivLayoutGroupConfirm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_layout_group_confirm);
      if (ivLayoutGroupConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout_group;
      RecyclerView recyclerViewLayoutGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_layout_group);
      if (recyclerViewLayoutGroup == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title_container);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.segment_border;
      // No cast, so any view class under segment_border satisfies the lookup.
      View segmentBorder = ViewBindings.findChildViewById(rootView, R.id.segment_border);
      if (segmentBorder == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.view_container);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, R.id.view_extra);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so its bind always receives a
      // non-null view.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      return new ViewToolBarLayoutGroupBinding((LinearLayout) rootView, ivLayoutGroupConfirm, recyclerViewLayoutGroup, rlTitleContainer, segmentBorder, viewContainer, binding_viewExtra);
    }
    // Reached only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the panel root that bind needs. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_layout_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
