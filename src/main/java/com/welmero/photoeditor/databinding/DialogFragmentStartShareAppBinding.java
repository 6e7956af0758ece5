package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentStartShareAppBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivIns;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final AppCompatTextView tvOkButton;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  /**
   * Private, so bind is the sole path to an instance and every field is non-null once built. The
   * four image-view parameters share a type, so argument order in bind must match this list.
   */
  private DialogFragmentStartShareAppBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivIns,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivWhatsapp,
      @NonNull AppCompatTextView tvOkButton, @NonNull AppCompatTextView tvShareTitle) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivIns = ivIns;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.tvOkButton = tvOkButton;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentStartShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the false flag keeps the layout
   * root as the returned view. If attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogFragmentStartShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_start_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStartShareAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup and is still set when a null result breaks out. For example, a
    // layout lacking iv_twitter stops here with id equal to R.id.iv_twitter, after iv_facebook and
    // iv_ins were found.
    missingId: {
      id = R.id.iv_facebook;
      AppCompatImageView ivFacebook = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_facebook);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_ins;
      AppCompatImageView ivIns = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ins);
      if (ivIns == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      AppCompatImageView ivTwitter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_twitter);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      AppCompatImageView ivWhatsapp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_whatsapp);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_ok_button;
      AppCompatTextView tvOkButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok_button);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_title);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast requires a RelativeLayout
      // at the top of the layout.
      return new DialogFragmentStartShareAppBinding((RelativeLayout) rootView, ivFacebook, ivIns,
          ivTwitter, ivWhatsapp, tvOkButton, tvShareTitle);
    }
    // Resolves the ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
