/*
 * Binds the view_tool_bar_adjust_item layout, a RelativeLayout root holding two ImageViews, a
 * TextView and a LinearLayout container, into public final fields. The inflate overloads create
 * the root view and hand it to bind. bind searches for the four children in field order and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarAdjustItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdjustFuncImage;

  /**
   * Typed as TextView. bind casts the view with id iv_adjust_func_text to TextView, so that view
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivAdjustFuncText;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llContainer;

  private ViewToolBarAdjustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdjustFuncImage, @NonNull TextView ivAdjustFuncText,
      @NonNull ImageView ivTip, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivAdjustFuncImage = ivAdjustFuncImage;
    this.ivAdjustFuncText = ivAdjustFuncText;
    this.ivTip = ivTip;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's RelativeLayout rather than parent.
    // When attachToParent is true the root is added explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.view_tool_bar_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarAdjustItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: a null lookup breaks to the error path with id
    // still set. For example, a missing iv_tip leaves id at R.id.iv_tip after the image and text
    // lookups have succeeded.
    missingId: {
      id = R.id.iv_adjust_func_image;
      ImageView ivAdjustFuncImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdjustFuncImage == null) {
        break missingId;
      }

      id = R.id.iv_adjust_func_text;
      TextView ivAdjustFuncText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdjustFuncText == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ViewToolBarAdjustItemBinding((RelativeLayout) rootView, ivAdjustFuncImage,
          ivAdjustFuncText, ivTip, llContainer);
    }
    // Reached only through a break. The package-qualified name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
