/*
 * Binds the activity_edit_draft layout: a RelativeLayout root and eleven required child views,
 * including AppCompat image and text views. The inflate overloads inflate the layout, attach it
 * only when asked, and pass the root to bind. bind looks up each child in alphabetical order of ID
 * name and, on the first one not found, throws with that ID's resource name. Otherwise it builds
 * the binding, whose final fields always hold the same views.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityEditDraftBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frLoadingContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance comes from bind with all eleven views confirmed present.
   */
  private ActivityEditDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frLoadingContainer, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivImage,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llImageContainer, @NonNull LinearLayout llTopBar,
      @NonNull TextView tvCurrentIndex, @NonNull AppCompatTextView tvEdit, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.frLoadingContainer = frLoadingContainer;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.llBottomBar = llBottomBar;
    this.llImageContainer = llImageContainer;
    this.llTopBar = llTopBar;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvEdit = tvEdit;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to derive layout params; attachToRoot is false here, so any
    // attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.activity_edit_draft, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, which this call dereferences.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree that contains these IDs, including one inflated by other means.
   */
  @NonNull
  public static ActivityEditDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so the failure path can name it: if everything
      // through iv_share resolves but ll_bottom_bar is missing, id equals R.id.ll_bottom_bar when
      // the break leaves the block.
      id = R.id.fr_loading_container;
      FrameLayout frLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.fr_loading_container);
      if (frLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // The found view is cast to the declared type, so a non-AppCompatImageView with this ID
      // throws ClassCastException instead of taking the break.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_bar);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, R.id.ll_image_container);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, R.id.ll_top_bar);
      if (llTopBar == null) {
        break missingId;
      }

      // Given the alphabetical order, if tv_current_index and tv_total are both absent, only
      // tv_current_index appears in the exception.
      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, R.id.tv_current_index);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // Runs only if no lookup broke out, and returning here skips the throw below.
      return new ActivityEditDraftBinding((RelativeLayout) rootView, frLoadingContainer, ivClose,
          ivDelete, ivImage, ivShare, llBottomBar, llImageContainer, llTopBar, tvCurrentIndex,
          tvEdit, tvTotal);
    }
    // Only reached after a break, so id holds the missing view's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
