/*
 * Holds typed references to the views of the collage_pro_widget layout, a RelativeLayout tree with
 * seven image views, three containers and a title text. Either inflate overload creates that tree
 * and passes its root to bind, which alone assembles instances. Bind looks up all eleven children
 * in declaration order and hands them to the private constructor. The first child that cannot be
 * found aborts binding with a NullPointerException naming its id. The bind method can also wrap a
 * tree inflated by other code, provided its root is a RelativeLayout.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CollageProWidgetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its RelativeLayout type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Seven ImageView fields follow; bind casts each lookup to plain ImageView, so any ImageView
   * subclass in the layout also fits.
   */
  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivJumpPhoto;

  @NonNull
  public final ImageView ivLastPhoto;

  @NonNull
  public final ImageView ivLayoutIcon;

  @NonNull
  public final ImageView ivNextPhoto;

  @NonNull
  public final ImageView ivPosterIcon;

  @NonNull
  public final ImageView ivShowPhoto;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlEditContainer;

  @NonNull
  public final RelativeLayout rlLayoutContainer;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Private, so a caller cannot pair views from different trees; only bind creates instances, once
   * every lookup has succeeded.
   */
  private CollageProWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCameraIcon, @NonNull ImageView ivJumpPhoto,
      @NonNull ImageView ivLastPhoto, @NonNull ImageView ivLayoutIcon,
      @NonNull ImageView ivNextPhoto, @NonNull ImageView ivPosterIcon,
      @NonNull ImageView ivShowPhoto, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlEditContainer, @NonNull RelativeLayout rlLayoutContainer,
      @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.ivCameraIcon = ivCameraIcon;
    this.ivJumpPhoto = ivJumpPhoto;
    this.ivLastPhoto = ivLastPhoto;
    this.ivLayoutIcon = ivLayoutIcon;
    this.ivNextPhoto = ivNextPhoto;
    this.ivPosterIcon = ivPosterIcon;
    this.ivShowPhoto = ivShowPhoto;
    this.llContainer = llContainer;
    this.rlEditContainer = rlEditContainer;
    this.rlLayoutContainer = rlLayoutContainer;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageProWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageProWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached so that attaching happens only through the addView below; passing
    // attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.collage_pro_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageProWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups follow field order; with iv_layout_icon and tv_show_title both absent, the three
    // earlier lookups succeed, the break fires at iv_layout_icon and the message names it.
    missingId: {
      id = R.id.iv_camera_icon;
      ImageView ivCameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_jump_photo;
      ImageView ivJumpPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJumpPhoto == null) {
        break missingId;
      }

      id = R.id.iv_last_photo;
      ImageView ivLastPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLastPhoto == null) {
        break missingId;
      }

      id = R.id.iv_layout_icon;
      ImageView ivLayoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutIcon == null) {
        break missingId;
      }

      id = R.id.iv_next_photo;
      ImageView ivNextPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextPhoto == null) {
        break missingId;
      }

      id = R.id.iv_poster_icon;
      ImageView ivPosterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      ImageView ivShowPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The two RelativeLayout containers are bound with the same required check as the image
      // views.
      id = R.id.rl_edit_container;
      RelativeLayout rlEditContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEditContainer == null) {
        break missingId;
      }

      id = R.id.rl_layout_container;
      RelativeLayout rlLayoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new CollageProWidgetBinding((RelativeLayout) rootView, ivCameraIcon, ivJumpPhoto,
          ivLastPhoto, ivLayoutIcon, ivNextPhoto, ivPosterIcon, ivShowPhoto, llContainer,
          rlEditContainer, rlLayoutContainer, tvShowTitle);
    }
    // Turns the first missing numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
