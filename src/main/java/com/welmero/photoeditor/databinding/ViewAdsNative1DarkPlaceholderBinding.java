/*
 * Binds the dark placeholder for the first native ad layout. The layout has no child views to look
 * up, so the binding holds only its LinearLayout root. inflate builds the layout and bind wraps
 * whatever root it is given.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewAdsNative1DarkPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAdsNative1DarkPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsNative1DarkPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsNative1DarkPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the placeholder root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ads_native_1_dark_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsNative1DarkPlaceholderBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ViewAdsNative1DarkPlaceholderBinding((LinearLayout) rootView);
  }
}
