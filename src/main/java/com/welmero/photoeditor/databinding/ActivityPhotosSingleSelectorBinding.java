/*
 * Binds the views of the activity_photos_single_selector layout to typed final fields. A caller
 * either uses inflate, which creates the tree and passes its root to bind, or calls bind on an
 * existing tree. bind resolves each required id in a set order, casting each view to its field
 * type, and creates the instance only after every lookup succeeds. Otherwise the id that failed
 * first is turned into a resource name for a NullPointerException. Once built, the binding only
 * hands out the references it was given.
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
 * Binding class that holds the views in activity_photos_single_selector.xml
 */

public final class ActivityPhotosSingleSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsSelectBottomCardContainer;

  @NonNull
  public final FrameLayout adsSelectTopCardContainer;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final FrameLayout fragmentPhotoSelect;

  @NonNull
  public final ImageView ivAlbumClose;

  @NonNull
  public final ImageView ivPhotoSelectorAlbumItems;

  @NonNull
  public final ImageView ivPhotoSelectorBack;

  @NonNull
  public final ConstraintLayout llPhotoSelectorAlbumItems;

  @NonNull
  public final LinearLayout llSelectorPhotos;

  @NonNull
  public final RecyclerView recyclerviewPhotoSelectorAlbumItems;

  @NonNull
  public final RecyclerView recyclerviewPhotoSelectorPhotos;

  @NonNull
  public final LinearLayout rlPhotoSelectorAlbumItems;

  @NonNull
  public final LinearLayout selectorPhotosTopView;

  @NonNull
  public final RelativeLayout topToolBar;

  @NonNull
  public final TextView tvPhotoSelectorAlbumItems;

  @NonNull
  public final FrameLayout viewProgressBarContainer;

  @NonNull
  public final LinearLayout viewSelectBottomCardContainer;

  @NonNull
  public final View viewSelectBottomCardPadding;

  /**
   * Only bind calls this, and it passes references already checked for null; nothing is validated
   * again here.
   */
  private ActivityPhotosSingleSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsSelectBottomCardContainer,
      @NonNull FrameLayout adsSelectTopCardContainer, @NonNull AppCompatTextView btnDone,
      @NonNull FrameLayout fragmentPhotoSelect, @NonNull ImageView ivAlbumClose,
      @NonNull ImageView ivPhotoSelectorAlbumItems, @NonNull ImageView ivPhotoSelectorBack,
      @NonNull ConstraintLayout llPhotoSelectorAlbumItems, @NonNull LinearLayout llSelectorPhotos,
      @NonNull RecyclerView recyclerviewPhotoSelectorAlbumItems,
      @NonNull RecyclerView recyclerviewPhotoSelectorPhotos,
      @NonNull LinearLayout rlPhotoSelectorAlbumItems, @NonNull LinearLayout selectorPhotosTopView,
      @NonNull RelativeLayout topToolBar, @NonNull TextView tvPhotoSelectorAlbumItems,
      @NonNull FrameLayout viewProgressBarContainer,
      @NonNull LinearLayout viewSelectBottomCardContainer,
      @NonNull View viewSelectBottomCardPadding) {
    this.rootView = rootView;
    this.adsSelectBottomCardContainer = adsSelectBottomCardContainer;
    this.adsSelectTopCardContainer = adsSelectTopCardContainer;
    this.btnDone = btnDone;
    this.fragmentPhotoSelect = fragmentPhotoSelect;
    this.ivAlbumClose = ivAlbumClose;
    this.ivPhotoSelectorAlbumItems = ivPhotoSelectorAlbumItems;
    this.ivPhotoSelectorBack = ivPhotoSelectorBack;
    this.llPhotoSelectorAlbumItems = llPhotoSelectorAlbumItems;
    this.llSelectorPhotos = llSelectorPhotos;
    this.recyclerviewPhotoSelectorAlbumItems = recyclerviewPhotoSelectorAlbumItems;
    this.recyclerviewPhotoSelectorPhotos = recyclerviewPhotoSelectorPhotos;
    this.rlPhotoSelectorAlbumItems = rlPhotoSelectorAlbumItems;
    this.selectorPhotosTopView = selectorPhotosTopView;
    this.topToolBar = topToolBar;
    this.tvPhotoSelectorAlbumItems = tvPhotoSelectorAlbumItems;
    this.viewProgressBarContainer = viewProgressBarContainer;
    this.viewSelectBottomCardContainer = viewSelectBottomCardContainer;
    this.viewSelectBottomCardPadding = viewSelectBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView would be
   * called on null.
   */
  @NonNull
  public static ActivityPhotosSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos_single_selector, parent, false);
    // The inflater always gets false, so it returns the layout's own root rather than parent; the
    // add is then done by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here even though the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById under rootView and casts the result, so a view
   * of the wrong class at an id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityPhotosSingleSelectorBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the break leaves the failing id in it for the error
    // message.
    int id;
    // The first null lookup breaks out and skips the rest, so with several views missing only the
    // earliest in this order, such as ads_select_bottom_card_container, is named.
    missingId: {
      id = R.id.ads_select_bottom_card_container;
      FrameLayout adsSelectBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsSelectBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.ads_select_top_card_container;
      FrameLayout adsSelectTopCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsSelectTopCardContainer == null) {
        break missingId;
      }

      // Resolved from another package's R class rather than the app's, so the layout must declare
      // this exact id for the lookup to succeed.
      id = com.elvalia.croppylib.R.id.btn_done;
      AppCompatTextView btnDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.iv_photo_selector_album_items;
      ImageView ivPhotoSelectorAlbumItems = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_photo_selector_back;
      ImageView ivPhotoSelectorBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectorBack == null) {
        break missingId;
      }

      id = R.id.ll_photo_selector_album_items;
      // Cast to ConstraintLayout, so the view at this id must be a ConstraintLayout or a subclass
      // of it.
      ConstraintLayout llPhotoSelectorAlbumItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSelectorAlbumItems == null) {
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

      id = R.id.tv_photo_selector_album_items;
      TextView tvPhotoSelectorAlbumItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectorAlbumItems == null) {
        break missingId;
      }

      id = R.id.view_progress_bar_container;
      FrameLayout viewProgressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.view_select_bottom_card_container;
      LinearLayout viewSelectBottomCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.view_select_bottom_card_padding;
      // Left as a plain View, so only its presence is checked, whatever its class.
      View viewSelectBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBottomCardPadding == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; the root cast needs the layout's top element to be
      // a RelativeLayout.
      return new ActivityPhotosSingleSelectorBinding((RelativeLayout) rootView,
          adsSelectBottomCardContainer, adsSelectTopCardContainer, btnDone, fragmentPhotoSelect,
          ivAlbumClose, ivPhotoSelectorAlbumItems, ivPhotoSelectorBack, llPhotoSelectorAlbumItems,
          llSelectorPhotos, recyclerviewPhotoSelectorAlbumItems, recyclerviewPhotoSelectorPhotos,
          rlPhotoSelectorAlbumItems, selectorPhotosTopView, topToolBar, tvPhotoSelectorAlbumItems,
          viewProgressBarContainer, viewSelectBottomCardContainer, viewSelectBottomCardPadding);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the exception names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
