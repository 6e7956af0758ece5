/*
 * Binds a small layout with two images and a text label, all under a FrameLayout root. inflate
 * inflates the layout and hands the root to bind. bind looks the three children up by id in order
 * and builds the binding only when all are present; otherwise it throws with the name of the first
 * absent view.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewRemoveTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCutoutImage;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final TextView tvCutoutText;

  private ViewRemoveTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCutoutImage,
      @NonNull ImageView ivPro, @NonNull TextView tvCutoutText) {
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
  public static ViewRemoveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root of the layout file are not turned into
    // layout parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_remove_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoveTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break after any null lookup jumps past the return to the throw, with id still holding the
    // failed id. For instance, a missing iv_pro means tv_cutout_text is never searched.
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

      return new ViewRemoveTypeBinding((FrameLayout) rootView, ivCutoutImage, ivPro, tvCutoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
