/*
 * Gives typed references to the views of the fragment_edit_ai_filter layout, so callers can reach
 * them without looking each one up. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds every required view by id, binds three included sub-layouts through their
 * own binding classes, and hands the results to the private constructor. Every field is final and
 * is set only in that constructor. A lookup that fails stops construction with a
 * NullPointerException that names the first absent id, so a binding that is returned has no null
 * fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * also go through bind.
 */
public final class FragmentEditMivoRaBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, which getRoot returns; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds the binding object of an included sub-layout rather than a plain view; that layout's
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoryOriginal;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final AppCompatImageView ivFilterCancel;

  @NonNull
  public final AppCompatImageView ivFilterFinish;

  @NonNull
  public final ImageView ivGradientFg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipNext;

  @NonNull
  public final RelativeLayout rlCategoryContainer;

  @NonNull
  public final RelativeLayout rlCommonTop;

  /**
   * Typed as the gestures library's GestureFrameLayout, so the view with id rl_container must be
   * that class or a subclass, or bind's cast throws.
   */
  @NonNull
  public final GestureFrameLayout rlContainer;

  @NonNull
  public final RelativeLayout rlFilterTop;

  @NonNull
  public final RelativeLayout rlStyleContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvVipControlTipContent;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  /**
   * Like the other two included sub-layouts, this is kept as its binding, built in bind from the
   * view found under viewFeedbackContainer.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  /**
   * Declared as plain View, so whatever view type carries view_line is accepted without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Only stores its arguments and checks nothing, relying on bind to supply views that were
   * already found and are non-null.
   */
  private FragmentEditMivoRaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategoryOriginal, @NonNull ImageView ivCompared,
      @NonNull AppCompatImageView ivFilterCancel, @NonNull AppCompatImageView ivFilterFinish,
      @NonNull ImageView ivGradientFg, @NonNull ImageView ivImage, @NonNull ImageView ivProFlag,
      @NonNull ImageView ivTutorial, @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull RelativeLayout rlCategoryContainer, @NonNull RelativeLayout rlCommonTop,
      @NonNull GestureFrameLayout rlContainer, @NonNull RelativeLayout rlFilterTop,
      @NonNull RelativeLayout rlStyleContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvStyle, @NonNull TextView tvFreeCount, @NonNull TextView tvRightSave,
      @NonNull TextView tvVipControlTipContent, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, @NonNull View viewLine,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.iModeItemVip = iModeItemVip;
    this.ivBack = ivBack;
    this.ivCategoryOriginal = ivCategoryOriginal;
    this.ivCompared = ivCompared;
    this.ivFilterCancel = ivFilterCancel;
    this.ivFilterFinish = ivFilterFinish;
    this.ivGradientFg = ivGradientFg;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.ivTutorial = ivTutorial;
    this.ivVip = ivVip;
    this.ivVipNext = ivVipNext;
    this.rlCategoryContainer = rlCategoryContainer;
    this.rlCommonTop = rlCommonTop;
    this.rlContainer = rlContainer;
    this.rlFilterTop = rlFilterTop;
    this.rlStyleContainer = rlStyleContainer;
    this.rlTopContainer = rlTopContainer;
    this.rlVipTipContainer = rlVipTipContainer;
    this.rvCategory = rvCategory;
    this.rvStyle = rvStyle;
    this.tvFreeCount = tvFreeCount;
    this.tvRightSave = tvRightSave;
    this.tvVipControlTipContent = tvVipControlTipContent;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewFeedbackContainer = viewFeedbackContainer;
    this.viewLine = viewLine;
    this.viewSaveContainer = viewSaveContainer;
  }

  /**
   * Meets the ViewBinding contract while narrowing the return type to RelativeLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMivoRaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMivoRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build layout params from parent
    // while still returning the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_edit_ai_filter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself; it works on any view whose descendants carry all the required ids.
   */
  @NonNull
  public static FragmentEditMivoRaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below reports it.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the exception; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when the root is not a ViewGroup, so such a root fails at this first id.
      // Each cast throws ClassCastException if the view it finds is of another type.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so a view missing inside the included
      // layout throws from that binding before any later id here is checked.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, id);
      if (iModeItemVip == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding iModeItemVipBinding = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      id = R.id.iv_back;
      // Lookups run in a fixed order and only the first missing id is reported. For example, if
      // every view up to iv_compared is present and iv_filter_cancel is absent, id holds
      // R.id.iv_filter_cancel at the break and that name is reported, even if later views are
      // missing too.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category_original;
      ImageView ivCategoryOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryOriginal == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_filter_cancel;
      AppCompatImageView ivFilterCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCancel == null) {
        break missingId;
      }

      id = R.id.iv_filter_finish;
      AppCompatImageView ivFilterFinish = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterFinish == null) {
        break missingId;
      }

      id = R.id.iv_gradient_fg;
      ImageView ivGradientFg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGradientFg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_next;
      ImageView ivVipNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipNext == null) {
        break missingId;
      }

      id = R.id.rl_category_container;
      RelativeLayout rlCategoryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryContainer == null) {
        break missingId;
      }

      id = R.id.rl_common_top;
      RelativeLayout rlCommonTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTop == null) {
        break missingId;
      }

      id = R.id.rl_container;
      GestureFrameLayout rlContainer = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_filter_top;
      RelativeLayout rlFilterTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTop == null) {
        break missingId;
      }

      id = R.id.rl_style_container;
      RelativeLayout rlStyleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStyleContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVipTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      id = R.id.tv_vip_control_tip_content;
      TextView tvVipControlTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipControlTipContent == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.viewFeedbackContainer;
      // Looked up as a plain View because the nested binding's bind takes the view and checks that
      // layout's own required children.
      View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackContainer == null) {
        break missingId;
      }
      ViewAiFunctionFeedbackContainerBinding viewFeedbackContainerBinding = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Casts the root here, after all lookups, and passes the arguments in the constructor's
      // parameter order, with the three included layouts given as their binding objects.
      return new FragmentEditMivoRaBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, iModeItemVipBinding, ivBack, ivCategoryOriginal,
          ivCompared, ivFilterCancel, ivFilterFinish, ivGradientFg, ivImage, ivProFlag, ivTutorial,
          ivVip, ivVipNext, rlCategoryContainer, rlCommonTop, rlContainer, rlFilterTop,
          rlStyleContainer, rlTopContainer, rlVipTipContainer, rvCategory, rvStyle, tvFreeCount,
          tvRightSave, tvVipControlTipContent, viewAdBottomContainer, viewFeedbackContainerBinding,
          viewLine, viewSaveContainer);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so a missing iv_back is reported with a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing required view reaches callers as that exception
    // and never as a null binding or null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
