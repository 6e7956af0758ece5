/*
 * Wraps the neon item layout in one holder with typed references to its root and five child views.
 * Both inflate overloads inflate the layout and pass its root to bind, so every path ends there.
 * bind looks up each child by id, in a fixed order, before it builds the holder. A child that
 * cannot be found stops construction with an exception that names the resource, so the public
 * fields are never null once a binding exists.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewNeonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final RelativeLayout rlAgesEmpty;

  @NonNull
  public final TextView tvStyleText;

  private ViewNeonItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatImageView ivImage, @NonNull ImageView ivProFlag,
      @NonNull RelativeLayout rlAgesEmpty, @NonNull TextView tvStyleText) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.rlAgesEmpty = rlAgesEmpty;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNeonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a
    // container, and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNeonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent. The parent is used only to build layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.view_neon_item, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNeonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Each step stores its id before searching, so on break the id names exactly the view that
    // failed. For example, if cv_container is found but iv_image is absent, the block exits with
    // id equal to R.id.iv_image and the later lookups never run.
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.rl_ages_empty;
      RelativeLayout rlAgesEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAgesEmpty == null) {
        break missingId;
      }

      id = R.id.tv_style_text;
      TextView tvStyleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStyleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root has another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ViewNeonItemBinding((ConstraintLayout) rootView, cvContainer, ivImage, ivProFlag,
          rlAgesEmpty, tvStyleText);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message can say
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
