/*
 * Binds one curves color item: a LinearLayout root with an inner container, a color image and a
 * color label. inflate creates the tree and bind resolves the three children by ID, building the
 * binding or throwing with the first missing ID's name.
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
public final class ViewToolBarCurvesColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by ID beneath the root; it is distinct from rootView, which is
   * never searched for this ID.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvColor;

  private ViewToolBarCurvesColorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivColor, @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivColor = ivColor;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarCurvesColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarCurvesColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params for the root while attachToRoot false defers attaching to the
    // flag; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_curves_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarCurvesColorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id at the failing ID and jumps to the error path; e.g. a missing
    // iv_color stops the search before tv_color is checked.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Root cast happens after the lookups, so a root of another type throws ClassCastException.
      return new ViewToolBarCurvesColorItemBinding((LinearLayout) rootView, itemContainer, ivColor,
          tvColor);
    }
    // Reports the first missing view by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
