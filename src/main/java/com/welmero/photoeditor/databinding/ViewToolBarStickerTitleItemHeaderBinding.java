/*
 * Binds the header item of the sticker title list: a FrameLayout root with one ImageView under
 * iv_sticker_title. inflate builds the tree from view_tool_bar_sticker_title_item_header and
 * passes it to bind. bind returns the binding, or throws NullPointerException naming the missing
 * id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarStickerTitleItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStickerTitle;

  private ViewToolBarStickerTitleItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStickerTitle) {
    this.rootView = rootView;
    this.ivStickerTitle = ivStickerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarStickerTitleItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the container that adds the root later must supply
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_tool_bar_sticker_title_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarStickerTitleItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_sticker_title;
      ImageView ivStickerTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so getRoot can return that type without further casts,
      // and a root of any other class fails here with ClassCastException.
      return new ViewToolBarStickerTitleItemHeaderBinding((FrameLayout) rootView, ivStickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
