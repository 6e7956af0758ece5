/*
 * Holds typed references into the dialog_fragment_cutting layout: a ConstraintLayout root with a
 * progress bar, a text view and a plain View. inflate builds the hierarchy and always routes it
 * through bind. All of bind's id lookups must succeed before the private constructor runs, so the
 * three public fields are non-null on any returned instance.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDialogFragmentCutting;

  @NonNull
  public final AppCompatTextView tvDialogFragmentCutting;

  /**
   * Typed as a plain View, so whatever widget the layout places under this id is accepted without
   * a narrowing cast.
   */
  @NonNull
  public final View viewDialogFragmentCutting;

  private DialogFragmentCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDialogFragmentCutting,
      @NonNull AppCompatTextView tvDialogFragmentCutting, @NonNull View viewDialogFragmentCutting) {
    this.rootView = rootView;
    this.pbDialogFragmentCutting = pbDialogFragmentCutting;
    this.tvDialogFragmentCutting = tvDialogFragmentCutting;
    this.viewDialogFragmentCutting = viewDialogFragmentCutting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies LayoutParams here. Attachment happens in the addView
    // below, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_fragment_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCuttingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_dialog_fragment_cutting;
      ProgressBar pbDialogFragmentCutting = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_dialog_fragment_cutting);
      if (pbDialogFragmentCutting == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_cutting;
      AppCompatTextView tvDialogFragmentCutting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_fragment_cutting);
      if (tvDialogFragmentCutting == null) {
        break missingId;
      }

      id = R.id.view_dialog_fragment_cutting;
      // No cast is applied, so only absence can fail this lookup, unlike the progress bar and text
      // view above.
      View viewDialogFragmentCutting = ViewBindings.findChildViewById(rootView, R.id.view_dialog_fragment_cutting);
      if (viewDialogFragmentCutting == null) {
        break missingId;
      }

      // Reached once all three lookups have returned views. The root cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogFragmentCuttingBinding((ConstraintLayout) rootView, pbDialogFragmentCutting,
          tvDialogFragmentCutting, viewDialogFragmentCutting);
    }
    // Control arrives only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
