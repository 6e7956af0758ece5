/*
 * Binds the dialog_fragment_end layout, whose RelativeLayout root contains two text views, an
 * image view, another text view, a LinearLayout and a CardView. inflate creates the hierarchy and
 * always finishes in bind. bind looks up the six children in declaration order, casts each to its
 * field's type and hands them to the private constructor. Any missing child stops the lookups and
 * raises a NullPointerException naming it, so no partial binding escapes.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout element behind this id need only be a TextView or a subclass
   * such as a Button.
   */
  @NonNull
  public final TextView btnDialogFragmentCancel;

  @NonNull
  public final TextView btnDialogFragmentGoIns;

  @NonNull
  public final AppCompatImageView ivDialogFragmentSuccess;

  /**
   * Held as a LinearLayout container. bind only checks its presence and type, not its children.
   */
  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final AppCompatTextView tvDialogFragmentSuccess;

  /**
   * CardView from androidx.cardview. The cast in bind needs that class or a subclass at this id.
   */
  @NonNull
  public final CardView viewDialogFragmentEnd;

  private DialogFragmentEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDialogFragmentCancel, @NonNull TextView btnDialogFragmentGoIns,
      @NonNull AppCompatImageView ivDialogFragmentSuccess, @NonNull LinearLayout llViewMore,
      @NonNull AppCompatTextView tvDialogFragmentSuccess, @NonNull CardView viewDialogFragmentEnd) {
    this.rootView = rootView;
    this.btnDialogFragmentCancel = btnDialogFragmentCancel;
    this.btnDialogFragmentGoIns = btnDialogFragmentGoIns;
    this.ivDialogFragmentSuccess = ivDialogFragmentSuccess;
    this.llViewMore = llViewMore;
    this.tvDialogFragmentSuccess = tvDialogFragmentSuccess;
    this.viewDialogFragmentEnd = viewDialogFragmentEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout itself. Attaching through addView afterwards
    // keeps bind working on the layout root whatever the flag.
    View root = inflater.inflate(R.layout.dialog_fragment_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups follow in a fixed order. For example, if both ll_view_more and
      // view_dialog_fragment_end are absent, the break at ll_view_more fires first and only that
      // id is reported.
      id = R.id.btn_dialog_fragment_cancel;
      TextView btnDialogFragmentCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_fragment_cancel);
      if (btnDialogFragmentCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fragment_go_ins;
      TextView btnDialogFragmentGoIns = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_fragment_go_ins);
      if (btnDialogFragmentGoIns == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_success;
      AppCompatImageView ivDialogFragmentSuccess = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_fragment_success);
      if (ivDialogFragmentSuccess == null) {
        break missingId;
      }

      id = R.id.ll_view_more;
      LinearLayout llViewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_view_more);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_success;
      AppCompatTextView tvDialogFragmentSuccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_fragment_success);
      if (tvDialogFragmentSuccess == null) {
        break missingId;
      }

      id = R.id.view_dialog_fragment_end;
      CardView viewDialogFragmentEnd = (CardView) ViewBindings.findChildViewById(rootView, R.id.view_dialog_fragment_end);
      if (viewDialogFragmentEnd == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogFragmentEndBinding((RelativeLayout) rootView, btnDialogFragmentCancel,
          btnDialogFragmentGoIns, ivDialogFragmentSuccess, llViewMore, tvDialogFragmentSuccess,
          viewDialogFragmentEnd);
    }
    // Only reached through a break, and id then names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
