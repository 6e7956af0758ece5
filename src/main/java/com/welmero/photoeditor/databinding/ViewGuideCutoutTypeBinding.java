/*
 * Binds view_guide_cutout_type, a FrameLayout root holding two ImageViews and a TextView. Callers
 * either inflate through the two inflate methods or pass an existing root to bind. Both routes
 * resolve iv_cutout_image, iv_pro and tv_cutout_text in that order and keep them in public final
 * fields. The first id that resolves to null is named in the NullPointerException that bind
 * throws.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewGuideCutoutTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCutoutImage;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final TextView tvCutoutText;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ViewGuideCutoutTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCutoutImage, @NonNull ImageView ivPro,
      @NonNull TextView tvCutoutText) {
    this.rootView = rootView;
    this.ivCutoutImage = ivCutoutImage;
    this.ivPro = ivPro;
    this.tvCutoutText = tvCutoutText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCutoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCutoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_cutout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCutoutTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cutout_image;
      ImageView ivCutoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCutoutImage == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_cutout_text;
      TextView tvCutoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCutoutText == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; otherwise the cast fails even when all three
      // children were found.
      return new ViewGuideCutoutTypeBinding((FrameLayout) rootView, ivCutoutImage, ivPro,
          tvCutoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
