/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a single RecyclerView.
 * Both inflate overloads inflate that layout and pass its root to bind, which looks up the list by
 * id. If the list is absent, bind throws, and the message names the id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewNewStartEditLayoutContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutContent;

  private ViewNewStartEditLayoutContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutContent) {
    this.rootView = rootView;
    this.rvLayoutContent = rvLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewStartEditLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewStartEditLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so root is the layout's top view. When attaching is
    // asked for, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_start_edit_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewStartEditLayoutContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.rv_layout_content;
      RecyclerView rvLayoutContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutContent == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded. The cast requires the bound view's root to be a
      // ConstraintLayout.
      return new ViewNewStartEditLayoutContentBinding((ConstraintLayout) rootView, rvLayoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
