/*
 * Inflates the filter-group item layout and binds its single title TextView, failing unless that
 * view exists and the root is a RelativeLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarFilterGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleFilterGroup;

  private ViewToolBarFilterGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleFilterGroup) {
    this.rootView = rootView;
    this.tvTitleFilterGroup = tvTitleFilterGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarFilterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFilterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so params fit the parent; addView then
    // attaches it, and a null parent with attachToParent true throws NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.view_tool_bar_filter_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFilterGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always tv_title_filter_group when the block is left, and the
    // exception names that view.
    missingId: {
      id = R.id.tv_title_filter_group;
      TextView tvTitleFilterGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilterGroup == null) {
        break missingId;
      }

      // The cast happens only after the title was found; a root that is not a RelativeLayout then
      // throws ClassCastException.
      return new ViewToolBarFilterGroupItemBinding((RelativeLayout) rootView, tvTitleFilterGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
