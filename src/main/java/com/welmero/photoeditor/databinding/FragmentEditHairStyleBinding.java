/*
 * Binds the fragment_edit_hair_style layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * three included sub-layouts in their own bindings. It then hands every reference to the private
 * constructor. The first lookup that finds nothing ends bind with an exception naming that id, so
 * a binding exists only when all 26 children were found. The fields all point into the one tree
 * whose root getRoot returns.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Immutable holder of view references: every field is final and set once, and the private
 * constructor means instances come only from inflate or bind.
 */
public final class FragmentEditHairStyleBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to RelativeLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds the binding object for an included layout, not a view; the included view itself is
   * reached through that binding's getRoot. iModeItemVip and viewFeedbackContainer follow the same
   * pattern.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipNext;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llVipFunContainer;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlMainTop;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RecyclerView rvStyleList;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipControlTipContent;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Stores the arguments without checks because bind has already rejected any absent child. Many
   * parameters share a type, so swapping two ImageView or TextView arguments in the call from bind
   * would still compile but bind the wrong widgets; the call must keep this order.
   */
  private FragmentEditHairStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
      @NonNull ImageView ivImage, @NonNull AppCompatImageView ivNext,
      @NonNull ImageView ivProFlag, @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llVipFunContainer,
      @NonNull RelativeLayout rlBottomContainer, @NonNull RelativeLayout rlMainTop,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvStyleList,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvFreeCount,
      @NonNull TextView tvRightSave, @NonNull TextView tvTitle,
      @NonNull TextView tvVipControlTipContent, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, @NonNull View viewLine,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.iModeItemVip = iModeItemVip;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivProFlag = ivProFlag;
    this.ivVip = ivVip;
    this.ivVipNext = ivVipNext;
    this.llBottomContainer = llBottomContainer;
    this.llVipFunContainer = llVipFunContainer;
    this.rlBottomContainer = rlBottomContainer;
    this.rlMainTop = rlMainTop;
    this.rlVipTipContainer = rlVipTipContainer;
    this.rvStyleList = rvStyleList;
    this.tvBottomTitle = tvBottomTitle;
    this.tvFreeCount = tvFreeCount;
    this.tvRightSave = tvRightSave;
    this.tvTitle = tvTitle;
    this.tvVipControlTipContent = tvVipControlTipContent;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewFeedbackContainer = viewFeedbackContainer;
    this.viewLine = viewLine;
    this.viewSaveContainer = viewSaveContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and the
   * caller must attach it later.
   */
  @NonNull
  public static FragmentEditHairStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHairStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with attach set, LayoutInflater returns the parent rather
    // than the layout root, and bind needs the layout root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_edit_hair_style, parent, false);
    if (attachToParent) {
      // Attaching by hand appends the root as the parent's last child after its layout params were
      // set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose descendants carry every id below;
   * otherwise this throws instead of returning.
   */
  @NonNull
  public static FragmentEditHairStyleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then reports.
    int id;
    // Each break jumps past the return to the throw at the end; the only normal exit is the return
    // inside this block.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // findChildViewById searches rootView's descendants, not rootView itself, and yields null
      // when no view has the id. The result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException.
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as its view is found, before any later lookup runs.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, id);
      if (iModeItemVip == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding iModeItemVipBinding = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id constant comes from another package's R class; the lookup still matches only a
      // descendant whose id equals that integer.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_next;
      ImageView ivVipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_vip_fun_container;
      LinearLayout llVipFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipFunContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_main_top;
      RelativeLayout rlMainTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTop == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_style_list;
      RecyclerView rvStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      // As with ivClose, this id is read from another package's R class.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_control_tip_content;
      TextView tvVipControlTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipControlTipContent == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.viewFeedbackContainer;
      View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackContainer == null) {
        break missingId;
      }
      // Third and last included layout, wrapped the same way as the two before it.
      ViewAiFunctionFeedbackContainerBinding viewFeedbackContainerBinding = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_line;
      // Kept as a plain View, so no narrower type is required at this id.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout, and the arguments follow the constructor's order exactly.
      return new FragmentEditHairStyleBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceBinding, iModeItemVipBinding, ivBack, ivClose, ivCompared, ivImage,
          ivNext, ivProFlag, ivVip, ivVipNext, llBottomContainer, llVipFunContainer,
          rlBottomContainer, rlMainTop, rlVipTipContainer, rvStyleList, tvBottomTitle, tvFreeCount,
          tvRightSave, tvTitle, tvVipControlTipContent, viewAdBottomContainer,
          viewFeedbackContainerBinding, viewLine, viewSaveContainer);
    }
    // Example: if iv_back is absent, id still equals R.id.iv_back, so getResourceName yields the
    // package-qualified form "package:id/iv_back" and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers see it as that type rather than as
    // a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
