/*
 * Gives typed access to the two text views of the dialog_fragment_cutout layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and defer to bind. bind resolves tv_cancel
 * and then tv_progress_cutout_wait, and constructs the binding only once both are present;
 * otherwise it throws with the missing id's name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentCutoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvProgressCutoutWait;

  private DialogFragmentCutoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvProgressCutoutWait) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvProgressCutoutWait = tvProgressCutoutWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A given parent only supplies
    // LayoutParams here and is attached by the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_cutout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCutoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The cast expects a TextView, so an element of another type under this id raises a
      // ClassCastException rather than the missing-view exception.
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress_cutout_wait;
      AppCompatTextView tvProgressCutoutWait = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress_cutout_wait);
      if (tvProgressCutoutWait == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. rootView itself must be a LinearLayout or this
      // cast throws.
      return new DialogFragmentCutoutBinding((LinearLayout) rootView, tvCancel,
          tvProgressCutoutWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
