/*
 * Binds the view_graffiti_change_color layout by inflating it or taking an already inflated root,
 * then looks up its two RecyclerViews by id and holds them with the ConstraintLayout root in final
 * fields. Both inflate overloads end in bind, so every instance goes through the same checked
 * lookup. A layout missing either list fails with a NullPointerException naming the absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewGraffitiChangeColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChangeColor;

  @NonNull
  public final RecyclerView rvLocalType;

  private ViewGraffitiChangeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChangeColor, @NonNull RecyclerView rvLocalType) {
    this.rootView = rootView;
    this.rvChangeColor = rvChangeColor;
    this.rvLocalType = rvLocalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraffitiChangeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraffitiChangeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root; attaching
    // happens below, and with attachToParent true the parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.view_graffiti_change_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraffitiChangeColorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found; for example, it is R.id.rv_local_type when only rv_change_color exists.
    missingId: {
      id = R.id.rv_change_color;
      RecyclerView rvChangeColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChangeColor == null) {
        break missingId;
      }

      id = R.id.rv_local_type;
      RecyclerView rvLocalType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLocalType == null) {
        break missingId;
      }

      return new ViewGraffitiChangeColorBinding((ConstraintLayout) rootView, rvChangeColor,
          rvLocalType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
