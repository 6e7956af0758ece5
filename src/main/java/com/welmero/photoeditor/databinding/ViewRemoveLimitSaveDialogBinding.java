/*
 * Binds a save-dialog layout to typed fields: inflate builds the view tree and passes its root to
 * bind, which finds six required child views by id and keeps them, with the root, in final fields.
 * Callers that already have an inflated tree can call bind directly. If any required view is
 * absent, bind throws instead of returning, so a returned binding never holds a null view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewRemoveLimitSaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAfter;

  @NonNull
  public final RoundedImageView ivBefore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSaveInfo;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ViewRemoveLimitSaveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAfter, @NonNull RoundedImageView ivBefore,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTopContainer, @NonNull TextView tvBtn,
      @NonNull TextView tvSaveInfo) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivClose = ivClose;
    this.rlTopContainer = rlTopContainer;
    this.tvBtn = tvBtn;
    this.tvSaveInfo = tvSaveInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoveLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoveLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout parameters from it, and
    // attaching is then done by hand. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_remove_limit_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoveLimitSaveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If iv_after is
    // found but iv_before is not, the block exits with id equal to R.id.iv_before and the later
    // lookups are skipped.
    missingId: {
      id = R.id.iv_after;
      RoundedImageView ivAfter = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      RoundedImageView ivBefore = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_save_info;
      TextView tvSaveInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewRemoveLimitSaveDialogBinding((ConstraintLayout) rootView, ivAfter, ivBefore,
          ivClose, rlTopContainer, tvBtn, tvSaveInfo);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
