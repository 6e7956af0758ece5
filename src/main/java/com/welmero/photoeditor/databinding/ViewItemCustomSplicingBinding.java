/*
 * Gives typed access to the view_item_custom_splicing layout: a ConstraintLayout root and one
 * required ZoomImageView child. inflate creates the tree and passes it to bind. bind looks up the
 * zoom view, throws with its resource name if it is missing, and otherwise builds the binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.view.zoom.ZoomImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewItemCustomSplicingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView borderZoomImageView;

  /**
   * Holds the same ConstraintLayout instance as rootView; bind sets it by casting the root, not by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ViewItemCustomSplicingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomImageView borderZoomImageView, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.borderZoomImageView = borderZoomImageView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCustomSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCustomSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_custom_splicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCustomSplicingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border_zoom_image_view;
      ZoomImageView borderZoomImageView = (ZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (borderZoomImageView == null) {
        break missingId;
      }

      // The container is not searched for because it is the root view itself, so changing the
      // layout's root type breaks this cast as well as the one below.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ViewItemCustomSplicingBinding((ConstraintLayout) rootView, borderZoomImageView,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
