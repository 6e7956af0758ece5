/*
 * Binds holder_search_image: the root itself, an image view, a pro flag image and a pro background
 * view. Inflation goes through bind, which takes the root as clContainer, then checks the three
 * children by id in order and throws for the first one missing. The resulting instance holds fixed
 * references and offers them as public fields.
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
public final class HolderSearchImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind takes it straight from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final View viewProBg;

  private HolderSearchImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivImage,
      @NonNull ImageView ivProFlag, @NonNull View viewProBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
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
  public static HolderSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; attaching happens below when
    // asked, and parent is then required.
    View root = inflater.inflate(R.layout.holder_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchImageBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      // No lookup or null check is needed since the root is the container; a root that is not a
      // ConstraintLayout throws ClassCastException here before any child is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.view_pro_bg;
      // Kept as a plain View, so any view class with this id is accepted without a cast.
      View viewProBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProBg == null) {
        break missingId;
      }

      return new HolderSearchImageBinding((ConstraintLayout) rootView, clContainer, ivImage,
          ivProFlag, viewProBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
