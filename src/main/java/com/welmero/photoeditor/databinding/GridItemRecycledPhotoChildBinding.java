/*
 * Binds the grid_item_recycled_photo_child layout, a RelativeLayout root holding a CheckBox and a
 * SquareImageView. inflate creates the tree and hands it to bind. bind finds both children by id,
 * throws with the name of the first one missing, and otherwise wraps the root and the two views in
 * a new instance.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;
import com.welvelix.photoeditor.common.ui.view.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class GridItemRecycledPhotoChildBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final SquareImageView ivRecycledPhoto;

  /**
   * Reached only from bind once both children have been found, so neither field is null.
   */
  private GridItemRecycledPhotoChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull SquareImageView ivRecycledPhoto) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivRecycledPhoto = ivRecycledPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemRecycledPhotoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemRecycledPhotoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unqualified R in this class is imported from another module, so the layout is named
    // through the app package's R class written out in full.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.grid_item_recycled_photo_child,
        parent, false);
    // parent must be non-null when attachToParent is true; the root is added only after inflation
    // with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemRecycledPhotoChildBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // cb_select comes from the imported R, while iv_recycled_photo below uses the app's R. The
      // lookup works only if the layout's views carry these exact id values.
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_recycled_photo;
      SquareImageView ivRecycledPhoto = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecycledPhoto == null) {
        break missingId;
      }

      return new GridItemRecycledPhotoChildBinding((RelativeLayout) rootView, cbSelect,
          ivRecycledPhoto);
    }
    // If cb_select is missing, iv_recycled_photo is never searched and the message names
    // cb_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
