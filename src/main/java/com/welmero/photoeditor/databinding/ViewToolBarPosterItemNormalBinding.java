/*
 * Binds the child views of a single poster list item layout, which include a card view and a
 * custom download progress bar, to final fields. inflate builds the layout and passes its root to
 * bind. bind resolves every required child before the private constructor runs. A missing id ends
 * in a NullPointerException that names it, so no binding ever exists with a null field, and the
 * root is treated as a RelativeLayout throughout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.linwg.org.lib.LCardView;

public final class ViewToolBarPosterItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LCardView cardviewPoster;

  @NonNull
  public final DownloadProgressBar cpbPosterDownloading;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivPosterProFlag;

  /**
   * Held as a plain View, so bind does no cast for it and any view type carrying this id is
   * accepted.
   */
  @NonNull
  public final View viewPosterSelected;

  private ViewToolBarPosterItemNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LCardView cardviewPoster, @NonNull DownloadProgressBar cpbPosterDownloading,
      @NonNull ImageView ivDownload, @NonNull ImageView ivPosterImage,
      @NonNull ImageView ivPosterProFlag, @NonNull View viewPosterSelected) {
    this.rootView = rootView;
    this.cardviewPoster = cardviewPoster;
    this.cpbPosterDownloading = cpbPosterDownloading;
    this.ivDownload = ivDownload;
    this.ivPosterImage = ivPosterImage;
    this.ivPosterProFlag = ivPosterProFlag;
    this.viewPosterSelected = viewPosterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarPosterItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarPosterItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of the flag, so the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.view_tool_bar_poster_item_normal, parent, false);
    // A true flag combined with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarPosterItemNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search stops at the first absent id in this order. For example, with iv_download
    // missing, iv_poster_image and the ids after it are never searched, and the error names
    // iv_download.
    missingId: {
      id = R.id.cardview_poster;
      LCardView cardviewPoster = (LCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewPoster == null) {
        break missingId;
      }

      id = R.id.cpb_poster_downloading;
      // The view is cast to the custom progress bar class; a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      DownloadProgressBar cpbPosterDownloading = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpbPosterDownloading == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_poster_image;
      ImageView ivPosterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.iv_poster_pro_flag;
      ImageView ivPosterProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterProFlag == null) {
        break missingId;
      }

      id = R.id.view_poster_selected;
      View viewPosterSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPosterSelected == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ViewToolBarPosterItemNormalBinding((RelativeLayout) rootView, cardviewPoster,
          cpbPosterDownloading, ivDownload, ivPosterImage, ivPosterProFlag, viewPosterSelected);
    }
    // This resolves the id of the first missing view to its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
