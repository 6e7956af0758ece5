/*
 * Gives typed access to the item_photos_selector layout. It wraps a ConstraintLayout root with
 * four image views, two text views and a plain border View. The inflate overloads build the tree
 * from that layout and then call bind. bind resolves the seven children one after another and
 * constructs the instance only when every one is present. On the first missing child it stops and
 * throws a NullPointerException naming that child's resource.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPhotosSelectorBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot for the caller to display or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackdropFlagDemo;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSelectedBorder;

  private ItemPhotosSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackdropFlagDemo, @NonNull ImageView ivImageDelete,
      @NonNull ImageView ivImagePreview, @NonNull ImageView ivPhoto, @NonNull TextView tvSelector,
      @NonNull TextView tvType, @NonNull View viewSelectedBorder) {
    this.rootView = rootView;
    this.ivBackdropFlagDemo = ivBackdropFlagDemo;
    this.ivImageDelete = ivImageDelete;
    this.ivImagePreview = ivImagePreview;
    this.ivPhoto = ivPhoto;
    this.tvSelector = tvSelector;
    this.tvType = tvType;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so root is the item itself; the optional addView below needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_photos_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The seven lookups run in declaration order, and that order decides which ID is reported
      // when several are missing: if both the delete icon and the border view are absent, only
      // iv_image_delete appears in the message.
      id = R.id.iv_backdrop_flag_demo;
      ImageView ivBackdropFlagDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdropFlagDemo == null) {
        break missingId;
      }

      id = R.id.iv_image_delete;
      ImageView ivImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_preview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findChildViewById searches beneath rootView, so these views may sit at any depth inside
      // the root, not only as direct children.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_selected_border;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new ItemPhotosSelectorBinding((ConstraintLayout) rootView, ivBackdropFlagDemo,
          ivImageDelete, ivImagePreview, ivPhoto, tvSelector, tvType, viewSelectedBorder);
    }
    // Runs only after a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
