/*
 * Wraps a layout whose single FrameLayout root also serves as the exposed ad container. No child
 * lookup happens, so bind cannot fail on a missing id. It fails only on a null view or a root that
 * is not a FrameLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPosterCenterAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsPosterCenterCardContainer;

  private ViewPosterCenterAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsPosterCenterCardContainer) {
    this.rootView = rootView;
    this.adsPosterCenterCardContainer = adsPosterCenterCardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterCenterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterCenterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_poster_center_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterCenterAdBinding bind(@NonNull View rootView) {
    // The only runtime check in this binding, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so adsPosterCenterCardContainer and getRoot() return one
    // FrameLayout.
    return new ViewPosterCenterAdBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
