/*
 * Gives typed access to the views of the notification_toolbar layout, whose root is a LinearLayout
 * holding five toolbar entries with their dot images and labels, plus a settings image. inflate
 * builds the layout and passes its root to bind; bind can also be used directly on a tree that
 * already exists. bind looks up sixteen children by id in a fixed order and throws on the first
 * one missing, naming it. It then reuses the root itself as vMain, so only the children can fail
 * the lookup, and passes everything to the private constructor, which stores it in final fields.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationToolbarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. The same object is also stored in vMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditDot;

  @NonNull
  public final ImageView ivGalleryDot;

  @NonNull
  public final ImageView ivLayoutDot;

  @NonNull
  public final ImageView ivPosterDot;

  @NonNull
  public final ImageView ivScrapbookDot;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final RelativeLayout toolbarEdit;

  @NonNull
  public final RelativeLayout toolbarGallery;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarPoster;

  @NonNull
  public final RelativeLayout toolbarScrapbook;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvScrapbook;

  @NonNull
  public final TextView tvTemplates;

  /**
   * vMain is not looked up by id: bind assigns it the root view, so vMain and getRoot() always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout vMain;

  /**
   * The constructor is private, so every instance comes from bind after all sixteen lookups have
   * returned non-null views.
   */
  private NotificationToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditDot,
      @NonNull ImageView ivGalleryDot, @NonNull ImageView ivLayoutDot,
      @NonNull ImageView ivPosterDot, @NonNull ImageView ivScrapbookDot,
      @NonNull ImageView ivToolbarSetting, @NonNull RelativeLayout toolbarEdit,
      @NonNull RelativeLayout toolbarGallery, @NonNull RelativeLayout toolbarLayout,
      @NonNull RelativeLayout toolbarPoster, @NonNull RelativeLayout toolbarScrapbook,
      @NonNull TextView tvEdit, @NonNull TextView tvGallery, @NonNull TextView tvLayout,
      @NonNull TextView tvScrapbook, @NonNull TextView tvTemplates,
      @NonNull LinearLayout vMain) {
    this.rootView = rootView;
    this.ivEditDot = ivEditDot;
    this.ivGalleryDot = ivGalleryDot;
    this.ivLayoutDot = ivLayoutDot;
    this.ivPosterDot = ivPosterDot;
    this.ivScrapbookDot = ivScrapbookDot;
    this.ivToolbarSetting = ivToolbarSetting;
    this.toolbarEdit = toolbarEdit;
    this.toolbarGallery = toolbarGallery;
    this.toolbarLayout = toolbarLayout;
    this.toolbarPoster = toolbarPoster;
    this.toolbarScrapbook = toolbarScrapbook;
    this.tvEdit = tvEdit;
    this.tvGallery = tvGallery;
    this.tvLayout = tvLayout;
    this.tvScrapbook = tvScrapbook;
    this.tvTemplates = tvTemplates;
    this.vMain = vMain;
  }

  /**
   * getRoot returns the LinearLayout root without a cast, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value as the layout's own LinearLayout root;
    // with true, the inflater would hand back the parent, and the casts in bind would apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.notification_toolbar, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    // The root is added before bind runs, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any missing child breaks out of this block and skips the return, reaching the throw with id
    // still set to the failed lookup. For example, if iv_poster_dot is absent, three dot lookups
    // succeed, id becomes R.id.iv_poster_dot, and the exception reports that name.
    missingId: {
      id = R.id.iv_edit_dot;
      ImageView ivEditDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditDot == null) {
        break missingId;
      }

      id = R.id.iv_gallery_dot;
      ImageView ivGalleryDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryDot == null) {
        break missingId;
      }

      id = R.id.iv_layout_dot;
      ImageView ivLayoutDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutDot == null) {
        break missingId;
      }

      id = R.id.iv_poster_dot;
      ImageView ivPosterDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterDot == null) {
        break missingId;
      }

      id = R.id.iv_scrapbook_dot;
      ImageView ivScrapbookDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScrapbookDot == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_setting;
      ImageView ivToolbarSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSetting == null) {
        break missingId;
      }

      // The toolbar entries must be RelativeLayout views in the layout; a different type at any of
      // these ids makes the cast throw ClassCastException instead of the missing-view exception.
      id = R.id.toolbar_edit;
      RelativeLayout toolbarEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_gallery;
      RelativeLayout toolbarGallery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGallery == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_poster;
      RelativeLayout toolbarPoster = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoster == null) {
        break missingId;
      }

      id = R.id.toolbar_scrapbook;
      RelativeLayout toolbarScrapbook =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrapbook == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_scrapbook;
      TextView tvScrapbook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScrapbook == null) {
        break missingId;
      }

      id = R.id.tv_templates;
      TextView tvTemplates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates == null) {
        break missingId;
      }

      // This uses the root itself, so it cannot be null and needs no check. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout vMain = (LinearLayout) rootView;

      return new NotificationToolbarBinding((LinearLayout) rootView, ivEditDot, ivGalleryDot,
          ivLayoutDot, ivPosterDot, ivScrapbookDot, ivToolbarSetting, toolbarEdit, toolbarGallery,
          toolbarLayout, toolbarPoster, toolbarScrapbook, tvEdit, tvGallery, tvLayout, tvScrapbook,
          tvTemplates, vMain);
    }
    // getResourceName maps the failed numeric id to its package:id/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
