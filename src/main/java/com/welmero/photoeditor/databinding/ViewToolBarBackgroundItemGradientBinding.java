/*
 * Binds the gradient background item layout. inflate creates it, and bind finds the preview image,
 * a tag image and a border view, in that order, and stores them in final fields. Lookups stop at
 * the first null and report that view's resource name in a NullPointerException.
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
/** Bindings for {@code ViewToolBarBackgroundItemGradient}. */
public final class ViewToolBarBackgroundItemGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundPreview;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final View viewBorder;

  private ViewToolBarBackgroundItemGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundPreview, @NonNull ImageView ivProTag,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.ivProTag = ivProTag;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemGradientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemGradientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Inflating unattached makes the call
    // return the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_gradient, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemGradientBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the first absent view. For
    // example, with iv_pro_tag absent the message names iv_pro_tag and view_border is never
    // searched.
    missingId: {
      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // lookup has succeeded.
      return new ViewToolBarBackgroundItemGradientBinding((ConstraintLayout) rootView,
          ivBackgroundPreview, ivProTag, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
