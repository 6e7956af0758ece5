/*
 * Binds the dialog_fragment_add_pic_to_layout_tip layout. It finds six required children under a
 * LinearLayout root: five text views and one AppCompatImageView, with a nested LinearLayout among
 * them. Both inflate overloads end in bind, which searches for each child in a fixed order and
 * throws at the first that is missing or cannot be cast, so every field of a returned instance is
 * non-null.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentAddPicToLayoutTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivConfirmTitle;

  @NonNull
  public final AppCompatImageView ivIsSelected;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentAddPicToLayoutTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivConfirmTitle, @NonNull AppCompatImageView ivIsSelected,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConfirmTitle = ivConfirmTitle;
    this.ivIsSelected = ivIsSelected;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddPicToLayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddPicToLayoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without
    // attaching it. addView attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_add_pic_to_layout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddPicToLayoutTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches. A break out of this block therefore leaves the
    // id of the first absent view for the error path.
    missingId: {
      id = R.id.iv_confirm_title;
      // The view under iv_confirm_title is cast to TextView. Any view that is not a TextView makes
      // this throw ClassCastException rather than take the missing-view path.
      TextView ivConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmTitle == null) {
        break missingId;
      }

      id = R.id.iv_is_selected;
      // findChildViewById searches only the views below rootView, so this id must belong to a
      // child, not to the root.
      AppCompatImageView ivIsSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      // This id comes from a different package's resource ids than the ones before it. The search
      // still runs under this root.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails after all six children were
      // found.
      return new DialogFragmentAddPicToLayoutTipBinding((LinearLayout) rootView, ivConfirmTitle,
          ivIsSelected, llContainer, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if tv_confirm is the only absent view, the first five checks pass and the sixth
    // breaks out. getResourceName then turns its id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
