/*
 * Binds a layout rooted at a CardView holding an icon and a selection-border view. The inflate
 * overloads load the layout and pass the root to bind. bind resolves both descendants in order,
 * returning the binding or throwing with the first missing id's name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewBlurSetSrcBitmapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewSelectedBorder;

  private ViewBlurSetSrcBitmapBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull View viewSelectedBorder) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlurSetSrcBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlurSetSrcBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_blur_set_src_bitmap,
        parent, false);
    if (attachToParent) {
      // The inflater is always told not to attach, so attaching happens here. A null parent with
      // the flag set throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlurSetSrcBitmapBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this block's exit. id is set before each search, so after a break it
    // identifies the missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This id comes from the photoeditor constants, while iv_icon uses the imported croppylib
      // ones. Both must match the ids in the inflated layout, or the lookup reports a missing
      // view.
      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_selected_border;
      View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // The root must be a CardView. This cast happens only after both lookups succeed, so a wrong
      // root type throws ClassCastException here.
      return new ViewBlurSetSrcBitmapBinding((CardView) rootView, ivIcon, viewSelectedBorder);
    }
    // For example, if iv_icon is absent, the break fires before view_selected_border is tried, and
    // the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
