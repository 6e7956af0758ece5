/*
 * Binds the views of the fragment_edit_enhance layout to typed, non-null fields, so callers reach
 * each required view without repeated lookups. Instances come only from bind, either called
 * directly on an existing view tree or reached through the inflate overloads, which inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * wraps two included sub-layouts in their own binding classes. It then hands every result to the
 * private constructor, or throws as soon as one view is missing. Beyond these final references the
 * object holds no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Each public field is set once by the private constructor, so after construction none of them is
 * ever null or reassigned.
 */
public final class FragmentEditEnhanceBinding implements ViewBinding {
  /**
   * getRoot returns this reference; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds a nested binding rather than a raw view, so the placeholder's own children are reached
   * through this object.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final TextView faceDataTitle;

  @NonNull
  public final FrameLayout flRecycleViewContainer;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  /**
   * A custom view type; bind casts the found view to it, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final ImageComparedView ivCompared;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivSrcShow;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipNext;

  @NonNull
  public final LinearLayout llBottomFaceListContainer;

  @NonNull
  public final RelativeLayout rlBottomFunContainer;

  @NonNull
  public final RelativeLayout rlProcessTopContainer;

  @NonNull
  public final RelativeLayout rlStartEnhanceButton;

  @NonNull
  public final RelativeLayout rlStartEnhanceContainer;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RecyclerView rvModelsText;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final LinearLayout topParentContainer;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvButtonStartEnhance;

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
   * Like the banner placeholder, this wraps an included layout in its own binding rather than
   * exposing the bare view.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  /**
   * Kept as a plain View because bind does no cast for this id, so any view type in the layout is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every argument
   * against null.
   */
  private FragmentEditEnhanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull TextView faceDataTitle, @NonNull FrameLayout flRecycleViewContainer,
      @NonNull AppCompatImageView ivCancel, @NonNull ImageView ivClose,
      @NonNull ImageComparedView ivCompared, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivSrcShow, @NonNull ImageView ivTutorial,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull LinearLayout llBottomFaceListContainer,
      @NonNull RelativeLayout rlBottomFunContainer, @NonNull RelativeLayout rlProcessTopContainer,
      @NonNull RelativeLayout rlStartEnhanceButton, @NonNull RelativeLayout rlStartEnhanceContainer,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvModelsText,
      @NonNull RecyclerView rvTools, @NonNull LinearLayout topParentContainer,
      @NonNull RelativeLayout topTitleContainer, @NonNull TextView tvBubble,
      @NonNull TextView tvButtonStartEnhance, @NonNull TextView tvFreeCount,
      @NonNull TextView tvRightSave, @NonNull TextView tvTitle,
      @NonNull TextView tvVipControlTipContent, @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, @NonNull View viewLine,
      @NonNull LinearLayout viewSaveContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.faceDataTitle = faceDataTitle;
    this.flRecycleViewContainer = flRecycleViewContainer;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivConfirm = ivConfirm;
    this.ivLeftBack = ivLeftBack;
    this.ivSrcShow = ivSrcShow;
    this.ivTutorial = ivTutorial;
    this.ivVip = ivVip;
    this.ivVipNext = ivVipNext;
    this.llBottomFaceListContainer = llBottomFaceListContainer;
    this.rlBottomFunContainer = rlBottomFunContainer;
    this.rlProcessTopContainer = rlProcessTopContainer;
    this.rlStartEnhanceButton = rlStartEnhanceButton;
    this.rlStartEnhanceContainer = rlStartEnhanceContainer;
    this.rlVipTipContainer = rlVipTipContainer;
    this.rvModelsText = rvModelsText;
    this.rvTools = rvTools;
    this.topParentContainer = topParentContainer;
    this.topTitleContainer = topTitleContainer;
    this.tvBubble = tvBubble;
    this.tvButtonStartEnhance = tvButtonStartEnhance;
    this.tvFreeCount = tvFreeCount;
    this.tvRightSave = tvRightSave;
    this.tvTitle = tvTitle;
    this.tvVipControlTipContent = tvVipControlTipContent;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewFeedbackContainer = viewFeedbackContainer;
    this.viewLine = viewLine;
    this.viewSaveContainer = viewSaveContainer;
  }

  /**
   * Returns the ConstraintLayout given to bind, which callers add to a window or return from a
   * fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so any layout parameters declared on the layout's root element are not
   * applied to the inflated root.
   */
  @NonNull
  public static FragmentEditEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the parent.addView call below
   * would otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentEditEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. A true flag
    // would make inflate return the parent rather than the layout root, and bind needs the layout
    // root. Passing parent still lets the inflater build layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.fragment_edit_enhance, parent, false);
    // Attaching by hand after inflation gives the same result as the inflater's own attach, while
    // keeping root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree that is already inflated, for example one produced by the inflate methods.
   * Any view whose type does not match its cast raises a ClassCastException, and a root that is
   * not a ConstraintLayout does the same at construction.
   */
  @NonNull
  public static FragmentEditEnhanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // ViewBindings.findChildViewById searches the views under rootView, so it can find nested
      // descendants.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      // Looked up as a plain View first, so that its null check runs before it is wrapped in a
      // binding.
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing children before any later lookup in this
      // method runs.
      ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.face_data_title;
      TextView faceDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faceDataTitle == null) {
        break missingId;
      }

      id = R.id.fl_recycle_view_container;
      FrameLayout flRecycleViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRecycleViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageComparedView ivCompared = (ImageComparedView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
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

      id = R.id.ll_bottom_face_list_container;
      LinearLayout llBottomFaceListContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomFaceListContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_fun_container;
      RelativeLayout rlBottomFunContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomFunContainer == null) {
        break missingId;
      }

      id = R.id.rl_process_top_container;
      RelativeLayout rlProcessTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProcessTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_start_enhance_button;
      RelativeLayout rlStartEnhanceButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStartEnhanceButton == null) {
        break missingId;
      }

      id = R.id.rl_start_enhance_container;
      RelativeLayout rlStartEnhanceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStartEnhanceContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVipTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_models_text;
      RecyclerView rvModelsText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvModelsText == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.top_parent_container;
      LinearLayout topParentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topParentContainer == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RelativeLayout topTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_bubble;
      TextView tvBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_button_start_enhance;
      TextView tvButtonStartEnhance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonStartEnhance == null) {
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
      // The included layout's binding is created only after its container has passed the null
      // check above.
      ViewAiFunctionFeedbackContainerBinding bindingViewFeedbackContainer = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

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

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameters, since several of them share a type and a swap would still
      // compile.
      return new FragmentEditEnhanceBinding((ConstraintLayout) rootView, adsBottomCardContainer,
          bindingBottomBannerProPlaceView, faceDataTitle, flRecycleViewContainer, ivCancel, ivClose,
          ivCompared, ivConfirm, ivLeftBack, ivSrcShow, ivTutorial, ivVip, ivVipNext,
          llBottomFaceListContainer, rlBottomFunContainer, rlProcessTopContainer,
          rlStartEnhanceButton, rlStartEnhanceContainer, rlVipTipContainer, rvModelsText, rvTools,
          topParentContainer, topTitleContainer, tvBubble, tvButtonStartEnhance, tvFreeCount,
          tvRightSave, tvTitle, tvVipControlTipContent, viewAdBottomContainer,
          bindingViewFeedbackContainer, viewLine, viewSaveContainer);
    }
    // Only the first missing view is reported, because lookups stop at the first break. For
    // example, if the view with id iv_tutorial is absent, id still holds that id. getResourceName
    // then returns a name of the form package:id/iv_tutorial, which is appended to the message. An
    // id with no resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
