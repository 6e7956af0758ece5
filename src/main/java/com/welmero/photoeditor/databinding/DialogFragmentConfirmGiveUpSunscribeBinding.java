/*
 * Holds typed references to the six required children of a dialog layout whose root is a
 * LinearLayout: two AppCompat image views and four AppCompat text views. inflate creates the
 * layout and hands its root to bind, or a caller passes an existing root to bind directly. bind
 * resolves each child by ID in a fixed order and builds the object only when all six are present.
 * Otherwise it throws a NullPointerException naming the first view it could not find. No state is
 * kept beyond the final references, so a binding can be created again for each inflated view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentConfirmGiveUpSunscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivConfirmGiveUpSubscribeResourceHeader;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatTextView tvConfirmGiveUpSubscribe;

  @NonNull
  public final AppCompatTextView tvConfirmGiveUpSubscribeContinue;

  @NonNull
  public final AppCompatTextView tvConfirmGiveUpSubscribeResourceInfo;

  @NonNull
  public final AppCompatTextView tvConfirmGiveUpSubscribeResourceTitle;

  private DialogFragmentConfirmGiveUpSunscribeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivConfirmGiveUpSubscribeResourceHeader,
      @NonNull AppCompatImageView ivDialogClose, @NonNull AppCompatTextView tvConfirmGiveUpSubscribe,
      @NonNull AppCompatTextView tvConfirmGiveUpSubscribeContinue,
      @NonNull AppCompatTextView tvConfirmGiveUpSubscribeResourceInfo,
      @NonNull AppCompatTextView tvConfirmGiveUpSubscribeResourceTitle) {
    // The constructor is private and is reached only from bind once every view is found, which
    // makes the NonNull fields hold.
    this.rootView = rootView;
    this.ivConfirmGiveUpSubscribeResourceHeader = ivConfirmGiveUpSubscribeResourceHeader;
    this.ivDialogClose = ivDialogClose;
    this.tvConfirmGiveUpSubscribe = tvConfirmGiveUpSubscribe;
    this.tvConfirmGiveUpSubscribeContinue = tvConfirmGiveUpSubscribeContinue;
    this.tvConfirmGiveUpSubscribeResourceInfo = tvConfirmGiveUpSubscribeResourceInfo;
    this.tvConfirmGiveUpSubscribeResourceTitle = tvConfirmGiveUpSubscribeResourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmGiveUpSunscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmGiveUpSunscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: attaching is done separately below, so the inflated
    // root, not the parent, is what bind receives. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm_give_up_sunscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmGiveUpSunscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the ID that failed.
    missingId: {
      // Lookups go from the header image to the last text view, and this order decides which
      // missing view the error reports.
      id = R.id.iv_confirm_give_up_subscribe_resource_header;
      AppCompatImageView ivConfirmGiveUpSubscribeResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmGiveUpSubscribeResourceHeader == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_give_up_subscribe;
      AppCompatTextView tvConfirmGiveUpSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGiveUpSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_confirm_give_up_subscribe_continue;
      AppCompatTextView tvConfirmGiveUpSubscribeContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGiveUpSubscribeContinue == null) {
        break missingId;
      }

      id = R.id.tv_confirm_give_up_subscribe_resource_info;
      AppCompatTextView tvConfirmGiveUpSubscribeResourceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGiveUpSubscribeResourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_give_up_subscribe_resource_title;
      AppCompatTextView tvConfirmGiveUpSubscribeResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGiveUpSubscribeResourceTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new DialogFragmentConfirmGiveUpSunscribeBinding((LinearLayout) rootView,
          ivConfirmGiveUpSubscribeResourceHeader, ivDialogClose, tvConfirmGiveUpSubscribe,
          tvConfirmGiveUpSubscribeContinue, tvConfirmGiveUpSubscribeResourceInfo,
          tvConfirmGiveUpSubscribeResourceTitle);
    }
    // The numeric ID is turned into its resource name so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
