/*
 * Binds the gradient header item of the text background list. Its FrameLayout root also serves as
 * the transparent container. Only the cancel icon is searched for by ID, so it is the only one
 * that can be reported missing.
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

public final class ViewToolBarTextBgItemGradientHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSolidCancel;

  @NonNull
  public final FrameLayout viewTransparentContainer;

  private ViewToolBarTextBgItemGradientHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSolidCancel, @NonNull FrameLayout viewTransparentContainer) {
    this.rootView = rootView;
    this.ivSolidCancel = ivSolidCancel;
    this.viewTransparentContainer = viewTransparentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextBgItemGradientHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTextBgItemGradientHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_text_bg_item_gradient_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextBgItemGradientHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_solid_cancel;
      // The lookup helper searches the root's children, not the root itself, which is why the
      // container is not looked up through it.
      ImageView ivSolidCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSolidCancel == null) {
        break missingId;
      }

      // The root view doubles as the transparent container.
      FrameLayout viewTransparentContainer = (FrameLayout) rootView;

      // viewTransparentContainer and getRoot() hold the same object. A change made through either,
      // such as visibility or background, affects the whole header.
      return new ViewToolBarTextBgItemGradientHeaderBinding((FrameLayout) rootView, ivSolidCancel,
          viewTransparentContainer);
    }
    // If iv_solid_cancel is absent, the message ends with id/iv_solid_cancel; no other ID can
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
