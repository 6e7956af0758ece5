/*
 * Binds the style item layout: a ConstraintLayout root holding a CardView container, two
 * AppCompatImageViews, a pro-flag ImageView, a RelativeLayout and a TextView. Both inflate methods
 * build R.layout.view_ai_filter_style_item and hand the root to bind. bind resolves the six
 * children in field order and throws, naming the first absent id. Each binding holds references
 * into one inflated tree, and each inflate call creates a new tree.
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
public final class ViewMivoRaStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContainer;

  /**
   * Typed as AppCompatImageView, as is ivUsedFlag, so bind's cast requires the layout to use that
   * class or a subclass for these ids.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final AppCompatImageView ivUsedFlag;

  @NonNull
  public final RelativeLayout rlAgesEmpty;

  @NonNull
  public final TextView tvStyleText;

  /**
   * Private, so only bind creates instances, after all six lookups have returned non-null views.
   */
  private ViewMivoRaStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContainer, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView ivProFlag, @NonNull AppCompatImageView ivUsedFlag,
      @NonNull RelativeLayout rlAgesEmpty, @NonNull TextView tvStyleText) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.ivUsedFlag = ivUsedFlag;
    this.rlAgesEmpty = rlAgesEmpty;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMivoRaStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMivoRaStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the item root; parent is still passed so
    // it can supply LayoutParams.
    View root = inflater.inflate(R.layout.view_ai_filter_style_item, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cv_container first and tv_style_text last. If both are absent, the exception names
   * cv_container, because the block is left at the first failed lookup.
   */
  @NonNull
  public static ViewMivoRaStyleItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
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

      id = R.id.iv_used_flag;
      AppCompatImageView ivUsedFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUsedFlag == null) {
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

      // The root cast to ConstraintLayout happens only after every child is found, so a layout
      // with another root type throws ClassCastException here instead of the missing-view error.
      return new ViewMivoRaStyleItemBinding((ConstraintLayout) rootView, cvContainer, ivImage,
          ivProFlag, ivUsedFlag, rlAgesEmpty, tvStyleText);
    }
    // getResourceName converts the failing id into a package:id/entry name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
