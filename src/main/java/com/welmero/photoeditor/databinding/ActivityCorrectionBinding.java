/*
 * Gives typed, non-null access to the views of the correction layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands the result to bind. bind
 * looks up each child id in a fixed order, casts it to its expected widget type and passes all of
 * them to the private constructor. If any id has no matching view, bind stops at that id and
 * throws a NullPointerException naming it, so a binding object only exists once every field is
 * filled. The included banner placeholder is not exposed as a plain view but wrapped in its own
 * ViewEditBannerPlaceholderBinding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.croppylib.rotateview.RulerView;
import com.welvelix.ucrop.view.UCropView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityCorrectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as RelativeLayout rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Included placeholder wrapped in its own binding, so callers reach its children through the
   * nested binding's fields; its root view is not stored separately here.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  /**
   * Same object as rootView: bind assigns it by casting the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout cropBox;

  @NonNull
  public final ImageView cropLeftCancel;

  @NonNull
  public final LinearLayout cropRightSave;

  @NonNull
  public final FrameLayout flUcropLoadingContainer;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final LottieAnimationView lavUcropLoading;

  @NonNull
  public final RelativeLayout rlBottomRotateContainer;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final RelativeLayout topToolBar;

  @NonNull
  public final TextView tvRotateRestore;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewCenter;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private ActivityCorrectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull RelativeLayout cropBox, @NonNull ImageView cropLeftCancel,
      @NonNull LinearLayout cropRightSave, @NonNull FrameLayout flUcropLoadingContainer,
      @NonNull ImageView ivApply, @NonNull LottieAnimationView lavUcropLoading,
      @NonNull RelativeLayout rlBottomRotateContainer, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlRotateRight, @NonNull RulerView rulerView,
      @NonNull RelativeLayout topToolBar, @NonNull TextView tvRotateRestore,
      @NonNull UCropView ucrop, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.cropBox = cropBox;
    this.cropLeftCancel = cropLeftCancel;
    this.cropRightSave = cropRightSave;
    this.flUcropLoadingContainer = flUcropLoadingContainer;
    this.ivApply = ivApply;
    this.lavUcropLoading = lavUcropLoading;
    this.rlBottomRotateContainer = rlBottomRotateContainer;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rulerView = rulerView;
    this.topToolBar = topToolBar;
    this.tvRotateRestore = tvRotateRestore;
    this.ucrop = ucrop;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params, and attaching is
    // then done by hand below. If attachToParent is true, parent must not be null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the child lookups, so a layout missing any required id fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below, skipping
    // the constructor. id is set before each lookup, so after a break it holds the one that
    // failed. With ads_bottom_card_container and ruler_view both absent, the message names
    // ads_bottom_card_container because it is checked first.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // Each cast assumes the view under that id has the stated widget type; a view of another
      // type throws ClassCastException here instead of a missing-view error.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The nested binding is built from the placeholder root found just above; the field keeps
      // this wrapper, not the View.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      // No lookup here: cropBox is the root itself, so this cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout cropBox = (RelativeLayout) rootView;

      id = R.id.crop_left_cancel;
      ImageView cropLeftCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.crop_left_cancel);
      if (cropLeftCancel == null) {
        break missingId;
      }

      id = R.id.crop_right_save;
      LinearLayout cropRightSave = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.crop_right_save);
      if (cropRightSave == null) {
        break missingId;
      }

      id = R.id.fl_ucrop_loading_container;
      FrameLayout flUcropLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ucrop_loading_container);
      if (flUcropLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_apply);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.lav_ucrop_loading;
      LottieAnimationView lavUcropLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lav_ucrop_loading);
      if (lavUcropLoading == null) {
        break missingId;
      }

      id = R.id.rl_bottom_rotate_container;
      RelativeLayout rlBottomRotateContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bottom_rotate_container);
      if (rlBottomRotateContainer == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlRotateLeft);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlRotateRight);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = (RulerView) ViewBindings.findChildViewById(rootView, R.id.ruler_view);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.top_tool_bar;
      RelativeLayout topToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.top_tool_bar);
      if (topToolBar == null) {
        break missingId;
      }

      id = R.id.tvRotateRestore;
      TextView tvRotateRestore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRotateRestore);
      if (tvRotateRestore == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = (UCropView) ViewBindings.findChildViewById(rootView, R.id.ucrop);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_ad_bottom_container);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field.
      return new ActivityCorrectionBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, cropBox, cropLeftCancel, cropRightSave,
          flUcropLoadingContainer, ivApply, lavUcropLoading, rlBottomRotateContainer, rlRotateLeft,
          rlRotateRight, rulerView, topToolBar, tvRotateRestore, ucrop, viewAdBottomContainer,
          viewCenter);
    }
    // The id from the failed lookup is turned into its full resource name for the message.
    // Throwing here, instead of returning null, keeps the @NonNull return type true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
