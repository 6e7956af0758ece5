/*
 * Maps the twenty required views of the activity_start_edit layout onto typed final fields,
 * covering recycler lists, a tab strip, a pager, text and image views and containers. The inflate
 * overloads build the tree and send its root to bind. bind looks the views up one at a time in
 * field order, casts each to its declared class, and passes them to the private constructor. If
 * any lookup returns null, bind stops and throws an exception naming the missing resource, so a
 * returned binding has every field set to a found view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityStartEditBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private; getRoot returns it typed as LinearLayout,
   * matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundMaterialsRecommend;

  @NonNull
  public final FrameLayout cvStartEditNativeAdContainer;

  @NonNull
  public final ImageView ivAdPlaceholder;

  @NonNull
  public final ImageView ivAllLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMoreBackground;

  @NonNull
  public final ImageView ivMoreSticker;

  @NonNull
  public final LinearLayout layoutMaterialsRecommend;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ProgressBar pbLayout;

  /**
   * Declared with the app's RecyclerTabLayout class, so the view under recycler_view_layout_hot
   * must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RecyclerTabLayout recyclerViewLayoutHot;

  @NonNull
  public final RecyclerView recyclerViewTry;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvPosterClassification;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final LinearLayout stickerMaterialsRecommend;

  @NonNull
  public final AppCompatTextView tvAllBackground;

  @NonNull
  public final AppCompatTextView tvAllLayout;

  @NonNull
  public final AppCompatTextView tvAllSticker;

  @NonNull
  public final ViewPager vpLayout;

  /**
   * Private so that only bind can create instances, and only after every lookup has returned a
   * non-null view; the parameter order must match the argument order used there, since several
   * parameters share a type and a swap would still compile.
   */
  private ActivityStartEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundMaterialsRecommend,
      @NonNull FrameLayout cvStartEditNativeAdContainer, @NonNull ImageView ivAdPlaceholder,
      @NonNull ImageView ivAllLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivMoreBackground, @NonNull ImageView ivMoreSticker,
      @NonNull LinearLayout layoutMaterialsRecommend, @NonNull LinearLayout llAdContainer,
      @NonNull ProgressBar pbLayout, @NonNull RecyclerTabLayout recyclerViewLayoutHot,
      @NonNull RecyclerView recyclerViewTry, @NonNull RecyclerView rvBackground,
      @NonNull RecyclerView rvPosterClassification, @NonNull RecyclerView rvSticker,
      @NonNull LinearLayout stickerMaterialsRecommend, @NonNull AppCompatTextView tvAllBackground,
      @NonNull AppCompatTextView tvAllLayout, @NonNull AppCompatTextView tvAllSticker,
      @NonNull ViewPager vpLayout) {
    this.rootView = rootView;
    this.backgroundMaterialsRecommend = backgroundMaterialsRecommend;
    this.cvStartEditNativeAdContainer = cvStartEditNativeAdContainer;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.ivAllLayout = ivAllLayout;
    this.ivClose = ivClose;
    this.ivMoreBackground = ivMoreBackground;
    this.ivMoreSticker = ivMoreSticker;
    this.layoutMaterialsRecommend = layoutMaterialsRecommend;
    this.llAdContainer = llAdContainer;
    this.pbLayout = pbLayout;
    this.recyclerViewLayoutHot = recyclerViewLayoutHot;
    this.recyclerViewTry = recyclerViewTry;
    this.rvBackground = rvBackground;
    this.rvPosterClassification = rvPosterClassification;
    this.rvSticker = rvSticker;
    this.stickerMaterialsRecommend = stickerMaterialsRecommend;
    this.tvAllBackground = tvAllBackground;
    this.tvAllLayout = tvAllLayout;
    this.tvAllSticker = tvAllSticker;
    this.vpLayout = vpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater: with true it would return the parent rather
    // than the layout root that bind casts to LinearLayout, so the root is added by hand below
    // instead.
    View root = inflater.inflate(R.layout.activity_start_edit, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call; id then holds the first missing id,
    // because each id is assigned before its lookup.
    missingId: {
      // Lookups run in field order and stop at the first failure; if only vp_layout were missing,
      // all nineteen earlier lookups would run and succeed before the error names vp_layout.
      id = R.id.background_materials_recommend;
      LinearLayout backgroundMaterialsRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundMaterialsRecommend == null) {
        break missingId;
      }

      id = R.id.cv_start_edit_native_ad_container;
      FrameLayout cvStartEditNativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvStartEditNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_all_layout;
      ImageView ivAllLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllLayout == null) {
        break missingId;
      }

      // This id is read from the com.ironsource.sdk.mediation R class rather than the app's R, so
      // the layout's view must carry that same resource id.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more_background;
      ImageView ivMoreBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBackground == null) {
        break missingId;
      }

      id = R.id.iv_more_sticker;
      ImageView ivMoreSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSticker == null) {
        break missingId;
      }

      id = R.id.layout_materials_recommend;
      LinearLayout layoutMaterialsRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialsRecommend == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.pb_layout;
      // Each cast trusts the layout's view class; a view with this id that is not a ProgressBar
      // throws ClassCastException here instead of taking the missing-id path.
      ProgressBar pbLayout = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout_hot;
      RecyclerTabLayout recyclerViewLayoutHot = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutHot == null) {
        break missingId;
      }

      id = R.id.recycler_view_try;
      RecyclerView recyclerViewTry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTry == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_poster_classification;
      RecyclerView rvPosterClassification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPosterClassification == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.sticker_materials_recommend;
      LinearLayout stickerMaterialsRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickerMaterialsRecommend == null) {
        break missingId;
      }

      id = R.id.tv_all_background;
      AppCompatTextView tvAllBackground = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllBackground == null) {
        break missingId;
      }

      id = R.id.tv_all_layout;
      AppCompatTextView tvAllLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_sticker;
      AppCompatTextView tvAllSticker = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllSticker == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      ViewPager vpLayout = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; casting rootView requires the layout's top
      // view to be a LinearLayout.
      return new ActivityStartEditBinding((LinearLayout) rootView, backgroundMaterialsRecommend,
          cvStartEditNativeAdContainer, ivAdPlaceholder, ivAllLayout, ivClose, ivMoreBackground,
          ivMoreSticker, layoutMaterialsRecommend, llAdContainer, pbLayout, recyclerViewLayoutHot,
          recyclerViewTry, rvBackground, rvPosterClassification, rvSticker,
          stickerMaterialsRecommend, tvAllBackground, tvAllLayout, tvAllSticker, vpLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller wrapping bind must catch that
    // type to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
