/*
 * Binds the blur-background toolbar panel: a RelativeLayout root holding a RelativeLayout
 * container and a RecyclerView list. bind looks up the container before the list and stops at the
 * first one missing, reporting its resource name in a NullPointerException. inflate simply creates
 * the layout and feeds it to bind. Nothing here sets an adapter or layout manager on the
 * RecyclerView, so the caller must supply them.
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
public final class ViewToolBarBlurBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdjustContainer;

  @NonNull
  public final RecyclerView rvBlurList;

  private ViewToolBarBlurBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdjustContainer, @NonNull RecyclerView rvBlurList) {
    this.rootView = rootView;
    this.rlAdjustContainer = rlAdjustContainer;
    this.rvBlurList = rvBlurList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBlurBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBlurBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the panel itself; the optional attach to parent happens
    // just after.
    View root = inflater.inflate(R.layout.view_tool_bar_blur_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBlurBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_adjust_container;
      RelativeLayout rlAdjustContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAdjustContainer == null) {
        break missingId;
      }

      // Reached only when rl_adjust_container exists, so a layout missing both views reports
      // rl_adjust_container.
      id = R.id.rv_blur_list;
      RecyclerView rvBlurList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBlurList == null) {
        break missingId;
      }

      return new ViewToolBarBlurBackgroundBinding((RelativeLayout) rootView, rlAdjustContainer,
          rvBlurList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
