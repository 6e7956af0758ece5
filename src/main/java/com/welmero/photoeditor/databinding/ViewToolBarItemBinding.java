/*
 * Holds typed references to the icon, label and tip image of one tool bar item layout whose root
 * is a RelativeLayout. Both inflate methods end in bind, and callers that already have the
 * inflated view can call bind directly. bind looks up all three children and returns an instance
 * only when each one is found; otherwise it throws, naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView funcItemImage;

  @NonNull
  public final TextView funcItemText;

  @NonNull
  public final ImageView ivTip;

  private ViewToolBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView funcItemImage, @NonNull TextView funcItemText, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.funcItemImage = funcItemImage;
    this.funcItemText = funcItemText;
    this.ivTip = ivTip;
  }

  @NonNull
  public static ViewToolBarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and goes on to the throw below, with id
    // still holding the lookup that failed. For example, a missing func_item_text leaves id at
    // R.id.func_item_text.
    missingId: {
      id = R.id.func_item_image;
      ImageView funcItemImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.func_item_image);
      if (funcItemImage == null) {
        break missingId;
      }

      id = R.id.func_item_text;
      TextView funcItemText = (TextView) ViewBindings.findChildViewById(rootView, R.id.func_item_text);
      if (funcItemText == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tip);
      if (ivTip == null) {
        break missingId;
      }

      return new ViewToolBarItemBinding((RelativeLayout) rootView, funcItemImage, funcItemText,
          ivTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself, which is what bind needs. A true attachToParent requires a non-null
    // parent, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_tool_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
