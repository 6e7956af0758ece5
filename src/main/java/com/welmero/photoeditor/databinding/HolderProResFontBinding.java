/*
 * Binds the holder_pro_res_font layout, a ConstraintLayout holding an ImageView and a TextView.
 * inflate creates the tree and hands it to bind. bind finds both by id and throws naming the first
 * one missing; otherwise it builds the instance.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HolderProResFontBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so other root types throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView tvText;

  /**
   * Called only from bind once both children are found, so neither field is null.
   */
  private HolderProResFontBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrame,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProResFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProResFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which is what bind has to
    // search.
    View root = inflater.inflate(R.layout.holder_pro_res_font, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProResFontBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // If iv_frame is missing, tv_text is never searched and the exception names iv_frame.
    missingId: {
      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new HolderProResFontBinding((ConstraintLayout) rootView, ivFrame, tvText);
    }
    // getResourceName gives the failing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
