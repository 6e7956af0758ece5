/*
 * Binds the downloadable resource item layout: a LinearLayout root holding a DownloadProgressBar,
 * an image, a label, an AppCompatImageView and a second ImageView. Inflation and binding follow
 * the same path as the simpler item holders. Here, though, bind must find five children before it
 * builds the holder: dpb_content_item_download, func_item_image, func_item_text,
 * iv_content_item_download and iv_pro_tag, checked in that order. The fields are public and final,
 * so callers work with the views directly, but the holder never swaps them for other views.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCanvasBottomFeatureItemResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadProgressBar dpbContentItemDownload;

  @NonNull
  public final ImageView funcItemImage;

  @NonNull
  public final TextView funcItemText;

  @NonNull
  public final AppCompatImageView ivContentItemDownload;

  @NonNull
  public final ImageView ivProTag;

  private ViewCanvasBottomFeatureItemResourceBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressBar dpbContentItemDownload, @NonNull ImageView funcItemImage,
      @NonNull TextView funcItemText, @NonNull AppCompatImageView ivContentItemDownload,
      @NonNull ImageView ivProTag) {
    this.rootView = rootView;
    this.dpbContentItemDownload = dpbContentItemDownload;
    this.funcItemImage = funcItemImage;
    this.funcItemText = funcItemText;
    this.ivContentItemDownload = ivContentItemDownload;
    this.ivProTag = ivProTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is false the root stays
    // detached and the caller must add it.
    View root = inflater.inflate(R.layout.view_canvas_bottom_feature_item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCanvasBottomFeatureItemResourceBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    // Five lookups run in sequence, and each one sets id first. A failure at the fourth lookup,
    // for example, leaves id equal to iv_content_item_download even though the first three views
    // were found.
    missingId: {
      id = R.id.dpb_content_item_download;
      // The cast throws ClassCastException if the view under this id is not a DownloadProgressBar.
      DownloadProgressBar dpbContentItemDownload = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dpbContentItemDownload == null) {
        break missingId;
      }

      id = R.id.func_item_image;
      ImageView funcItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (funcItemImage == null) {
        break missingId;
      }

      id = R.id.func_item_text;
      TextView funcItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funcItemText == null) {
        break missingId;
      }

      id = R.id.iv_content_item_download;
      AppCompatImageView ivContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentItemDownload == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Swapping funcItemImage and
      // ivProTag, both ImageView, would still compile but assign the wrong views.
      return new ViewCanvasBottomFeatureItemResourceBinding((LinearLayout) rootView,
          dpbContentItemDownload, funcItemImage, funcItemText, ivContentItemDownload, ivProTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
