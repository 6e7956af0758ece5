/*
 * Binds the view_item_pro layout, a LinearLayout root with an image child and a text child, to
 * final fields. inflate always produces the layout's own root and hands it to bind. bind resolves
 * the image first and the text second, and the first one absent is named in the thrown exception.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewItemProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProItemImage;

  @NonNull
  public final TextView tvProItemText;

  private ViewItemProBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProItemImage,
      @NonNull TextView tvProItemText) {
    this.rootView = rootView;
    this.ivProItemImage = ivProItemImage;
    this.tvProItemText = tvProItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent-supplied layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pro_item_image;
      ImageView ivProItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProItemImage == null) {
        break missingId;
      }

      // Reusing id for the second lookup lets the error path report whichever child failed; for
      // example, it names tv_pro_item_text when only the image exists.
      id = R.id.tv_pro_item_text;
      TextView tvProItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProItemText == null) {
        break missingId;
      }

      return new ViewItemProBinding((LinearLayout) rootView, ivProItemImage, tvProItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
