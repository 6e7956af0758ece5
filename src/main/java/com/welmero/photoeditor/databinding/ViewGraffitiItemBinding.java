/*
 * Binds the view_graffiti_item layout, a ConstraintLayout root holding a download progress bar,
 * two AppCompatImageViews, an ImageView, a CardView and a plain View. inflate produces the view
 * tree and hands it to bind, which resolves the six children in a fixed order and builds the
 * holder. The first child that cannot be found stops the lookup and is reported by name in a
 * NullPointerException.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewGraffitiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressBar dpbDownload;

  @NonNull
  public final AppCompatImageView ivCollageIsVipFlag;

  @NonNull
  public final AppCompatImageView ivFrameContentItemDownload;

  @NonNull
  public final ImageView layoutCollage;

  @NonNull
  public final CardView layoutCollageBackground;

  /**
   * Typed as a plain View, so bind stores whatever view carries view_border without a cast.
   */
  @NonNull
  public final View viewBorder;

  private ViewGraffitiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressBar dpbDownload, @NonNull AppCompatImageView ivCollageIsVipFlag,
      @NonNull AppCompatImageView ivFrameContentItemDownload, @NonNull ImageView layoutCollage,
      @NonNull CardView layoutCollageBackground, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.dpbDownload = dpbDownload;
    this.ivCollageIsVipFlag = ivCollageIsVipFlag;
    this.ivFrameContentItemDownload = ivFrameContentItemDownload;
    this.layoutCollage = layoutCollage;
    this.layoutCollageBackground = layoutCollageBackground;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraffitiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraffitiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's root rather than the parent; the
    // optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.view_graffiti_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraffitiItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. If both dpb_download and view_border were absent, only
    // dpb_download would be named, because the first null breaks out.
    missingId: {
      id = R.id.dpb_download;
      DownloadProgressBar dpbDownload = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dpbDownload == null) {
        break missingId;
      }

      id = R.id.iv_collage_is_vip_flag;
      AppCompatImageView ivCollageIsVipFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollageIsVipFlag == null) {
        break missingId;
      }

      id = R.id.iv_frame_content_item_download;
      AppCompatImageView ivFrameContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrameContentItemDownload == null) {
        break missingId;
      }

      id = R.id.layout_collage;
      ImageView layoutCollage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layout_collage_background;
      CardView layoutCollageBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollageBackground == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewGraffitiItemBinding((ConstraintLayout) rootView, dpbDownload,
          ivCollageIsVipFlag, ivFrameContentItemDownload, layoutCollage, layoutCollageBackground,
          viewBorder);
    }
    // Reached only through a break, with id set to the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
