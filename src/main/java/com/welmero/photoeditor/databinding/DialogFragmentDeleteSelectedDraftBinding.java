/*
 * Maps the dialog_fragment_delete_selected_draft layout onto a binding with a LinearLayout root
 * and two text views. The inflate overloads create the views and call bind. bind looks up
 * tv_cancel, then tv_delete, and throws with the resource name of the first missing one instead of
 * returning a partial binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentDeleteSelectedDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private DialogFragmentDeleteSelectedDraftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteSelectedDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeleteSelectedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_delete_selected_draft, parent, false);
    // Requires a non-null parent when true, because addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteSelectedDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below report the right name after a
      // break.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogFragmentDeleteSelectedDraftBinding((LinearLayout) rootView, tvCancel,
          tvDelete);
    }
    // When tv_cancel is found but tv_delete is not, id still equals R.id.tv_delete here, so the
    // message ends with id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
