/*
 * Holds typed references to the five required children of a dialog layout whose root is a
 * FrameLayout: a card and four text views. Callers either inflate the layout through inflate,
 * which ends in bind, or pass an existing root straight to bind. bind finds each child by ID and
 * throws, naming the resource of the first missing view, before any binding object exists.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentCancelAiProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvExitRecommend;

  @NonNull
  public final TextView ivConfirmTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentCancelAiProcessBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvExitRecommend, @NonNull TextView ivConfirmTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    // Only bind calls this constructor, after every lookup has succeeded, so no field is ever
    // null.
    this.rootView = rootView;
    this.cvExitRecommend = cvExitRecommend;
    this.ivConfirmTitle = ivConfirmTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCancelAiProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCancelAiProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the new
    // layout root rather than the parent. parent must be non-null when attachToParent is true, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.dialog_fragment_cancel_ai_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCancelAiProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cv_exit_recommend;
      CardView cvExitRecommend = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvExitRecommend == null) {
        break missingId;
      }

      id = R.id.iv_confirm_title;
      TextView ivConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This ID is resolved through another package's R class rather than the app's own.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new DialogFragmentCancelAiProcessBinding((FrameLayout) rootView, cvExitRecommend,
          ivConfirmTitle, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric ID left by the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
