/*
 * Gives typed access to a border control layout: a LinearLayout root containing an icon, a
 * TickSeekBar, a value label and an inner LinearLayout container. inflate builds the tree with
 * attach set to false and adds it to the parent itself when asked. bind then checks the four
 * required children in the order the fields are declared. A binding holds only final references,
 * so its fields never change after construction.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final TickSeekBar seekBarFrame;

  @NonNull
  public final TextView tvBorderValue;

  @NonNull
  public final LinearLayout viewContainerFrame;

  private ViewCanvasBorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBorder,
      @NonNull TickSeekBar seekBarFrame, @NonNull TextView tvBorderValue,
      @NonNull LinearLayout viewContainerFrame) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.seekBarFrame = seekBarFrame;
    this.tvBorderValue = tvBorderValue;
    this.viewContainerFrame = viewContainerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCanvasBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCanvasBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take layout params suited to that parent.
    // addView then attaches the root with those params.
    View root = inflater.inflate(R.layout.view_canvas_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCanvasBorderBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    // The checks run in the order iv_border, seek_bar_frame, tv_border_value,
    // view_container_frame. This order fixes which id is named in the error when more than one
    // view is absent.
    missingId: {
      id = R.id.iv_border;
      ImageView ivBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.seek_bar_frame;
      // The cast throws ClassCastException if the view found under seek_bar_frame is not a
      // TickSeekBar.
      TickSeekBar seekBarFrame = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrame == null) {
        break missingId;
      }

      id = R.id.tv_border_value;
      TextView tvBorderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBorderValue == null) {
        break missingId;
      }

      id = R.id.view_container_frame;
      LinearLayout viewContainerFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainerFrame == null) {
        break missingId;
      }

      return new ViewCanvasBorderBinding((LinearLayout) rootView, ivBorder, seekBarFrame,
          tvBorderValue, viewContainerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
