/*
 * Binds view_similar_photos_items_header, a LinearLayout root with three TextViews, to typed
 * fields. inflate builds the view tree and always ends in bind, which finds tv_size, tv_size_unit
 * and tv_status in that order and either returns the holder or throws for the first one that is
 * absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewSimilarPhotosItemsHeaderBinding implements ViewBinding {
  /**
   * bind casts its root argument to LinearLayout before storing it here, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeUnit;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, once each text view has been found.
   */
  private ViewSimilarPhotosItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSize, @NonNull TextView tvSizeUnit, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvSize = tvSize;
    this.tvSizeUnit = tvSizeUnit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimilarPhotosItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimilarPhotosItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; any attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.view_similar_photos_items_header, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimilarPhotosItemsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_unit;
      TextView tvSizeUnit = ViewBindings.findChildViewById(rootView, R.id.tv_size_unit);
      if (tvSizeUnit == null) {
        break missingId;
      }

      // If the two size views are found but tv_status is not, id is R.id.tv_status when the block
      // is left, and that name goes into the exception.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the holder is non-null.
      return new ViewSimilarPhotosItemsHeaderBinding((LinearLayout) rootView, tvSize, tvSizeUnit,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
