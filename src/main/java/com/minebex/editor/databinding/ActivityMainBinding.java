/*
 * Binds the activity_main layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by resource id
 * and hands the results to the private constructor. The lookups run in a fixed order, and the
 * first id that finds nothing stops the search and is reported by name in a NullPointerException.
 * As a result, every instance that gets built holds a non-null reference in each field. The
 * included banner is kept as its own LayoutProPromotionBannerBinding rather than as a plain View.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;
import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Holds one final reference per view that bind requires; nothing is mutable after construction.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoTouchRelativeContainer bottomArea;

  @NonNull
  public final LinearLayout bottomDraftContainer;

  @NonNull
  public final LinearLayout bottomStoreContainer;

  /**
   * Nested binding for the included banner layout, so that layout's own children are reached
   * through this object instead of a second lookup.
   */
  @NonNull
  public final LayoutProPromotionBannerBinding iMainProPromotionBanner;

  @NonNull
  public final ImageView ivBottomSettings;

  @NonNull
  public final ImageView ivCutoutRedDot;

  @NonNull
  public final AppCompatImageView ivHomePro;

  @NonNull
  public final AppCompatImageView ivMoreFunc;

  @NonNull
  public final ImageView ivRemoveRedDot;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivStoreRedCircle;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llShowBanner;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvBannerFeature;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final AspectRatioFrameLayout viewCutoutContainer;

  @NonNull
  public final LinearLayout viewEditContainer;

  @NonNull
  public final AspectRatioFrameLayout viewEnhanceContainer;

  @NonNull
  public final AspectRatioFrameLayout viewFilterContainer;

  @NonNull
  public final LinearLayout viewLayoutContainer;

  @NonNull
  public final View viewMask;

  @NonNull
  public final AspectRatioFrameLayout viewMoreContainer;

  @NonNull
  public final AspectRatioFrameLayout viewPosterContainer;

  @NonNull
  public final AspectRatioFrameLayout viewRemoveContainer;

  @NonNull
  public final AspectRatioFrameLayout viewScrapbookContainer;

  @NonNull
  public final AspectRatioFrameLayout viewSpliceContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor does nothing but store the references.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull NoTouchRelativeContainer bottomArea, @NonNull LinearLayout bottomDraftContainer,
      @NonNull LinearLayout bottomStoreContainer,
      @NonNull LayoutProPromotionBannerBinding iMainProPromotionBanner,
      @NonNull ImageView ivBottomSettings, @NonNull ImageView ivCutoutRedDot,
      @NonNull AppCompatImageView ivHomePro, @NonNull AppCompatImageView ivMoreFunc,
      @NonNull ImageView ivRemoveRedDot, @NonNull View ivStoreRedCircle,
      @NonNull AppCompatImageView ivTitle, @NonNull LinearLayout llMainContainer,
      @NonNull LinearLayout llShowBanner, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvBannerFeature, @NonNull RecyclerView rvFeature,
      @NonNull AspectRatioFrameLayout viewCutoutContainer, @NonNull LinearLayout viewEditContainer,
      @NonNull AspectRatioFrameLayout viewEnhanceContainer,
      @NonNull AspectRatioFrameLayout viewFilterContainer,
      @NonNull LinearLayout viewLayoutContainer, @NonNull View viewMask,
      @NonNull AspectRatioFrameLayout viewMoreContainer,
      @NonNull AspectRatioFrameLayout viewPosterContainer,
      @NonNull AspectRatioFrameLayout viewRemoveContainer,
      @NonNull AspectRatioFrameLayout viewScrapbookContainer,
      @NonNull AspectRatioFrameLayout viewSpliceContainer) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.bottomDraftContainer = bottomDraftContainer;
    this.bottomStoreContainer = bottomStoreContainer;
    this.iMainProPromotionBanner = iMainProPromotionBanner;
    this.ivBottomSettings = ivBottomSettings;
    this.ivCutoutRedDot = ivCutoutRedDot;
    this.ivHomePro = ivHomePro;
    this.ivMoreFunc = ivMoreFunc;
    this.ivRemoveRedDot = ivRemoveRedDot;
    this.ivStoreRedCircle = ivStoreRedCircle;
    this.ivTitle = ivTitle;
    this.llMainContainer = llMainContainer;
    this.llShowBanner = llShowBanner;
    this.llTopBar = llTopBar;
    this.rvBannerFeature = rvBannerFeature;
    this.rvFeature = rvFeature;
    this.viewCutoutContainer = viewCutoutContainer;
    this.viewEditContainer = viewEditContainer;
    this.viewEnhanceContainer = viewEnhanceContainer;
    this.viewFilterContainer = viewFilterContainer;
    this.viewLayoutContainer = viewLayoutContainer;
    this.viewMask = viewMask;
    this.viewMoreContainer = viewMoreContainer;
    this.viewPosterContainer = viewPosterContainer;
    this.viewRemoveContainer = viewRemoveContainer;
    this.viewScrapbookContainer = viewScrapbookContainer;
    this.viewSpliceContainer = viewSpliceContainer;
  }

  /**
   * Returns the same RelativeLayout instance that bind received; use it when the whole tree is
   * needed rather than one child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams for the root from, so the
   * root's layout attributes from the XML are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only lets the inflater create
    // matching LayoutParams for the root. Passing true would make inflate return the parent
    // instead of the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated from activity_main. Example: if both
   * bottom_area and iv_title are absent, the bottom_area check runs first, so the exception names
   * bottom_area and iv_title is never looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed; the error
    // message below depends on that.
    int id;
    // Every null check breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw. The label shares its name with the String declared after the
    // block; Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.bottom_area;
      NoTouchRelativeContainer bottomArea = ViewBindings.findChildViewById(rootView, R.id.bottom_area);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bottom_draft_container;
      LinearLayout bottomDraftContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_draft_container);
      if (bottomDraftContainer == null) {
        break missingId;
      }

      id = R.id.bottom_store_container;
      LinearLayout bottomStoreContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_store_container);
      if (bottomStoreContainer == null) {
        break missingId;
      }

      // The include is found by the id given on the include tag. It is then passed to
      // LayoutProPromotionBannerBinding.bind, which builds the nested binding from that subtree
      // before the remaining lookups here continue.
      id = R.id.i_main_pro_promotion_banner;
      View iMainProPromotionBanner = ViewBindings.findChildViewById(rootView, R.id.i_main_pro_promotion_banner);
      if (iMainProPromotionBanner == null) {
        break missingId;
      }
      LayoutProPromotionBannerBinding binding_iMainProPromotionBanner = LayoutProPromotionBannerBinding.bind(iMainProPromotionBanner);

      id = R.id.iv_bottom_settings;
      ImageView ivBottomSettings = ViewBindings.findChildViewById(rootView, R.id.iv_bottom_settings);
      if (ivBottomSettings == null) {
        break missingId;
      }

      id = R.id.iv_cutout_red_dot;
      ImageView ivCutoutRedDot = ViewBindings.findChildViewById(rootView, R.id.iv_cutout_red_dot);
      if (ivCutoutRedDot == null) {
        break missingId;
      }

      id = R.id.iv_home_pro;
      AppCompatImageView ivHomePro = ViewBindings.findChildViewById(rootView, R.id.iv_home_pro);
      if (ivHomePro == null) {
        break missingId;
      }

      id = R.id.iv_more_func;
      AppCompatImageView ivMoreFunc = ViewBindings.findChildViewById(rootView, R.id.iv_more_func);
      if (ivMoreFunc == null) {
        break missingId;
      }

      id = R.id.iv_remove_red_dot;
      ImageView ivRemoveRedDot = ViewBindings.findChildViewById(rootView, R.id.iv_remove_red_dot);
      if (ivRemoveRedDot == null) {
        break missingId;
      }

      id = R.id.iv_store_red_circle;
      View ivStoreRedCircle = ViewBindings.findChildViewById(rootView, R.id.iv_store_red_circle);
      if (ivStoreRedCircle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, R.id.ll_main_container);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_show_banner;
      LinearLayout llShowBanner = ViewBindings.findChildViewById(rootView, R.id.ll_show_banner);
      if (llShowBanner == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, R.id.ll_top_bar);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rv_banner_feature;
      RecyclerView rvBannerFeature = ViewBindings.findChildViewById(rootView, R.id.rv_banner_feature);
      if (rvBannerFeature == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, R.id.rv_feature);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.view_cutout_container;
      AspectRatioFrameLayout viewCutoutContainer = ViewBindings.findChildViewById(rootView, R.id.view_cutout_container);
      if (viewCutoutContainer == null) {
        break missingId;
      }

      id = R.id.view_edit_container;
      LinearLayout viewEditContainer = ViewBindings.findChildViewById(rootView, R.id.view_edit_container);
      if (viewEditContainer == null) {
        break missingId;
      }

      id = R.id.view_enhance_container;
      AspectRatioFrameLayout viewEnhanceContainer = ViewBindings.findChildViewById(rootView, R.id.view_enhance_container);
      if (viewEnhanceContainer == null) {
        break missingId;
      }

      id = R.id.view_filter_container;
      AspectRatioFrameLayout viewFilterContainer = ViewBindings.findChildViewById(rootView, R.id.view_filter_container);
      if (viewFilterContainer == null) {
        break missingId;
      }

      id = R.id.view_layout_container;
      LinearLayout viewLayoutContainer = ViewBindings.findChildViewById(rootView, R.id.view_layout_container);
      if (viewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, R.id.view_mask);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_more_container;
      AspectRatioFrameLayout viewMoreContainer = ViewBindings.findChildViewById(rootView, R.id.view_more_container);
      if (viewMoreContainer == null) {
        break missingId;
      }

      id = R.id.view_poster_container;
      AspectRatioFrameLayout viewPosterContainer = ViewBindings.findChildViewById(rootView, R.id.view_poster_container);
      if (viewPosterContainer == null) {
        break missingId;
      }

      id = R.id.view_remove_container;
      AspectRatioFrameLayout viewRemoveContainer = ViewBindings.findChildViewById(rootView, R.id.view_remove_container);
      if (viewRemoveContainer == null) {
        break missingId;
      }

      id = R.id.view_scrapbook_container;
      AspectRatioFrameLayout viewScrapbookContainer = ViewBindings.findChildViewById(rootView, R.id.view_scrapbook_container);
      if (viewScrapbookContainer == null) {
        break missingId;
      }

      id = R.id.view_splice_container;
      AspectRatioFrameLayout viewSpliceContainer = ViewBindings.findChildViewById(rootView, R.id.view_splice_container);
      if (viewSpliceContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise, after all the searching has already been done.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomArea, bottomDraftContainer,
          bottomStoreContainer, binding_iMainProPromotionBanner, ivBottomSettings, ivCutoutRedDot,
          ivHomePro, ivMoreFunc, ivRemoveRedDot, ivStoreRedCircle, ivTitle, llMainContainer,
          llShowBanner, llTopBar, rvBannerFeature, rvFeature, viewCutoutContainer, viewEditContainer,
          viewEnhanceContainer, viewFilterContainer, viewLayoutContainer, viewMask, viewMoreContainer,
          viewPosterContainer, viewRemoveContainer, viewScrapbookContainer, viewSpliceContainer);
    }
    // getResourceName turns the integer id that failed into its full name in the form
    // package:type/entry, so a missing rv_feature shows up as a name ending in id/rv_feature
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
