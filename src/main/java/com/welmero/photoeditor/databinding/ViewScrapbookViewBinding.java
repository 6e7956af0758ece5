/*
 * Binds a layout whose RelativeLayout root is itself the photo container, so bind needs no child
 * lookup. The only checks are for a null root and for the root's type.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewScrapbookViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child of it.
   */
  @NonNull
  public final RelativeLayout viewPhotoContainer;

  private ViewScrapbookViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewPhotoContainer) {
    this.rootView = rootView;
    this.viewPhotoContainer = viewPhotoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrapbookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrapbookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scrapbook_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrapbookViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, which accept null, and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout viewPhotoContainer = (RelativeLayout) rootView;

    return new ViewScrapbookViewBinding((RelativeLayout) rootView, viewPhotoContainer);
  }
}
