/*
 * Gives typed access to the item_photo_selector_preview layout. It holds a RelativeLayout root
 * with three image views and one text view. The inflate overloads create the tree from the layout
 * resource and always pass the new root to bind. bind checks that each child exists, in
 * declaration order, and returns an instance whose view fields are all non-null. Otherwise it
 * throws a NullPointerException that names the first missing ID.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPhotoSelectorPreviewBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view a caller places on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoogleCloudPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvType;

  private ItemPhotoSelectorPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGoogleCloudPhoto,
      @NonNull ImageView ivPhoto, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGoogleCloudPhoto = ivGoogleCloudPhoto;
    this.ivPhoto = ivPhoto;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the result is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the item root; addView below does the
    // attaching only when the caller asks, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_selector_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_google_cloud_photo;
      // Lookups stop at the first miss: if this cloud photo view is absent, id is left at
      // R.id.iv_google_cloud_photo and ivPhoto and tvType are not searched for.
      ImageView ivGoogleCloudPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleCloudPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ItemPhotoSelectorPreviewBinding((RelativeLayout) rootView, ivDelete,
          ivGoogleCloudPhoto, ivPhoto, tvType);
    }
    // Reached only through a break; the resource name makes the thrown message readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
