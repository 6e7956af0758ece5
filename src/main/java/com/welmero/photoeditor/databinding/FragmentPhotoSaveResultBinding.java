/*
 * Binds the photo save result layout: a scrollable result area, bottom ad containers, a padding
 * view, and two included sub-layouts that get their own bindings. inflate inflates the layout
 * detached, attaches it on request and calls bind. bind resolves plain children directly; for each
 * included layout it finds that layout's root view and passes it to the layout's own bind. So the
 * nested bindings are built before this one, and a view missing inside them fails in their bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.widget.ControllableNestedScrollView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentPhotoSaveResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsPhotoSaveResultBottomCardContainer;

  /**
   * Nested binding for the included banner placeholder, built by
   * ViewEditBannerPlaceholderBinding.bind on the view found under bottom_banner_pro_place_view.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  /**
   * Nested binding built by LayoutPhotoSaveProgressNormalBinding.bind on the view found under
   * cl_photo_save_container.
   */
  @NonNull
  public final LayoutPhotoSaveProgressNormalBinding clPhotoSaveContainer;

  @NonNull
  public final ControllableNestedScrollView nsvPhotoSaveResult;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  /**
   * Held as a plain View because only its presence is required, so no subtype cast is made.
   */
  @NonNull
  public final View viewAdsBottomCardPadding;

  private FragmentPhotoSaveResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsPhotoSaveResultBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull LayoutPhotoSaveProgressNormalBinding clPhotoSaveContainer,
      @NonNull ControllableNestedScrollView nsvPhotoSaveResult,
      @NonNull LinearLayout viewAdBottomContainer, @NonNull View viewAdsBottomCardPadding) {
    this.rootView = rootView;
    this.adsPhotoSaveResultBottomCardContainer = adsPhotoSaveResultBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.clPhotoSaveContainer = clPhotoSaveContainer;
    this.nsvPhotoSaveResult = nsvPhotoSaveResult;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSaveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSaveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value for bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_save_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSaveResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads_photo_save_result_bottom_card_container;
      FrameLayout adsPhotoSaveResultBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsPhotoSaveResultBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      // Included layouts are looked up as plain Views, checked for null and only then bound. A
      // missing include therefore reports bottom_banner_pro_place_view rather than failing inside
      // the nested bind.
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // If a required view inside the included layout is missing, the nested bind throws its own
      // exception naming that inner id, and the id kept here goes unused.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceView_ = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.cl_photo_save_container;
      View clPhotoSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoSaveContainer == null) {
        break missingId;
      }
      LayoutPhotoSaveProgressNormalBinding clPhotoSaveContainer_ = LayoutPhotoSaveProgressNormalBinding.bind(clPhotoSaveContainer);

      id = R.id.nsv_photo_save_result;
      ControllableNestedScrollView nsvPhotoSaveResult = (ControllableNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvPhotoSaveResult == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_ads_bottom_card_padding;
      View viewAdsBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsBottomCardPadding == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The nested bindings are stored, not the
      // raw included views.
      return new FragmentPhotoSaveResultBinding((RelativeLayout) rootView,
          adsPhotoSaveResultBottomCardContainer, bottomBannerProPlaceView_, clPhotoSaveContainer_,
          nsvPhotoSaveResult, viewAdBottomContainer, viewAdsBottomCardPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
