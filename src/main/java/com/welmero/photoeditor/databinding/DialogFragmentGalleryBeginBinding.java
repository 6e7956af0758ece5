/*
 * Gives typed access to the dialog_fragment_gallery_begin layout: its ConstraintLayout root and
 * ten named descendants. Inflation always goes through bind. bind resolves the ten IDs in
 * declaration order and keeps the last ID it tried. If any lookup returns null, it reports that ID
 * through a NullPointerException. If all succeed, it builds an instance whose eleven view fields
 * are all non-null. Two of the ten looked-up views are themselves ConstraintLayouts nested below
 * the root, separate from the root returned by getRoot.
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
public final class DialogFragmentGalleryBeginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID below the root. Because the lookup searches descendants, it can
   * sit at any depth inside rootView.
   */
  @NonNull
  public final ConstraintLayout csGalleryBeginView;

  @NonNull
  public final ConstraintLayout galleryBeginBg;

  @NonNull
  public final AppCompatTextView galleryBeginContent;

  @NonNull
  public final AppCompatTextView galleryBeginTitle;

  @NonNull
  public final AppCompatImageView ivGalleryClose;

  @NonNull
  public final AppCompatImageView ivGalleryNewFeature;

  @NonNull
  public final AppCompatImageView ivGalleryTopBg;

  @NonNull
  public final AppCompatTextView tvAddGalleryLater;

  @NonNull
  public final AppCompatTextView tvAddGalleryTryNow;

  @NonNull
  public final AppCompatTextView tvBeginGalleryEnable;

  /**
   * Private, so the non-null guarantee on every field rests on bind checking each argument before
   * calling it.
   */
  private DialogFragmentGalleryBeginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csGalleryBeginView, @NonNull ConstraintLayout galleryBeginBg,
      @NonNull AppCompatTextView galleryBeginContent, @NonNull AppCompatTextView galleryBeginTitle,
      @NonNull AppCompatImageView ivGalleryClose, @NonNull AppCompatImageView ivGalleryNewFeature,
      @NonNull AppCompatImageView ivGalleryTopBg, @NonNull AppCompatTextView tvAddGalleryLater,
      @NonNull AppCompatTextView tvAddGalleryTryNow, @NonNull AppCompatTextView tvBeginGalleryEnable) {
    this.rootView = rootView;
    this.csGalleryBeginView = csGalleryBeginView;
    this.galleryBeginBg = galleryBeginBg;
    this.galleryBeginContent = galleryBeginContent;
    this.galleryBeginTitle = galleryBeginTitle;
    this.ivGalleryClose = ivGalleryClose;
    this.ivGalleryNewFeature = ivGalleryNewFeature;
    this.ivGalleryTopBg = ivGalleryTopBg;
    this.tvAddGalleryLater = tvAddGalleryLater;
    this.tvAddGalleryTryNow = tvAddGalleryTryNow;
    this.tvBeginGalleryEnable = tvBeginGalleryEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static DialogFragmentGalleryBeginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout's root gets no layout parameters from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGalleryBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so inflate returns the layout's own root. Passing true
    // would make it return parent, and bind would then cast and search the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_gallery_begin, parent, false);
    if (attachToParent) {
      // The parent is only added to when the flag is true; a true flag with a null parent fails
      // here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGalleryBeginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the ten checks jump straight to the error path. Statements
    // after a break inside the block are skipped, so no partial binding is ever built.
    missingId: {
      id = R.id.cs_gallery_begin_view;
      // Each lookup casts the found view to its expected class. A view with the right ID but
      // another type throws ClassCastException rather than reaching the missing-ID error.
      ConstraintLayout csGalleryBeginView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (csGalleryBeginView == null) {
        break missingId;
      }

      id = R.id.gallery_begin_bg;
      ConstraintLayout galleryBeginBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryBeginBg == null) {
        break missingId;
      }

      id = R.id.gallery_begin_content;
      AppCompatTextView galleryBeginContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryBeginContent == null) {
        break missingId;
      }

      id = R.id.gallery_begin_title;
      AppCompatTextView galleryBeginTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryBeginTitle == null) {
        break missingId;
      }

      id = R.id.iv_gallery_close;
      AppCompatImageView ivGalleryClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryClose == null) {
        break missingId;
      }

      id = R.id.iv_gallery_new_feature;
      AppCompatImageView ivGalleryNewFeature = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryNewFeature == null) {
        break missingId;
      }

      id = R.id.iv_gallery_top_bg;
      AppCompatImageView ivGalleryTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryTopBg == null) {
        break missingId;
      }

      id = R.id.tv_add_gallery_later;
      AppCompatTextView tvAddGalleryLater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGalleryLater == null) {
        break missingId;
      }

      id = R.id.tv_add_gallery_try_now;
      AppCompatTextView tvAddGalleryTryNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGalleryTryNow == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every field has a value and control reaches the
      // constructor call below.
      id = R.id.tv_begin_gallery_enable;
      AppCompatTextView tvBeginGalleryEnable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeginGalleryEnable == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the inflated root to be of that type. Any
      // other root type throws ClassCastException.
      return new DialogFragmentGalleryBeginBinding((ConstraintLayout) rootView, csGalleryBeginView,
          galleryBeginBg, galleryBeginContent, galleryBeginTitle, ivGalleryClose,
          ivGalleryNewFeature, ivGalleryTopBg, tvAddGalleryLater, tvAddGalleryTryNow,
          tvBeginGalleryEnable);
    }
    // Example: if the first nine views are found but tv_begin_gallery_enable is not, the exception
    // message ends with that ID's resource name, package:id/tv_begin_gallery_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
