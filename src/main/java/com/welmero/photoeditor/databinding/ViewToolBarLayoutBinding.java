/*
 * Binds the collage layout picker panel: cancel and confirm buttons, a title container, a list of
 * layouts, a show-more row and an extra tip section that has its own binding. The inflate methods
 * inflate the panel and delegate to bind. bind looks up the eight children in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. The extra
 * section is bound as a nested binding before the outer instance is built, so a returned instance
 * exposes both levels.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLayoutCancel;

  @NonNull
  public final ImageView ivLayoutConfirm;

  @NonNull
  public final LinearLayout llShowMoreLayouts;

  /**
   * The list view for layouts, held here only as a reference for callers to configure.
   */
  @NonNull
  public final RecyclerView recyclerviewLayout;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvSelectLayout;

  @NonNull
  public final TextView tvShowMoreLayouts;

  /**
   * A nested binding rather than a view. Its own root is available through viewExtra.getRoot().
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLayoutCancel, @NonNull ImageView ivLayoutConfirm,
      @NonNull LinearLayout llShowMoreLayouts, @NonNull RecyclerView recyclerviewLayout,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tvSelectLayout,
      @NonNull TextView tvShowMoreLayouts, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivLayoutCancel = ivLayoutCancel;
    this.ivLayoutConfirm = ivLayoutConfirm;
    this.llShowMoreLayouts = llShowMoreLayouts;
    this.recyclerviewLayout = recyclerviewLayout;
    this.rlTitleContainer = rlTitleContainer;
    this.tvSelectLayout = tvSelectLayout;
    this.tvShowMoreLayouts = tvShowMoreLayouts;
    this.viewExtra = viewExtra;
  }

  @NonNull
  public static ViewToolBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips both the nested bind and the return, so no partial binding is ever built.
    // The lookup order fixes which id is reported when several views are missing; for example, if
    // both ll_show_more_layouts and view_extra are missing, only ll_show_more_layouts is named.
    missingId: {
      id = R.id.iv_layout_cancel;
      ImageView ivLayoutCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_layout_cancel);
      if (ivLayoutCancel == null) {
        break missingId;
      }

      id = R.id.iv_layout_confirm;
      ImageView ivLayoutConfirm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_layout_confirm);
      if (ivLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.ll_show_more_layouts;
      LinearLayout llShowMoreLayouts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_show_more_layouts);
      if (llShowMoreLayouts == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      RecyclerView recyclerviewLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview_layout);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title_container);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_layout;
      TextView tvSelectLayout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_layout);
      if (tvSelectLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_more_layouts;
      TextView tvShowMoreLayouts = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_show_more_layouts);
      if (tvShowMoreLayouts == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Found as a plain View first so that the null check can report view_extra by name before
      // the nested binding inspects its children.
      View viewExtra = ViewBindings.findChildViewById(rootView, R.id.view_extra);
      if (viewExtra == null) {
        break missingId;
      }
      // Binding the nested layout runs its own required-view checks on the found view. Any failure
      // there surfaces from this call rather than through the message below.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      return new ViewToolBarLayoutBinding((RelativeLayout) rootView, ivLayoutCancel, ivLayoutConfirm, llShowMoreLayouts, recyclerviewLayout, rlTitleContainer, tvSelectLayout, tvShowMoreLayouts, binding_viewExtra);
    }
    // At this point id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives the panel root instead of parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
