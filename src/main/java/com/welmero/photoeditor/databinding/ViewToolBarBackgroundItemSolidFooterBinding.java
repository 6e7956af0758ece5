/*
 * Binds the solid footer layout, whose root is a RelativeLayout and whose only required child is
 * the preview image. inflate creates the views and delegates to bind, which wraps them or throws a
 * NullPointerException naming iv_background_preview.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** Bindings for {@code ViewToolBarBackgroundItemSolidFooter}. */
public final class ViewToolBarBackgroundItemSolidFooterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the content bindings, so getRoot
   * returns that type.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivBackgroundPreview;

  private ViewToolBarBackgroundItemSolidFooterBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivBackgroundPreview) {
    this.rootView = rootView;
    this.ivBackgroundPreview = ivBackgroundPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_solid_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidFooterBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure here always reports iv_background_preview.
    missingId: {
      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ViewToolBarBackgroundItemSolidFooterBinding((RelativeLayout) rootView,
          ivBackgroundPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
