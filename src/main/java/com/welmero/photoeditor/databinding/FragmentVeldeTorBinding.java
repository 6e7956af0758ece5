/*
 * Binds the layout R.layout.fragment_edit_canvas to typed final fields. inflate builds the tree
 * and hands its root to bind. bind checks 19 required child ids in a fixed order, throws a
 * NullPointerException naming the first missing one, and only builds an instance once all are
 * found. Three of the found views are wrapped in nested binding objects: the banner placeholder,
 * and i_mode_item_vip and view_extra, which each get their own ViewLayoutRewardVipTipExtraBinding.
 * The top-level RelativeLayout is kept in rootLayout, because the public name rootView belongs to
 * a child view.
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

import com.welvelix.photoeditor.main.ui.view.NoTouchLinearContainer;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.view.VeldeTorRootView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Created only through bind, since the constructor is private. Each public field refers to a view
 * inside the tree that getRoot returns.
 */
public final class FragmentVeldeTorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flExpandContainer;

  @NonNull
  public final FrameLayout flRootViewContainer;

  /**
   * Same binding type as viewExtra but built from a different view, so the two fields refer to
   * separate subtrees.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomFeature;

  @NonNull
  public final PickerView pvPickView;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  /**
   * A custom container type. The lookup's assignment cast fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final NoTouchLinearContainer rlExpandRootContainer;

  @NonNull
  public final RelativeLayout rlShowContainer;

  /**
   * This is the child view with id root_view, an VeldeTorRootView. The layout's own top-level
   * view is rootLayout, returned by getRoot().
   */
  @NonNull
  public final VeldeTorRootView rootView;

  @NonNull
  public final RecyclerView rvBottomFeature;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * The view bind received, cast to RelativeLayout. It is named apart from the public rootView
   * field, which is a child.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Here the parameter rootView is the child VeldeTorRootView, and the layout root arrives as
   * rootLayout. Swapping them would make getRoot return the wrong view.
   */
  private FragmentVeldeTorBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flExpandContainer,
      @NonNull FrameLayout flRootViewContainer,
      @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip, @NonNull ImageView ivApply,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomFeature,
      @NonNull PickerView pvPickView, @NonNull RelativeLayout rlBottomContainer,
      @NonNull NoTouchLinearContainer rlExpandRootContainer,
      @NonNull RelativeLayout rlShowContainer, @NonNull VeldeTorRootView rootView,
      @NonNull RecyclerView rvBottomFeature, @NonNull RelativeLayout topTitleContainer,
      @NonNull TextView tvFunTitle, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootLayout = rootLayout;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.flContainer = flContainer;
    this.flExpandContainer = flExpandContainer;
    this.flRootViewContainer = flRootViewContainer;
    this.iModeItemVip = iModeItemVip;
    this.ivApply = ivApply;
    this.ivClose = ivClose;
    this.llBottomFeature = llBottomFeature;
    this.pvPickView = pvPickView;
    this.rlBottomContainer = rlBottomContainer;
    this.rlExpandRootContainer = rlExpandRootContainer;
    this.rlShowContainer = rlShowContainer;
    this.rootView = rootView;
    this.rvBottomFeature = rvBottomFeature;
    this.topTitleContainer = topTitleContainer;
    this.tvFunTitle = tvFunTitle;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVeldeTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeldeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater can use parent only to build LayoutParams. Adding the
    // view is left to the check below.
    View root = inflater.inflate(R.layout.fragment_edit_canvas, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view fails with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * In this method rootView is the layout root, unlike the field of the same name. It must be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentVeldeTorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Only a break can leave this block, since it ends in a return, so the lines after it handle
    // nothing but a missing view.
    missingId: {
      // Each step assigns id before looking up the view, so a break leaves id naming exactly the
      // view that was absent.
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_expand_container;
      FrameLayout flExpandContainer = ViewBindings.findChildViewById(rootView, R.id.fl_expand_container);
      if (flExpandContainer == null) {
        break missingId;
      }

      id = R.id.fl_root_view_container;
      FrameLayout flRootViewContainer = ViewBindings.findChildViewById(rootView, R.id.fl_root_view_container);
      if (flRootViewContainer == null) {
        break missingId;
      }

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, R.id.i_mode_item_vip);
      if (iModeItemVip == null) {
        break missingId;
      }
      // Wrapped immediately after its own lookup, so any check that bind performs runs before
      // iv_apply is looked up.
      ViewLayoutRewardVipTipExtraBinding iModeItemVipBinding = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      id = R.id.iv_apply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, R.id.iv_apply);
      if (ivApply == null) {
        break missingId;
      }

      // This id is taken from the other package's R class rather than this app's.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_feature;
      LinearLayout llBottomFeature = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_feature);
      if (llBottomFeature == null) {
        break missingId;
      }

      id = R.id.pv_pick_view;
      PickerView pvPickView = ViewBindings.findChildViewById(rootView, R.id.pv_pick_view);
      if (pvPickView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_container);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_expand_root_container;
      NoTouchLinearContainer rlExpandRootContainer = ViewBindings.findChildViewById(rootView, R.id.rl_expand_root_container);
      if (rlExpandRootContainer == null) {
        break missingId;
      }

      id = R.id.rl_show_container;
      RelativeLayout rlShowContainer = ViewBindings.findChildViewById(rootView, R.id.rl_show_container);
      if (rlShowContainer == null) {
        break missingId;
      }

      // Also an id from the other package's R class. The layout's child must carry that same id to
      // be found.
      id = com.ironsource.sdk.mediation.R.id.root_view;
      // The trailing underscore keeps this child separate from the parameter rootView, which the
      // later lookups and the final cast still need.
      VeldeTorRootView rootView_ = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv_bottom_feature;
      RecyclerView rvBottomFeature = ViewBindings.findChildViewById(rootView, R.id.rv_bottom_feature);
      if (rvBottomFeature == null) {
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

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = ViewBindings.findChildViewById(rootView, R.id.view_ad_bottom_container);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, R.id.view_extra);
      if (viewExtra == null) {
        break missingId;
      }
      // Bound last, so a missing view_extra is reported only after all 18 earlier ids were found.
      ViewLayoutRewardVipTipExtraBinding viewExtraBinding = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // rootView is cast to become rootLayout, while rootView_ fills the public rootView field.
      return new FragmentVeldeTorBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, flContainer, flExpandContainer, flRootViewContainer,
          iModeItemVipBinding, ivApply, ivClose, llBottomFeature, pvPickView, rlBottomContainer,
          rlExpandRootContainer, rlShowContainer, rootView_, rvBottomFeature, topTitleContainer,
          tvFunTitle, viewAdBottomContainer, viewExtraBinding);
    }
    // getResourceName gives the package:type/entry form of the missing id. It throws
    // Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception and no binding at all, which keeps the @NonNull return
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
