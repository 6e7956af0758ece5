/*
 * View binding for the dialog_rewarded_ad_progress layout, holding a RelativeLayout root, a
 * ProgressBar and a message TextView. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. bind builds the holder only when every view is found, and
 * otherwise throws naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
public final class DialogRewardedAdProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cpbLine;

  @NonNull
  public final TextView tvMessage;

  private DialogRewardedAdProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cpbLine, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cpbLine = cpbLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedAdProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the root gets layout params from it, but passes false so the
    // view is not attached yet. Attaching is left to the step below.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.dialog_rewarded_ad_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedAdProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup assigns id first, so when a break fires, id still holds the id that failed.
      id = R.id.cpb_line;
      ProgressBar cpbLine = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpbLine == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogRewardedAdProgressBinding((RelativeLayout) rootView, cpbLine, tvMessage);
    }
    // For example, if cpb_line is found but tv_message is not, id holds R.id.tv_message here. The
    // exception message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
