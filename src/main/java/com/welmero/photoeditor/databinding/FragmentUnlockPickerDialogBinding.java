/*
 * Holds direct references to the eight views of the fragment_unlock_picker_dialog layout, so
 * callers look each one up only once. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and throws as soon as one is
 * absent; only when all are found does it call the private constructor. getRoot then gives back
 * the ConstraintLayout at the top of the tree.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentUnlockPickerDialogBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts whatever view it is given to ConstraintLayout, so a layout
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvProDesc;

  @NonNull
  public final TextView tvProInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is set exactly
   * once and none holds null.
   */
  private FragmentUnlockPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout flLoading, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopBg, @NonNull ProgressBar pbLoading, @NonNull TextView tvProDesc,
      @NonNull TextView tvProInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flLoading = flLoading;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.pbLoading = pbLoading;
    this.tvProDesc = tvProDesc;
    this.tvProInfo = tvProInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the layout's root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentUnlockPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_unlock_picker_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. ViewBindings.findChildViewById searches the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static FragmentUnlockPickerDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each step sets id before searching. The first null result breaks out of this block with id
    // still naming that view. For example, if btn_confirm is present and fl_loading is absent, the
    // exception names fl_loading and no later view is searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // This id, like tv_title's below, is read from another module's R class, so the lookup
      // matches only if the view in this layout carries that same id value.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_pro_desc;
      TextView tvProDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tv_pro_info;
      TextView tvProInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProInfo == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentUnlockPickerDialogBinding((ConstraintLayout) rootView, btnConfirm,
          flLoading, ivClose, ivTopBg, pbLoading, tvProDesc, tvProInfo, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
