/*
 * Binds the view_main_page_materials layout, exposing two ImageViews (a preview and a type flag)
 * and a title TextView as final fields. Both inflate overloads inflate the layout unattached and
 * pass the root to bind. bind resolves the three children in field order and returns a binding
 * only when every one is found. Otherwise it throws NullPointerException naming the first id that
 * was absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewMainPageMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMaterialsPreview;

  @NonNull
  public final ImageView ivMaterialsTypeFlag;

  @NonNull
  public final TextView tvMaterialsTitle;

  private ViewMainPageMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMaterialsPreview, @NonNull ImageView ivMaterialsTypeFlag,
      @NonNull TextView tvMaterialsTitle) {
    this.rootView = rootView;
    this.ivMaterialsPreview = ivMaterialsPreview;
    this.ivMaterialsTypeFlag = ivMaterialsTypeFlag;
    this.tvMaterialsTitle = tvMaterialsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainPageMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainPageMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the parent supply layout params,
    // yet still returns the layout root itself for bind to cast.
    View root = inflater.inflate(R.layout.view_main_page_materials, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainPageMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so breaking out leaves id on the failed view. If
    // the preview and type flag resolve but tv_materials_title does not, the message names
    // tv_materials_title.
    missingId: {
      id = R.id.iv_materials_preview;
      ImageView ivMaterialsPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialsPreview == null) {
        break missingId;
      }

      id = R.id.iv_materials_type_flag;
      ImageView ivMaterialsTypeFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialsTypeFlag == null) {
        break missingId;
      }

      id = R.id.tv_materials_title;
      TextView tvMaterialsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialsTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewMainPageMaterialsBinding((LinearLayout) rootView, ivMaterialsPreview,
          ivMaterialsTypeFlag, tvMaterialsTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the error text is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
