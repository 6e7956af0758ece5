/*
 * Binds view_start_edit_layout_extra, whose root is a ConstraintLayout with no child fields.
 * inflate creates the tree and passes its root to bind, which only checks for null and casts.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStartEditLayoutExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the root, since this binding exposes no child views.
   */
  private ViewStartEditLayoutExtraBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditLayoutExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditLayoutExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.view_start_edit_layout_extra, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditLayoutExtraBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure path before the cast; a
    // non-ConstraintLayout root still fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStartEditLayoutExtraBinding((ConstraintLayout) rootView);
  }
}
