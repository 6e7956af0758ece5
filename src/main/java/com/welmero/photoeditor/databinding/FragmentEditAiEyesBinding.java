/*
 * Binds a screen layout whose root is a RelativeLayout to typed references. inflate builds the
 * view tree from R.layout.fragment_edit_ai_eyes and passes its root to bind. bind looks up each
 * required child by id and packs the results into one immutable holder. Three of those children
 * are wrapped in their own binding classes instead of being stored as raw views. No view is
 * optional: if any id is absent, bind throws and no holder is created, so a field is never null
 * once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.FaceDetectionView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Instances come only from bind, which also runs at the end of both inflate overloads, so callers
 * reach widgets through the public final fields and the tree through getRoot.
 */
public final class FragmentEditAiEyesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds a binding for an included layout, not a View; it is built by that class's bind from the
   * child found under bottom_banner_pro_place_view.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final FrameLayout flCover;

  /**
   * Holds a nested binding built the same way, from the child found under i_mode_item_vip.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final FaceDetectionView ivImage;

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
  public final LinearLayout llNoFace;

  @NonNull
  public final LinearLayout llVipFunContainer;

  @NonNull
  public final LottieAnimationView lottieScanning;

  @NonNull
  public final RelativeLayout rlBottomBtn;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlRestoreBtn;

  @NonNull
  public final RelativeLayout rlRvContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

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
   * Holds a nested binding built from the child found under viewFeedbackContainer.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts it to RelativeLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so bind is the only way to create an instance. It stores the given references
   * unchanged and checks nothing, relying on bind having already rejected every null.
   */
  private FragmentEditAiEyesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull FrameLayout flCover, @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
      @NonNull FaceDetectionView ivImage, @NonNull ImageView ivLeftBack,
      @NonNull AppCompatImageView ivNext, @NonNull ImageView ivProFlag,
      @NonNull ImageView ivTutorial, @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull LinearLayout llNoFace, @NonNull LinearLayout llVipFunContainer,
      @NonNull LottieAnimationView lottieScanning, @NonNull RelativeLayout rlBottomBtn,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlRestoreBtn,
      @NonNull RelativeLayout rlRvContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull TextView tvFreeCount,
      @NonNull TextView tvRightSave, @NonNull TextView tvTitle,
      @NonNull TextView tvVipControlTipContent, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, @NonNull View viewLine,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.flCover = flCover;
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
    this.llNoFace = llNoFace;
    this.llVipFunContainer = llVipFunContainer;
    this.lottieScanning = lottieScanning;
    this.rlBottomBtn = rlBottomBtn;
    this.rlContainer = rlContainer;
    this.rlRestoreBtn = rlRestoreBtn;
    this.rlRvContainer = rlRvContainer;
    this.rlTopContainer = rlTopContainer;
    this.rlVipTipContainer = rlVipTipContainer;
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
   * Inflates without a parent, so no container supplies LayoutParams for the root and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditAiEyesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAiEyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the inflated layout root rather than
    // the parent, which is what bind needs. A non-null parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_edit_ai_eyes, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true the parent must be non-null,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as a NullPointerException
    // from bind.
    return bind(root);
  }

  @NonNull
  public static FragmentEditAiEyesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup, so after a failed
    // lookup it still names the missing view for the error message below the block.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out to the error path, and only
    // passing every check reaches the return. Lookups run in field order, so the first missing id
    // wins; if both fl_cover and iv_next were absent, the message would name fl_cover.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast by the assignment, so a view of another class under this id fails
      // with ClassCastException rather than null.
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // An included layout is wrapped in its own binding as soon as it is found. That nested bind
      // can throw before the remaining ids of this layout are examined.
      ViewEditBannerPlaceholderBinding viewEditBannerPlaceholderBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.i_mode_item_vip;
      View iModeItemVip = ViewBindings.findChildViewById(rootView, id);
      if (iModeItemVip == null) {
        break missingId;
      }
      // Same wrapping for the view under i_mode_item_vip; it runs before iv_close is looked up.
      ViewLayoutRewardVipTipExtraBinding viewLayoutRewardVipTipExtraBinding = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

      // This id constant comes from another library's R class rather than the app's. The lookup
      // only compares its int value against the ids in this tree.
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
      // The layout must declare a FaceDetectionView (or a subclass) under iv_image, or the cast on
      // assignment fails.
      FaceDetectionView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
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

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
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

      id = R.id.ll_no_face;
      LinearLayout llNoFace = ViewBindings.findChildViewById(rootView, id);
      if (llNoFace == null) {
        break missingId;
      }

      id = R.id.ll_vip_fun_container;
      LinearLayout llVipFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipFunContainer == null) {
        break missingId;
      }

      id = R.id.lottie_scanning;
      LottieAnimationView lottieScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanning == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btn;
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_restore_btn;
      RelativeLayout rlRestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRestoreBtn == null) {
        break missingId;
      }

      id = R.id.rl_rv_container;
      RelativeLayout rlRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRvContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipTipContainer == null) {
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

      // As with iv_close, the id comes from another library's R class.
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
      ViewAiFunctionFeedbackContainerBinding viewAiFunctionFeedbackContainerBinding = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_line;
      // Kept as a plain View, so any view class under view_line is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The raw views found for the three included
      // layouts are not passed on, only the bindings built from them.
      return new FragmentEditAiEyesBinding((RelativeLayout) rootView, adsBottomCardContainer,
          viewEditBannerPlaceholderBinding, flCover, viewLayoutRewardVipTipExtraBinding, ivClose,
          ivCompared, ivImage, ivLeftBack, ivNext, ivProFlag, ivTutorial, ivVip, ivVipNext,
          llNoFace, llVipFunContainer, lottieScanning, rlBottomBtn, rlContainer, rlRestoreBtn,
          rlRvContainer, rlTopContainer, rlVipTipContainer, tvFreeCount, tvRightSave, tvTitle,
          tvVipControlTipContent, viewAdBottomContainer, viewAiFunctionFeedbackContainerBinding,
          viewLine, viewSaveContainer);
    }
    // Turns the int id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
