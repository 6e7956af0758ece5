/*
 * Wraps the view_layout_preview_item layout, a FrameLayout root around one required
 * SquareLayoutView, in a ViewBinding. inflate constructs the tree and calls bind. bind finds the
 * square view among the root's descendants and returns the binding, or throws with the view's
 * resource name if it is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewLayoutPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareLayoutView previewLayout;

  private ViewLayoutPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareLayoutView previewLayout) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false applies the parent's layout params to
    // the root while keeping control of attachment here.
    View root = inflater.inflate(R.layout.view_layout_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_layout;
      SquareLayoutView previewLayout = (SquareLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // Reached only with a non-null previewLayout, so the binding's field is never null.
      return new ViewLayoutPreviewItemBinding((FrameLayout) rootView, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
