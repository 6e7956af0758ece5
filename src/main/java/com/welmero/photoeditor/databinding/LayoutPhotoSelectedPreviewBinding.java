/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * their own lookups. Both inflate methods build the view tree and pass it to bind; callers with an
 * existing tree call bind directly. bind looks up every required child by ID in a fixed order and
 * passes them all to the private constructor. If any lookup returns null it throws a
 * NullPointerException naming the missing resource, so an instance only exists when every field is
 * non-null. The instance keeps no other state: every field is final and set once.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutPhotoSelectedPreviewBinding implements ViewBinding {
  /**
   * The inflated tree's top view. bind casts it to LinearLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImagePhoto;

  @NonNull
  public final ImageView ivPhotoSelectorAlbumItems;

  @NonNull
  public final ImageView ivPhotoSelectorEmpty;

  @NonNull
  public final ImageView ivPhotoSelectorFold;

  @NonNull
  public final ImageView ivPreviewImages;

  @NonNull
  public final LottieAnimationView lavPhotoSelectorAlbumGuide;

  /**
   * This is the same object as rootView. bind assigns the cast root to it instead of searching for
   * a child, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final ConstraintLayout llPhotoSelectorAlbumItems;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final RelativeLayout rlPhotoSelectorPreviewContainer;

  @NonNull
  public final NoTouchRelativeContainer rlShrink;

  @NonNull
  public final RecyclerView rvPreviewSelectedPhotos;

  @NonNull
  public final TextView tvCountSelected;

  @NonNull
  public final TextView tvCountSelectedShrink;

  @NonNull
  public final TextView tvCurrentSelected;

  /**
   * Its ID comes from the com.elvalia.croppylib R class rather than the app R class used for the
   * other IDs, so bind only succeeds if the layout holds a view with that exact ID value.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhotoSelectorAlbumItems;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * it. The constructor only stores the references.
   */
  private LayoutPhotoSelectedPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImagePhoto, @NonNull ImageView ivPhotoSelectorAlbumItems,
      @NonNull ImageView ivPhotoSelectorEmpty, @NonNull ImageView ivPhotoSelectorFold,
      @NonNull ImageView ivPreviewImages, @NonNull LottieAnimationView lavPhotoSelectorAlbumGuide,
      @NonNull LinearLayout llBottomBar, @NonNull ConstraintLayout llPhotoSelectorAlbumItems,
      @NonNull RelativeLayout rlExpand, @NonNull RelativeLayout rlPhotoSelectorPreviewContainer,
      @NonNull NoTouchRelativeContainer rlShrink, @NonNull RecyclerView rvPreviewSelectedPhotos,
      @NonNull TextView tvCountSelected, @NonNull TextView tvCountSelectedShrink,
      @NonNull TextView tvCurrentSelected, @NonNull TextView tvMessage,
      @NonNull TextView tvPhotoSelectorAlbumItems) {
    this.rootView = rootView;
    this.ivImagePhoto = ivImagePhoto;
    this.ivPhotoSelectorAlbumItems = ivPhotoSelectorAlbumItems;
    this.ivPhotoSelectorEmpty = ivPhotoSelectorEmpty;
    this.ivPhotoSelectorFold = ivPhotoSelectorFold;
    this.ivPreviewImages = ivPreviewImages;
    this.lavPhotoSelectorAlbumGuide = lavPhotoSelectorAlbumGuide;
    this.llBottomBar = llBottomBar;
    this.llPhotoSelectorAlbumItems = llPhotoSelectorAlbumItems;
    this.rlExpand = rlExpand;
    this.rlPhotoSelectorPreviewContainer = rlPhotoSelectorPreviewContainer;
    this.rlShrink = rlShrink;
    this.rvPreviewSelectedPhotos = rvPreviewSelectedPhotos;
    this.tvCountSelected = tvCountSelected;
    this.tvCountSelectedShrink = tvCountSelectedShrink;
    this.tvCurrentSelected = tvCurrentSelected;
    this.tvMessage = tvMessage;
    this.tvPhotoSelectorAlbumItems = tvPhotoSelectorAlbumItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root, which is also exposed as
    // llBottomBar.
    return rootView;
  }

  @NonNull
  public static LayoutPhotoSelectedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its XML
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoSelectedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root and not the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_photo_selected_preview, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same missing-view
    // check as a tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoSelectedPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Only the
    // first missing view in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.iv_image_photo;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none matches. The cast throws ClassCastException if a matching view
      // has another type.
      ImageView ivImagePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImagePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_selector_album_items;
      ImageView ivPhotoSelectorAlbumItems = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_photo_selector_empty;
      ImageView ivPhotoSelectorEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorEmpty == null) {
        break missingId;
      }

      id = R.id.iv_photo_selector_fold;
      ImageView ivPhotoSelectorFold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorFold == null) {
        break missingId;
      }

      id = R.id.iv_preview_images;
      ImageView ivPreviewImages = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImages == null) {
        break missingId;
      }

      id = R.id.lav_photo_selector_album_guide;
      LottieAnimationView lavPhotoSelectorAlbumGuide = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavPhotoSelectorAlbumGuide == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root itself is used, so this step can never
      // break out of the block.
      LinearLayout llBottomBar = (LinearLayout) rootView;

      id = R.id.ll_photo_selector_album_items;
      ConstraintLayout llPhotoSelectorAlbumItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlExpand = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.rl_photo_selector_preview_container;
      RelativeLayout rlPhotoSelectorPreviewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoSelectorPreviewContainer == null) {
        break missingId;
      }

      id = R.id.rl_shrink;
      NoTouchRelativeContainer rlShrink = (NoTouchRelativeContainer) ViewBindings.findChildViewById(rootView, id);
      if (rlShrink == null) {
        break missingId;
      }

      id = R.id.rv_preview_selected_photos;
      RecyclerView rvPreviewSelectedPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewSelectedPhotos == null) {
        break missingId;
      }

      id = R.id.tv_count_selected;
      TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = R.id.tv_count_selected_shrink;
      TextView tvCountSelectedShrink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelectedShrink == null) {
        break missingId;
      }

      id = R.id.tv_current_selected;
      TextView tvCurrentSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSelected == null) {
        break missingId;
      }

      // This ID is taken from another library's R class, but the lookup still searches only within
      // rootView's tree.
      id = com.elvalia.croppylib.R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_photo_selector_album_items;
      TextView tvPhotoSelectorAlbumItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. rootView is cast here for the root
      // field, and the same object also goes in as llBottomBar.
      return new LayoutPhotoSelectedPreviewBinding((LinearLayout) rootView, ivImagePhoto,
          ivPhotoSelectorAlbumItems, ivPhotoSelectorEmpty, ivPhotoSelectorFold, ivPreviewImages,
          lavPhotoSelectorAlbumGuide, llBottomBar, llPhotoSelectorAlbumItems, rlExpand,
          rlPhotoSelectorPreviewContainer, rlShrink, rvPreviewSelectedPhotos, tvCountSelected,
          tvCountSelectedShrink, tvCurrentSelected, tvMessage, tvPhotoSelectorAlbumItems);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
