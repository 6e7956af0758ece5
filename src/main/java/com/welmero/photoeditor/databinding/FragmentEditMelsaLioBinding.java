/*
 * Binds one inflated layout, R.layout.fragment_edit_double_expose, to typed final fields so
 * callers can reach its views without calling findViewById. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, so each public field of a returned instance is non-null. The
 * root must be a RelativeLayout; it is kept privately and exposed through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Holds one reference per required child plus the root. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentEditMelsaLioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds the binding of an included layout rather than the raw View, because bind wraps the found
   * view before storing it.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final GPUImageView givFilter;

  /**
   * Its id comes from another package's R class, not this app's R, so the layout's view must carry
   * that exact id.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout ivMelsaLioView;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreviewView;

  @NonNull
  public final ImageView ivShapeTip;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final LinearLayout llAdjustContainer;

  @NonNull
  public final LinearLayout llSaveContainer;

  @NonNull
  public final RelativeLayout opacityContainer;

  /**
   * A Lottie animation view whose id also comes from the other package's R class.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final View rlBottomHeight;

  @NonNull
  public final ConstraintLayout rlViewContainer;

  @NonNull
  public final RecyclerView rvMelsaLioCategory;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SeekBarView seekBarProgress;

  @NonNull
  public final RelativeLayout tipContainer;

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

  /**
   * The object bind was given, cast to RelativeLayout. It is the top-level view that getRoot
   * returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only stores references and checks nothing, so the non-null guarantee rests on bind having
   * tested every lookup before calling it.
   */
  private FragmentEditMelsaLioBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull GPUImageView givFilter, @NonNull ImageView ivClose,
      @NonNull FrameLayout ivMelsaLioView, @NonNull ImageView ivEraser,
      @NonNull ImageView ivNext, @NonNull ImageView ivPreviewView, @NonNull ImageView ivShapeTip,
      @NonNull ImageView ivTutorial, @NonNull LinearLayout llAdjustContainer,
      @NonNull LinearLayout llSaveContainer, @NonNull RelativeLayout opacityContainer,
      @NonNull LottieAnimationView progressBar, @NonNull View rlBottomHeight,
      @NonNull ConstraintLayout rlViewContainer, @NonNull RecyclerView rvMelsaLioCategory,
      @NonNull RecyclerView rvTools, @NonNull SeekBarView seekBarProgress,
      @NonNull RelativeLayout tipContainer, @NonNull RelativeLayout topTitleContainer,
      @NonNull TextView tvFunTitle, @NonNull TextView tvOpacity, @NonNull TextView tvRightSave,
      @NonNull LinearLayout viewAdBottomContainer, @NonNull View viewAdsBottomCardPadding) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.givFilter = givFilter;
    this.ivClose = ivClose;
    this.ivMelsaLioView = ivMelsaLioView;
    this.ivEraser = ivEraser;
    this.ivNext = ivNext;
    this.ivPreviewView = ivPreviewView;
    this.ivShapeTip = ivShapeTip;
    this.ivTutorial = ivTutorial;
    this.llAdjustContainer = llAdjustContainer;
    this.llSaveContainer = llSaveContainer;
    this.opacityContainer = opacityContainer;
    this.progressBar = progressBar;
    this.rlBottomHeight = rlBottomHeight;
    this.rlViewContainer = rlViewContainer;
    this.rvMelsaLioCategory = rvMelsaLioCategory;
    this.rvTools = rvTools;
    this.seekBarProgress = seekBarProgress;
    this.tipContainer = tipContainer;
    this.topTitleContainer = topTitleContainer;
    this.tvFunTitle = tvFunTitle;
    this.tvOpacity = tvOpacity;
    this.tvRightSave = tvRightSave;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMelsaLioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes,
    // and the tree stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMelsaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build LayoutParams from
    // the root's layout_ attributes without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_edit_double_expose, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, including one inflated elsewhere. The root must be
   * a RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentEditMelsaLioBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // means only when some view is missing.
    missingId: {
      // id is set before each lookup so that, at any break, it already names the view that was
      // just found missing. Checks run in field order, and the first absence is the one reported.
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      // Example: if ads_bottom_card_container is found but this view is not, id still holds
      // R.id.bottom_banner_pro_place_view, and the error message names it.
      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then passed to its own binding's bind, so
      // whatever that call checks happens here, before the remaining lookups.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.giv_filter;
      GPUImageView givFilter = ViewBindings.findChildViewById(rootView, R.id.giv_filter);
      if (givFilter == null) {
        break missingId;
      }

      // This id is taken from the other package's R class, as the field comment notes, so the
      // lookup matches only a view carrying that id.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup uses the layout id iv_double_expose_view, whatever the field is called.
      id = R.id.iv_double_expose_view;
      FrameLayout ivMelsaLioView = ViewBindings.findChildViewById(rootView, R.id.iv_double_expose_view);
      if (ivMelsaLioView == null) {
        break missingId;
      }

      id = R.id.iv_eraser;
      ImageView ivEraser = ViewBindings.findChildViewById(rootView, R.id.iv_eraser);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_preview_view;
      ImageView ivPreviewView = ViewBindings.findChildViewById(rootView, R.id.iv_preview_view);
      if (ivPreviewView == null) {
        break missingId;
      }

      id = R.id.iv_shape_tip;
      ImageView ivShapeTip = ViewBindings.findChildViewById(rootView, R.id.iv_shape_tip);
      if (ivShapeTip == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, R.id.iv_tutorial);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.ll_adjust_container;
      LinearLayout llAdjustContainer = ViewBindings.findChildViewById(rootView, R.id.ll_adjust_container);
      if (llAdjustContainer == null) {
        break missingId;
      }

      id = R.id.ll_save_container;
      LinearLayout llSaveContainer = ViewBindings.findChildViewById(rootView, R.id.ll_save_container);
      if (llSaveContainer == null) {
        break missingId;
      }

      id = R.id.opacity_container;
      RelativeLayout opacityContainer = ViewBindings.findChildViewById(rootView, R.id.opacity_container);
      if (opacityContainer == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_height;
      // Declared as a plain View, so any view class with this id passes the lookup.
      View rlBottomHeight = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_height);
      if (rlBottomHeight == null) {
        break missingId;
      }

      id = R.id.rl_view_container;
      ConstraintLayout rlViewContainer = ViewBindings.findChildViewById(rootView, R.id.rl_view_container);
      if (rlViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_double_expose_category;
      RecyclerView rvMelsaLioCategory = ViewBindings.findChildViewById(rootView, R.id.rv_double_expose_category);
      if (rvMelsaLioCategory == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, R.id.rv_tools);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class carrying this id throws ClassCastException here instead of returning null.
      SeekBarView seekBarProgress = ViewBindings.findChildViewById(rootView, R.id.seek_bar_progress);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.tip_container;
      RelativeLayout tipContainer = ViewBindings.findChildViewById(rootView, R.id.tip_container);
      if (tipContainer == null) {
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

      // Reached only when all 26 child lookups found a view. The root is cast here, so a
      // non-RelativeLayout root fails only after every child check has passed.
      return new FragmentEditMelsaLioBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, givFilter, ivClose, ivMelsaLioView, ivEraser, ivNext,
          ivPreviewView, ivShapeTip, ivTutorial, llAdjustContainer, llSaveContainer,
          opacityContainer, progressBar, rlBottomHeight, rlViewContainer, rvMelsaLioCategory,
          rvTools, seekBarProgress, tipContainer, topTitleContainer, tvFunTitle, tvOpacity,
          tvRightSave, viewAdBottomContainer, viewAdsBottomCardPadding);
    }
    // getResourceName returns the full name in package:type/entry form. If id is not a known
    // resource, it throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return promise, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
