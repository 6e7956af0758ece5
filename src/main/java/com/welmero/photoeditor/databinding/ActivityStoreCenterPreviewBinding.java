/*
 * Gives typed access to the views of the activity_store_center_preview layout. inflate creates the
 * tree and hands its root to bind. bind checks eleven child ids in a fixed order and calls the
 * private constructor only when all of them resolve; otherwise it throws with the resource name of
 * the first id that failed. Each field is final and set once, so a binding keeps pointing at the
 * same views for as long as it lives.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityStoreCenterPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frAdContainer;

  @NonNull
  public final ImageView ivStoreCenterPreviewBack;

  @NonNull
  public final ImageView ivStoreCenterPreviewBanner;

  @NonNull
  public final ImageView ivStoreCenterPreviewThumb;

  /**
   * Typed as TextView and looked up under iv_store_center_preview_title. That id is separate from
   * tv_store_center_preview_title, and both must exist in the layout.
   */
  @NonNull
  public final TextView ivStoreCenterPreviewTitle;

  @NonNull
  public final LinearLayout llAdContainer;

  /**
   * Typed as the app's ProgressButton class, so the layout must declare that exact class under
   * this id for the lookup to return it.
   */
  @NonNull
  public final ProgressButton progressBtnDownload;

  @NonNull
  public final RelativeLayout rlStoreCenterToolBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStoreCenterPreviewTitle;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  private ActivityStoreCenterPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frAdContainer, @NonNull ImageView ivStoreCenterPreviewBack,
      @NonNull ImageView ivStoreCenterPreviewBanner, @NonNull ImageView ivStoreCenterPreviewThumb,
      @NonNull TextView ivStoreCenterPreviewTitle, @NonNull LinearLayout llAdContainer,
      @NonNull ProgressButton progressBtnDownload, @NonNull RelativeLayout rlStoreCenterToolBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvStoreCenterPreviewTitle,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    // Only bind calls this private constructor, and only after all eleven lookups return non-null,
    // so no public field can hold null.
    this.rootView = rootView;
    this.frAdContainer = frAdContainer;
    this.ivStoreCenterPreviewBack = ivStoreCenterPreviewBack;
    this.ivStoreCenterPreviewBanner = ivStoreCenterPreviewBanner;
    this.ivStoreCenterPreviewThumb = ivStoreCenterPreviewThumb;
    this.ivStoreCenterPreviewTitle = ivStoreCenterPreviewTitle;
    this.llAdContainer = llAdContainer;
    this.progressBtnDownload = progressBtnDownload;
    this.rlStoreCenterToolBar = rlStoreCenterToolBar;
    this.scrollView = scrollView;
    this.tvStoreCenterPreviewTitle = tvStoreCenterPreviewTitle;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as RelativeLayout by the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityStoreCenterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCenterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off; the parent, if given, only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_store_center_preview, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view, not parent, even when it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCenterPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves id holding that view's id and jumps past the return to the throw.
    // Checks stop at the first failure: if ll_ad_container is missing, five lookups have succeeded
    // and progress_btn_download and the later ids are never tried.
    missingId: {
      id = R.id.fr_ad_container;
      FrameLayout frAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_store_center_preview_back;
      ImageView ivStoreCenterPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCenterPreviewBack == null) {
        break missingId;
      }

      id = R.id.iv_store_center_preview_banner;
      ImageView ivStoreCenterPreviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCenterPreviewBanner == null) {
        break missingId;
      }

      id = R.id.iv_store_center_preview_thumb;
      ImageView ivStoreCenterPreviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCenterPreviewThumb == null) {
        break missingId;
      }

      id = R.id.iv_store_center_preview_title;
      TextView ivStoreCenterPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCenterPreviewTitle == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_btn_download;
      ProgressButton progressBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBtnDownload == null) {
        break missingId;
      }

      id = R.id.rl_store_center_tool_bar;
      RelativeLayout rlStoreCenterToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreCenterToolBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_store_center_preview_title;
      TextView tvStoreCenterPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCenterPreviewTitle == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout's top view
      // is another type, even after every child lookup has succeeded.
      return new ActivityStoreCenterPreviewBinding((RelativeLayout) rootView, frAdContainer,
          ivStoreCenterPreviewBack, ivStoreCenterPreviewBanner, ivStoreCenterPreviewThumb,
          ivStoreCenterPreviewTitle, llAdContainer, progressBtnDownload, rlStoreCenterToolBar,
          scrollView, tvStoreCenterPreviewTitle, viewUpdatePremiumContainer);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
