/*
 * Binds view_start_edit_poster, a ConstraintLayout root holding a CardView and two ImageViews, to
 * typed fields. inflate builds the tree and always ends in bind, which finds card_background,
 * iv_poster_image and iv_poster_pro_flag in that order. It returns the holder when all three are
 * present, and otherwise throws naming the first one missing.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStartEditPosterBinding implements ViewBinding {
  /**
   * Stored after the cast in bind; a root that is not a ConstraintLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivPosterProFlag;

  /**
   * Called only from bind, once every child lookup has returned a view.
   */
  private ViewStartEditPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBackground, @NonNull ImageView ivPosterImage,
      @NonNull ImageView ivPosterProFlag) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.ivPosterImage = ivPosterImage;
    this.ivPosterProFlag = ivPosterProFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's root, not the parent, for bind
    // to search.
    View root = inflater.inflate(R.layout.view_start_edit_poster, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_background;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, R.id.card_background);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.iv_poster_image;
      // For example, if card_background is found but iv_poster_image is not, id is
      // R.id.iv_poster_image at the break, and the pro flag is never searched for.
      ImageView ivPosterImage = ViewBindings.findChildViewById(rootView, R.id.iv_poster_image);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.iv_poster_pro_flag;
      ImageView ivPosterProFlag = ViewBindings.findChildViewById(rootView, R.id.iv_poster_pro_flag);
      if (ivPosterProFlag == null) {
        break missingId;
      }

      // All three views are non-null at this point, matching the NonNull fields.
      return new ViewStartEditPosterBinding((ConstraintLayout) rootView, cardBackground,
          ivPosterImage, ivPosterProFlag);
    }
    // Turns the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
