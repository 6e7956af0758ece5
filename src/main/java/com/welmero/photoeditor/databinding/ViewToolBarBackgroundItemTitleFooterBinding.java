/*
 * Binds the title footer of the background toolbar, a RelativeLayout root with a single ImageView
 * child. Both inflate overloads delegate to bind, which checks the one child id and either builds
 * the binding or throws a NullPointerException. With only one lookup, that failure message always
 * names iv_background_title.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarBackgroundItemTitleFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackgroundTitle;

  private ViewToolBarBackgroundItemTitleFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackgroundTitle) {
    this.rootView = rootView;
    this.ivBackgroundTitle = ivBackgroundTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the XML root are dropped and the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_title_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_background_title;
      ImageView ivBackgroundTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      // Reached only when the child lookup succeeded. The root must really be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ViewToolBarBackgroundItemTitleFooterBinding((RelativeLayout) rootView, ivBackgroundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
