/*
 * Binds the solid-color content item layout. inflate builds it, and bind finds a border line, a
 * preview image, a selection image and a preview container, in that order, and stores them in
 * final fields. The root must be a ConstraintLayout and the container a RelativeLayout, or a cast
 * throws ClassCastException. The first child that cannot be found stops the lookups and is named
 * in a NullPointerException.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** Bindings for {@code ViewToolBarBackgroundItemSolidContent}. */
public final class ViewToolBarBackgroundItemSolidContentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View borderLine;

  @NonNull public final ImageView ivBackgroundPreview;

  @NonNull public final ImageView tvSelectFlag;

  @NonNull public final RelativeLayout viewPreviewContainer;

  private ViewToolBarBackgroundItemSolidContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View borderLine,
      @NonNull ImageView ivBackgroundPreview,
      @NonNull ImageView tvSelectFlag,
      @NonNull RelativeLayout viewPreviewContainer) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.tvSelectFlag = tvSelectFlag;
    this.viewPreviewContainer = viewPreviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_solid_content, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidContentBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error. If border_line and iv_background_preview are found but
    // tv_select_flag is not, id holds tv_select_flag at the break and view_preview_container is
    // never looked up.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.tv_select_flag;
      ImageView tvSelectFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFlag == null) {
        break missingId;
      }

      id = R.id.view_preview_container;
      // Casting to RelativeLayout throws ClassCastException if the view with this id is of another
      // type.
      RelativeLayout viewPreviewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewContainer == null) {
        break missingId;
      }

      return new ViewToolBarBackgroundItemSolidContentBinding((ConstraintLayout) rootView,
          borderLine, ivBackgroundPreview, tvSelectFlag, viewPreviewContainer);
    }
    // Turns the numeric id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
