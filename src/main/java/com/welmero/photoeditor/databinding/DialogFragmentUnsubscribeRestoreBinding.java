/*
 * Binds the six views of the dialog_fragment_unsubscribe_restore layout to final fields under a
 * RelativeLayout root: a loading FrameLayout, a close image and four TextViews. Both inflate
 * overloads inflate the layout and route the root through bind. bind checks each id in a fixed
 * order and calls the private constructor only once all six views are found. It throws with the
 * first missing view's resource name, so an existing instance never holds a null field.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentUnsubscribeRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout, which is the type the cast in bind requires for the view under
   * fl_unsubscribe_restore_loading_container.
   */
  @NonNull
  public final FrameLayout flUnsubscribeRestoreLoadingContainer;

  /**
   * Typed as plain ImageView, so the cast in bind also accepts any ImageView subclass placed under
   * this id.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvUnsubscribeRestoreContinue;

  @NonNull
  public final TextView tvUnsubscribeRestoreDesc;

  @NonNull
  public final TextView tvUnsubscribeRestoreDiscount;

  @NonNull
  public final TextView tvUnsubscribeRestorePrice;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked for null.
   */
  private DialogFragmentUnsubscribeRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUnsubscribeRestoreLoadingContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvUnsubscribeRestoreContinue, @NonNull TextView tvUnsubscribeRestoreDesc,
      @NonNull TextView tvUnsubscribeRestoreDiscount, @NonNull TextView tvUnsubscribeRestorePrice) {
    this.rootView = rootView;
    this.flUnsubscribeRestoreLoadingContainer = flUnsubscribeRestoreLoadingContainer;
    this.ivClose = ivClose;
    this.tvUnsubscribeRestoreContinue = tvUnsubscribeRestoreContinue;
    this.tvUnsubscribeRestoreDesc = tvUnsubscribeRestoreDesc;
    this.tvUnsubscribeRestoreDiscount = tvUnsubscribeRestoreDiscount;
    this.tvUnsubscribeRestorePrice = tvUnsubscribeRestorePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnsubscribeRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnsubscribeRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs.
    // Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_fragment_unsubscribe_restore, parent, false);
    // This branch needs a non-null parent; with null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnsubscribeRestoreBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup below jumps past the return to the throw after this block.
    missingId: {
      id = R.id.fl_unsubscribe_restore_loading_container;
      FrameLayout flUnsubscribeRestoreLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUnsubscribeRestoreLoadingContainer == null) {
        break missingId;
      }

      // This id is read from the R class in com.ironsource.sdk.mediation rather than the app's R.
      // The lookup matches by int value, so it finds whichever view in this layout carries that
      // value.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_restore_continue;
      TextView tvUnsubscribeRestoreContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeRestoreContinue == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_restore_desc;
      TextView tvUnsubscribeRestoreDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeRestoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_restore_discount;
      TextView tvUnsubscribeRestoreDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeRestoreDiscount == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_restore_price;
      TextView tvUnsubscribeRestorePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeRestorePrice == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the root to be a RelativeLayout
      // and otherwise throws ClassCastException.
      return new DialogFragmentUnsubscribeRestoreBinding((RelativeLayout) rootView,
          flUnsubscribeRestoreLoadingContainer, ivClose, tvUnsubscribeRestoreContinue,
          tvUnsubscribeRestoreDesc, tvUnsubscribeRestoreDiscount, tvUnsubscribeRestorePrice);
    }
    // For example, if the first five views are present but tv_unsubscribe_restore_price is
    // missing, id holds that value and the message ends in "id/tv_unsubscribe_restore_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
