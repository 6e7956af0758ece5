/*
 * Binds the holder_custom_sticker_add layout, a ConstraintLayout holding an ImageView and a plain
 * View. inflate creates the tree and passes it to bind. bind finds both children by id and throws
 * on the first one missing; otherwise it builds the instance.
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
public final class HolderCustomStickerAddBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  public final View viewBg;

  /**
   * Called only from bind with both children already found and non-null.
   */
  private HolderCustomStickerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddSticker, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAddSticker = ivAddSticker;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCustomStickerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCustomStickerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; parent, if given,
    // only lends layout params.
    View root = inflater.inflate(R.layout.holder_custom_sticker_add, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCustomStickerAddBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The lookup order sets what is reported: if both views are missing, only iv_add_sticker is
    // named.
    missingId: {
      id = R.id.iv_add_sticker;
      ImageView ivAddSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddSticker == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The lookup already returns a View, so there is no cast and a view of any type with this id
      // is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new HolderCustomStickerAddBinding((ConstraintLayout) rootView, ivAddSticker, viewBg);
    }
    // getResourceName produces the package:type/entry form of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
