/*
 * Binds one layout group list item: a RelativeLayout root with a single title text. The inflate
 * methods inflate the item and call bind, which either returns the binding or throws a
 * NullPointerException naming tv_title_layout_group when that text is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleLayoutGroup;

  private ViewToolBarLayoutGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleLayoutGroup) {
    this.rootView = rootView;
    this.tvTitleLayoutGroup = tvTitleLayoutGroup;
  }

  @NonNull
  public static ViewToolBarLayoutGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, id can only ever hold R.id.tv_title_layout_group when the throw below
    // runs.
    missingId: {
      id = R.id.tv_title_layout_group;
      TextView tvTitleLayoutGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_layout_group);
      if (tvTitleLayoutGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewToolBarLayoutGroupItemBinding((RelativeLayout) rootView, tvTitleLayoutGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the item gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that bind gets the item root rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tool_bar_layout_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
