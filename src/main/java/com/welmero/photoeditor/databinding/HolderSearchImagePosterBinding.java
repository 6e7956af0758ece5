/*
 * Binds holder_search_image_poster to three required children: an image, a pro flag image and a
 * pro background view. Either inflate method passes its root to bind, which checks the ids in that
 * order and throws a NullPointerException naming the first absent one; otherwise it returns a new
 * immutable binding. Unlike HolderSearchImageBinding there is no container field, so the root is
 * reached only through getRoot.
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
public final class HolderSearchImagePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  /**
   * Typed as View, so the lookup for view_pro_bg accepts any widget class and never casts it.
   */
  @NonNull
  public final View viewProBg;

  private HolderSearchImagePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivProFlag, @NonNull View viewProBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.viewProBg = viewProBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchImagePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchImagePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only shapes layout params unless attachToParent asks for addView,
    // which then needs parent.
    View root = inflater.inflate(R.layout.holder_search_image_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchImagePosterBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only after iv_image was found, so with both iv_image and iv_pro_flag absent the
      // error names iv_image.
      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.view_pro_bg;
      View viewProBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProBg == null) {
        break missingId;
      }

      return new HolderSearchImagePosterBinding((ConstraintLayout) rootView, ivImage, ivProFlag,
          viewProBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
