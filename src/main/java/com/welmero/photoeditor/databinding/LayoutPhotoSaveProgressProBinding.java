/*
 * Gives typed access to the views of the layout_photo_save_progress_pro layout, so callers do not
 * have to look them up by id themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order, casts it to its declared
 * widget type and hands all of them to the private constructor. If any id is absent, bind stops at
 * the first one and throws instead of returning a partly filled binding. Every reference is final
 * and set once, so a binding always refers to the single view tree it was built from.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.widget.ProgressFrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Each public field refers to a view that bind found under the root, so none of them is null once
 * an instance exists. The views are not copied: changes made through a field act on the live view
 * tree.
 */
public final class LayoutPhotoSaveProgressProBinding implements ViewBinding {
  /**
   * The same object as clPhotoSaveContainer, because bind passes the root view for both. getRoot
   * returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Not looked up by id. bind casts the root view to ConstraintLayout and stores it here, so this
   * field and rootView always point at one view.
   */
  @NonNull
  public final ConstraintLayout clPhotoSaveContainer;

  @NonNull
  public final ConstraintLayout clPhotoSaveResultVideoContainer;

  @NonNull
  public final CardView cvImage;

  /**
   * Although the name starts with fl, bind casts this view to CardView. The layout element with
   * this id must therefore be a CardView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CardView flSavePhotoProgressAdContainer;

  @NonNull
  public final AppCompatImageView ivAdsIcon;

  @NonNull
  public final AppCompatImageView ivCreateNew;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivPhotoSaveResultHome;

  @NonNull
  public final AppCompatImageView ivPhotoSaveResultShare;

  @NonNull
  public final AppCompatImageView ivPhotoSaveResultTitle;

  @NonNull
  public final AppCompatImageView ivPhotoSaveResultVideoIcon;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSavePicBack;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llMoreActions;

  @NonNull
  public final LinearLayout llNormalEditContainer;

  @NonNull
  public final LinearLayout llSavePhotoProgressPro;

  @NonNull
  public final LinearLayout llWatermarkEditContainer;

  @NonNull
  public final LottieAnimationView lottieResultSaveFeedback;

  /**
   * bind casts this view to the app's ProgressFrameLayout widget. The layout element with this id
   * must be declared as that class for the cast to succeed.
   */
  @NonNull
  public final ProgressFrameLayout pflSavePhotoProgress;

  @NonNull
  public final RecyclerView recyclerViewMoreFunType;

  @NonNull
  public final RelativeLayout rlPhotoEditContainer;

  @NonNull
  public final RelativeLayout rlPhotoSaveGalleryContainer;

  @NonNull
  public final RelativeLayout rlRecommendContainer;

  @NonNull
  public final RecyclerView rvRecommendFun;

  @NonNull
  public final RelativeLayout tlPhotoRemoveWatermarkContainer;

  @NonNull
  public final RelativeLayout tlPhotoSaveResultNewContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvAdsIcon;

  @NonNull
  public final AppCompatTextView tvPhotoEdit;

  @NonNull
  public final AppCompatTextView tvPhotoSaveResultNew;

  @NonNull
  public final AppCompatTextView tvPhotoSaveResultVideoName;

  @NonNull
  public final AppCompatTextView tvSavePhotoProgress;

  @NonNull
  public final AppCompatTextView tvSavePhotoProgressTitle;

  @NonNull
  public final ConstraintLayout viewProContainer;

  /**
   * Private, so bind is the only way to create a binding. The parameter order matches the argument
   * order in bind. No null checks are made here because bind has already rejected every missing
   * view before it calls this constructor.
   */
  private LayoutPhotoSaveProgressProBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull ConstraintLayout clPhotoSaveContainer,
      @NonNull ConstraintLayout clPhotoSaveResultVideoContainer, @NonNull CardView cvImage,
      @NonNull CardView flSavePhotoProgressAdContainer, @NonNull AppCompatImageView ivAdsIcon,
      @NonNull AppCompatImageView ivCreateNew, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivPhotoSaveResultHome,
      @NonNull AppCompatImageView ivPhotoSaveResultShare,
      @NonNull AppCompatImageView ivPhotoSaveResultTitle,
      @NonNull AppCompatImageView ivPhotoSaveResultVideoIcon, @NonNull AppCompatImageView ivPreview,
      @NonNull AppCompatImageView ivSavePicBack, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llMoreActions,
      @NonNull LinearLayout llNormalEditContainer, @NonNull LinearLayout llSavePhotoProgressPro,
      @NonNull LinearLayout llWatermarkEditContainer,
      @NonNull LottieAnimationView lottieResultSaveFeedback,
      @NonNull ProgressFrameLayout pflSavePhotoProgress,
      @NonNull RecyclerView recyclerViewMoreFunType, @NonNull RelativeLayout rlPhotoEditContainer,
      @NonNull RelativeLayout rlPhotoSaveGalleryContainer,
      @NonNull RelativeLayout rlRecommendContainer, @NonNull RecyclerView rvRecommendFun,
      @NonNull RelativeLayout tlPhotoRemoveWatermarkContainer,
      @NonNull RelativeLayout tlPhotoSaveResultNewContainer, @NonNull RelativeLayout topContainer,
      @NonNull TextView tvAdsIcon, @NonNull AppCompatTextView tvPhotoEdit,
      @NonNull AppCompatTextView tvPhotoSaveResultNew,
      @NonNull AppCompatTextView tvPhotoSaveResultVideoName,
      @NonNull AppCompatTextView tvSavePhotoProgress,
      @NonNull AppCompatTextView tvSavePhotoProgressTitle,
      @NonNull ConstraintLayout viewProContainer) {
    // Only references are stored. The views stay owned by the hierarchy under rootView, and they
    // stay usable only as long as that hierarchy does.
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.clPhotoSaveContainer = clPhotoSaveContainer;
    this.clPhotoSaveResultVideoContainer = clPhotoSaveResultVideoContainer;
    this.cvImage = cvImage;
    this.flSavePhotoProgressAdContainer = flSavePhotoProgressAdContainer;
    this.ivAdsIcon = ivAdsIcon;
    this.ivCreateNew = ivCreateNew;
    this.ivEdit = ivEdit;
    this.ivPhotoSaveResultHome = ivPhotoSaveResultHome;
    this.ivPhotoSaveResultShare = ivPhotoSaveResultShare;
    this.ivPhotoSaveResultTitle = ivPhotoSaveResultTitle;
    this.ivPhotoSaveResultVideoIcon = ivPhotoSaveResultVideoIcon;
    this.ivPreview = ivPreview;
    this.ivSavePicBack = ivSavePicBack;
    this.llAdContainer = llAdContainer;
    this.llBottomBar = llBottomBar;
    this.llMoreActions = llMoreActions;
    this.llNormalEditContainer = llNormalEditContainer;
    this.llSavePhotoProgressPro = llSavePhotoProgressPro;
    this.llWatermarkEditContainer = llWatermarkEditContainer;
    this.lottieResultSaveFeedback = lottieResultSaveFeedback;
    this.pflSavePhotoProgress = pflSavePhotoProgress;
    this.recyclerViewMoreFunType = recyclerViewMoreFunType;
    this.rlPhotoEditContainer = rlPhotoEditContainer;
    this.rlPhotoSaveGalleryContainer = rlPhotoSaveGalleryContainer;
    this.rlRecommendContainer = rlRecommendContainer;
    this.rvRecommendFun = rvRecommendFun;
    this.tlPhotoRemoveWatermarkContainer = tlPhotoRemoveWatermarkContainer;
    this.tlPhotoSaveResultNewContainer = tlPhotoSaveResultNewContainer;
    this.topContainer = topContainer;
    this.tvAdsIcon = tvAdsIcon;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvPhotoSaveResultNew = tvPhotoSaveResultNew;
    this.tvPhotoSaveResultVideoName = tvPhotoSaveResultVideoName;
    this.tvSavePhotoProgress = tvSavePhotoProgress;
    this.tvSavePhotoProgressTitle = tvSavePhotoProgressTitle;
    this.viewProContainer = viewProContainer;
  }

  /**
   * Returns the root passed to bind. For the inflate overloads, this is the freshly inflated view,
   * not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Without a parent, LayoutInflater cannot generate
   * layout params for the root, so the root's layout_ attributes are not applied until a caller
   * adds it to a container.
   */
  @NonNull
  public static LayoutPhotoSaveProgressProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build layout params for the inflated root. The root
   * is added to the parent only if attachToParent is true.
   */
  @NonNull
  public static LayoutPhotoSaveProgressProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, LayoutInflater would return the parent
    // rather than the inflated layout, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_photo_save_progress_pro, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new view is bound whether or not it was attached. Any exception from bind propagates
    // after the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already inflated, for example one produced by a fragment
   * or adapter. The view must be the root of this layout, and every required id must exist beneath
   * it. On failure it throws rather than returning null.
   */
  @NonNull
  public static LayoutPhotoSaveProgressProBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup that is currently running. After a break, it still names
    // the view that was not found, and the code after the block reads it for the error message.
    int id;
    // Each break leaves this labelled block and jumps straight to the error code after it. When
    // every lookup succeeds, the block ends in a return, so that error code runs only when a view
    // is missing.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. A view that exists but has a different class fails the cast with
      // ClassCastException, not with the missing-id error.
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      // The root itself is cast here instead of being found by id. The cast runs only after the
      // first lookup has passed. A root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      ConstraintLayout clPhotoSaveContainer = (ConstraintLayout) rootView;

      // The lookups follow a fixed sequence, and only the first absent id is reported. For
      // example, if iv_ads_icon and ll_bottom_bar are both absent, the check for iv_ads_icon
      // breaks first and id keeps R.id.iv_ads_icon. The error message then names iv_ads_icon, and
      // ll_bottom_bar is never checked.
      id = R.id.cl_photo_save_result_video_container;
      ConstraintLayout clPhotoSaveResultVideoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhotoSaveResultVideoContainer == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.fl_save_photo_progress_ad_container;
      CardView flSavePhotoProgressAdContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (flSavePhotoProgressAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_ads_icon;
      AppCompatImageView ivAdsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdsIcon == null) {
        break missingId;
      }

      id = R.id.iv_create_new;
      AppCompatImageView ivCreateNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNew == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_home;
      AppCompatImageView ivPhotoSaveResultHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultHome == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_share;
      AppCompatImageView ivPhotoSaveResultShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultShare == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_title;
      AppCompatImageView ivPhotoSaveResultTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultTitle == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_video_icon;
      AppCompatImageView ivPhotoSaveResultVideoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_save_pic_back;
      AppCompatImageView ivSavePicBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSavePicBack == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_more_actions;
      LinearLayout llMoreActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreActions == null) {
        break missingId;
      }

      id = R.id.ll_normal_edit_container;
      LinearLayout llNormalEditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNormalEditContainer == null) {
        break missingId;
      }

      id = R.id.ll_save_photo_progress_pro;
      LinearLayout llSavePhotoProgressPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSavePhotoProgressPro == null) {
        break missingId;
      }

      id = R.id.ll_watermark_edit_container;
      LinearLayout llWatermarkEditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatermarkEditContainer == null) {
        break missingId;
      }

      id = R.id.lottie_result_save_feedback;
      LottieAnimationView lottieResultSaveFeedback = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieResultSaveFeedback == null) {
        break missingId;
      }

      // The widget type comes from outside the androidx and platform packages. Its class in the
      // layout must match exactly or be a subclass for this cast to succeed.
      id = R.id.pfl_save_photo_progress;
      ProgressFrameLayout pflSavePhotoProgress = (ProgressFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pflSavePhotoProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_more_fun_type;
      RecyclerView recyclerViewMoreFunType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreFunType == null) {
        break missingId;
      }

      id = R.id.rl_photo_edit_container;
      RelativeLayout rlPhotoEditContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoEditContainer == null) {
        break missingId;
      }

      id = R.id.rl_photo_save_gallery_container;
      RelativeLayout rlPhotoSaveGalleryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoSaveGalleryContainer == null) {
        break missingId;
      }

      id = R.id.rl_recommend_container;
      RelativeLayout rlRecommendContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendContainer == null) {
        break missingId;
      }

      id = R.id.rv_recommend_fun;
      RecyclerView rvRecommendFun = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFun == null) {
        break missingId;
      }

      id = R.id.tl_photo_remove_watermark_container;
      RelativeLayout tlPhotoRemoveWatermarkContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoRemoveWatermarkContainer == null) {
        break missingId;
      }

      id = R.id.tl_photo_save_result_new_container;
      RelativeLayout tlPhotoSaveResultNewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoSaveResultNewContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Unlike the other text views, which are cast to AppCompatTextView, this one is cast only to
      // TextView. Any TextView subclass in the layout is therefore accepted here.
      id = R.id.tv_ads_icon;
      TextView tvAdsIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdsIcon == null) {
        break missingId;
      }

      id = R.id.tv_photo_edit;
      AppCompatTextView tvPhotoEdit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tv_photo_save_result_new;
      AppCompatTextView tvPhotoSaveResultNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSaveResultNew == null) {
        break missingId;
      }

      id = R.id.tv_photo_save_result_video_name;
      AppCompatTextView tvPhotoSaveResultVideoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSaveResultVideoName == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_progress;
      AppCompatTextView tvSavePhotoProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhotoProgress == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_progress_title;
      AppCompatTextView tvSavePhotoProgressTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhotoProgressTitle == null) {
        break missingId;
      }

      // This is the last lookup in the sequence. Reaching the return below means every required id
      // was found with a compatible type.
      id = R.id.view_pro_container;
      ConstraintLayout viewProContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewProContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and clPhotoSaveContainer is the same
      // object. Two fields of the new binding therefore share one view.
      return new LayoutPhotoSaveProgressProBinding((ConstraintLayout) rootView,
          adsBottomCardContainer, clPhotoSaveContainer, clPhotoSaveResultVideoContainer, cvImage,
          flSavePhotoProgressAdContainer, ivAdsIcon, ivCreateNew, ivEdit, ivPhotoSaveResultHome,
          ivPhotoSaveResultShare, ivPhotoSaveResultTitle, ivPhotoSaveResultVideoIcon, ivPreview,
          ivSavePicBack, llAdContainer, llBottomBar, llMoreActions, llNormalEditContainer,
          llSavePhotoProgressPro, llWatermarkEditContainer, lottieResultSaveFeedback,
          pflSavePhotoProgress, recyclerViewMoreFunType, rlPhotoEditContainer,
          rlPhotoSaveGalleryContainer, rlRecommendContainer, rvRecommendFun,
          tlPhotoRemoveWatermarkContainer, tlPhotoSaveResultNewContainer, topContainer, tvAdsIcon,
          tvPhotoEdit, tvPhotoSaveResultNew, tvPhotoSaveResultVideoName, tvSavePhotoProgress,
          tvSavePhotoProgressTitle, viewProContainer);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric id into a name of
    // the form package:id/entry, such as an entry of iv_edit when that view was the first one
    // absent, so the error names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked NullPointerException instead of returning null.
    // Callers that may bind a layout variant lacking some of these ids must catch it or bind a
    // different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
