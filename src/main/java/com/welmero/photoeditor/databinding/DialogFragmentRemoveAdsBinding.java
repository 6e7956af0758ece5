/*
 * Binds the remove-ads dialog layout, a ConstraintLayout, to seven typed children: two image
 * views, three text views and two plain views. Either inflate overload hands the inflated root to
 * bind. bind looks up each child in a fixed order and throws a NullPointerException naming the
 * first missing id. Only a complete set reaches the private constructor, so every public field of
 * a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class DialogFragmentRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemoveAdsClose;

  @NonNull
  public final AppCompatImageView ivRemoveAdsImg;

  @NonNull
  public final AppCompatTextView tvRemoveAdsSubtitle;

  @NonNull
  public final AppCompatTextView tvRemoveAdsTitle;

  @NonNull
  public final AppCompatTextView tvRemoveAdsUpgrade;

  @NonNull
  public final View vRemoveAdsBg;

  @NonNull
  public final View vRemoveAdsPlaceholder;

  private DialogFragmentRemoveAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRemoveAdsClose, @NonNull AppCompatImageView ivRemoveAdsImg,
      @NonNull AppCompatTextView tvRemoveAdsSubtitle, @NonNull AppCompatTextView tvRemoveAdsTitle,
      @NonNull AppCompatTextView tvRemoveAdsUpgrade, @NonNull View vRemoveAdsBg,
      @NonNull View vRemoveAdsPlaceholder) {
    this.rootView = rootView;
    this.ivRemoveAdsClose = ivRemoveAdsClose;
    this.ivRemoveAdsImg = ivRemoveAdsImg;
    this.tvRemoveAdsSubtitle = tvRemoveAdsSubtitle;
    this.tvRemoveAdsTitle = tvRemoveAdsTitle;
    this.tvRemoveAdsUpgrade = tvRemoveAdsUpgrade;
    this.vRemoveAdsBg = vRemoveAdsBg;
    this.vRemoveAdsPlaceholder = vRemoveAdsPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag, because with true the inflater would return
    // the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_fragment_remove_ads, parent, false);
    if (attachToParent) {
      // The manual attach assumes parent is non-null, so a null parent with attachToParent true
      // fails in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRemoveAdsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves id pointing at the failed
    // lookup for the error message.
    missingId: {
      id = R.id.iv_remove_ads_close;
      // Image and text lookups are cast to AppCompat types, so a view found under the id but of an
      // unrelated class throws ClassCastException instead of being reported as missing.
      AppCompatImageView ivRemoveAdsClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_remove_ads_close);
      if (ivRemoveAdsClose == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads_img;
      AppCompatImageView ivRemoveAdsImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_remove_ads_img);
      if (ivRemoveAdsImg == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads_subtitle;
      AppCompatTextView tvRemoveAdsSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remove_ads_subtitle);
      if (tvRemoveAdsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads_title;
      AppCompatTextView tvRemoveAdsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remove_ads_title);
      if (tvRemoveAdsTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads_upgrade;
      AppCompatTextView tvRemoveAdsUpgrade = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remove_ads_upgrade);
      if (tvRemoveAdsUpgrade == null) {
        break missingId;
      }

      id = R.id.v_remove_ads_bg;
      // Both background and placeholder are kept as plain View, so no cast is done and any widget
      // with these ids passes.
      View vRemoveAdsBg = ViewBindings.findChildViewById(rootView, R.id.v_remove_ads_bg);
      if (vRemoveAdsBg == null) {
        break missingId;
      }

      id = R.id.v_remove_ads_placeholder;
      View vRemoveAdsPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_remove_ads_placeholder);
      if (vRemoveAdsPlaceholder == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed, and the root must be a ConstraintLayout or the
      // cast fails.
      return new DialogFragmentRemoveAdsBinding((ConstraintLayout) rootView, ivRemoveAdsClose,
          ivRemoveAdsImg, tvRemoveAdsSubtitle, tvRemoveAdsTitle, tvRemoveAdsUpgrade, vRemoveAdsBg,
          vRemoveAdsPlaceholder);
    }
    // The exception text ends with the full resource name of the missing id, of the form
    // package:id/v_remove_ads_bg when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
