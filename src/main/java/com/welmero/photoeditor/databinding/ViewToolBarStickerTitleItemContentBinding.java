/*
 * Binds the sticker title content item: a RelativeLayout holding a title image and a pro-flag
 * image, both typed as AppCompatImageView. inflate creates the tree from
 * view_tool_bar_sticker_title_item_content and hands it to bind. bind requires both ids and throws
 * NullPointerException naming the first one missing. Unlike the header and footer title bindings,
 * this one casts iv_sticker_title to AppCompatImageView, so the view under that id in this layout
 * must be that class or a subclass.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarStickerTitleItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStickerTitle;

  /**
   * Both image fields share one type, so their positions in the constructor call inside bind
   * decide which view each field holds.
   */
  @NonNull
  public final AppCompatImageView ivStickerTitleProFlag;

  private ViewToolBarStickerTitleItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStickerTitle,
      @NonNull AppCompatImageView ivStickerTitleProFlag) {
    this.rootView = rootView;
    this.ivStickerTitle = ivStickerTitle;
    this.ivStickerTitleProFlag = ivStickerTitleProFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarStickerTitleItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_tool_bar_sticker_title_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // iv_sticker_title is checked before iv_sticker_title_pro_flag, so if both are absent only the
    // first is named in the exception.
    missingId: {
      id = R.id.iv_sticker_title;
      AppCompatImageView ivStickerTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerTitle == null) {
        break missingId;
      }

      id = R.id.iv_sticker_title_pro_flag;
      AppCompatImageView ivStickerTitleProFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerTitleProFlag == null) {
        break missingId;
      }

      return new ViewToolBarStickerTitleItemContentBinding((RelativeLayout) rootView, ivStickerTitle,
          ivStickerTitleProFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
