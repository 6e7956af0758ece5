/*
 * Binds the request-error dialog layout, a ConstraintLayout, to three text views. Inflating leads
 * to bind, which finds each view by id in order and throws a NullPointerException naming the first
 * one missing. Only a full set reaches the private constructor.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class DialogFragmentRequestErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentRequestErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContext, @NonNull TextView tvContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContext = tvContext;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root for bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRequestErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the failed view.
    missingId: {
      id = R.id.tv_context;
      TextView tvContext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_context);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      // This id comes from the croppylib R class rather than the app's R. The lookup succeeds only
      // if the inflated layout holds a view whose id equals that constant.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentRequestErrorBinding((ConstraintLayout) rootView, tvContext,
          tvContinue, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
