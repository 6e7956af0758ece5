/*
 * View binding for the dialog_suggest_grant_permission_toolbar layout. It holds a ConstraintLayout
 * root, one header image and four text views. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind resolves the five
 * children by id in a fixed order, building the holder only if all are present. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Final with a private constructor, so each instance comes from bind with every field non-null.
 */
public final class DialogSuggestGrantPermissionToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFreeTrialVipResourceHeader;

  @NonNull
  public final AppCompatTextView tvFreeTrialVipResourceMsg;

  @NonNull
  public final AppCompatTextView tvFreeTrialVipResourceTitle;

  @NonNull
  public final AppCompatTextView tvGrant;

  @NonNull
  public final AppCompatTextView tvTurnOff;

  private DialogSuggestGrantPermissionToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFreeTrialVipResourceHeader,
      @NonNull AppCompatTextView tvFreeTrialVipResourceMsg,
      @NonNull AppCompatTextView tvFreeTrialVipResourceTitle, @NonNull AppCompatTextView tvGrant,
      @NonNull AppCompatTextView tvTurnOff) {
    this.rootView = rootView;
    this.ivFreeTrialVipResourceHeader = ivFreeTrialVipResourceHeader;
    this.tvFreeTrialVipResourceMsg = tvFreeTrialVipResourceMsg;
    this.tvFreeTrialVipResourceTitle = tvFreeTrialVipResourceTitle;
    this.tvGrant = tvGrant;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestGrantPermissionToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestGrantPermissionToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false defers attaching. This keeps attach under
    // the attachToParent flag.
    View root = inflater.inflate(R.layout.dialog_suggest_grant_permission_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestGrantPermissionToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are missing. Only the first
      // miss, the header image here, would be named.
      id = R.id.iv_free_trial_vip_resource_header;
      AppCompatImageView ivFreeTrialVipResourceHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTrialVipResourceHeader == null) {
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

      id = R.id.tv_grant;
      AppCompatTextView tvGrant = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrant == null) {
        break missingId;
      }

      id = R.id.tv_turn_off;
      AppCompatTextView tvTurnOff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSuggestGrantPermissionToolbarBinding((ConstraintLayout) rootView,
          ivFreeTrialVipResourceHeader, tvFreeTrialVipResourceMsg, tvFreeTrialVipResourceTitle,
          tvGrant, tvTurnOff);
    }
    // Resolves the last id assigned before the break into its resource name, for example the
    // tv_grant entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
