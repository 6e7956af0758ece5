/*
 * Wraps one inflated solid-background list item, a ConstraintLayout holding a preview ImageView
 * and a selection-flag ImageView, and exposes those views as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so an instance only exists when every child is present.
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
public final class ViewToolBarBackgroundItemSolidLeftContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundPreview;

  @NonNull
  public final ImageView tvSelectFlag;

  private ViewToolBarBackgroundItemSolidLeftContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundPreview, @NonNull ImageView tvSelectFlag) {
    this.rootView = rootView;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.tvSelectFlag = tvSelectFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidLeftContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes are not turned into layout params,
    // and the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidLeftContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // afterwards, so the returned root is the item and not the parent. The parent is still passed
    // so that matching layout params are built. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_solid_left_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidLeftContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.tv_select_flag;
      ImageView tvSelectFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFlag == null) {
        break missingId;
      }

      return new ViewToolBarBackgroundItemSolidLeftContentBinding((ConstraintLayout) rootView, ivBackgroundPreview, tvSelectFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
