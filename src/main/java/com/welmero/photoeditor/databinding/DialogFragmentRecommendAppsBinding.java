/*
 * Binds the recommend-apps dialog layout, whose root is a LinearLayout, to four typed child views:
 * a close icon, a header image and two text views. Either inflate overload ends in bind, which
 * checks the four ids in order and throws on the first one absent. Only when all four are found
 * does the private constructor store them.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class DialogFragmentRecommendAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivResourceHeader;

  @NonNull
  public final AppCompatTextView tvResourceConfirm;

  @NonNull
  public final AppCompatTextView tvResourceTitle;

  private DialogFragmentRecommendAppsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose, @NonNull AppCompatImageView ivResourceHeader,
      @NonNull AppCompatTextView tvResourceConfirm, @NonNull AppCompatTextView tvResourceTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivResourceHeader = ivResourceHeader;
    this.tvResourceConfirm = tvResourceConfirm;
    this.tvResourceTitle = tvResourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_recommend_apps, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break exits with id naming the view that could
    // not be found.
    missingId: {
      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_resource_header;
      AppCompatImageView ivResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_resource_header);
      if (ivResourceHeader == null) {
        break missingId;
      }

      id = R.id.tv_resource_confirm;
      AppCompatTextView tvResourceConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_resource_confirm);
      if (tvResourceConfirm == null) {
        break missingId;
      }

      id = R.id.tv_resource_title;
      AppCompatTextView tvResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_resource_title);
      if (tvResourceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, and any other class throws
      // ClassCastException here.
      return new DialogFragmentRecommendAppsBinding((LinearLayout) rootView, ivDialogClose,
          ivResourceHeader, tvResourceConfirm, tvResourceTitle);
    }
    // The NullPointerException here signals a layout that lacks a required view, not a null
    // argument. Its message carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
