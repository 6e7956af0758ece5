/*
 * Binds the inflated view_light_fx_normal layout to typed final fields, so callers reach its seven
 * child views without repeated lookups. Callers either call inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree inflated elsewhere. bind resolves each
 * child by ID in a fixed order. It then either returns a fully populated binding or throws, and
 * because the constructor is private and only bind calls it, no field of a returned binding is
 * null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewFenroVelNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatImageView ivFrameContentItemDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final RelativeLayout rlControlContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSelectedBorder;

  private ViewFenroVelNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull AppCompatImageView ivFrameContentItemDownload,
      @NonNull ImageView ivIcon, @NonNull ImageView ivProFlag,
      @NonNull RelativeLayout rlControlContainer, @NonNull TextView tvName,
      @NonNull View viewSelectedBorder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivFrameContentItemDownload = ivFrameContentItemDownload;
    this.ivIcon = ivIcon;
    this.ivProFlag = ivProFlag;
    this.rlControlContainer = rlControlContainer;
    this.tvName = tvName;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFenroVelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFenroVelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent still supplies LayoutParams for the
    // root but the inflater returns the layout's own root rather than the parent; bind needs that
    // root, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.view_light_fx_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFenroVelNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that failed.
      id = R.id.card_view;
      RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_frame_content_item_download;
      AppCompatImageView ivFrameContentItemDownload =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameContentItemDownload == null) {
        break missingId;
      }

      // This ID and the one for tv_name come from a different R class than the rest, so the layout
      // must use those exact resource IDs for these two lookups to succeed.
      id = com.elvalia.croppylib.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.rl_control_container;
      RelativeLayout rlControlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlControlContainer == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_selected_border;
      View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewFenroVelNormalBinding((ConstraintLayout) rootView, cardView,
          ivFrameContentItemDownload, ivIcon, ivProFlag, rlControlContainer, tvName,
          viewSelectedBorder);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/card_view, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
