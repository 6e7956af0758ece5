/*
 * Binds the views of the activity_photos_selector layout to typed final fields, so callers can
 * reach each view without their own lookups. Callers go through inflate, which builds the view
 * tree and hands its root to bind, or they call bind directly on a tree that is already inflated.
 * bind looks up every required id in a fixed order and wraps one child in its own nested binding.
 * It builds the instance only when all views are present; the first id not found stops the lookups
 * and is reported in a NullPointerException. The instance keeps no state beyond the references it
 * is given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Binding class that holds the views in activity_photos_selector.xml
 */

public final class ActivityPhotosSelectorBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsPhotoSelectorBottomCardContainer;

  @NonNull
  public final FrameLayout adsSelectTopCardContainer;

  /**
   * Holds a nested binding rather than a view; its own fields reach the views inside that child of
   * the layout.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final ConstraintLayout clShowAllAlbums;

  @NonNull
  public final FrameLayout fragmentPhotoSelect;

  @NonNull
  public final ImageView ivAlbumClose;

  @NonNull
  public final ImageView ivPhotoSelectorBack;

  @NonNull
  public final ImageView ivShowSelectorAlbumName;

  @NonNull
  public final LinearLayout llSelectorPhotos;

  @NonNull
  public final RecyclerView recyclerviewPhotoSelectorAlbumItems;

  @NonNull
  public final RecyclerView recyclerviewPhotoSelectorPhotos;

  @NonNull
  public final RecyclerView recyclerviewPreviewLayouts;

  @NonNull
  public final LinearLayout rlPhotoSelectorAlbumItems;

  @NonNull
  public final LinearLayout selectorPhotosTopView;

  @NonNull
  public final RelativeLayout topToolBar;

  @NonNull
  public final TextView tvShowSelectorAlbumName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewAdsBottomCardPadding;

  @NonNull
  public final FrameLayout viewProgressBarContainer;

  /**
   * Private, so instances come only from bind, which passes each reference after confirming it was
   * found; the constructor itself performs no checks.
   */
  private ActivityPhotosSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsPhotoSelectorBottomCardContainer,
      @NonNull FrameLayout adsSelectTopCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull AppCompatTextView btnDone, @NonNull ConstraintLayout clShowAllAlbums,
      @NonNull FrameLayout fragmentPhotoSelect, @NonNull ImageView ivAlbumClose,
      @NonNull ImageView ivPhotoSelectorBack, @NonNull ImageView ivShowSelectorAlbumName,
      @NonNull LinearLayout llSelectorPhotos,
      @NonNull RecyclerView recyclerviewPhotoSelectorAlbumItems,
      @NonNull RecyclerView recyclerviewPhotoSelectorPhotos,
      @NonNull RecyclerView recyclerviewPreviewLayouts,
      @NonNull LinearLayout rlPhotoSelectorAlbumItems, @NonNull LinearLayout selectorPhotosTopView,
      @NonNull RelativeLayout topToolBar, @NonNull TextView tvShowSelectorAlbumName,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull View viewAdsBottomCardPadding, @NonNull FrameLayout viewProgressBarContainer) {
    this.rootView = rootView;
    this.adsPhotoSelectorBottomCardContainer = adsPhotoSelectorBottomCardContainer;
    this.adsSelectTopCardContainer = adsSelectTopCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.btnDone = btnDone;
    this.clShowAllAlbums = clShowAllAlbums;
    this.fragmentPhotoSelect = fragmentPhotoSelect;
    this.ivAlbumClose = ivAlbumClose;
    this.ivPhotoSelectorBack = ivPhotoSelectorBack;
    this.ivShowSelectorAlbumName = ivShowSelectorAlbumName;
    this.llSelectorPhotos = llSelectorPhotos;
    this.recyclerviewPhotoSelectorAlbumItems = recyclerviewPhotoSelectorAlbumItems;
    this.recyclerviewPhotoSelectorPhotos = recyclerviewPhotoSelectorPhotos;
    this.recyclerviewPreviewLayouts = recyclerviewPreviewLayouts;
    this.rlPhotoSelectorAlbumItems = rlPhotoSelectorAlbumItems;
    this.selectorPhotosTopView = selectorPhotosTopView;
    this.topToolBar = topToolBar;
    this.tvShowSelectorAlbumName = tvShowSelectorAlbumName;
    this.tvTitle = tvTitle;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
    this.viewProgressBarContainer = viewProgressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not turned into
    // layout params until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it. Handing parent to the inflater with false lets the root's layout params be built
   * for that parent without adding it yet.
   */
  @NonNull
  public static ActivityPhotosSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos_selector, parent, false);
    // Adding here instead of through the inflater keeps the returned view the layout's own root;
    // inflating with attach set to true would return the parent instead, and bind needs the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as a NullPointerException from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Each id is looked up beneath rootView with ViewBindings.findChildViewById and cast to its
   * declared type; a view of another type at that id throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivityPhotosSelectorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in this order and the first null exits the block, so only the first missing id
    // is reported: if both cl_show_all_albums and iv_album_close are absent, the message names
    // cl_show_all_albums.
    missingId: {
      id = R.id.ads_photo_selector_bottom_card_container;
      FrameLayout adsPhotoSelectorBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsPhotoSelectorBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.ads_select_top_card_container;
      FrameLayout adsSelectTopCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsSelectTopCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      // Fetched as a plain View, since only its presence is checked before it is handed to the
      // nested binding.
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this child and can throw its own exception
      // before the remaining ids here are checked.
      ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      // This id and tv_title come from another package's R class, not the app's, so the layout
      // must use those ids for these lookups to match.
      id = com.elvalia.croppylib.R.id.btn_done;
      AppCompatTextView btnDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_show_all_albums;
      ConstraintLayout clShowAllAlbums = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShowAllAlbums == null) {
        break missingId;
      }

      id = R.id.fragment_photo_select;
      FrameLayout fragmentPhotoSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoSelect == null) {
        break missingId;
      }

      id = R.id.iv_album_close;
      ImageView ivAlbumClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumClose == null) {
        break missingId;
      }

      id = R.id.iv_photo_selector_back;
      ImageView ivPhotoSelectorBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorBack == null) {
        break missingId;
      }

      id = R.id.iv_show_selector_album_name;
      ImageView ivShowSelectorAlbumName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowSelectorAlbumName == null) {
        break missingId;
      }

      id = R.id.ll_selector_photos;
      LinearLayout llSelectorPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectorPhotos == null) {
        break missingId;
      }

      id = R.id.recyclerview_photo_selector_album_items;
      RecyclerView recyclerviewPhotoSelectorAlbumItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.recyclerview_photo_selector_photos;
      RecyclerView recyclerviewPhotoSelectorPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPhotoSelectorPhotos == null) {
        break missingId;
      }

      id = R.id.recyclerview_preview_layouts;
      RecyclerView recyclerviewPreviewLayouts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPreviewLayouts == null) {
        break missingId;
      }

      id = R.id.rl_photo_selector_album_items;
      LinearLayout rlPhotoSelectorAlbumItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.selector_photos_top_view;
      LinearLayout selectorPhotosTopView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectorPhotosTopView == null) {
        break missingId;
      }

      id = R.id.top_tool_bar;
      RelativeLayout topToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      id = R.id.tv_show_selector_album_name;
      TextView tvShowSelectorAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowSelectorAlbumName == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_ads_bottom_card_padding;
      // Kept as a plain View, so any view class at this id passes the check without a cast.
      View viewAdsBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsBottomCardPadding == null) {
        break missingId;
      }

      id = R.id.view_progress_bar_container;
      FrameLayout viewProgressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityPhotosSelectorBinding((RelativeLayout) rootView,
          adsPhotoSelectorBottomCardContainer, adsSelectTopCardContainer,
          bindingBottomBannerProPlaceView, btnDone, clShowAllAlbums, fragmentPhotoSelect,
          ivAlbumClose, ivPhotoSelectorBack, ivShowSelectorAlbumName, llSelectorPhotos,
          recyclerviewPhotoSelectorAlbumItems, recyclerviewPhotoSelectorPhotos,
          recyclerviewPreviewLayouts, rlPhotoSelectorAlbumItems, selectorPhotosTopView, topToolBar,
          tvShowSelectorAlbumName, tvTitle, viewAdBottomContainer, viewAdsBottomCardPadding,
          viewProgressBarContainer);
    }
    // Turns the failing id back into its package:type/entry resource name so the message names the
    // view; a missing top_tool_bar, for example, is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
