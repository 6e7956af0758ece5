/*
 * Wraps the view tree of the dialog_fragment_cross_code_tips layout in typed fields: a
 * ConstraintLayout root, four image views and one text view. Either inflate overload builds the
 * tree and hands its root to bind. bind looks up each child by id, casts it and passes all of them
 * to the private constructor. Because bind throws on the first id it cannot find, every instance
 * it returns has all five fields set.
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
public final class DialogFragmentCrossCodeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogFragmentContinueClose;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeBell;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeShareContinue;

  @NonNull
  public final AppCompatImageView ivDialogFragmentCrossCodeTips;

  @NonNull
  public final AppCompatTextView tvDialogFragmentCrossCodeTips;

  private DialogFragmentCrossCodeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDialogFragmentContinueClose,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeBell,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeShareContinue,
      @NonNull AppCompatImageView ivDialogFragmentCrossCodeTips,
      @NonNull AppCompatTextView tvDialogFragmentCrossCodeTips) {
    this.rootView = rootView;
    this.ivDialogFragmentContinueClose = ivDialogFragmentContinueClose;
    this.ivDialogFragmentCrossCodeBell = ivDialogFragmentCrossCodeBell;
    this.ivDialogFragmentCrossCodeShareContinue = ivDialogFragmentCrossCodeShareContinue;
    this.ivDialogFragmentCrossCodeTips = ivDialogFragmentCrossCodeTips;
    this.tvDialogFragmentCrossCodeTips = tvDialogFragmentCrossCodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCrossCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without parent LayoutParams and attaches
    // nothing, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCrossCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root rather than the parent, which is what bind expects. The parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_cross_code_tips, parent, false);
    // A true flag with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCrossCodeTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id, then breaks out of this labeled block if the view is
    // missing, which skips the return. Lookups run in this order, so when several views are absent
    // only the first one is reported.
    missingId: {
      id = R.id.iv_dialog_fragment_continue_close;
      AppCompatImageView ivDialogFragmentContinueClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_continue_close);
      if (ivDialogFragmentContinueClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_cross_code_bell;
      AppCompatImageView ivDialogFragmentCrossCodeBell = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_cross_code_bell);
      if (ivDialogFragmentCrossCodeBell == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_cross_code_share_continue;
      AppCompatImageView ivDialogFragmentCrossCodeShareContinue = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_cross_code_share_continue);
      if (ivDialogFragmentCrossCodeShareContinue == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_cross_code_tips;
      AppCompatImageView ivDialogFragmentCrossCodeTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_cross_code_tips);
      if (ivDialogFragmentCrossCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_cross_code_tips;
      AppCompatTextView tvDialogFragmentCrossCodeTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_fragment_cross_code_tips);
      if (tvDialogFragmentCrossCodeTips == null) {
        break missingId;
      }

      return new DialogFragmentCrossCodeTipsBinding((ConstraintLayout) rootView,
          ivDialogFragmentContinueClose, ivDialogFragmentCrossCodeBell,
          ivDialogFragmentCrossCodeShareContinue, ivDialogFragmentCrossCodeTips,
          tvDialogFragmentCrossCodeTips);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
