/*
 * Exposes the dialog_fragment_email_confirm layout as typed fields: one editable input and three
 * text views under a ConstraintLayout root. Callers use inflate, which builds the tree and passes
 * its root to bind. bind resolves the four children in a fixed order, casting each, and constructs
 * the binding only when none is missing; otherwise it throws with that child's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding. bind's cast requires the element with this id to be an
   * AppCompatEditText or a subclass.
   */
  @NonNull
  public final AppCompatEditText etEmailConfirmInput;

  @NonNull
  public final AppCompatTextView tvEmailConfirmCancel;

  @NonNull
  public final AppCompatTextView tvEmailConfirmSend;

  @NonNull
  public final AppCompatTextView tvEmailConfirmTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private DialogFragmentEmailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEmailConfirmInput,
      @NonNull AppCompatTextView tvEmailConfirmCancel,
      @NonNull AppCompatTextView tvEmailConfirmSend, @NonNull AppCompatTextView tvEmailConfirmTitle) {
    this.rootView = rootView;
    this.etEmailConfirmInput = etEmailConfirmInput;
    this.tvEmailConfirmCancel = tvEmailConfirmCancel;
    this.tvEmailConfirmSend = tvEmailConfirmSend;
    this.tvEmailConfirmTitle = tvEmailConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEmailConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_email_confirm_input;
      // A null result jumps past the return straight to the exception after the block.
      AppCompatEditText etEmailConfirmInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_email_confirm_input);
      if (etEmailConfirmInput == null) {
        break missingId;
      }

      id = R.id.tv_email_confirm_cancel;
      AppCompatTextView tvEmailConfirmCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_email_confirm_cancel);
      if (tvEmailConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_email_confirm_send;
      AppCompatTextView tvEmailConfirmSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_email_confirm_send);
      if (tvEmailConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_email_confirm_title;
      AppCompatTextView tvEmailConfirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_email_confirm_title);
      if (tvEmailConfirmTitle == null) {
        break missingId;
      }

      return new DialogFragmentEmailConfirmBinding((ConstraintLayout) rootView, etEmailConfirmInput,
          tvEmailConfirmCancel, tvEmailConfirmSend, tvEmailConfirmTitle);
    }
    // id equals whichever of the four lookups failed first, because each assignment comes before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
