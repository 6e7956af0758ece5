/*
 * Holds typed references to the five required children of a dialog layout whose root is a
 * ConstraintLayout: four AppCompat image views and one AppCompat text view. inflate creates the
 * layout and passes its root to bind, and callers may also call bind on a root they already have.
 * bind looks up the children one by one and returns a binding only if all of them exist. If any is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentContinueShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDialogFragmentContinueClose;

  @NonNull
  public final AppCompatImageView btnDialogFragmentContinueShareContinue;

  @NonNull
  public final AppCompatImageView ivDialogFragmentContinueShare;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeBell;

  @NonNull
  public final AppCompatTextView tvDialogFragmentCrossCodeTips;

  private DialogFragmentContinueShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDialogFragmentContinueClose,
      @NonNull AppCompatImageView btnDialogFragmentContinueShareContinue,
      @NonNull AppCompatImageView ivDialogFragmentContinueShare,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeBell,
      @NonNull AppCompatTextView tvDialogFragmentCrossCodeTips) {
    // Called only from bind after all five lookups succeed, so every field is set to a found view.
    this.rootView = rootView;
    this.btnDialogFragmentContinueClose = btnDialogFragmentContinueClose;
    this.btnDialogFragmentContinueShareContinue = btnDialogFragmentContinueShareContinue;
    this.ivDialogFragmentContinueShare = ivDialogFragmentContinueShare;
    this.ivDialogFragmentCrossCodeBell = ivDialogFragmentCrossCodeBell;
    this.tvDialogFragmentCrossCodeTips = tvDialogFragmentCrossCodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContinueShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContinueShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the optional attach is done by hand afterwards, so bind works
    // on the inflated root. Passing attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_fragment_continue_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContinueShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was being searched.
    missingId: {
      // The five lookups run in field order, so if several views are missing only the first of
      // them is named in the exception.
      id = R.id.btn_dialog_fragment_continue_close;
      AppCompatImageView btnDialogFragmentContinueClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFragmentContinueClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fragment_continue_share_continue;
      AppCompatImageView btnDialogFragmentContinueShareContinue = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFragmentContinueShareContinue == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_continue_share;
      AppCompatImageView ivDialogFragmentContinueShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentContinueShare == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_cross_code_bell;
      AppCompatImageView ivDialogFragmentCrossCodeBell = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentCrossCodeBell == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_cross_code_tips;
      AppCompatTextView tvDialogFragmentCrossCodeTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentCrossCodeTips == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new DialogFragmentContinueShareBinding((ConstraintLayout) rootView,
          btnDialogFragmentContinueClose, btnDialogFragmentContinueShareContinue,
          ivDialogFragmentContinueShare, ivDialogFragmentCrossCodeBell, tvDialogFragmentCrossCodeTips);
    }
    // The ID left by the failed lookup becomes a resource name, so the exception names the absent
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
