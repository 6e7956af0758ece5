/*
 * Binds the view_remove_limit_count_dialog layout, rooted at a RelativeLayout, to six required
 * child views, including a RadiusCardView and an AppCompatTextView. inflate creates the tree and
 * passes it to bind. bind looks up each child in order and builds the binding only if all are
 * present; otherwise it throws with the missing ID's name. Callers attach getRoot() and use the
 * public fields.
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
import androidx.viewbinding.ViewBinding;

import com.ironsource.sdk.mediation.R;
import com.welvelix.photoeditor.main.ui.view.RadiusCardView;

import androidx.viewbinding.ViewBindings;
public final class ViewRemoveLimitCountDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the inflated root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLimitContentContainer;

  @NonNull
  public final RadiusCardView rlTopContainer;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvSaveInfo;

  private ViewRemoveLimitCountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLimitContentContainer, @NonNull RadiusCardView rlTopContainer,
      @NonNull AppCompatTextView tvBtn, @NonNull TextView tvSaveInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.llLimitContentContainer = llLimitContentContainer;
    this.rlTopContainer = rlTopContainer;
    this.tvBtn = tvBtn;
    this.tvSaveInfo = tvSaveInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoveLimitCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoveLimitCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is named by its full class because R in this file is imported from
    // com.ironsource.sdk.mediation. Inflation never attaches; that is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_remove_limit_count_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoveLimitCountDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, iv_close is read through the imported
      // com.ironsource.sdk.mediation.R. id is set before every lookup, so a break leaves the
      // failing ID in it.
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_limit_content_container;
      LinearLayout llLimitContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLimitContentContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_top_container;
      RadiusCardView rlTopContainer = (RadiusCardView) ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_btn;
      AppCompatTextView tvBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_save_info;
      TextView tvSaveInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      // Reached only when all six views exist, and rootView must be a RelativeLayout for this
      // cast.
      return new ViewRemoveLimitCountDialogBinding((RelativeLayout) rootView, ivClose, llContainer,
          llLimitContentContainer, rlTopContainer, tvBtn, tvSaveInfo);
    }
    // For example, if tv_save_info is absent, the last check breaks and the message carries that
    // ID's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
