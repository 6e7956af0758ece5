/*
 * Binds the footer item of the sticker title list: a RelativeLayout root with one ImageView under
 * iv_sticker_title. inflate creates the tree from view_tool_bar_sticker_title_item_footer and
 * passes its root to bind. bind returns the binding, or throws NullPointerException naming the id
 * when the image is missing.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarStickerTitleItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStickerTitle;

  private ViewToolBarStickerTitleItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStickerTitle) {
    this.rootView = rootView;
    this.ivStickerTitle = ivStickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarStickerTitleItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_tool_bar_sticker_title_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The only exit through the break is a missing iv_sticker_image-style lookup of
    // iv_sticker_title, which the throw below reports by resource name.
    missingId: {
      id = R.id.iv_sticker_title;
      ImageView ivStickerTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The header item binds the same
      // child id under a FrameLayout root instead.
      return new ViewToolBarStickerTitleItemFooterBinding((RelativeLayout) rootView, ivStickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
