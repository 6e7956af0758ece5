/*
 * Holds the title cell of the background toolbar: a RelativeLayout root with two
 * AppCompatImageView children, a title image and a pro-flag image. inflate creates the layout and
 * hands it to bind. bind resolves both children by id, one after the other, and either returns a
 * fully populated binding or throws a NullPointerException carrying the resource name of the
 * missing view.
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
public final class ViewToolBarBackgroundItemTitleContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundTitle;

  @NonNull
  public final AppCompatImageView ivBackgroundTitleProFlag;

  private ViewToolBarBackgroundItemTitleContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackgroundTitle,
      @NonNull AppCompatImageView ivBackgroundTitleProFlag) {
    this.rootView = rootView;
    this.ivBackgroundTitle = ivBackgroundTitle;
    this.ivBackgroundTitleProFlag = ivBackgroundTitleProFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed override of ViewBinding.getRoot that returns RelativeLayout, so
    // RelativeLayout-specific calls need no cast.
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_title_content, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The view was inflated unattached first, so bind
      // always receives the item root itself, and parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemTitleContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_background_title;
      // The view found under this id must be an AppCompatImageView or a subclass; otherwise the
      // cast throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView ivBackgroundTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.iv_background_title_pro_flag;
      AppCompatImageView ivBackgroundTitleProFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitleProFlag == null) {
        break missingId;
      }

      return new ViewToolBarBackgroundItemTitleContentBinding((RelativeLayout) rootView, ivBackgroundTitle, ivBackgroundTitleProFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
