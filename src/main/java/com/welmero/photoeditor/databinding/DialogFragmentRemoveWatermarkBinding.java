/*
 * Binds the remove-watermark dialog layout, rooted in a RelativeLayout, to a cancel ImageView and
 * two TextViews. The inflate overloads feed the layout root into bind. bind looks up the three ids
 * in order and either builds the binding or throws, naming the first id it could not find.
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
public final class DialogFragmentRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvWatermarkRemove;

  @NonNull
  public final TextView tvWatermarkWatch;

  private DialogFragmentRemoveWatermarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvWatermarkRemove,
      @NonNull TextView tvWatermarkWatch) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvWatermarkRemove = tvWatermarkRemove;
    this.tvWatermarkWatch = tvWatermarkWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root. Attaching,
    // if asked for, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRemoveWatermarkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.iv_cancel;
      // The ImageView and TextView casts accept subclasses too, but a view of an unrelated class
      // under the id throws ClassCastException.
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_watermark_remove;
      TextView tvWatermarkRemove = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_watermark_remove);
      if (tvWatermarkRemove == null) {
        break missingId;
      }

      id = R.id.tv_watermark_watch;
      TextView tvWatermarkWatch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_watermark_watch);
      if (tvWatermarkWatch == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout at the top of the layout.
      return new DialogFragmentRemoveWatermarkBinding((RelativeLayout) rootView, ivCancel,
          tvWatermarkRemove, tvWatermarkWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
