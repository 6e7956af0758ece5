/*
 * Exposes the views of the view_tool_bar_add_photo layout as final public fields: a LinearLayout
 * root with a cancel ImageView, a RelativeLayout title container and three TextViews. Instances
 * come only from bind, which callers reach directly or through the inflate overloads. bind finds
 * every child before the private constructor runs, or throws naming the first id it could not
 * find, so no instance ever holds a null field.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarAddPhotoBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddCancel;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvAddPhotoFloat;

  @NonNull
  public final TextView tvSelectAdd;

  private ViewToolBarAddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddCancel, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvAddPhotoFloat,
      @NonNull TextView tvSelectAdd) {
    this.rootView = rootView;
    this.ivAddCancel = ivAddCancel;
    this.rlTitleContainer = rlTitleContainer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddPhotoFloat = tvAddPhotoFloat;
    this.tvSelectAdd = tvSelectAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent. The
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order inside this labeled block. For example, if
    // tv_add_photo_float is absent, the break leaves id set to it, and tv_select_add is never
    // searched.
    missingId: {
      id = R.id.iv_add_cancel;
      ImageView ivAddCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddCancel == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_float;
      TextView tvAddPhotoFloat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoFloat == null) {
        break missingId;
      }

      id = R.id.tv_select_add;
      TextView tvSelectAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAdd == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new ViewToolBarAddPhotoBinding((LinearLayout) rootView, ivAddCancel, rlTitleContainer,
          tvAddPhoto, tvAddPhotoFloat, tvSelectAdd);
    }
    // getResourceName gives the full name of the failing id, and the NullPointerException carries
    // it, so a layout mismatch shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
