/*
 * Binds the dialog_fragment_free_trial_vip_resource layout to typed fields for its root
 * LinearLayout and five child views. The inflate overloads create the view tree and delegate to
 * bind. bind looks up two AppCompatImageViews and three AppCompatTextViews in a fixed order and
 * throws at the first one missing. Otherwise it calls the private constructor, so a returned
 * instance never holds a null view.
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
public final class DialogFragmentFreeTrialVipResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivFreeTrialVipResourceHeader;

  @NonNull
  public final AppCompatTextView tvFreeTrialVipResourceConfirm;

  @NonNull
  public final AppCompatTextView tvFreeTrialVipResourceMsg;

  @NonNull
  public final AppCompatTextView tvFreeTrialVipResourceTitle;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private DialogFragmentFreeTrialVipResourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatImageView ivFreeTrialVipResourceHeader,
      @NonNull AppCompatTextView tvFreeTrialVipResourceConfirm,
      @NonNull AppCompatTextView tvFreeTrialVipResourceMsg,
      @NonNull AppCompatTextView tvFreeTrialVipResourceTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivFreeTrialVipResourceHeader = ivFreeTrialVipResourceHeader;
    this.tvFreeTrialVipResourceConfirm = tvFreeTrialVipResourceConfirm;
    this.tvFreeTrialVipResourceMsg = tvFreeTrialVipResourceMsg;
    this.tvFreeTrialVipResourceTitle = tvFreeTrialVipResourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFreeTrialVipResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment. The root
    // then has no parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFreeTrialVipResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. With true,
    // inflate would return parent, and the later LinearLayout cast in bind would apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_free_trial_vip_resource, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFreeTrialVipResourceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID whose view could not
    // be found.
    missingId: {
      id = R.id.iv_dialog_close;
      // The search covers the views under rootView; a null here means the layout has no descendant
      // with iv_dialog_close.
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_free_trial_vip_resource_header;
      AppCompatImageView ivFreeTrialVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTrialVipResourceHeader == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_vip_resource_confirm;
      AppCompatTextView tvFreeTrialVipResourceConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialVipResourceConfirm == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_vip_resource_msg;
      AppCompatTextView tvFreeTrialVipResourceMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialVipResourceMsg == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_vip_resource_title;
      AppCompatTextView tvFreeTrialVipResourceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialVipResourceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new DialogFragmentFreeTrialVipResourceBinding((LinearLayout) rootView, ivDialogClose,
          ivFreeTrialVipResourceHeader, tvFreeTrialVipResourceConfirm, tvFreeTrialVipResourceMsg,
          tvFreeTrialVipResourceTitle);
    }
    // getResourceName turns the numeric ID into a readable name. For example, a missing message
    // view gives package:id/tv_free_trial_vip_resource_msg in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
