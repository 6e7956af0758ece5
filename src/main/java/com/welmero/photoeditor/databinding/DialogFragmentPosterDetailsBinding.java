/*
 * Binds the dialog_fragment_poster_details layout, with a LinearLayout root, to typed views. These
 * are two images, a ProgressButton, a title text and a nested LinearLayout container. inflate
 * builds the tree and passes its top view to bind. bind resolves the five children in order, casts
 * each one, and either returns a complete instance through the private constructor or throws for
 * the first id it cannot find. The fields are final and non-null once an instance exists.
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

import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentPosterDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPosterPreview;

  /**
   * The view in the layout must be a ProgressButton or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ProgressButton progressBtnDownload;

  @NonNull
  public final TextView tvPosterTitle;

  /**
   * This container is a LinearLayout of its own inside the root, and has a field separate from the
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  private DialogFragmentPosterDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPosterPreview,
      @NonNull ProgressButton progressBtnDownload, @NonNull TextView tvPosterTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPosterPreview = ivPosterPreview;
    this.progressBtnDownload = progressBtnDownload;
    this.tvPosterTitle = tvPosterTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPosterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPosterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_fragment_poster_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPosterDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, with iv_back present
      // but iv_poster_preview missing, id holds R.id.iv_poster_preview when the block is left.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_poster_preview;
      ImageView ivPosterPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterPreview == null) {
        break missingId;
      }

      // A plain view left under this id would fail this cast rather than return null.
      id = R.id.progress_btn_download;
      ProgressButton progressBtnDownload = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressBtnDownload == null) {
        break missingId;
      }

      id = R.id.tv_poster_title;
      TextView tvPosterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogFragmentPosterDetailsBinding((LinearLayout) rootView, ivBack, ivPosterPreview,
          progressBtnDownload, tvPosterTitle, viewUpdatePremiumContainer);
    }
    // Reached only by a break. The message ends with the resource name of the id that failed, e.g.
    // "id/iv_poster_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
