/*
 * Binds the views of the fragment_edit_face_crop layout to typed, non-null fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up seven required children
 * in a fixed order, casts each one, and builds the object, or throws a NullPointerException naming
 * the first view it cannot find.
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

import com.welvelix.photoeditor.ucrop.CropView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentEditFaceCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llRetake;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewToolBar;

  /**
   * Private, so only bind creates instances, and it does so only after all seven lookups have
   * returned non-null views.
   */
  private FragmentEditFaceCropBinding(@NonNull RelativeLayout rootView, @NonNull CropView cropView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llRetake, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewToolBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivBack = ivBack;
    this.llBottomContainer = llBottomContainer;
    this.llConfirm = llConfirm;
    this.llRetake = llRetake;
    this.tvTitle = tvTitle;
    this.viewToolBar = viewToolBar;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout; a root of any other type fails with a
   * ClassCastException in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFaceCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFaceCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is handed to bind. If
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_edit_face_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each null result breaks out of the labeled block, so
   * later views are never searched.
   */
  @NonNull
  public static FragmentEditFaceCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.crop_view;
      CropView cropView = (CropView) ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_retake;
      LinearLayout llRetake = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRetake == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tool_bar;
      RelativeLayout viewToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // The casts on the found views and on rootView can throw ClassCastException when the layout
      // declares a different view class for an id.
      return new FragmentEditFaceCropBinding((RelativeLayout) rootView, cropView, ivBack,
          llBottomContainer, llConfirm, llRetake, tvTitle, viewToolBar);
    }
    // Here id holds the id of the view that was missing. getResourceName turns it into a
    // package:type/entry string, which forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
