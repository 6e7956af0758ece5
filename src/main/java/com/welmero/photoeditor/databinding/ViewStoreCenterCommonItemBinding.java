/*
 * Binds view_store_center_common_item, a LinearLayout root holding a preview image, a pro flag
 * image, a ProgressButton and two TextViews, to typed fields. inflate builds the tree and always
 * passes its root to bind. bind resolves the five children in a fixed order and records each id
 * just before its lookup, so the first null result is the one reported. The holder is built only
 * when all five are found.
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

import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStoreCenterCommonItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it, so a different root type fails with
   * ClassCastException before any holder exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoreCommonPreview;

  @NonNull
  public final AppCompatImageView ivStoreCommonProFlag;

  /**
   * Typed as the app's ProgressButton, so the view behind progress_btn_common_download must be
   * that class or a subclass for the generic lookup's result to be assigned without a
   * ClassCastException.
   */
  @NonNull
  public final ProgressButton progressBtnCommonDownload;

  @NonNull
  public final TextView tvStoreCommonCount;

  @NonNull
  public final TextView tvStoreCommonTitle;

  /**
   * Private, so callers get instances only from bind, after all five children have been checked.
   */
  private ViewStoreCenterCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStoreCommonPreview, @NonNull AppCompatImageView ivStoreCommonProFlag,
      @NonNull ProgressButton progressBtnCommonDownload, @NonNull TextView tvStoreCommonCount,
      @NonNull TextView tvStoreCommonTitle) {
    this.rootView = rootView;
    this.ivStoreCommonPreview = ivStoreCommonPreview;
    this.ivStoreCommonProFlag = ivStoreCommonProFlag;
    this.progressBtnCommonDownload = progressBtnCommonDownload;
    this.tvStoreCommonCount = tvStoreCommonCount;
    this.tvStoreCommonTitle = tvStoreCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCenterCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCenterCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the return value as the inflated
    // root rather than the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_store_center_common_item, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCenterCommonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_store_common_preview;
      ImageView ivStoreCommonPreview = ViewBindings.findChildViewById(rootView, R.id.iv_store_common_preview);
      if (ivStoreCommonPreview == null) {
        break missingId;
      }

      id = R.id.iv_store_common_pro_flag;
      AppCompatImageView ivStoreCommonProFlag = ViewBindings.findChildViewById(rootView, R.id.iv_store_common_pro_flag);
      if (ivStoreCommonProFlag == null) {
        break missingId;
      }

      id = R.id.progress_btn_common_download;
      // For example, if both images are found but this lookup returns null, id is
      // R.id.progress_btn_common_download at the break, so the exception names the button and
      // neither text view is searched for.
      ProgressButton progressBtnCommonDownload = ViewBindings.findChildViewById(rootView, R.id.progress_btn_common_download);
      if (progressBtnCommonDownload == null) {
        break missingId;
      }

      id = R.id.tv_store_common_count;
      TextView tvStoreCommonCount = ViewBindings.findChildViewById(rootView, R.id.tv_store_common_count);
      if (tvStoreCommonCount == null) {
        break missingId;
      }

      id = R.id.tv_store_common_title;
      // Last lookup; if it succeeds, every earlier one has too, because each failure leaves the
      // block at once.
      TextView tvStoreCommonTitle = ViewBindings.findChildViewById(rootView, R.id.tv_store_common_title);
      if (tvStoreCommonTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor: preview, pro flag, button, count, then title.
      return new ViewStoreCenterCommonItemBinding((LinearLayout) rootView, ivStoreCommonPreview,
          ivStoreCommonProFlag, progressBtnCommonDownload, tvStoreCommonCount, tvStoreCommonTitle);
    }
    // Runs only after a break; id names the first missing child, and getResourceName turns it into
    // the text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
