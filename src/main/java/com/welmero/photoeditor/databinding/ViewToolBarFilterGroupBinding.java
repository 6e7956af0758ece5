/*
 * Inflates and binds the filter-group toolbar layout into a holder whose public final fields give
 * typed access to its children. Both inflate overloads end in bind, which finds each required
 * child by id under the root and wraps the view_extra subtree in its own binding. Construction
 * fails unless every child is found and the root is a RelativeLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarFilterGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilterGroupConfirm;

  @NonNull
  public final RecyclerView recyclerViewFilterGroup;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Built from the view_extra child alone, so its own lookups stay within that subtree.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarFilterGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilterGroupConfirm, @NonNull RecyclerView recyclerViewFilterGroup,
      @NonNull RelativeLayout rlTitleContainer, @NonNull FrameLayout viewContainer,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivFilterGroupConfirm = ivFilterGroupConfirm;
    this.recyclerViewFilterGroup = recyclerViewFilterGroup;
    this.rlTitleContainer = rlTitleContainer;
    this.viewContainer = viewContainer;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the explicit addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first missing
    // child, checked in the order written.
    missingId: {
      id = R.id.iv_filter_group_confirm;
      ImageView ivFilterGroupConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterGroupConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view_filter_group;
      RecyclerView recyclerViewFilterGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilterGroup == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The cast comes after all lookups, so a missing child is reported before a
      // non-RelativeLayout root would fail with ClassCastException.
      return new ViewToolBarFilterGroupBinding((RelativeLayout) rootView, ivFilterGroupConfirm,
          recyclerViewFilterGroup, rlTitleContainer, viewContainer, binding_viewExtra);
    }
    // getResourceName gives the full package:type/entry name, so a layout lacking
    // iv_filter_group_confirm fails with a message ending in id/iv_filter_group_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
