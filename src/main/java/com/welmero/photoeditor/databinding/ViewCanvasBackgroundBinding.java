/*
 * Builds a typed holder for a layout whose root is a RelativeLayout with one required RecyclerView
 * child. Callers either inflate the layout with one of the two inflate methods or pass an existing
 * view tree to bind. Both paths end in bind, which looks up the child by id and then either
 * returns a holder or throws.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewBackground;

  private ViewCanvasBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewBackground) {
    this.rootView = rootView;
    this.recyclerviewBackground = recyclerviewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCanvasBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCanvasBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_canvas_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCanvasBackgroundBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview_background;
      RecyclerView recyclerviewBackground = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ViewCanvasBackgroundBinding((RelativeLayout) rootView, recyclerviewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
