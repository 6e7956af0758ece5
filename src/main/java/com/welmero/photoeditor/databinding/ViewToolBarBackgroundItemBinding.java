/*
 * Binds the toolbar background item layout: inflate creates the views and hands the root to bind,
 * which finds three required children in a fixed order and returns them as typed fields. A child
 * that cannot be found stops the lookup and throws a NullPointerException naming its resource. The
 * binding keeps only final view references.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.linwg.org.lib.LCardView;

/** Bindings for {@code ViewToolBarBackgroundItem}. */
public final class ViewToolBarBackgroundItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LCardView cardviewBackground;

  @NonNull public final ImageView ivBackgroundPreview;

  @NonNull public final View viewBorder;

  private ViewToolBarBackgroundItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LCardView cardviewBackground,
      @NonNull ImageView ivBackgroundPreview,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.cardviewBackground = cardviewBackground;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and the attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the first view not
    // found. For example, if cardview_background is found but iv_background_preview is not, the
    // message names iv_background_preview and view_border is never checked.
    missingId: {
      id = R.id.cardview_background;
      LCardView cardviewBackground = (LCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewBackground == null) {
        break missingId;
      }

      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the child casts above do
      // the same for views of the wrong type.
      return new ViewToolBarBackgroundItemBinding((ConstraintLayout) rootView, cardviewBackground,
          ivBackgroundPreview, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
