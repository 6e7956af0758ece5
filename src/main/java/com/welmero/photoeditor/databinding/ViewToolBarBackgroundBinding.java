/*
 * Holds typed references to the thirty-five required child views of the view_tool_bar_background
 * layout, whose root is a LinearLayout, so callers can use its buttons, recycler views, seek bar,
 * color picker and tip containers directly. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds every child by id in a fixed order and wraps the view_extra child in
 * its own nested binding. It then either returns a fully populated binding or throws on the first
 * id it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarBackgroundBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout in the final return; a layout with another root
   * type fails there with ClassCastException even when every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton backgroundProgressBtnDownload;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Typed as plain View, so bind does no cast for it and any view class under this id is accepted;
   * only its presence is checked.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackgroundClose;

  @NonNull
  public final ImageView ivBackgroundPreview;

  @NonNull
  public final ImageView ivBackgroundStore;

  @NonNull
  public final ImageView ivBackgroundTips;

  /**
   * Typed AppCompatImageView rather than ImageView, so the view with this id must be that class or
   * a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final ImageView ivPaletteClose;

  @NonNull
  public final ImageView ivShapeTip;

  @NonNull
  public final ImageView ivStickerSearch;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llBlurryContainer;

  @NonNull
  public final LinearLayout llDownloadVipResource;

  @NonNull
  public final LinearLayout llRewardVideo;

  @NonNull
  public final LinearLayout llUpgradeVip;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The five RecyclerView fields are only located by id here. This class sets no adapter or layout
   * manager on any of them, so the caller must supply those before they show items.
   */
  @NonNull
  public final RecyclerView recyclerViewBlurry;

  @NonNull
  public final RecyclerView recyclerViewGradient;

  @NonNull
  public final RecyclerView recyclerViewSolid;

  @NonNull
  public final RecyclerView recyclerviewBackgroundGroup;

  @NonNull
  public final RecyclerView recyclerviewBackgroundItem;

  @NonNull
  public final RelativeLayout rlDownloadContainer;

  @NonNull
  public final RelativeLayout rlTipInnerContainer;

  /**
   * Located by id only; bind reads no progress or range from it, so its values come from the
   * layout or from the caller.
   */
  @NonNull
  public final TickSeekBar seekBlurry;

  @NonNull
  public final View segmentBorder;

  @NonNull
  public final RelativeLayout tipContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout viewBackgroundContainer;

  @NonNull
  public final LinearLayout viewBackgroundPalette;

  /**
   * Typed ImageView in this layout, so the view under view_border_line here must be an ImageView,
   * while the backdrop binding accepts any View under the same id name.
   */
  @NonNull
  public final ImageView viewBorderLine;

  /**
   * Child binding for the view_extra subtree, created by ViewLayoutRewardVipTipExtraBinding.bind
   * from the found view, so its inner views are reached through this object rather than by id from
   * the root.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final RelativeLayout viewHeader;

  @NonNull
  public final RelativeLayout viewLocalBlurryContainer;

  @NonNull
  public final LinearLayout viewLocalColorContainer;

  private ViewToolBarBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton backgroundProgressBtnDownload,
      @NonNull ColorPickerView colorPickerView, @NonNull View emptyView,
      @NonNull ImageView ivBackgroundClose, @NonNull ImageView ivBackgroundPreview,
      @NonNull ImageView ivBackgroundStore, @NonNull ImageView ivBackgroundTips,
      @NonNull AppCompatImageView ivBlur, @NonNull ImageView ivPaletteClose,
      @NonNull ImageView ivShapeTip, @NonNull ImageView ivStickerSearch,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llBlurryContainer,
      @NonNull LinearLayout llDownloadVipResource, @NonNull LinearLayout llRewardVideo,
      @NonNull LinearLayout llUpgradeVip, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RecyclerView recyclerViewBlurry, @NonNull RecyclerView recyclerViewGradient,
      @NonNull RecyclerView recyclerViewSolid,
      @NonNull RecyclerView recyclerviewBackgroundGroup,
      @NonNull RecyclerView recyclerviewBackgroundItem,
      @NonNull RelativeLayout rlDownloadContainer,
      @NonNull RelativeLayout rlTipInnerContainer, @NonNull TickSeekBar seekBlurry,
      @NonNull View segmentBorder, @NonNull RelativeLayout tipContainer,
      @NonNull TextView tvTip, @NonNull LinearLayout viewBackgroundContainer,
      @NonNull LinearLayout viewBackgroundPalette, @NonNull ImageView viewBorderLine,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra,
      @NonNull RelativeLayout viewHeader, @NonNull RelativeLayout viewLocalBlurryContainer,
      @NonNull LinearLayout viewLocalColorContainer) {
    this.rootView = rootView;
    this.backgroundProgressBtnDownload = backgroundProgressBtnDownload;
    this.colorPickerView = colorPickerView;
    this.emptyView = emptyView;
    this.ivBackgroundClose = ivBackgroundClose;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.ivBackgroundStore = ivBackgroundStore;
    this.ivBackgroundTips = ivBackgroundTips;
    this.ivBlur = ivBlur;
    this.ivPaletteClose = ivPaletteClose;
    this.ivShapeTip = ivShapeTip;
    this.ivStickerSearch = ivStickerSearch;
    this.llActionBar = llActionBar;
    this.llBlurryContainer = llBlurryContainer;
    this.llDownloadVipResource = llDownloadVipResource;
    this.llRewardVideo = llRewardVideo;
    this.llUpgradeVip = llUpgradeVip;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerViewBlurry = recyclerViewBlurry;
    this.recyclerViewGradient = recyclerViewGradient;
    this.recyclerViewSolid = recyclerViewSolid;
    this.recyclerviewBackgroundGroup = recyclerviewBackgroundGroup;
    this.recyclerviewBackgroundItem = recyclerviewBackgroundItem;
    this.rlDownloadContainer = rlDownloadContainer;
    this.rlTipInnerContainer = rlTipInnerContainer;
    this.seekBlurry = seekBlurry;
    this.segmentBorder = segmentBorder;
    this.tipContainer = tipContainer;
    this.tvTip = tvTip;
    this.viewBackgroundContainer = viewBackgroundContainer;
    this.viewBackgroundPalette = viewBackgroundPalette;
    this.viewBorderLine = viewBorderLine;
    this.viewExtra = viewExtra;
    this.viewHeader = viewHeader;
    this.viewLocalBlurryContainer = viewLocalBlurryContainer;
    this.viewLocalColorContainer = viewLocalColorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewToolBarBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's LayoutParams while inflate
    // still returns the layout root rather than parent, and the explicit addView then attaches it.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_tool_bar_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so a null result leaves id naming the missing view
   * when the labeled block is exited. Steps run in the order shown, so with several views missing
   * only the first is reported. For example, if iv_blur and tv_tip are both absent, the exception
   * names iv_blur, the eighth lookup. A view of the wrong class fails at its own cast with
   * ClassCastException before later ids are checked.
   */
  @NonNull
  public static ViewToolBarBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // First of the thirty-five lookups; a null result from findChildViewById is the only thing
      // that triggers a break.
      id = R.id.background_progress_btn_download;
      ProgressButton backgroundProgressBtnDownload = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressBtnDownload == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_background_close;
      ImageView ivBackgroundClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundClose == null) {
        break missingId;
      }

      id = R.id.iv_background_preview;
      ImageView ivBackgroundPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.iv_background_store;
      ImageView ivBackgroundStore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundStore == null) {
        break missingId;
      }

      id = R.id.iv_background_tips;
      ImageView ivBackgroundTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTips == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      AppCompatImageView ivBlur = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_palette_close;
      ImageView ivPaletteClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteClose == null) {
        break missingId;
      }

      id = R.id.iv_shape_tip;
      ImageView ivShapeTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShapeTip == null) {
        break missingId;
      }

      id = R.id.iv_sticker_search;
      ImageView ivStickerSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerSearch == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_blurry_container;
      LinearLayout llBlurryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlurryContainer == null) {
        break missingId;
      }

      id = R.id.ll_download_vip_resource;
      LinearLayout llDownloadVipResource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownloadVipResource == null) {
        break missingId;
      }

      id = R.id.ll_reward_video;
      LinearLayout llRewardVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRewardVideo == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_vip;
      LinearLayout llUpgradeVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeVip == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recycler_view_blurry;
      RecyclerView recyclerViewBlurry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlurry == null) {
        break missingId;
      }

      id = R.id.recycler_view_gradient;
      RecyclerView recyclerViewGradient = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGradient == null) {
        break missingId;
      }

      id = R.id.recycler_view_solid;
      RecyclerView recyclerViewSolid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSolid == null) {
        break missingId;
      }

      id = R.id.recyclerview_background_group;
      RecyclerView recyclerviewBackgroundGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBackgroundGroup == null) {
        break missingId;
      }

      id = R.id.recyclerview_background_item;
      RecyclerView recyclerviewBackgroundItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBackgroundItem == null) {
        break missingId;
      }

      id = R.id.rl_download_container;
      RelativeLayout rlDownloadContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadContainer == null) {
        break missingId;
      }

      id = R.id.rl_tip_inner_container;
      RelativeLayout rlTipInnerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTipInnerContainer == null) {
        break missingId;
      }

      // Cast to TickSeekBar, so the layout must declare that widget class, or a subclass, under
      // seek_blurry.
      id = R.id.seek_blurry;
      TickSeekBar seekBlurry = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBlurry == null) {
        break missingId;
      }

      id = R.id.segment_border;
      View segmentBorder = ViewBindings.findChildViewById(rootView, id);
      if (segmentBorder == null) {
        break missingId;
      }

      id = R.id.tip_container;
      RelativeLayout tipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_background_container;
      LinearLayout viewBackgroundContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.view_background_palette;
      LinearLayout viewBackgroundPalette = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundPalette == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      ImageView viewBorderLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The nested bind runs right after view_extra is found and before view_header and the two
      // local containers are looked up. If it throws, this bind ends with those later views
      // unchecked.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      id = R.id.view_header;
      RelativeLayout viewHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_local_blurry_container;
      RelativeLayout viewLocalBlurryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLocalBlurryContainer == null) {
        break missingId;
      }

      id = R.id.view_local_color_container;
      LinearLayout viewLocalColorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLocalColorContainer == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The argument order must match the
      // private constructor's parameter list exactly, because many neighbouring parameters share a
      // type such as RecyclerView or LinearLayout. A swap would still compile but would put the
      // wrong views in the fields.
      return new ViewToolBarBackgroundBinding((LinearLayout) rootView,
          backgroundProgressBtnDownload, colorPickerView, emptyView, ivBackgroundClose,
          ivBackgroundPreview, ivBackgroundStore, ivBackgroundTips, ivBlur, ivPaletteClose,
          ivShapeTip, ivStickerSearch, llActionBar, llBlurryContainer, llDownloadVipResource,
          llRewardVideo, llUpgradeVip, lottieAnimationView, recyclerViewBlurry,
          recyclerViewGradient, recyclerViewSolid, recyclerviewBackgroundGroup,
          recyclerviewBackgroundItem, rlDownloadContainer, rlTipInnerContainer, seekBlurry,
          segmentBorder, tipContainer, tvTip, viewBackgroundContainer, viewBackgroundPalette,
          viewBorderLine, binding_viewExtra, viewHeader, viewLocalBlurryContainer,
          viewLocalColorContainer);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // ends in id/tv_tip when the tip text view is absent. Throwing keeps the @NonNull return
    // instead of handing back a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
