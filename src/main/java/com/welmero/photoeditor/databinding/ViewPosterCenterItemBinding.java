/*
 * Binds the poster item layout, whose FrameLayout root holds a download progress bar and two image
 * views. The inflate overloads inflate the layout detached, add it to a parent on request, and
 * pass the root to bind. bind checks three children by id, in order. The image container field is
 * simply the root itself, so it needs no lookup. Any child that is not found raises an exception
 * naming its id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewPosterCenterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownloadProgressBar cpbDownloadProgress;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivPosterPreview;

  @NonNull
  public final ImageView ivPosterProFlag;

  private ViewPosterCenterItemBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadProgressBar cpbDownloadProgress, @NonNull FrameLayout flImageContainer,
      @NonNull ImageView ivPosterPreview, @NonNull ImageView ivPosterProFlag) {
    this.rootView = rootView;
    this.cpbDownloadProgress = cpbDownloadProgress;
    this.flImageContainer = flImageContainer;
    this.ivPosterPreview = ivPosterPreview;
    this.ivPosterProFlag = ivPosterProFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation does not attach, root is this layout's FrameLayout. That matters below,
    // where the root doubles as the image container.
    View root = inflater.inflate(R.layout.view_poster_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterCenterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.cpb_download_progress;
      DownloadProgressBar cpbDownloadProgress = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpbDownloadProgress == null) {
        break missingId;
      }

      // No id is assigned or searched for here, so this step can never take the missing-view
      // branch. flImageContainer and the root are one object.
      FrameLayout flImageContainer = (FrameLayout) rootView;

      id = R.id.iv_poster_preview;
      ImageView ivPosterPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterPreview == null) {
        break missingId;
      }

      id = R.id.iv_poster_pro_flag;
      ImageView ivPosterProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterProFlag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. flImageContainer and rootView refer to the
      // same FrameLayout.
      return new ViewPosterCenterItemBinding((FrameLayout) rootView, cpbDownloadProgress,
          flImageContainer, ivPosterPreview, ivPosterProFlag);
    }
    // id still holds the failed lookup's value. For example, if only iv_poster_pro_flag is
    // missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
