/*
 * Binds the view_graffiti_type layout, which needs one ImageView, iv_brush_and_eraser, under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which either returns
 * a holder for the root and image or throws a NullPointerException naming the missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewGraffitiTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrushAndEraser;

  private ViewGraffitiTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrushAndEraser) {
    this.rootView = rootView;
    this.ivBrushAndEraser = ivBrushAndEraser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraffitiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraffitiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so this call returns the layout's own root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_graffiti_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraffitiTypeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still applies: the break skips the return and falls
    // into the error path with id already set.
    missingId: {
      id = R.id.iv_brush_and_eraser;
      ImageView ivBrushAndEraser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrushAndEraser == null) {
        break missingId;
      }

      return new ViewGraffitiTypeBinding((ConstraintLayout) rootView, ivBrushAndEraser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
