/*
 * Holds typed references to the views of the fragment_edit_remove layout, so callers can use them
 * without doing their own lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required child by ID under the root, wraps three included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. The lookups run in
 * a fixed order inside a labeled block. The first lookup that returns null breaks out, and the ID
 * held at that moment becomes the resource name in a NullPointerException. Once built, an instance
 * only hands out its final fields, and getRoot returns the root ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView;
import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView;
import com.welvelix.photoeditor.ai.remove.view.RoundRectImageView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. The public final
 * fields are the rest of the API, and each one is set once in the constructor and never
 * reassigned.
 */
public final class FragmentEditRemoveBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it receives to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or a subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Not a raw view. bind finds the bottom_banner_pro_place_view child and hands it to
   * ViewEditBannerPlaceholderBinding.bind, so views inside that included layout are reached
   * through this nested binding's own fields rather than through fields here.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout bottomDetectObject;

  @NonNull
  public final RelativeLayout bottomTip;

  @NonNull
  public final ImageView btnCutRedo;

  @NonNull
  public final ImageView btnCutUndo;

  @NonNull
  public final RelativeLayout editContent;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the project's RoundRectImageView, like ivRight. The iv_left view in the layout
   * must be that class or a subclass. Otherwise the typed assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundRectImageView ivLeft;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivModeSwitch;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivObjectClose;

  @NonNull
  public final ImageView ivRemoveContent;

  @NonNull
  public final AppCompatImageView ivRemoveObject;

  @NonNull
  public final ImageView ivRemoveVipTip;

  @NonNull
  public final RoundRectImageView ivRight;

  @NonNull
  public final ImageView ivShapeTip;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipNext;

  @NonNull
  public final RelativeLayout llBrushOffsetSeekbarContainer;

  @NonNull
  public final RelativeLayout llBrushWidthSeekbarContainer;

  @NonNull
  public final LinearLayout llObjectOthers;

  @NonNull
  public final LinearLayout llObjectPeople;

  @NonNull
  public final LinearLayout llRvFeature;

  @NonNull
  public final LinearLayout llSeekBerContainer;

  /**
   * Typed as LottieAnimationView from the Lottie library, so callers can use that widget's
   * animation API directly through this field without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout oldBottomBar;

  @NonNull
  public final RecyclerView recyclerviewBottomFunction;

  @NonNull
  public final ImageView removeBgView;

  /**
   * Typed as the project's RemoveContainerView, as removeOverlayView is typed as
   * RemoveOverlayView. Callers get those classes' own methods without casting, and the same type
   * rule as for the other custom views applies in bind.
   */
  @NonNull
  public final RemoveContainerView removeContainerView;

  @NonNull
  public final RemoveOverlayView removeOverlayView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout rlDetectObject;

  @NonNull
  public final LinearLayout rlRemoveContainer;

  @NonNull
  public final RelativeLayout rlTipInnerContainer;

  @NonNull
  public final RelativeLayout rlTopTip;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RecyclerView rvObject;

  @NonNull
  public final View seekBarMaskView;

  /**
   * Both seek bars use TickSeekBar from the tickseekbar library rather than the platform SeekBar.
   * Listeners and progress values therefore go through that library's API, and the layout must
   * declare that widget class for these IDs.
   */
  @NonNull
  public final TickSeekBar seekBarOffset;

  @NonNull
  public final TickSeekBar seekBarProgress;

  @NonNull
  public final RelativeLayout topToolBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvObjectCount;

  @NonNull
  public final View tvObjectOtherBottomLine;

  @NonNull
  public final TextView tvObjectOthers;

  @NonNull
  public final TextView tvObjectPeople;

  @NonNull
  public final View tvObjectPeopleBottomLine;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeOffset;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopTipContent;

  @NonNull
  public final TextView tvVipControlTipContent;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  /**
   * Filled from the view with ID view_ai_remove_tip_container, not from an ID matching the field
   * name. bind wraps that view in ViewSelneTroTipBinding, so its inner views are reached through
   * that binding.
   */
  @NonNull
  public final ViewSelneTroTipBinding viewSelneTroTipContainer;

  @NonNull
  public final View viewCenterLine;

  /**
   * Filled from the ID viewCenterLine, while the field viewCenterLine above is filled from
   * view_center_line. These are two separate views, and neither field name matches its ID one to
   * one, so check bind before renaming either.
   */
  @NonNull
  public final View viewCenterLine1;

  /**
   * A nested binding built from the viewFeedbackContainer view. Its inner views are reached
   * through ViewAiFunctionFeedbackContainerBinding's fields, not through this class.
   */
  @NonNull
  public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

  @NonNull
  public final LinearLayout viewFullProgressContainer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLlOperationPlaceholder;

  @NonNull
  public final LinearLayout viewSaveContainer;

  /**
   * Private, so bind is the only way to create an instance. Every argument is non-null by
   * contract, which bind guarantees by returning early on the first failed lookup. The parameter
   * order must match the argument order in bind exactly, because several adjacent parameters share
   * a type and a swap would still compile.
   */
  private FragmentEditRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout bottomDetectObject,
      @NonNull RelativeLayout bottomTip, @NonNull ImageView btnCutRedo,
      @NonNull ImageView btnCutUndo, @NonNull RelativeLayout editContent, @NonNull ImageView ivApply,
      @NonNull ImageView ivBack, @NonNull RoundRectImageView ivLeft,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivModeSwitch,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivObjectClose,
      @NonNull ImageView ivRemoveContent, @NonNull AppCompatImageView ivRemoveObject,
      @NonNull ImageView ivRemoveVipTip, @NonNull RoundRectImageView ivRight,
      @NonNull ImageView ivShapeTip, @NonNull ImageView ivTipIcon, @NonNull ImageView ivTutorial,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
      @NonNull RelativeLayout llBrushOffsetSeekbarContainer,
      @NonNull RelativeLayout llBrushWidthSeekbarContainer, @NonNull LinearLayout llObjectOthers,
      @NonNull LinearLayout llObjectPeople, @NonNull LinearLayout llRvFeature,
      @NonNull LinearLayout llSeekBerContainer, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout oldBottomBar, @NonNull RecyclerView recyclerviewBottomFunction,
      @NonNull ImageView removeBgView, @NonNull RemoveContainerView removeContainerView,
      @NonNull RemoveOverlayView removeOverlayView, @NonNull LinearLayout rightContainer,
      @NonNull RelativeLayout rlDetectObject, @NonNull LinearLayout rlRemoveContainer,
      @NonNull RelativeLayout rlTipInnerContainer, @NonNull RelativeLayout rlTopTip,
      @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvObject,
      @NonNull View seekBarMaskView, @NonNull TickSeekBar seekBarOffset,
      @NonNull TickSeekBar seekBarProgress, @NonNull RelativeLayout topToolBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvFreeCount, @NonNull TextView tvObjectCount,
      @NonNull View tvObjectOtherBottomLine, @NonNull TextView tvObjectOthers,
      @NonNull TextView tvObjectPeople, @NonNull View tvObjectPeopleBottomLine,
      @NonNull TextView tvProcessing, @NonNull TextView tvRemove, @NonNull TextView tvRightSave,
      @NonNull TextView tvSize, @NonNull TextView tvSizeOffset, @NonNull TextView tvTip,
      @NonNull TextView tvTopTipContent, @NonNull TextView tvVipControlTipContent,
      @NonNull LinearLayout viewAdBottomContainer,
      @NonNull ViewSelneTroTipBinding viewSelneTroTipContainer, @NonNull View viewCenterLine,
      @NonNull View viewCenterLine1,
      @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer,
      @NonNull LinearLayout viewFullProgressContainer, @NonNull View viewLine,
      @NonNull View viewLlOperationPlaceholder, @NonNull LinearLayout viewSaveContainer) {
    // Only reference assignments happen here, with no lookups. The binding stays tied to the exact
    // view objects bind found and remains valid only as long as that hierarchy is the one on
    // screen.
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.bottomBar = bottomBar;
    this.bottomDetectObject = bottomDetectObject;
    this.bottomTip = bottomTip;
    this.btnCutRedo = btnCutRedo;
    this.btnCutUndo = btnCutUndo;
    this.editContent = editContent;
    this.ivApply = ivApply;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivLeftBack = ivLeftBack;
    this.ivModeSwitch = ivModeSwitch;
    this.ivNext = ivNext;
    this.ivObjectClose = ivObjectClose;
    this.ivRemoveContent = ivRemoveContent;
    this.ivRemoveObject = ivRemoveObject;
    this.ivRemoveVipTip = ivRemoveVipTip;
    this.ivRight = ivRight;
    this.ivShapeTip = ivShapeTip;
    this.ivTipIcon = ivTipIcon;
    this.ivTutorial = ivTutorial;
    this.ivVip = ivVip;
    this.ivVipNext = ivVipNext;
    this.llBrushOffsetSeekbarContainer = llBrushOffsetSeekbarContainer;
    this.llBrushWidthSeekbarContainer = llBrushWidthSeekbarContainer;
    this.llObjectOthers = llObjectOthers;
    this.llObjectPeople = llObjectPeople;
    this.llRvFeature = llRvFeature;
    this.llSeekBerContainer = llSeekBerContainer;
    this.lottieView = lottieView;
    this.oldBottomBar = oldBottomBar;
    this.recyclerviewBottomFunction = recyclerviewBottomFunction;
    this.removeBgView = removeBgView;
    this.removeContainerView = removeContainerView;
    this.removeOverlayView = removeOverlayView;
    this.rightContainer = rightContainer;
    this.rlDetectObject = rlDetectObject;
    this.rlRemoveContainer = rlRemoveContainer;
    this.rlTipInnerContainer = rlTipInnerContainer;
    this.rlTopTip = rlTopTip;
    this.rlVipTipContainer = rlVipTipContainer;
    this.rvObject = rvObject;
    this.seekBarMaskView = seekBarMaskView;
    this.seekBarOffset = seekBarOffset;
    this.seekBarProgress = seekBarProgress;
    this.topToolBar = topToolBar;
    this.tvEmpty = tvEmpty;
    this.tvFreeCount = tvFreeCount;
    this.tvObjectCount = tvObjectCount;
    this.tvObjectOtherBottomLine = tvObjectOtherBottomLine;
    this.tvObjectOthers = tvObjectOthers;
    this.tvObjectPeople = tvObjectPeople;
    this.tvObjectPeopleBottomLine = tvObjectPeopleBottomLine;
    this.tvProcessing = tvProcessing;
    this.tvRemove = tvRemove;
    this.tvRightSave = tvRightSave;
    this.tvSize = tvSize;
    this.tvSizeOffset = tvSizeOffset;
    this.tvTip = tvTip;
    this.tvTopTipContent = tvTopTipContent;
    this.tvVipControlTipContent = tvVipControlTipContent;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewSelneTroTipContainer = viewSelneTroTipContainer;
    this.viewCenterLine = viewCenterLine;
    this.viewCenterLine1 = viewCenterLine1;
    this.viewFeedbackContainer = viewFeedbackContainer;
    this.viewFullProgressContainer = viewFullProgressContainer;
    this.viewLine = viewLine;
    this.viewLlOperationPlaceholder = viewLlOperationPlaceholder;
    this.viewSaveContainer = viewSaveContainer;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so a caller that inflated through this class can
    // pass it straight to setContentView or return it from a fragment's onCreateView.
    return rootView;
  }

  /**
   * Convenience overload for a root that has no parent. It delegates with a null parent and no
   * attach, so the inflated root gets no LayoutParams generated from a parent.
   */
  @NonNull
  public static FragmentEditRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means LayoutInflater cannot build LayoutParams for the root, so
    // layout_width and layout_height on the root element are not turned into params here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentEditRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With a non-null
    // parent, LayoutInflater still uses it to build matching LayoutParams for the root, and the
    // returned view is the layout's own root rather than the parent. bind needs that root.
    View root = inflater.inflate(R.layout.fragment_edit_remove, parent, false);
    // Attaching is done by hand after inflation, so the root passed to bind is always the layout's
    // top view whether or not it was attached.
    if (attachToParent) {
      // addView keeps the LayoutParams that inflate generated from this parent, so the root is
      // sized by its own layout attributes inside the parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, or throws. It works on any view whose hierarchy
   * has these IDs, such as a view inflated elsewhere from the same layout, as long as rootView is
   * a ConstraintLayout.
   */
  @NonNull
  public static FragmentEditRemoveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block reads.
    int id;
    // Labeled block used as a single early exit. Any failed lookup jumps past the return to the
    // error path. If it falls through, every lookup succeeded and the method has already returned.
    missingId: {
      // Each step sets id before its lookup. Without that, a break would report the previous
      // step's ID instead of the missing one.
      id = R.id.ads_bottom_card_container;
      // findChildViewById searches the descendants of rootView and returns null when nothing below
      // it has the ID. Its generic return type is cast to the declared type on assignment, so a
      // wrong widget type throws ClassCastException rather than taking the null path.
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      // Looked up as a plain View, because only the included layout's root is needed here. Its
      // inner views are resolved by the nested binding on the next step.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it never receives null. Any
      // failure inside it comes from that binding's own checks, not from this label.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(view);

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_detect_object;
      LinearLayout bottomDetectObject = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetectObject == null) {
        break missingId;
      }

      id = R.id.bottom_tip;
      RelativeLayout bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.btn_cut_redo;
      ImageView btnCutRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnCutRedo == null) {
        break missingId;
      }

      id = R.id.btn_cut_undo;
      ImageView btnCutUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnCutUndo == null) {
        break missingId;
      }

      id = R.id.edit_content;
      RelativeLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      // Lookups run in field order. When several views are absent, only the first in this sequence
      // is reported. For example, if both iv_left and iv_vip are missing, the exception names
      // iv_left, because that lookup runs first and breaks out before iv_vip is checked.
      RoundRectImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_mode_switch;
      ImageView ivModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_object_close;
      AppCompatImageView ivObjectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivObjectClose == null) {
        break missingId;
      }

      id = R.id.iv_remove_content;
      ImageView ivRemoveContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveContent == null) {
        break missingId;
      }

      id = R.id.iv_remove_object;
      AppCompatImageView ivRemoveObject = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveObject == null) {
        break missingId;
      }

      id = R.id.iv_remove_vip_tip;
      ImageView ivRemoveVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVipTip == null) {
        break missingId;
      }

      id = R.id.iv_right;
      RoundRectImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_shape_tip;
      ImageView ivShapeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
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

      id = R.id.ll_brush_offset_seekbar_container;
      RelativeLayout llBrushOffsetSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrushOffsetSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.ll_brush_width_seekbar_container;
      RelativeLayout llBrushWidthSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrushWidthSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.ll_object_others;
      LinearLayout llObjectOthers = ViewBindings.findChildViewById(rootView, id);
      if (llObjectOthers == null) {
        break missingId;
      }

      id = R.id.ll_object_people;
      LinearLayout llObjectPeople = ViewBindings.findChildViewById(rootView, id);
      if (llObjectPeople == null) {
        break missingId;
      }

      id = R.id.ll_rv_feature;
      LinearLayout llRvFeature = ViewBindings.findChildViewById(rootView, id);
      if (llRvFeature == null) {
        break missingId;
      }

      id = R.id.ll_seek_ber_container;
      LinearLayout llSeekBerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBerContainer == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // The ID here is lottieView, in camelCase, unlike the snake_case IDs around it. The field
      // name is built from the ID, which is why this field has no underscores to convert.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.old_bottom_bar;
      ConstraintLayout oldBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (oldBottomBar == null) {
        break missingId;
      }

      id = R.id.recyclerviewBottomFunction;
      RecyclerView recyclerviewBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBottomFunction == null) {
        break missingId;
      }

      id = R.id.remove_bg_view;
      ImageView removeBgView = ViewBindings.findChildViewById(rootView, id);
      if (removeBgView == null) {
        break missingId;
      }

      id = R.id.remove_container_view;
      // The assignment to RemoveContainerView checks the view's type. If the layout declared a
      // different class under remove_container_view, this line throws ClassCastException and never
      // reaches the missing-ID message.
      RemoveContainerView removeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (removeContainerView == null) {
        break missingId;
      }

      id = R.id.remove_overlay_view;
      RemoveOverlayView removeOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (removeOverlayView == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rl_detect_object;
      RelativeLayout rlDetectObject = ViewBindings.findChildViewById(rootView, id);
      if (rlDetectObject == null) {
        break missingId;
      }

      id = R.id.rl_remove_container;
      LinearLayout rlRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveContainer == null) {
        break missingId;
      }

      id = R.id.rl_tip_inner_container;
      RelativeLayout rlTipInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTipInnerContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_tip;
      RelativeLayout rlTopTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTip == null) {
        break missingId;
      }

      id = R.id.rl_vip_tip_container;
      RelativeLayout rlVipTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_object;
      RecyclerView rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      id = R.id.seekBarMaskView;
      View seekBarMaskView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMaskView == null) {
        break missingId;
      }

      id = R.id.seek_bar_offset;
      // Offset and progress seek bars are looked up separately. Each must exist under its own ID
      // even if one is hidden at runtime, since a hidden view is still found while an absent one
      // fails the bind.
      TickSeekBar seekBarOffset = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOffset == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      TickSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.top_tool_bar;
      RelativeLayout topToolBar = ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_object_count;
      TextView tvObjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectCount == null) {
        break missingId;
      }

      id = R.id.tv_object_other_bottom_line;
      View tvObjectOtherBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectOtherBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_object_others;
      TextView tvObjectOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectOthers == null) {
        break missingId;
      }

      id = R.id.tv_object_people;
      TextView tvObjectPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectPeople == null) {
        break missingId;
      }

      id = R.id.tv_object_people_bottom_line;
      View tvObjectPeopleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectPeopleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSave == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_offset;
      TextView tvSizeOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOffset == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip_content;
      TextView tvTopTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTipContent == null) {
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

      id = R.id.view_ai_remove_tip_container;
      // The local variable takes the field's name but holds the raw view for
      // view_ai_remove_tip_container. The binding built from it is stored under a separate
      // binding_ prefixed local.
      View viewSelneTroTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSelneTroTipContainer == null) {
        break missingId;
      }
      // The binding_ prefix keeps the wrapped binding apart from the raw view above, and the
      // constructor call receives this wrapped binding, not the raw view.
      ViewSelneTroTipBinding binding_viewSelneTroTipContainer = ViewSelneTroTipBinding.bind(viewSelneTroTipContainer);

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // A second center-line lookup that uses the camelCase ID viewCenterLine, distinct from
      // view_center_line just above. Both must be present for bind to succeed.
      id = R.id.viewCenterLine;
      View viewCenterLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine1 == null) {
        break missingId;
      }

      id = R.id.viewFeedbackContainer;
      // Found as a plain View and then wrapped, following the same two-step pattern as the other
      // included layouts.
      View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackContainer == null) {
        break missingId;
      }
      // This wrapped binding, not the raw viewFeedbackContainer view, is what reaches the
      // constructor's ViewAiFunctionFeedbackContainerBinding parameter.
      ViewAiFunctionFeedbackContainerBinding binding_viewFeedbackContainer = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

      id = R.id.view_full_progress_container;
      LinearLayout viewFullProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgressContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_ll_operation_placeholder;
      View viewLlOperationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLlOperationPlaceholder == null) {
        break missingId;
      }

      // The last lookup. Passing its null check means every required view was found and all nested
      // bindings were built.
      id = R.id.view_save_container;
      LinearLayout viewSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveContainer == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when every child was found, and otherwise the
      // missing-ID exception wins.
      return new FragmentEditRemoveBinding((ConstraintLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceView, bottomBar, bottomDetectObject, bottomTip, btnCutRedo,
          btnCutUndo, editContent, ivApply, ivBack, ivLeft, ivLeftBack, ivModeSwitch, ivNext,
          ivObjectClose, ivRemoveContent, ivRemoveObject, ivRemoveVipTip, ivRight, ivShapeTip,
          ivTipIcon, ivTutorial, ivVip, ivVipNext, llBrushOffsetSeekbarContainer,
          llBrushWidthSeekbarContainer, llObjectOthers, llObjectPeople, llRvFeature,
          llSeekBerContainer, lottieView, oldBottomBar, recyclerviewBottomFunction, removeBgView,
          removeContainerView, removeOverlayView, rightContainer, rlDetectObject, rlRemoveContainer,
          rlTipInnerContainer, rlTopTip, rlVipTipContainer, rvObject, seekBarMaskView,
          seekBarOffset, seekBarProgress, topToolBar, tvEmpty, tvFreeCount, tvObjectCount,
          tvObjectOtherBottomLine, tvObjectOthers, tvObjectPeople, tvObjectPeopleBottomLine,
          tvProcessing, tvRemove, tvRightSave, tvSize, tvSizeOffset, tvTip, tvTopTipContent,
          tvVipControlTipContent, viewAdBottomContainer, binding_viewSelneTroTipContainer,
          viewCenterLine, viewCenterLine1, binding_viewFeedbackContainer, viewFullProgressContainer,
          viewLine, viewLlOperationPlaceholder, viewSaveContainer);
    }
    // Reached only by a break, with id set to the failed lookup. getResourceName returns a name of
    // the form package:type/entry, such as one ending in id/iv_back. It throws
    // Resources.NotFoundException if the ID does not resolve in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, such as a view removed from one layout
    // variant. Every listed view is required, so none of these fields can be made optional without
    // changing the checks above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
