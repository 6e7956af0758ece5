/*
 * Inflates the toolbar group item layout and binds its single title TextView under a FrameLayout
 * root.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarGroupItemBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns this same instance typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitleLayoutGroup;

  private ViewToolBarGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitleLayoutGroup) {
    this.rootView = rootView;
    this.tvTitleLayoutGroup = tvTitleLayoutGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but left detached; addView attaches it,
    // throwing NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always tv_title_layout_group when the block is left, so that is
    // the name the exception reports.
    missingId: {
      id = R.id.tv_title_layout_group;
      TextView tvTitleLayoutGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutGroup == null) {
        break missingId;
      }

      return new ViewToolBarGroupItemBinding((FrameLayout) rootView, tvTitleLayoutGroup);
    }
    // The resource name is in package:type/entry form, e.g. ending in id/tv_title_layout_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
