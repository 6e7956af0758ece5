/*
 * Binds view_start_edit_ratio, a RelativeLayout root with a single ImageView, to typed fields.
 * inflate creates the tree and passes its root to bind, which returns the holder if iv_ratio_image
 * is found and otherwise throws naming that id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStartEditRatioBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to RelativeLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRatioImage;

  private ViewStartEditRatioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRatioImage) {
    this.rootView = rootView;
    this.ivRatioImage = ivRatioImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.view_start_edit_ratio, parent, false);
    // This branch calls addView on parent, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_ratio_image;
      ImageView ivRatioImage = ViewBindings.findChildViewById(rootView, R.id.iv_ratio_image);
      // The only required child; a null result leaves id as R.id.iv_ratio_image for the exception.
      if (ivRatioImage == null) {
        break missingId;
      }

      return new ViewStartEditRatioBinding((RelativeLayout) rootView, ivRatioImage);
    }
    // Reached only through the break, with id naming the missing image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
