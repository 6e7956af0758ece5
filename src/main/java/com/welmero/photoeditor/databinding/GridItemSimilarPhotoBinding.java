/*
 * Keeps references to the five views of the grid_item_similar_photo layout: a CardView, two
 * ImageViews, an AspectRatioImageView and a TextView, under a RelativeLayout root. The inflate
 * overloads build the tree and pass it to bind. bind searches for each child by id in a fixed
 * order, throws naming the first one not found, and otherwise builds an instance holding all of
 * them. Every listed view is required, tv_debug included.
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
import androidx.cardview.widget.CardView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class GridItemSimilarPhotoBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so layouts with another root type throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPhotoBackground;

  @NonNull
  public final ImageView ivFlagBest;

  @NonNull
  public final AspectRatioImageView ivPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDebug;

  /**
   * Only bind creates instances, and only after all five lookups succeed, so every field is
   * non-null.
   */
  private GridItemSimilarPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPhotoBackground, @NonNull ImageView ivFlagBest,
      @NonNull AspectRatioImageView ivPhoto, @NonNull ImageView ivSelect,
      @NonNull TextView tvDebug) {
    this.rootView = rootView;
    this.cvPhotoBackground = cvPhotoBackground;
    this.ivFlagBest = ivFlagBest;
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSimilarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so its layout_
    // attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSimilarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root itself, which bind requires;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.grid_item_similar_photo, parent, false);
    // addView is called on parent, so parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSimilarPhotoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the failing view.
    // For example, if iv_photo is missing, cv_photo_background and iv_flag_best were found, and
    // the message names iv_photo.
    missingId: {
      id = R.id.cv_photo_background;
      CardView cvPhotoBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoBackground == null) {
        break missingId;
      }

      id = R.id.iv_flag_best;
      ImageView ivFlagBest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlagBest == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // A view with this id that is not an AspectRatioImageView throws ClassCastException here
      // instead of reaching the missing-view exception.
      AspectRatioImageView ivPhoto = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      // tv_debug is as mandatory as the others: a layout without it makes bind throw.
      TextView tvDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      return new GridItemSimilarPhotoBinding((RelativeLayout) rootView, cvPhotoBackground,
          ivFlagBest, ivPhoto, ivSelect, tvDebug);
    }
    // getResourceName expands the numeric id to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
