/*
 * Gives typed access to the item_photos_preview layout. It wraps a RelativeLayout root that holds
 * a SubsamplingScaleImageView, a PhotoView and a plain ImageView. The inflate overloads create the
 * view tree and delegate to bind. bind resolves the three children in order, and the instance
 * exists only if all three are found. If one is missing, the result is a NullPointerException
 * carrying that view's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPhotosPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once constructed; the same holds for ivPhotoView and ivPlay.
   */
  @NonNull
  public final SubsamplingScaleImageView ivLongPhoto;

  @NonNull
  public final PhotoView ivPhotoView;

  @NonNull
  public final ImageView ivPlay;

  private ItemPhotosPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView ivLongPhoto, @NonNull PhotoView ivPhotoView,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivLongPhoto = ivLongPhoto;
    this.ivPhotoView = ivPhotoView;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; attaching is done below
    // with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photos_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_long_photo;
      // The first lookup; if this view is absent, the break leaves id at R.id.iv_long_photo and
      // neither of the other views is searched for.
      SubsamplingScaleImageView ivLongPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_view;
      PhotoView ivPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ItemPhotosPreviewBinding((RelativeLayout) rootView, ivLongPhoto, ivPhotoView,
          ivPlay);
    }
    // id names whichever lookup broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
