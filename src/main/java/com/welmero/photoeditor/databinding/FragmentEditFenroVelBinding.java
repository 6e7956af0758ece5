/*
 * Holds typed references to the views of the fragment_edit_light_fx layout, so callers do not need
 * repeated findViewById lookups. An instance comes from either inflate overload, which inflates
 * the resource and hands the new root to bind, or from calling bind directly on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and wraps the two
 * included sub-layouts in their own binding classes. Only after that does it call the private
 * constructor, so every public field is non-null once an instance exists. A missing child stops
 * the lookups and throws with the resource name of the id that failed.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; all fields are
 * final, so an instance never changes after bind builds it.
 */
public final class FragmentEditFenroVelBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout before storing it here, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * A nested binding of an included layout rather than a raw view; bind built it by calling
   * ViewEditBannerPlaceholderBinding.bind on the included root, and that layout's children are
   * reached through this object.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final FrameLayout frVipContainer;

  /**
   * Also a nested binding, built the same way from the view with id i_mode_item_vip.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final FrameLayout ivMelsaLioView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final RelativeLayout opacityContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final LinearLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlViewContainer;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SeekBarView seekBarProgress;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewAdsBottomCardPadding;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references that have
   * already passed their null checks.
   */
  private FragmentEditFenroVelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull FrameLayout frVipContainer, @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip,
      @NonNull ImageView ivClose, @NonNull ImageView ivCompared,
      @NonNull FrameLayout ivMelsaLioView, @NonNull ImageView ivNext,
      @NonNull ImageView ivTutorial, @NonNull RelativeLayout opacityContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewBottom,
      @NonNull LinearLayout rlBottomContainer, @NonNull RelativeLayout rlViewContainer,
      @NonNull RecyclerView rvTools, @NonNull SeekBarView seekBarProgress,
      @NonNull RelativeLayout topTitleContainer, @NonNull TextView tvFunTitle,
      @NonNull TextView tvOpacity, @NonNull TextView tvRightSave,
      @NonNull LinearLayout viewAdBottomContainer, @NonNull View viewAdsBottomCardPadding,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.frVipContainer = frVipContainer;
    this.iModeItemVip = iModeItemVip;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivMelsaLioView = ivMelsaLioView;
    this.ivNext = ivNext;
    this.ivTutorial = ivTutorial;
    this.opacityContainer = opacityContainer;
    this.progressBar = progressBar;
    this.recyclerViewBottom = recyclerViewBottom;
    this.rlBottomContainer = rlBottomContainer;
    this.rlViewContainer = rlViewContainer;
    this.rvTools = rvTools;
    this.seekBarProgress = seekBarProgress;
    this.topTitleContainer = topTitleContainer;
    this.tvFunTitle = tvFunTitle;
    this.tvOpacity = tvOpacity;
    this.tvRightSave = tvRightSave;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
    this.viewSaveContainer = viewSaveContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind; repeated calls do not inflate again.
    return rootView;
  }

  @NonNull
  public static FragmentEditFenroVelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFenroVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, because inflate with true would return the parent
    // instead of the layout root; attaching is then done by hand, which keeps root pointing at the
    // view that bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_light_fx, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a lookup fails the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditFenroVelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps out of this labeled block to the error path with break; the success
    // path returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // findChildViewById returns null when no matching view is found, which triggers the break;
      // its generic return type is cast where it is assigned, so a view of another class throws
      // ClassCastException here.
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The included layout is bound right after its null check, before any of the later lookups
      // run.
      ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.fr_vip_container;
      FrameLayout frVipContainer = ViewBindings.findChildViewById(rootView, R.id.fr_vip_container);
      if (frVipContainer == null) {
        break missingId;
      }

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, R.id.i_mode_item_vip);
      if (iModeItemVip == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding bindingIModeItemVip = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      // This id comes from the R class of the com.ironsource.sdk.mediation package rather than the
      // app's own R, and id is set to it as well, so an error message names that resource.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = ViewBindings.findChildViewById(rootView, R.id.iv_compared);
      if (ivCompared == null) {
        break missingId;
      }

      // The view with id iv_double_expose_view is stored in the ivMelsaLioView field and must be a
      // FrameLayout.
      id = R.id.iv_double_expose_view;
      FrameLayout ivMelsaLioView = ViewBindings.findChildViewById(rootView, R.id.iv_double_expose_view);
      if (ivMelsaLioView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, R.id.iv_tutorial);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.opacity_container;
      RelativeLayout opacityContainer = ViewBindings.findChildViewById(rootView, R.id.opacity_container);
      if (opacityContainer == null) {
        break missingId;
      }

      // Like ivClose, this id comes from the mediation package's R class.
      id = com.ironsource.sdk.mediation.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_bottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, R.id.recycler_view_bottom);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      LinearLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_container);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_view_container;
      RelativeLayout rlViewContainer = ViewBindings.findChildViewById(rootView, R.id.rl_view_container);
      if (rlViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, R.id.rv_tools);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      // SeekBarView is a custom class from another package; the view with this id must be an
      // instance of it, or the assignment throws ClassCastException.
      SeekBarView seekBarProgress = ViewBindings.findChildViewById(rootView, R.id.seek_bar_progress);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RelativeLayout topTitleContainer = ViewBindings.findChildViewById(rootView, R.id.top_title_container);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, R.id.tv_fun_title);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, R.id.tv_opacity);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = ViewBindings.findChildViewById(rootView, R.id.tv_right_save);
      if (tvRightSave == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = ViewBindings.findChildViewById(rootView, R.id.view_ad_bottom_container);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_ads_bottom_card_padding;
      View viewAdsBottomCardPadding = ViewBindings.findChildViewById(rootView, R.id.view_ads_bottom_card_padding);
      if (viewAdsBottomCardPadding == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = ViewBindings.findChildViewById(rootView, R.id.view_save_container);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast requires the root passed to bind to
      // be a RelativeLayout.
      return new FragmentEditFenroVelBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bindingBottomBannerProPlaceView, frVipContainer, bindingIModeItemVip, ivClose,
          ivCompared, ivMelsaLioView, ivNext, ivTutorial, opacityContainer, progressBar,
          recyclerViewBottom, rlBottomContainer, rlViewContainer, rvTools, seekBarProgress,
          topTitleContainer, tvFunTitle, tvOpacity, tvRightSave, viewAdBottomContainer,
          viewAdsBottomCardPadding, viewSaveContainer);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed;
    // getResourceName turns it into package:type/entry form, so a missing tv_opacity view is
    // reported by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that does not match this binding fails inside
    // bind instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
