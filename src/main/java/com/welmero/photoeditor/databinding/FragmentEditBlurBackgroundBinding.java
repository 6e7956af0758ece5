/*
 * Holds typed references to the views of the fragment_edit_blur_background layout. Its
 * RelativeLayout root contains a GestureFrameLayout, a TickSeekBar, a ProgressBar, a RecyclerView,
 * image and text views, and one included banner layout wrapped in its own binding. inflate creates
 * the layout and passes its root to bind. bind finds every required child in a fixed order and
 * hands them to the private constructor. The first missing view stops the lookups with a
 * NullPointerException naming its id, so an instance exists only when all fields are set.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentEditBlurBackgroundBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Holds a nested binding built from the child bottom_banner_pro_place_view, so the include's
   * views are reached through this object.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  /**
   * Typed as the gestures library's GestureFrameLayout, so bind's cast succeeds only if the layout
   * uses that class or a subclass for gesture_view.
   */
  @NonNull
  public final GestureFrameLayout gestureView;

  @NonNull
  public final ImageView ivBlurChangeModel;

  @NonNull
  public final ImageView ivBlurCompared;

  @NonNull
  public final ImageView ivBlurIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMaskShow;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSrcShow;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final RelativeLayout llBottomFaceListContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlSeekbarSizeContainer;

  @NonNull
  public final RelativeLayout rlShowContainer;

  @NonNull
  public final RecyclerView rvBlurList;

  /**
   * Held by its concrete TickSeekBar type, so that library's own API is available to callers
   * without further casts.
   */
  @NonNull
  public final TickSeekBar seekBarBlurProgress;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvBlurSize;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  /**
   * Called only from bind once every lookup has passed, so all arguments are non-null. It stores
   * the references without checking them.
   */
  private FragmentEditBlurBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull GestureFrameLayout gestureView, @NonNull ImageView ivBlurChangeModel,
      @NonNull ImageView ivBlurCompared, @NonNull ImageView ivBlurIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivMaskShow, @NonNull ImageView ivNext, @NonNull ImageView ivSrcShow,
      @NonNull ImageView ivTutorial, @NonNull RelativeLayout llBottomFaceListContainer,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlSeekbarSizeContainer,
      @NonNull RelativeLayout rlShowContainer, @NonNull RecyclerView rvBlurList,
      @NonNull TickSeekBar seekBarBlurProgress, @NonNull RelativeLayout topTitleContainer,
      @NonNull TextView tvBlurSize, @NonNull TextView tvFunTitle,
      @NonNull LinearLayout viewAdBottomContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.gestureView = gestureView;
    this.ivBlurChangeModel = ivBlurChangeModel;
    this.ivBlurCompared = ivBlurCompared;
    this.ivBlurIcon = ivBlurIcon;
    this.ivClose = ivClose;
    this.ivMaskShow = ivMaskShow;
    this.ivNext = ivNext;
    this.ivSrcShow = ivSrcShow;
    this.ivTutorial = ivTutorial;
    this.llBottomFaceListContainer = llBottomFaceListContainer;
    this.progress = progress;
    this.rlSeekbarSizeContainer = rlSeekbarSizeContainer;
    this.rlShowContainer = rlShowContainer;
    this.rvBlurList = rvBlurList;
    this.seekBarBlurProgress = seekBarBlurProgress;
    this.topTitleContainer = topTitleContainer;
    this.tvBlurSize = tvBlurSize;
    this.tvFunTitle = tvFunTitle;
    this.viewAdBottomContainer = viewAdBottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBlurBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBlurBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false lets the inflater build layout params for the root
    // while still returning the root itself. When asked, the root is then added to the parent by
    // hand.
    View root = inflater.inflate(R.layout.fragment_edit_blur_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBlurBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it at the failed id. For example, if both
    // progress and tv_blur_size are absent, the break comes at progress, which is checked first,
    // and only that id is reported.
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
      // The nested binding is built right after its root is found. Its own bind may throw for a
      // missing child inside the include before the later ids here are tried.
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.gesture_view;
      GestureFrameLayout gestureView = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_blur_change_model;
      ImageView ivBlurChangeModel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurChangeModel == null) {
        break missingId;
      }

      id = R.id.iv_blur_compared;
      ImageView ivBlurCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCompared == null) {
        break missingId;
      }

      id = R.id.iv_blur_icon;
      ImageView ivBlurIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurIcon == null) {
        break missingId;
      }

      // This constant comes from another package's R class, not the app's. The lookup uses its
      // integer value, so the view here has to carry that same id.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mask_show;
      ImageView ivMaskShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaskShow == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.ll_bottom_face_list_container;
      RelativeLayout llBottomFaceListContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomFaceListContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_seekbar_size_container;
      RelativeLayout rlSeekbarSizeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbarSizeContainer == null) {
        break missingId;
      }

      id = R.id.rl_show_container;
      RelativeLayout rlShowContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowContainer == null) {
        break missingId;
      }

      id = R.id.rv_blur_list;
      RecyclerView rvBlurList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBlurList == null) {
        break missingId;
      }

      id = R.id.seek_bar_blur_progress;
      TickSeekBar seekBarBlurProgress = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlurProgress == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RelativeLayout topTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_blur_size;
      TextView tvBlurSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlurSize == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Casting rootView throws ClassCastException if the
      // passed view is not a RelativeLayout.
      return new FragmentEditBlurBackgroundBinding((RelativeLayout) rootView,
          adsBottomCardContainer, bottomBannerProPlaceViewBinding, gestureView, ivBlurChangeModel,
          ivBlurCompared, ivBlurIcon, ivClose, ivMaskShow, ivNext, ivSrcShow, ivTutorial,
          llBottomFaceListContainer, progress, rlSeekbarSizeContainer, rlShowContainer, rvBlurList,
          seekBarBlurProgress, topTitleContainer, tvBlurSize, tvFunTitle, viewAdBottomContainer);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException carrying the fixed prefix and the resource
    // name, so callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
