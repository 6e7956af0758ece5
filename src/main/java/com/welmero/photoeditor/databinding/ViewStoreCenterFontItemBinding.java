/*
 * Holds typed references to the views of the view_store_center_font_item layout: a RelativeLayout
 * root with a font preview ImageView, an AppCompatImageView and a ProgressButton. Both inflate
 * overloads end in bind, and callers can also pass an existing view to bind directly. bind looks
 * up each child by id and calls the private constructor only after all three are found, so every
 * public field of an instance is non-null. If a child is absent, bind throws instead of returning
 * a partial binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStoreCenterFontItemBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFontPreview;

  @NonNull
  public final AppCompatImageView ivProFlag;

  @NonNull
  public final ProgressButton progressBtnFontDownload;

  private ViewStoreCenterFontItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFontPreview, @NonNull AppCompatImageView ivProFlag,
      @NonNull ProgressButton progressBtnFontDownload) {
    this.rootView = rootView;
    this.ivFontPreview = ivFontPreview;
    this.ivProFlag = ivProFlag;
    this.progressBtnFontDownload = progressBtnFontDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCenterFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCenterFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without attaching it, so bind always gets this layout's own root.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_center_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCenterFontItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if iv_pro_flag is absent, the message names it and the ProgressButton
    // lookup never runs.
    missingId: {
      id = R.id.iv_font_preview;
      ImageView ivFontPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFontPreview == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      AppCompatImageView ivProFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.progress_btn_font_download;
      ProgressButton progressBtnFontDownload = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressBtnFontDownload == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; a view of another type
      // makes it throw ClassCastException.
      return new ViewStoreCenterFontItemBinding((RelativeLayout) rootView, ivFontPreview, ivProFlag,
          progressBtnFontDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
