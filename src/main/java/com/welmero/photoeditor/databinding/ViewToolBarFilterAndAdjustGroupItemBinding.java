/*
 * Binds the filter-and-adjust group item layout, a FrameLayout root with a title TextView and a
 * plain View line beneath it, to typed fields. inflate creates the layout unattached and delegates
 * to bind; bind finds both children by id in a fixed order and throws on the first absent one, so
 * a returned binding always holds two non-null children.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarFilterAndAdjustGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitleLayoutGroup;

  @NonNull
  public final View tvTitleLayoutGroupBottomLine;

  private ViewToolBarFilterAndAdjustGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitleLayoutGroup, @NonNull View tvTitleLayoutGroupBottomLine) {
    this.rootView = rootView;
    this.tvTitleLayoutGroup = tvTitleLayoutGroup;
    this.tvTitleLayoutGroupBottomLine = tvTitleLayoutGroupBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarFilterAndAdjustGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFilterAndAdjustGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the returned root is the layout's
    // own root, not parent.
    View root = inflater.inflate(R.layout.view_tool_bar_filter_and_adjust_group_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFilterAndAdjustGroupItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_title_layout_group;
      TextView tvTitleLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutGroup == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_group_bottom_line;
      View tvTitleLayoutGroupBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutGroupBottomLine == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a FrameLayout; any other root type
      // fails here with ClassCastException.
      return new ViewToolBarFilterAndAdjustGroupItemBinding((FrameLayout) rootView,
          tvTitleLayoutGroup, tvTitleLayoutGroupBottomLine);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
