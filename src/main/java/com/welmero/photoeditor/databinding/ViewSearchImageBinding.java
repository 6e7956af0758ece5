/*
 * Binds a search-result image cell whose ConstraintLayout root also serves as its container field
 * and holds an image, a pro flag image and a selection container. inflate builds the tree and
 * passes it to bind. bind casts the root first and then looks up the three children by id,
 * returning a binding only when all exist and otherwise throwing with the missing view's resource
 * name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewSearchImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final RelativeLayout rlSelectedContainer;

  private ViewSearchImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivImage,
      @NonNull ImageView ivProFlag, @NonNull RelativeLayout rlSelectedContainer) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.rlSelectedContainer = rlSelectedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error. This step never breaks out of the
      // block.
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

      // Reached only when both images were found; a missing rl_selected_container exits with id
      // set to its own id.
      id = R.id.rl_selected_container;
      RelativeLayout rlSelectedContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedContainer == null) {
        break missingId;
      }

      return new ViewSearchImageBinding((ConstraintLayout) rootView, clContainer, ivImage,
          ivProFlag, rlSelectedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
