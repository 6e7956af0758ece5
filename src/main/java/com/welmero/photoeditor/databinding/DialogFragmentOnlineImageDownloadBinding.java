/*
 * Binds the dialog_fragment_online_image_download layout, with a RelativeLayout root, to four
 * typed views. These are a FrameLayout container, a progress image, an error text and a cancel
 * text. inflate creates the tree and passes its top view to bind. bind resolves the four children
 * in order and either returns a complete instance or throws for the first id it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentOnlineImageDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvErrorMsgContent;

  @NonNull
  public final TextView tvImageDownloadCancel;

  private DialogFragmentOnlineImageDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull ImageView ivProgress,
      @NonNull TextView tvErrorMsgContent, @NonNull TextView tvImageDownloadCancel) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.ivProgress = ivProgress;
    this.tvErrorMsgContent = tvErrorMsgContent;
    this.tvImageDownloadCancel = tvImageDownloadCancel;
  }

  /**
   * Returns the RelativeLayout that bind checked by casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so nothing is attached and no parent-derived
   * LayoutParams are set.
   */
  @NonNull
  public static DialogFragmentOnlineImageDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOnlineImageDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // is done below instead.
    View root = inflater.inflate(R.layout.dialog_fragment_online_image_download, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOnlineImageDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error only. If both iv_progress and tv_error_msg_content are
      // missing, the break happens at iv_progress, and only that id is reported.
      id = R.id.ads_bottom_card_container;
      // Fails with ClassCastException if a view with this id exists but is not a FrameLayout.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_content;
      TextView tvErrorMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_image_download_cancel;
      TextView tvImageDownloadCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageDownloadCancel == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new DialogFragmentOnlineImageDownloadBinding((RelativeLayout) rootView,
          adsBottomCardContainer, ivProgress, tvErrorMsgContent, tvImageDownloadCancel);
    }
    // Reached only by a break. getResourceName gives the "package:id/name" form of the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
