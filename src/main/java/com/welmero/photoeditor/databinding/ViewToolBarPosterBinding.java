/*
 * Binds the views of the poster toolbar layout to typed, final fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id, casts it to the declared type, wraps the view_extra child
 * in its own nested binding, and only then calls the private constructor. If any child is missing,
 * bind throws instead of returning a partly filled binding, so every public field is non-null once
 * an instance exists. The root must be a RelativeLayout, because both bind and getRoot treat it as
 * one.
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
public final class ViewToolBarPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPosterCancel;

  @NonNull
  public final ImageView ivPosterConfirm;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final RecyclerView recyclerviewPoster;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvSelectPoster;

  /**
   * This is a nested binding, not a raw view: bind builds it from the view_extra child, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final RelativeLayout viewHeader;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ViewToolBarPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPosterCancel, @NonNull ImageView ivPosterConfirm,
      @NonNull ImageView ivPosterImage, @NonNull RecyclerView recyclerviewPoster,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tvSelectPoster,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra,
      @NonNull RelativeLayout viewHeader) {
    this.rootView = rootView;
    this.ivPosterCancel = ivPosterCancel;
    this.ivPosterConfirm = ivPosterConfirm;
    this.ivPosterImage = ivPosterImage;
    this.recyclerviewPoster = recyclerviewPoster;
    this.rlTitleContainer = rlTitleContainer;
    this.tvSelectPoster = tvSelectPoster;
    this.viewExtra = viewExtra;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflater has no container from which to build
    // layout params for the root; use the three-argument overload when the root's size attributes
    // must be honoured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the flag says, so it returns the
    // inflated root rather than the parent and bind receives the right view; the parent is still
    // used to derive layout params.
    View root = inflater.inflate(R.layout.view_tool_bar_poster, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, and the first missing one ends the search, so later ids
    // are never looked up. For example, if both iv_poster_image and view_header are absent, only
    // iv_poster_image is named in the error.
    missingId: {
      id = R.id.iv_poster_cancel;
      ImageView ivPosterCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCancel == null) {
        break missingId;
      }

      id = R.id.iv_poster_confirm;
      ImageView ivPosterConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterConfirm == null) {
        break missingId;
      }

      id = R.id.iv_poster_image;
      ImageView ivPosterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_poster;
      RecyclerView recyclerviewPoster = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPoster == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_poster;
      TextView tvSelectPoster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoster == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested binding is built here, before view_header is looked up, so it runs even when
      // the header later turns out to be missing.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      id = R.id.view_header;
      RelativeLayout viewHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ViewToolBarPosterBinding((RelativeLayout) rootView, ivPosterCancel, ivPosterConfirm,
          ivPosterImage, recyclerviewPoster, rlTitleContainer, tvSelectPoster, binding_viewExtra,
          viewHeader);
    }
    // This turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
