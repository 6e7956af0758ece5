/*
 * Binds the title header item, whose root is a FrameLayout with one AppCompatImageView title
 * image. It shares the footer's id iv_background_title but types it as AppCompatImageView and
 * expects a FrameLayout root, so binding it over the footer's RelativeLayout root fails at the
 * root cast. inflate builds the view tree, and bind confirms the one child exists before
 * constructing the object.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarBackgroundItemTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundTitle;

  private ViewToolBarBackgroundItemTitleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBackgroundTitle) {
    this.rootView = rootView;
    this.ivBackgroundTitle = ivBackgroundTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_title_header, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned binding rooted at the header view. A null parent
      // with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_background_title;
      AppCompatImageView ivBackgroundTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-id error below.
      return new ViewToolBarBackgroundItemTitleHeaderBinding((FrameLayout) rootView, ivBackgroundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
