/*
 * Binds the fragment_edit_ai_age layout to typed fields so callers can reach its views without
 * searching the tree themselves. inflate builds the view tree without attaching it, adds it to the
 * parent by hand if asked, then hands the root to bind. bind looks up each required child by ID in
 * a fixed order and wraps three included sub-layouts in their own binding classes. It constructs
 * the holder only when every lookup succeeds; the first missing child instead raises a
 * NullPointerException naming that ID. The resulting object holds only final references, so it
 * never reflects views added or replaced later.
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
 * Holds the root RelativeLayout plus 25 children, where each child is either a direct view
 * reference or a nested binding for an included layout.
 */
public final class FragmentEditAiAgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * A nested binding for the included layout found under bottom_banner_pro_place_view; the raw
   * View itself is not stored here.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  /**
   * A nested binding for the included view under i_mode_item_vip, built by bind only after that
   * view was found.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  /**
   * Its ID comes from another library's R class rather than the app's, so the layout must use that
   * shared ID for the lookup to succeed.
   */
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
   * A nested binding for the included feedback container, created from the view found under
   * viewFeedbackContainer.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  /**
   * Held as a plain View, because bind performs no cast for this child.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private, so bind is the only way to create an instance; bind has already null-checked every
   * argument before calling it.
   */
  private FragmentEditAiAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
      @NonNull ImageView ivImage, @NonNull ImageView ivLeftBack, @NonNull AppCompatImageView ivNext,
      @NonNull ImageView ivProFlag, @NonNull ImageView ivTutorial, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipNext, @NonNull LinearLayout llVipFunContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvStyle,
      @NonNull TextView tvFreeCount, @NonNull TextView tvRightSave, @NonNull TextView tvTitle,
      @NonNull TextView tvVipControlTipContent, @NonNull LinearLayout viewAdBottomContainer,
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
    // Returns the same root that was inflated or passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentEditAiAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a parent and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAiAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root manually afterwards, so parent
    // only supplies layout params here; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_ai_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and check runs on the freshly inflated root, so a layout missing any required
    // ID fails here at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentEditAiAgeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, and the success path returns from
    // inside it. Reaching the code after the block therefore means exactly one lookup failed, and
    // id still holds that lookup's ID.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // if the view under this ID has a different class.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the included view's
      // root.
      ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, R.id.i_mode_item_vip);
      if (iModeItemVip == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding bindingIModeItemVip = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      // The ID is read from another library's R class, and the error message would report that
      // library's resource name.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_compared);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left_back);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_flag);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tutorial);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_next;
      ImageView ivVipNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_next);
      if (ivVipNext == null) {
        break missingId;
      }

      id = R.id.ll_vip_fun_container;
      LinearLayout llVipFunContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_vip_fun_container);
      if (llVipFunContainer == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. For example, if rl_container is absent, the
      // remaining lookups never run and the error names rl_container.
      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top_container);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_vip_tip_container);
      if (rlVipTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_style);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_free_count);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_save);
      if (tvRightSave == null) {
        break missingId;
      }

      // This ID is also taken from a different library's R class, so the layout must reuse that
      // ID.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_control_tip_content;
      TextView tvVipControlTipContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_control_tip_content);
      if (tvVipControlTipContent == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_ad_bottom_container);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      id = R.id.viewFeedbackContainer;
      View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, R.id.viewFeedbackContainer);
      if (viewFeedbackContainer == null) {
        break missingId;
      }
      // This is the third nested binding; like the other two, it is built only after its included
      // view was found.
      ViewAiFunctionFeedbackContainerBinding bindingViewFeedbackContainer = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_save_container);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a root of
      // another type. The arguments follow the constructor's parameter order exactly.
      return new FragmentEditAiAgeBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bindingBottomBannerProPlaceView, bindingIModeItemVip, ivClose, ivCompared, ivImage,
          ivLeftBack, ivNext, ivProFlag, ivTutorial, ivVip, ivVipNext, llVipFunContainer, rlContainer,
          rlTopContainer, rlVipTipContainer, rvStyle, tvFreeCount, tvRightSave, tvTitle,
          tvVipControlTipContent, viewAdBottomContainer, bindingViewFeedbackContainer, viewLine,
          viewSaveContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // the iv_vip lookup failed, id still equals R.id.iv_vip, because the later assignments never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
