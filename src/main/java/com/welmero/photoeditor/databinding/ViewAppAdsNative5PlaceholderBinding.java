/*
 * Holds typed references into a placeholder layout whose root is a RelativeLayout with one
 * required AspectRatioFrameLayout child. Either inflate overload inflates the layout and hands the
 * root to bind. Callers that already have the view can call bind directly. getRoot returns the
 * root for placing into a hierarchy.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAppAdsNative5PlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout vMediaViewContainerWrap;

  private ViewAppAdsNative5PlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioFrameLayout vMediaViewContainerWrap) {
    this.rootView = rootView;
    this.vMediaViewContainerWrap = vMediaViewContainerWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppAdsNative5PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppAdsNative5PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_native_5_placeholder,
        parent, false);
    if (attachToParent) {
      // The inflater is always called with attach set to false, so the parent only supplies layout
      // parameters and the view is attached here instead. A true flag with a null parent fails on
      // this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppAdsNative5PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup a single failure exit, and id still holds the value that
    // was searched for when the break happens.
    missingId: {
      id = R.id.v_mediaViewContainerWrap;
      AspectRatioFrameLayout vMediaViewContainerWrap = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMediaViewContainerWrap == null) {
        break missingId;
      }

      return new ViewAppAdsNative5PlaceholderBinding((RelativeLayout) rootView,
          vMediaViewContainerWrap);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the exception
    // names the view that was not found instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
