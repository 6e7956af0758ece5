/*
 * Keeps references to the five views of the holder_custom_sticker_item layout, under a
 * ConstraintLayout root: two ImageViews, a LottieAnimationView and two plain Views. Both inflate
 * overloads create the tree and route its root to bind. bind finds every child by id in a fixed
 * order, throws naming the first one missing, and otherwise creates an instance holding all five.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HolderCustomStickerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteSticker;

  @NonNull
  public final ImageView ivStickerImage;

  @NonNull
  public final LottieAnimationView lavLongPressGuide;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewUsedFg;

  /**
   * Private; bind calls it only after every lookup succeeded, so none of the fields is null.
   */
  private HolderCustomStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteSticker, @NonNull ImageView ivStickerImage,
      @NonNull LottieAnimationView lavLongPressGuide, @NonNull View viewBg,
      @NonNull View viewUsedFg) {
    this.rootView = rootView;
    this.ivDeleteSticker = ivDeleteSticker;
    this.ivStickerImage = ivStickerImage;
    this.lavLongPressGuide = lavLongPressGuide;
    this.viewBg = viewBg;
    this.viewUsedFg = viewUsedFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCustomStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCustomStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, not parent, so bind searches
    // this layout's own tree.
    View root = inflater.inflate(R.layout.holder_custom_sticker_item, parent, false);
    // The root is attached by hand, and this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCustomStickerItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if iv_delete_sticker and iv_sticker_image are
    // found but lav_long_press_guide is not, the exception names lav_long_press_guide and the two
    // plain Views are never searched.
    missingId: {
      id = R.id.iv_delete_sticker;
      ImageView ivDeleteSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker_image;
      ImageView ivStickerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerImage == null) {
        break missingId;
      }

      id = R.id.lav_long_press_guide;
      // Casting to LottieAnimationView also checks the type: a view with this id of another class
      // throws ClassCastException.
      LottieAnimationView lavLongPressGuide = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavLongPressGuide == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg and view_used_fg are kept as plain Views, so no cast is applied and any view type
      // with these ids is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_used_fg;
      View viewUsedFg = ViewBindings.findChildViewById(rootView, id);
      if (viewUsedFg == null) {
        break missingId;
      }

      return new HolderCustomStickerItemBinding((ConstraintLayout) rootView, ivDeleteSticker,
          ivStickerImage, lavLongPressGuide, viewBg, viewUsedFg);
    }
    // Reached only through a break. getResourceName turns the failing id into package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
