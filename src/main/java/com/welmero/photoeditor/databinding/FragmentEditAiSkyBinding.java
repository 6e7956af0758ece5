/*
 * Holds typed references to the views of the fragment_edit_ai_sky layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind looks up each
 * required child by id, wraps the three included layouts in their own binding classes, and passes
 * everything to the private constructor. Lookups run in a fixed order and stop at the first
 * missing view, which ends in a NullPointerException naming that id. So an instance exists only
 * when every field could be set.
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
public final class FragmentEditAiSkyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds a binding of an included layout rather than a bare View. bind builds it from the child
   * with id bottom_banner_pro_place_view, so the include's own children are reached through this
   * object.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  /**
   * Also a nested binding, built from the child i_mode_item_vip in the same way as the banner
   * placeholder above.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipNext;

  @NonNull
  public final LinearLayout llVipFunContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RecyclerView rvStyle;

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

  /**
   * Third nested binding, built from the child viewFeedbackContainer; the include's views are
   * reached through it.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. It only
   * stores the references and does no checks of its own.
   */
  private FragmentEditAiSkyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivCompared, @NonNull ImageView ivImage, @NonNull ImageView ivLeftBack,
      @NonNull AppCompatImageView ivNext, @NonNull ImageView ivProFlag,
      @NonNull ImageView ivTutorial, @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull LinearLayout llVipFunContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTopContainer, @NonNull RelativeLayout rlVipTipContainer,
      @NonNull RecyclerView rvStyle, @NonNull TextView tvFreeCount, @NonNull TextView tvRightSave,
      @NonNull TextView tvTitle, @NonNull TextView tvVipControlTipContent,
      @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, @NonNull View viewLine,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.iModeItemVip = iModeItemVip;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivImage = ivImage;
    this.ivLeftBack = ivLeftBack;
    this.ivNext = ivNext;
    this.ivProFlag = ivProFlag;
    this.ivTutorial = ivTutorial;
    this.ivVip = ivVip;
    this.ivVipNext = ivVipNext;
    this.llVipFunContainer = llVipFunContainer;
    this.rlContainer = rlContainer;
    this.rlTopContainer = rlTopContainer;
    this.rlVipTipContainer = rlVipTipContainer;
    this.rvStyle = rvStyle;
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

  @NonNull
  public static FragmentEditAiSkyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAiSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false so the call returns the inflated root itself rather than the parent, and the
    // root is added by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_edit_ai_sky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAiSkyBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if iv_compared and rv_style are both absent, the break happens at iv_compared,
    // the earlier one, and the message names only that id.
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
      // The nested binding is built as soon as its root is found. Its own bind can throw for a
      // missing child inside the include before any of the later ids here are checked.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, id);
      if (iModeItemVip == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding iModeItemVipBinding = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      // This id constant is read from an R class of another package rather than the app's R. The
      // lookup goes by its integer value, so the view in this layout has to carry that same id.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.ll_vip_fun_container;
      LinearLayout llVipFunContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVipFunContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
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

      // Like iv_close, this constant comes from another package's R class rather than the app's.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackContainer == null) {
        break missingId;
      }
      ViewAiFunctionFeedbackContainerBinding viewFeedbackContainerBinding = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_line;
      // No cast is applied here, so a view of any type with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the view passed in is not a RelativeLayout.
      return new FragmentEditAiSkyBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, iModeItemVipBinding, ivClose, ivCompared, ivImage,
          ivLeftBack, ivNext, ivProFlag, ivTutorial, ivVip, ivVipNext, llVipFunContainer,
          rlContainer, rlTopContainer, rlVipTipContainer, rvStyle, tvFreeCount, tvRightSave,
          tvTitle, tvVipControlTipContent, viewAdBottomContainer, viewFeedbackContainerBinding,
          viewLine, viewSaveContainer);
    }
    // getResourceName returns the full package:type/entry name of the failed id, so the message
    // shows which view was absent. It throws Resources.NotFoundException if the id has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
