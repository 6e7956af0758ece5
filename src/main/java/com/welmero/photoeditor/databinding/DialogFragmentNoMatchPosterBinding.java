/*
 * Holds typed references to the three text views of the dialog_fragment_no_match_poster layout,
 * whose root is a RelativeLayout. Both inflate overloads hand the inflated root to bind, which
 * looks up iv_confirm_title, tv_allow and tv_refuse in that order. bind then builds the binding or
 * throws an exception naming the first id that is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentNoMatchPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivConfirmTitle;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private and called only by bind, after all three views have been found.
   */
  private DialogFragmentNoMatchPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivConfirmTitle, @NonNull TextView tvAllow, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivConfirmTitle = ivConfirmTitle;
    this.tvAllow = tvAllow;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNoMatchPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNoMatchPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides LayoutParams; when attachToParent is
    // true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_no_match_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNoMatchPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, for the error message below.
    int id;
    // Example: if tv_allow and tv_refuse are both missing, the first break leaves id at
    // R.id.tv_allow, and only that name is reported.
    missingId: {
      id = R.id.iv_confirm_title;
      TextView ivConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogFragmentNoMatchPosterBinding((RelativeLayout) rootView, ivConfirmTitle,
          tvAllow, tvRefuse);
    }
    // Reached only through a break; the resource name makes the message point at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
