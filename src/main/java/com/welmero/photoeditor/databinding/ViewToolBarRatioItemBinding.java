/*
 * Binds the image and text of one ratio list item, whose root is a FrameLayout, to final fields.
 * inflate builds the layout and passes it to bind. bind finds both children, or else throws a
 * NullPointerException naming the missing one.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarRatioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRatioImage;

  /**
   * Despite its prefix, bind casts this child to TextView, so the layout must declare a TextView,
   * or a subclass of it, under iv_ratio_text.
   */
  @NonNull
  public final TextView ivRatioText;

  private ViewToolBarRatioItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRatioImage, @NonNull TextView ivRatioText) {
    this.rootView = rootView;
    this.ivRatioImage = ivRatioImage;
    this.ivRatioText = ivRatioText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself; with a true flag and a null
    // parent, the following addView throws.
    View root = inflater.inflate(R.layout.view_tool_bar_ratio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarRatioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_ratio_image is checked first; if it is missing, the text view is not searched and the
    // error names the image id.
    missingId: {
      id = R.id.iv_ratio_image;
      ImageView ivRatioImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatioImage == null) {
        break missingId;
      }

      id = R.id.iv_ratio_text;
      TextView ivRatioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatioText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ViewToolBarRatioItemBinding((FrameLayout) rootView, ivRatioImage, ivRatioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
