/*
 * Binds the holder_pro_res_layout layout to typed fields: either inflate method builds the view
 * tree and hands its root to bind, which looks up the frame image and the square layout by id and
 * wraps them with the root in a new instance. The constructor is private, so bind is the only way
 * to get an instance, and every field is non-null once it returns.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HolderProResLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final SquareLayoutView slvLayout;

  private HolderProResLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrame, @NonNull SquareLayoutView slvLayout) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.slvLayout = slvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProResLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProResLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; it is added
    // below only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_pro_res_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProResLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // Lookups run in field order and the first absent view jumps past the return, so if iv_frame
    // and slv_layout are both missing the error names iv_frame.
    missingId: {
      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.slv_layout;
      SquareLayoutView slvLayout = (SquareLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (slvLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with a ClassCastException.
      return new HolderProResLayoutBinding((ConstraintLayout) rootView, ivFrame, slvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
