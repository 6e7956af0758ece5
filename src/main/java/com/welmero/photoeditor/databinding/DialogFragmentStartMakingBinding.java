package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentStartMakingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, so callers can use constraint-specific
   * APIs on the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDialogFragmentStartMaking;

  /**
   * A ConstraintLayout nested inside the root and distinct from it. bind finds it among the root's
   * descendants like any other child.
   */
  @NonNull
  public final ConstraintLayout clDialogFragmentStartShow;

  @NonNull
  public final AppCompatImageView ivDialogFragmentExampleShow;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPeople;

  @NonNull
  public final AppCompatImageView ivDialogFragmentRectPeople;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsLine;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsLineA;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsScissor;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsScissor1;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsScissor1A;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsScissorA;

  @NonNull
  public final AppCompatImageView ivDialogFragmentTutorialsSharePreviewBackground;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind exactly,
   * since many parameters share the AppCompatImageView type. A swap there would compile but wire
   * the wrong views to the fields.
   */
  private DialogFragmentStartMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDialogFragmentStartMaking,
      @NonNull ConstraintLayout clDialogFragmentStartShow,
      @NonNull AppCompatImageView ivDialogFragmentExampleShow,
      @NonNull AppCompatImageView ivDialogFragmentPeople,
      @NonNull AppCompatImageView ivDialogFragmentRectPeople,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsLine,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsLineA,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsScissor,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsScissor1,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsScissor1A,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsScissorA,
      @NonNull AppCompatImageView ivDialogFragmentTutorialsSharePreviewBackground) {
    this.rootView = rootView;
    this.btnDialogFragmentStartMaking = btnDialogFragmentStartMaking;
    this.clDialogFragmentStartShow = clDialogFragmentStartShow;
    this.ivDialogFragmentExampleShow = ivDialogFragmentExampleShow;
    this.ivDialogFragmentPeople = ivDialogFragmentPeople;
    this.ivDialogFragmentRectPeople = ivDialogFragmentRectPeople;
    this.ivDialogFragmentTutorialsLine = ivDialogFragmentTutorialsLine;
    this.ivDialogFragmentTutorialsLineA = ivDialogFragmentTutorialsLineA;
    this.ivDialogFragmentTutorialsScissor = ivDialogFragmentTutorialsScissor;
    this.ivDialogFragmentTutorialsScissor1 = ivDialogFragmentTutorialsScissor1;
    this.ivDialogFragmentTutorialsScissor1A = ivDialogFragmentTutorialsScissor1A;
    this.ivDialogFragmentTutorialsScissorA = ivDialogFragmentTutorialsScissorA;
    this.ivDialogFragmentTutorialsSharePreviewBackground = ivDialogFragmentTutorialsSharePreviewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout params come from no container.
   */
  @NonNull
  public static DialogFragmentStartMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to derive fitting layout params for the root. The
   * false flag keeps the returned view as the layout root, which bind needs, rather than the
   * parent. Attachment then happens through addView, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static DialogFragmentStartMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_start_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStartMakingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so on any break id names the view that was not
    // found. Lookups after the failing one are skipped. If the first three views exist but
    // iv_dialog_fragment_people does not, id is R.id.iv_dialog_fragment_people and the remaining
    // eight are never searched.
    missingId: {
      id = R.id.btn_dialog_fragment_start_making;
      AppCompatImageView btnDialogFragmentStartMaking = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_fragment_start_making);
      if (btnDialogFragmentStartMaking == null) {
        break missingId;
      }

      id = R.id.cl_dialog_fragment_start_show;
      // The cast requires the view with this ID to be a ConstraintLayout. A view of another type
      // fails with a ClassCastException, not the missing-view exception.
      ConstraintLayout clDialogFragmentStartShow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_dialog_fragment_start_show);
      if (clDialogFragmentStartShow == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_example_show;
      AppCompatImageView ivDialogFragmentExampleShow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_example_show);
      if (ivDialogFragmentExampleShow == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_people;
      AppCompatImageView ivDialogFragmentPeople = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_people);
      if (ivDialogFragmentPeople == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_rect_people;
      AppCompatImageView ivDialogFragmentRectPeople = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_rect_people);
      if (ivDialogFragmentRectPeople == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_line;
      AppCompatImageView ivDialogFragmentTutorialsLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_line);
      if (ivDialogFragmentTutorialsLine == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_line_a;
      AppCompatImageView ivDialogFragmentTutorialsLineA = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_line_a);
      if (ivDialogFragmentTutorialsLineA == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_scissor;
      AppCompatImageView ivDialogFragmentTutorialsScissor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_scissor);
      if (ivDialogFragmentTutorialsScissor == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_scissor_1;
      AppCompatImageView ivDialogFragmentTutorialsScissor1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_scissor_1);
      if (ivDialogFragmentTutorialsScissor1 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_scissor_1_a;
      AppCompatImageView ivDialogFragmentTutorialsScissor1A = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_scissor_1_a);
      if (ivDialogFragmentTutorialsScissor1A == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_tutorials_scissor_a;
      AppCompatImageView ivDialogFragmentTutorialsScissorA = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_scissor_a);
      if (ivDialogFragmentTutorialsScissorA == null) {
        break missingId;
      }

      // This is the last of the twelve lookups. Passing it is the only way to reach the
      // constructor call below.
      id = R.id.iv_dialog_fragment_tutorials_share_preview_background;
      AppCompatImageView ivDialogFragmentTutorialsSharePreviewBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_tutorials_share_preview_background);
      if (ivDialogFragmentTutorialsSharePreviewBackground == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new DialogFragmentStartMakingBinding((ConstraintLayout) rootView,
          btnDialogFragmentStartMaking, clDialogFragmentStartShow, ivDialogFragmentExampleShow,
          ivDialogFragmentPeople, ivDialogFragmentRectPeople, ivDialogFragmentTutorialsLine,
          ivDialogFragmentTutorialsLineA, ivDialogFragmentTutorialsScissor,
          ivDialogFragmentTutorialsScissor1, ivDialogFragmentTutorialsScissor1A,
          ivDialogFragmentTutorialsScissorA, ivDialogFragmentTutorialsSharePreviewBackground);
    }
    // getResourceName returns the fully qualified form, package, type and entry, so the message
    // identifies the exact resource. It is reached only through a break, never after a successful
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
