/*
 * Wraps the inflated fragment_edit_mirror layout in an object whose final fields point straight at
 * its child views, so callers do not repeat id lookups. Either inflate overload turns the layout
 * resource into a view tree and hands the root to bind. bind finds each required child by id,
 * casts it to its expected type and passes the results to the private constructor. The included
 * banner placeholder is exposed as its own nested binding rather than as a raw view. If a required
 * child is absent, bind stops at the first gap and throws with that view's resource name, so every
 * returned instance has all its fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.photoeditor.components.effects.mirror.view.MirrorView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentEditMirrorBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot; it is typed RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Nested binding for the included placeholder layout, so its children are reached through that
   * binding's fields instead of by searching this tree again.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSrcShow;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final MirrorView mirrorView;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewAdsBottomCardPadding;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private FragmentEditMirrorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivSrcShow,
      @NonNull ImageView ivTutorial, @NonNull MirrorView mirrorView, @NonNull RecyclerView rvTools,
      @NonNull RelativeLayout topTitleContainer, @NonNull TextView tvFunTitle,
      @NonNull TextView tvRightSave, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull View viewAdsBottomCardPadding, @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivSrcShow = ivSrcShow;
    this.ivTutorial = ivTutorial;
    this.mirrorView = mirrorView;
    this.rvTools = rvTools;
    this.topTitleContainer = topTitleContainer;
    this.tvFunTitle = tvFunTitle;
    this.tvRightSave = tvRightSave;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
    this.viewSaveContainer = viewSaveContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // parent's type, while attaching is left to the explicit addView below. parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_edit_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere, as long as it is this layout's root. rootView
   * must be a RelativeLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentEditMirrorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the block it still names the
    // view that was missing.
    int id;
    // Lookups run in field order and leave the labeled block on the first null. If both
    // ads_bottom_card_container and iv_next are missing, only ads_bottom_card_container is
    // reported.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The included layout's own bind checks that layout's children and can throw with one of its
      // own ids.
      ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      // This id comes from the ironsource mediation library's R class rather than the app's R
      // class. findChildViewById matches on the numeric value, so the layout's close button must
      // carry that same value.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_src_show;
      ImageView ivSrcShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSrcShow == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.mirror_view;
      MirrorView mirrorView = (MirrorView) ViewBindings.findChildViewById(rootView, id);
      if (mirrorView == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RelativeLayout topTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_ads_bottom_card_padding;
      // Kept as a plain View because no widget subclass is needed for this entry.
      View viewAdsBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsBottomCardPadding == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentEditMirrorBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bindingBottomBannerProPlaceView, ivClose, ivNext, ivSrcShow, ivTutorial, mirrorView,
          rvTools, topTitleContainer, tvFunTitle, tvRightSave, viewAdBottomContainer,
          viewAdsBottomCardPadding, viewSaveContainer);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message, for example ending in id/iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
