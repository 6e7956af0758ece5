/*
 * Binds one item of the text alignment list: a FrameLayout root holding a foreground ImageView and
 * a background ImageView. bind fails fast with a NullPointerException naming whichever of the two
 * IDs is absent, and it checks the foreground image first.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarTextAlignItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTextAlignImage;

  @NonNull
  public final ImageView ivTextAlignImageBg;

  private ViewToolBarTextAlignItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTextAlignImage, @NonNull ImageView ivTextAlignImageBg) {
    this.rootView = rootView;
    this.ivTextAlignImage = ivTextAlignImage;
    this.ivTextAlignImageBg = ivTextAlignImageBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextAlignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTextAlignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the item root and not the
    // parent. bind relies on this because it casts that view to FrameLayout.
    View root = inflater.inflate(R.layout.view_tool_bar_text_align_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextAlignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_text_align_image;
      ImageView ivTextAlignImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignImage == null) {
        break missingId;
      }

      id = R.id.iv_text_align_image_bg;
      ImageView ivTextAlignImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignImageBg == null) {
        break missingId;
      }

      // The root cast requires the item layout's top element to be a FrameLayout. Both children
      // were confirmed non-null before this point.
      return new ViewToolBarTextAlignItemBinding((FrameLayout) rootView, ivTextAlignImage,
          ivTextAlignImageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
