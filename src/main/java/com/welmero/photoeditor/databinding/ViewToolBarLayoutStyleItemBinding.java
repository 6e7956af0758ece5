/*
 * Binds a layout style list item: a LinearLayout root with a selection image and a style title.
 * The inflate methods inflate the item and call bind. bind finds both children and returns the
 * binding, or throws a NullPointerException naming the first missing view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatImageView, so bind's cast requires that class or a subclass under
   * iv_selected.
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final TextView tvStyleTitle;

  private ViewToolBarLayoutStyleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull TextView tvStyleTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvStyleTitle = tvStyleTitle;
  }

  @NonNull
  public static ViewToolBarLayoutStyleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; a missing iv_selected is reported even if tv_style_title is also
    // absent.
    missingId: {
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_style_title;
      TextView tvStyleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_style_title);
      if (tvStyleTitle == null) {
        break missingId;
      }

      return new ViewToolBarLayoutStyleItemBinding((LinearLayout) rootView, ivSelected,
          tvStyleTitle);
    }
    // id is still set to the failed lookup when control arrives here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root is returned detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the item root and attachment is done
    // separately by addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tool_bar_layout_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
