/*
 * Binds the views of the scrapbook style toolbar layout to final, typed fields. An inflate
 * overload creates the layout without attaching, adds it to a parent if asked, and passes the root
 * to bind. bind searches the required children in a fixed order and wraps view_extra in its own
 * nested binding. It then builds the instance; if any child is absent, it throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout.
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
public final class ViewToolBarScrapbookStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type carrying border_line is accepted without a cast.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final ImageView ivLayoutConfirm;

  @NonNull
  public final RecyclerView recyclerviewLayout;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvSelectLayout;

  /**
   * A nested binding created from the view_extra child, giving typed access to that layout's own
   * views.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarScrapbookStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderLine, @NonNull ImageView ivLayoutConfirm,
      @NonNull RecyclerView recyclerviewLayout, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvSelectLayout, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.ivLayoutConfirm = ivLayoutConfirm;
    this.recyclerviewLayout = recyclerviewLayout;
    this.rlTitleContainer = rlTitleContainer;
    this.tvSelectLayout = tvSelectLayout;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarScrapbookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarScrapbookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here so the root returned is the inflated layout, not the parent,
    // whatever the flag says.
    View root = inflater.inflate(R.layout.view_tool_bar_scrapbook_style, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarScrapbookStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, with recyclerview_layout missing, rl_title_container and the ids after it are never
    // searched.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.iv_layout_confirm;
      ImageView ivLayoutConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      RecyclerView recyclerviewLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_layout;
      TextView tvSelectLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLayout == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested bind runs only after every other child of this layout has been found.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ViewToolBarScrapbookStyleBinding((RelativeLayout) rootView, borderLine,
          ivLayoutConfirm, recyclerviewLayout, rlTitleContainer, tvSelectLayout, binding_viewExtra);
    }
    // This turns the numeric id into its package:id/entry resource name, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
