/*
 * Binds the dialog_fragment_not_install_ins layout to typed fields. Either inflate method builds
 * the view tree and passes its top view to bind. bind looks up each required child below that
 * view, casts it, and builds the instance through the private constructor. Because every field is
 * final and set only there, a caller holding an instance can use all four views without null
 * checks. If a required child is absent, bind throws and never returns a partial binding.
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
public final class DialogFragmentNotInstallInsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDialogFragmentCrossCode;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeBell;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeTips;

  @NonNull
  public final AppCompatTextView tvDialogFragmentCrossCodeTips;

  private DialogFragmentNotInstallInsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDialogFragmentCrossCode,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeBell,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeTips,
      @NonNull AppCompatTextView tvDialogFragmentCrossCodeTips) {
    this.rootView = rootView;
    this.btnDialogFragmentCrossCode = btnDialogFragmentCrossCode;
    this.ivDialogFragmentCrossCodeBell = ivDialogFragmentCrossCodeBell;
    this.ivDialogFragmentCrossCodeTips = ivDialogFragmentCrossCodeTips;
    this.tvDialogFragmentCrossCodeTips = tvDialogFragmentCrossCodeTips;
  }

  /**
   * Returns the top view of the layout, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams from the root's XML layout attributes, so
   * whichever container adds the view later applies its own defaults.
   */
  @NonNull
  public static DialogFragmentNotInstallInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNotInstallInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the inflated view and not the
    // parent. Attaching, if wanted, happens in the next step, which keeps the view handed to bind
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_not_install_ins, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNotInstallInsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_dialog_fragment_cross_code;
      // findChildViewById returns null instead of throwing when nothing matches. A match of
      // another class fails this cast with ClassCastException.
      AppCompatImageView btnDialogFragmentCrossCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFragmentCrossCode == null) {
        break missingId;
      }

      // Children are checked in field order. For example, if the cross button exists but the bell
      // icon does not, id still holds R.id.iv_dialog_fragment_cross_code_bell when the block is
      // left.
      id = R.id.iv_dialog_fragment_cross_code_bell;
      AppCompatImageView ivDialogFragmentCrossCodeBell = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentCrossCodeBell == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_cross_code_tips;
      AppCompatImageView ivDialogFragmentCrossCodeTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentCrossCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_cross_code_tips;
      AppCompatTextView tvDialogFragmentCrossCodeTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentCrossCodeTips == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view whose class is not ConstraintLayout.
      return new DialogFragmentNotInstallInsBinding((ConstraintLayout) rootView,
          btnDialogFragmentCrossCode, ivDialogFragmentCrossCodeBell, ivDialogFragmentCrossCodeTips,
          tvDialogFragmentCrossCodeTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into a "package:id/name"
    // string, so the message names the missing view, e.g. ending in
    // "id/iv_dialog_fragment_cross_code_bell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
