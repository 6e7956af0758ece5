package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentSubscribeSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivProLicense;

  @NonNull
  public final TextView tvBtnOk;

  /**
   * Private, so only bind creates instances, after the null checks.
   */
  private DialogFragmentSubscribeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivProLicense, @NonNull TextView tvBtnOk) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivProLicense = ivProLicense;
    this.tvBtnOk = tvBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attachToParent true calls addView on it, so
   * it must then be non-null.
   */
  @NonNull
  public static DialogFragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_subscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscribeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id naming that view. If iv_cancel exists but iv_pro_license
    // does not, the message names iv_pro_license and tv_btn_ok is never searched.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_pro_license;
      ImageView ivProLicense = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_license);
      if (ivProLicense == null) {
        break missingId;
      }

      id = R.id.tv_btn_ok;
      TextView tvBtnOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_ok);
      if (tvBtnOk == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's outermost element.
      return new DialogFragmentSubscribeSuccessBinding((LinearLayout) rootView, ivCancel, ivProLicense,
          tvBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
