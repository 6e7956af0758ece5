/*
 * Binds the store feature item layout: a LinearLayout root with an AppCompatImageView icon and a
 * TextView label. Callers either inflate it fresh or bind an existing tree. Either way, bind
 * checks both children by id and then returns a holder or throws a NullPointerException naming the
 * absent view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasBottomFeatureItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView funcItemImage;

  @NonNull
  public final TextView funcItemText;

  private ViewCanvasBottomFeatureItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView funcItemImage, @NonNull TextView funcItemText) {
    this.rootView = rootView;
    this.funcItemImage = funcItemImage;
    this.funcItemText = funcItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the inflated layout root even when it has
    // been attached to a parent.
    return rootView;
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_canvas_bottom_feature_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemStoreBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    // The image is checked before the text, and only the first missing id is ever reported.
    missingId: {
      id = R.id.func_item_image;
      // Because func_item_image is cast to AppCompatImageView here, this holder cannot bind a tree
      // in which that id is a plain ImageView.
      AppCompatImageView funcItemImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (funcItemImage == null) {
        break missingId;
      }

      id = R.id.func_item_text;
      TextView funcItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funcItemText == null) {
        break missingId;
      }

      return new ViewCanvasBottomFeatureItemStoreBinding((LinearLayout) rootView, funcItemImage,
          funcItemText);
    }
    // After the break, id still holds the lookup that failed, so the name reported is that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
