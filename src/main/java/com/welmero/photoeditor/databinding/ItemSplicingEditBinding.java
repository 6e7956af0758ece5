/*
 * Binds the splicing edit item layout, whose RelativeLayout root also fills the image container
 * field. Because of that, bind only has to find the single image view by id before building the
 * binding, and inflate simply loads the layout and delegates to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemSplicingEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlImageContainer;

  private ItemSplicingEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlImageContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlImageContainer = rlImageContainer;
  }

  @NonNull
  public static ItemSplicingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplicingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_splicing_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplicingEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so any missing-view error from this method names
      // iv_image.
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root layout itself serves as the image container
      RelativeLayout rlImageContainer = (RelativeLayout) rootView;

      // rootView and rlImageContainer end up as the same object, so changes through either field
      // affect one view; both casts need the root to be a RelativeLayout.
      return new ItemSplicingEditBinding((RelativeLayout) rootView, ivImage, rlImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
