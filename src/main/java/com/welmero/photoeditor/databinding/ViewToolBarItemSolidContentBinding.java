/*
 * Wraps the solid content tool bar item layout, whose root is a ConstraintLayout, and exposes its
 * background preview image and selection flag. The inflate methods inflate the layout and then
 * call bind. bind finds both children and builds the instance only when both exist; otherwise it
 * throws with the missing view's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarItemSolidContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundPreview;

  @NonNull
  public final ImageView tvSelectFlag;

  private ViewToolBarItemSolidContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundPreview, @NonNull ImageView tvSelectFlag) {
    this.rootView = rootView;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.tvSelectFlag = tvSelectFlag;
  }

  @NonNull
  public static ViewToolBarItemSolidContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when both children are absent only iv_background_preview is
    // reported, because the first break stops the search.
    missingId: {
      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background_preview);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.tv_select_flag;
      // The view under tv_select_flag is cast to ImageView, so the layout must declare it as an
      // ImageView or a subclass.
      ImageView tvSelectFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_select_flag);
      if (tvSelectFlag == null) {
        break missingId;
      }

      return new ViewToolBarItemSolidContentBinding((ConstraintLayout) rootView,
          ivBackgroundPreview, tvSelectFlag);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarItemSolidContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarItemSolidContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_item_solid_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
