/*
 * Wraps the inflated activity_photo_preview layout in typed references to its views so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and then hands the root
 * to bind. bind looks up each required child by id in a fixed order and fails on the first one it
 * cannot find. The resulting object is immutable: every field is set once in the private
 * constructor, and getRoot returns the FrameLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;
import com.welvelix.photoeditor.photopicker.ui.widget.PreviewRecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds a nested binding built over the included placeholder view, so that view's own children
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhotoSelect;

  @NonNull
  public final NoTouchRelativeContainer mBottomBar;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * it, because findChildViewById looks only among the root's descendants.
   */
  @NonNull
  public final FrameLayout mRootView;

  @NonNull
  public final RelativeLayout mTopBarLayout;

  @NonNull
  public final PreviewRecyclerView rvPhotos;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  private ActivityPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhotoSelect,
      @NonNull NoTouchRelativeContainer mBottomBar, @NonNull FrameLayout mRootView,
      @NonNull RelativeLayout mTopBarLayout, @NonNull PreviewRecyclerView rvPhotos,
      @NonNull TextView tvNext, @NonNull TextView tvNumber,
      @NonNull LinearLayout viewAdBottomContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.ivBack = ivBack;
    this.ivPhotoSelect = ivPhotoSelect;
    this.mBottomBar = mBottomBar;
    this.mRootView = mRootView;
    this.mTopBarLayout = mTopBarLayout;
    this.rvPhotos = rvPhotos;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.viewAdBottomContainer = viewAdBottomContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // Each id is stored before its lookup so that after a break, id still names the view that
      // was not found. With this order, a layout lacking both ads_bottom_card_container and
      // iv_back reports only ads_bottom_card_container.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is built only from a
      // view that exists.
      ViewEditBannerPlaceholderBinding binding_bottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo_select;
      ImageView ivPhotoSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelect == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      NoTouchRelativeContainer mBottomBar = (NoTouchRelativeContainer) ViewBindings.findChildViewById(rootView, id);
      if (mBottomBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view error.
      FrameLayout mRootView = (FrameLayout) rootView;

      id = R.id.m_top_bar_layout;
      RelativeLayout mTopBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      PreviewRecyclerView rvPhotos = (PreviewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeeded; rootView and mRootView receive the same
      // object.
      return new ActivityPhotoPreviewBinding((FrameLayout) rootView, adsBottomCardContainer,
          binding_bottomBannerProPlaceView, ivBack, ivPhotoSelect, mBottomBar, mRootView,
          mTopBarLayout, rvPhotos, tvNext, tvNumber, viewAdBottomContainer);
    }
    // getResourceName turns the failing id back into its full package-qualified name, such as one
    // ending in id/tv_next when tv_next is absent, so the message says which view the layout
    // lacks. The failure is thrown, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
