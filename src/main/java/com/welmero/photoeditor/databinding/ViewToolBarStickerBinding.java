/*
 * Wraps the sticker toolbar layout so callers reach its views through typed final fields instead
 * of repeated id lookups. inflate builds the tree from view_tool_bar_sticker and passes the root
 * to bind. bind resolves each required child by id, hands the view_extra subtree to
 * ViewLayoutRewardVipTipExtraBinding, and only then calls the private constructor. A missing child
 * stops binding with a NullPointerException that names its id, so a built binding has no null
 * field. getRoot returns the LinearLayout root, which the caller adds to a window or container.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarStickerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. A layout whose root is
   * another class fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView flCustomStickerContainer;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final ImageView ivStickerSearch;

  @NonNull
  public final AppCompatImageView ivStickerStore;

  @NonNull
  public final ImageView ivStickerTips;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llDownloadVipResource;

  @NonNull
  public final LinearLayout llRewardVideo;

  @NonNull
  public final LinearLayout llUpgradeVip;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerviewStickerEmojiAll;

  @NonNull
  public final RecyclerView recyclerviewStickerEmojiRecent;

  @NonNull
  public final RecyclerView recyclerviewStickerNormal;

  @NonNull
  public final RecyclerView recyclerviewStickerTitle;

  @NonNull
  public final RelativeLayout rlDownloadContainer;

  /**
   * Kept as a plain View because bind stores whatever view carries segment_border without a cast,
   * so any view class in the layout is accepted.
   */
  @NonNull
  public final View segmentBorder;

  @NonNull
  public final ProgressButton stickerProgressBtnDownload;

  @NonNull
  public final ImageView viewBorderLine;

  /**
   * A nested binding rather than a view: bind passes the view found under view_extra to
   * ViewLayoutRewardVipTipExtraBinding.bind, and callers reach that subtree's children through
   * this field.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final RelativeLayout viewHeader;

  @NonNull
  public final NestedScrollView viewLocalEmojiContainer;

  @NonNull
  public final LinearLayout viewRecentContainer;

  @NonNull
  public final FrameLayout viewStickerClose;

  /**
   * Private so that bind is the only way in. bind calls it only after every lookup has returned
   * non-null, and it stores each argument unchanged.
   */
  private ViewToolBarStickerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView flCustomStickerContainer,
      @NonNull ImageView ivStickerPreview, @NonNull ImageView ivStickerSearch,
      @NonNull AppCompatImageView ivStickerStore, @NonNull ImageView ivStickerTips,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llDownloadVipResource,
      @NonNull LinearLayout llRewardVideo, @NonNull LinearLayout llUpgradeVip,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerviewStickerEmojiAll,
      @NonNull RecyclerView recyclerviewStickerEmojiRecent,
      @NonNull RecyclerView recyclerviewStickerNormal,
      @NonNull RecyclerView recyclerviewStickerTitle,
      @NonNull RelativeLayout rlDownloadContainer, @NonNull View segmentBorder,
      @NonNull ProgressButton stickerProgressBtnDownload, @NonNull ImageView viewBorderLine,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra, @NonNull RelativeLayout viewHeader,
      @NonNull NestedScrollView viewLocalEmojiContainer, @NonNull LinearLayout viewRecentContainer,
      @NonNull FrameLayout viewStickerClose) {
    this.rootView = rootView;
    this.flCustomStickerContainer = flCustomStickerContainer;
    this.ivStickerPreview = ivStickerPreview;
    this.ivStickerSearch = ivStickerSearch;
    this.ivStickerStore = ivStickerStore;
    this.ivStickerTips = ivStickerTips;
    this.llActionBar = llActionBar;
    this.llDownloadVipResource = llDownloadVipResource;
    this.llRewardVideo = llRewardVideo;
    this.llUpgradeVip = llUpgradeVip;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerviewStickerEmojiAll = recyclerviewStickerEmojiAll;
    this.recyclerviewStickerEmojiRecent = recyclerviewStickerEmojiRecent;
    this.recyclerviewStickerNormal = recyclerviewStickerNormal;
    this.recyclerviewStickerTitle = recyclerviewStickerTitle;
    this.rlDownloadContainer = rlDownloadContainer;
    this.segmentBorder = segmentBorder;
    this.stickerProgressBtnDownload = stickerProgressBtnDownload;
    this.viewBorderLine = viewBorderLine;
    this.viewExtra = viewExtra;
    this.viewHeader = viewHeader;
    this.viewLocalEmojiContainer = viewLocalEmojiContainer;
    this.viewRecentContainer = viewRecentContainer;
    this.viewStickerClose = viewStickerClose;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent the inflater cannot resolve the
   * root's layout parameters against a container, so whoever adds the view later must supply them.
   */
  @NonNull
  public static ViewToolBarStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, with parent used only to resolve layout parameters.
    // When attachToParent is true it is then added with addView, so parent must be non-null in
    // that case or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_tool_bar_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same bind path used for views inflated elsewhere, so a missing child fails
    // the same way either way.
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order and stops at the first one not found. A
   * successful run returns a binding whose fields all hold views from this one tree.
   */
  @NonNull
  public static ViewToolBarStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still set to the lookup that failed. The later local String also named missingId
    // does not clash, because labels and variables live in separate namespaces in Java.
    missingId: {
      id = R.id.fl_custom_sticker_container;
      FragmentContainerView flCustomStickerContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (flCustomStickerContainer == null) {
        break missingId;
      }

      id = R.id.iv_sticker_preview;
      ImageView ivStickerPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.iv_sticker_search;
      ImageView ivStickerSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerSearch == null) {
        break missingId;
      }

      id = R.id.iv_sticker_store;
      AppCompatImageView ivStickerStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerStore == null) {
        break missingId;
      }

      id = R.id.iv_sticker_tips;
      ImageView ivStickerTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerTips == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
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

      id = R.id.recyclerview_sticker_emoji_all;
      RecyclerView recyclerviewStickerEmojiAll = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStickerEmojiAll == null) {
        break missingId;
      }

      id = R.id.recyclerview_sticker_emoji_recent;
      RecyclerView recyclerviewStickerEmojiRecent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStickerEmojiRecent == null) {
        break missingId;
      }

      id = R.id.recyclerview_sticker_normal;
      RecyclerView recyclerviewStickerNormal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStickerNormal == null) {
        break missingId;
      }

      id = R.id.recyclerview_sticker_title;
      RecyclerView recyclerviewStickerTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStickerTitle == null) {
        break missingId;
      }

      id = R.id.rl_download_container;
      RelativeLayout rlDownloadContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadContainer == null) {
        break missingId;
      }

      id = R.id.segment_border;
      View segmentBorder = ViewBindings.findChildViewById(rootView, id);
      if (segmentBorder == null) {
        break missingId;
      }

      id = R.id.sticker_progress_btn_download;
      ProgressButton stickerProgressBtnDownload = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (stickerProgressBtnDownload == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      ImageView viewBorderLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Looked up as a plain View because its children are reached through another layout's
      // binding, not through fields here.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Bound here, before view_header and the views after it are checked, so any exception from
      // the nested bind comes out ahead of a missing later view.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      id = R.id.view_header;
      RelativeLayout viewHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_local_emoji_container;
      NestedScrollView viewLocalEmojiContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (viewLocalEmojiContainer == null) {
        break missingId;
      }

      id = R.id.view_recent_container;
      LinearLayout viewRecentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRecentContainer == null) {
        break missingId;
      }

      id = R.id.view_sticker_close;
      FrameLayout viewStickerClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewStickerClose == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's parameter order. Several share a
      // type, such as the four RecyclerViews, so swapping two of them would still compile yet wire
      // the wrong view to a field.
      return new ViewToolBarStickerBinding((LinearLayout) rootView, flCustomStickerContainer,
          ivStickerPreview, ivStickerSearch, ivStickerStore, ivStickerTips, llActionBar,
          llDownloadVipResource, llRewardVideo, llUpgradeVip, lottieAnimationView,
          recyclerviewStickerEmojiAll, recyclerviewStickerEmojiRecent, recyclerviewStickerNormal,
          recyclerviewStickerTitle, rlDownloadContainer, segmentBorder, stickerProgressBtnDownload,
          viewBorderLine, binding_viewExtra, viewHeader, viewLocalEmojiContainer, viewRecentContainer,
          viewStickerClose);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:type/name form, so if ll_action_bar were absent the message would end with the app
    // package followed by :id/ll_action_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
