/*
 * Binds the online-image background item layout, holding its root plus a header image and a flag
 * image. inflate delegates to bind, which finds iv_header and then iv_pro_flag. It throws a
 * NullPointerException naming whichever one it finds absent first.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** Bindings for {@code ViewToolBarBackgroundItemOnlineImage}. */
public final class ViewToolBarBackgroundItemOnlineImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivProFlag;

  private ViewToolBarBackgroundItemOnlineImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull ImageView ivProFlag) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivProFlag = ivProFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemOnlineImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemOnlineImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a parent still lends layout
    // params.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_online_image, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemOnlineImageBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a failed iv_header search reports iv_header without
    // checking iv_pro_flag. If only iv_pro_flag is absent, that name is reported instead.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      return new ViewToolBarBackgroundItemOnlineImageBinding((ConstraintLayout) rootView, ivHeader,
          ivProFlag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
