/*
 * Binds the holder_pro_res_default layout, a ConstraintLayout holding three ImageViews. inflate
 * creates the tree and passes its root to bind. bind finds each ImageView by id in a fixed order,
 * throws with the name of the first one missing, and otherwise builds the instance.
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
public final class HolderProResDefaultBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivResThumb;

  @NonNull
  public final ImageView ivResThumbBg;

  /**
   * Reached only from bind after all three lookups returned non-null views.
   */
  private HolderProResDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrame, @NonNull ImageView ivResThumb,
      @NonNull ImageView ivResThumbBg) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivResThumb = ivResThumb;
    this.ivResThumbBg = ivResThumbBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProResDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProResDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root itself is returned to bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.holder_pro_res_default, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProResDefaultBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break leaves it on the missing view. For example, if
    // iv_frame and iv_res_thumb exist but iv_res_thumb_bg does not, the message names
    // iv_res_thumb_bg.
    missingId: {
      id = R.id.iv_frame;
      // Each cast to ImageView also checks the view's class, throwing ClassCastException for a
      // mismatched type.
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_res_thumb;
      ImageView ivResThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResThumb == null) {
        break missingId;
      }

      id = R.id.iv_res_thumb_bg;
      ImageView ivResThumbBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResThumbBg == null) {
        break missingId;
      }

      return new HolderProResDefaultBinding((ConstraintLayout) rootView, ivFrame, ivResThumb,
          ivResThumbBg);
    }
    // getResourceName expands the failing id to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
