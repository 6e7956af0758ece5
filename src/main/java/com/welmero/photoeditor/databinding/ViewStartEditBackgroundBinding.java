/*
 * Binds view_start_edit_background, a RelativeLayout root holding two AppCompatImageViews, to
 * typed fields. The inflate overloads create the tree and pass its root to bind; bind resolves
 * iv_background_title and then iv_background_title_pro_flag. It builds the holder only when both
 * are found, and otherwise throws with the missing view's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStartEditBackgroundBinding implements ViewBinding {
  /**
   * Stored after bind casts it to RelativeLayout; a root of another type stops bind with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundTitle;

  @NonNull
  public final AppCompatImageView ivBackgroundTitleProFlag;

  /**
   * Reachable only through bind, so both image fields are always set to found views.
   */
  private ViewStartEditBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackgroundTitle,
      @NonNull AppCompatImageView ivBackgroundTitleProFlag) {
    this.rootView = rootView;
    this.ivBackgroundTitle = ivBackgroundTitle;
    this.ivBackgroundTitleProFlag = ivBackgroundTitleProFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.view_start_edit_background, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_background_title;
      AppCompatImageView ivBackgroundTitle = ViewBindings.findChildViewById(rootView, R.id.iv_background_title);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.iv_background_title_pro_flag;
      AppCompatImageView ivBackgroundTitleProFlag = ViewBindings.findChildViewById(rootView, R.id.iv_background_title_pro_flag);
      // Reached only after the title image was found; a null here means id already names the pro
      // flag for the exception.
      if (ivBackgroundTitleProFlag == null) {
        break missingId;
      }

      return new ViewStartEditBackgroundBinding((RelativeLayout) rootView, ivBackgroundTitle,
          ivBackgroundTitleProFlag);
    }
    // Runs only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
