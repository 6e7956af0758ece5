/*
 * Binds the normal sticker item layout, whose ConstraintLayout root holds a CardView background
 * and an image view. inflate creates the tree from view_tool_bar_sticker_item_normal and passes it
 * to bind. bind looks up cv_sticker_item_normal_bg, then iv_sticker_image, and builds the binding
 * only when both exist. The emoji item layout uses the iv_sticker_image id too, but each lookup
 * searches only under its own root, so the two do not collide.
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
public final class ViewToolBarStickerItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvStickerItemNormalBg;

  @NonNull
  public final ImageView ivStickerImage;

  private ViewToolBarStickerItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStickerItemNormalBg, @NonNull ImageView ivStickerImage) {
    this.rootView = rootView;
    this.cvStickerItemNormalBg = cvStickerItemNormalBg;
    this.ivStickerImage = ivStickerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarStickerItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarStickerItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_tool_bar_sticker_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarStickerItemNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The card is looked up before the image, so if both are missing the error names
    // cv_sticker_item_normal_bg.
    missingId: {
      id = R.id.cv_sticker_item_normal_bg;
      CardView cvStickerItemNormalBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvStickerItemNormalBg == null) {
        break missingId;
      }

      id = R.id.iv_sticker_image;
      ImageView ivStickerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerImage == null) {
        break missingId;
      }

      // Argument order must match the constructor, card before image. The root cast requires the
      // layout root to be a ConstraintLayout.
      return new ViewToolBarStickerItemNormalBinding((ConstraintLayout) rootView,
          cvStickerItemNormalBg, ivStickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
