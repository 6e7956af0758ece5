/*
 * Binds the layout resource layout_photo_save_progress_normal to typed, final references for its
 * root ConstraintLayout and the child views below it. Both inflate overloads inflate that layout
 * and hand the result to bind. bind looks up each child by id in a fixed order. It either builds
 * the binding through the private constructor or throws a NullPointerException that names the
 * first id it could not find. Because bind is the only caller of the constructor, every field of
 * an instance points to a view that was found in the same inflated tree.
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
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot without
 * knowing the concrete layout.
 */
public final class LayoutPhotoSaveProgressNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as clPhotoSaveContainer,
   * because bind passes the root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Not looked up by id like the other fields. bind casts the root view itself into this slot, so
   * it and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout clPhotoSaveContainer;

  @NonNull
  public final ConstraintLayout clPhotoSaveResultVideoContainer;

  @NonNull
  public final CardView cvImage;

  /**
   * Declared as CardView. bind fills it from fl_save_photo_progress_ad_container, so that view
   * must be a CardView or a subclass in the layout, or binding fails.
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
  public final AppCompatImageView ivRemoveAdsTitle;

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
   * Typed as ProgressFrameLayout, the app's own widget class. The view with id
   * pfl_save_photo_progress must be declared with that class in the layout.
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

  /**
   * The only text field typed as a plain TextView; the other text fields are AppCompatTextView.
   * Changing this to a subclass type would require the layout to declare a matching view.
   */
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

  private LayoutPhotoSaveProgressNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull ConstraintLayout clPhotoSaveContainer,
      @NonNull ConstraintLayout clPhotoSaveResultVideoContainer, @NonNull CardView cvImage,
      @NonNull CardView flSavePhotoProgressAdContainer, @NonNull AppCompatImageView ivAdsIcon,
      @NonNull AppCompatImageView ivCreateNew, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivPhotoSaveResultHome,
      @NonNull AppCompatImageView ivPhotoSaveResultShare,
      @NonNull AppCompatImageView ivPhotoSaveResultTitle,
      @NonNull AppCompatImageView ivPhotoSaveResultVideoIcon, @NonNull AppCompatImageView ivPreview,
      @NonNull AppCompatImageView ivRemoveAdsTitle, @NonNull AppCompatImageView ivSavePicBack,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llMoreActions, @NonNull LinearLayout llNormalEditContainer,
      @NonNull LinearLayout llSavePhotoProgressPro,
      @NonNull LinearLayout llWatermarkEditContainer,
      @NonNull LottieAnimationView lottieResultSaveFeedback,
      @NonNull ProgressFrameLayout pflSavePhotoProgress,
      @NonNull RecyclerView recyclerViewMoreFunType, @NonNull RelativeLayout rlPhotoEditContainer,
      @NonNull RelativeLayout rlPhotoSaveGalleryContainer,
      @NonNull RelativeLayout rlRecommendContainer, @NonNull RecyclerView rvRecommendFun,
      @NonNull RelativeLayout tlPhotoRemoveWatermarkContainer,
      @NonNull RelativeLayout tlPhotoSaveResultNewContainer,
      @NonNull RelativeLayout topContainer, @NonNull TextView tvAdsIcon,
      @NonNull AppCompatTextView tvPhotoEdit, @NonNull AppCompatTextView tvPhotoSaveResultNew,
      @NonNull AppCompatTextView tvPhotoSaveResultVideoName,
      @NonNull AppCompatTextView tvSavePhotoProgress,
      @NonNull AppCompatTextView tvSavePhotoProgressTitle,
      @NonNull ConstraintLayout viewProContainer) {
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
    this.ivRemoveAdsTitle = ivRemoveAdsTitle;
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
   * Returns the root ConstraintLayout. Callers attach this, or pass it to setContentView, to show
   * the layout, since the child fields are descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a screen with no parent yet. The null parent means the inflater
   * cannot build layout params for the root from a parent, so the root's layout_ attributes are
   * not applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutPhotoSaveProgressNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and
   * attachToParent true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutPhotoSaveProgressNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then cast the wrong view. A non-null
    // parent is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.layout_photo_save_progress_normal, parent, false);
    // Attachment is done here by hand after inflation, so root is always the layout's own top view
    // whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. It has to be a ConstraintLayout, or the cast
   * below throws ClassCastException. Every listed id must also be present among its descendants.
   * Lookups run in the order written and stop at the first miss, so only that one id is ever
   * reported.
   */
  @NonNull
  public static LayoutPhotoSaveProgressNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed check breaks out past the return and falls through to the error
    // code after the block. Leaving the block normally is impossible, because its last statement
    // returns.
    missingId: {
      id = R.id.ads_bottom_card_container;
      // ViewBindings.findChildViewById returns null when no descendant has the id. Its generic
      // result is cast at this assignment, so a view of the wrong class raises ClassCastException
      // here rather than the missing-view error.
      FrameLayout adsBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      // Not a lookup: the root stands in for this field. If rootView is not a ConstraintLayout,
      // bind fails here with ClassCastException after the first lookup has already succeeded.
      ConstraintLayout clPhotoSaveContainer = (ConstraintLayout) rootView;

      id = R.id.cl_photo_save_result_video_container;
      ConstraintLayout clPhotoSaveResultVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoSaveResultVideoContainer == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.fl_save_photo_progress_ad_container;
      CardView flSavePhotoProgressAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSavePhotoProgressAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_ads_icon;
      AppCompatImageView ivAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsIcon == null) {
        break missingId;
      }

      id = R.id.iv_create_new;
      AppCompatImageView ivCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNew == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_home;
      AppCompatImageView ivPhotoSaveResultHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultHome == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_share;
      AppCompatImageView ivPhotoSaveResultShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultShare == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_title;
      AppCompatImageView ivPhotoSaveResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultTitle == null) {
        break missingId;
      }

      id = R.id.iv_photo_save_result_video_icon;
      AppCompatImageView ivPhotoSaveResultVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSaveResultVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads_title;
      AppCompatImageView ivRemoveAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAdsTitle == null) {
        break missingId;
      }

      id = R.id.iv_save_pic_back;
      AppCompatImageView ivSavePicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePicBack == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_more_actions;
      LinearLayout llMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreActions == null) {
        break missingId;
      }

      id = R.id.ll_normal_edit_container;
      LinearLayout llNormalEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNormalEditContainer == null) {
        break missingId;
      }

      id = R.id.ll_save_photo_progress_pro;
      LinearLayout llSavePhotoProgressPro = ViewBindings.findChildViewById(rootView, id);
      if (llSavePhotoProgressPro == null) {
        break missingId;
      }

      id = R.id.ll_watermark_edit_container;
      LinearLayout llWatermarkEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWatermarkEditContainer == null) {
        break missingId;
      }

      id = R.id.lottie_result_save_feedback;
      LottieAnimationView lottieResultSaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lottieResultSaveFeedback == null) {
        break missingId;
      }

      // The assignment casts to ProgressFrameLayout. If the layout declares some other class under
      // this id, the failure is a ClassCastException, not the NullPointerException built after the
      // block.
      id = R.id.pfl_save_photo_progress;
      ProgressFrameLayout pflSavePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (pflSavePhotoProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_more_fun_type;
      RecyclerView recyclerViewMoreFunType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreFunType == null) {
        break missingId;
      }

      id = R.id.rl_photo_edit_container;
      RelativeLayout rlPhotoEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoEditContainer == null) {
        break missingId;
      }

      id = R.id.rl_photo_save_gallery_container;
      RelativeLayout rlPhotoSaveGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoSaveGalleryContainer == null) {
        break missingId;
      }

      id = R.id.rl_recommend_container;
      RelativeLayout rlRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendContainer == null) {
        break missingId;
      }

      id = R.id.rv_recommend_fun;
      RecyclerView rvRecommendFun = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFun == null) {
        break missingId;
      }

      id = R.id.tl_photo_remove_watermark_container;
      RelativeLayout tlPhotoRemoveWatermarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoRemoveWatermarkContainer == null) {
        break missingId;
      }

      id = R.id.tl_photo_save_result_new_container;
      RelativeLayout tlPhotoSaveResultNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoSaveResultNewContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast here is to TextView. Any TextView subclass in the layout is accepted, including
      // AppCompatTextView.
      id = R.id.tv_ads_icon;
      TextView tvAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsIcon == null) {
        break missingId;
      }

      id = R.id.tv_photo_edit;
      AppCompatTextView tvPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tv_photo_save_result_new;
      AppCompatTextView tvPhotoSaveResultNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSaveResultNew == null) {
        break missingId;
      }

      id = R.id.tv_photo_save_result_video_name;
      AppCompatTextView tvPhotoSaveResultVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSaveResultVideoName == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_progress;
      AppCompatTextView tvSavePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhotoProgress == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_progress_title;
      AppCompatTextView tvSavePhotoProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhotoProgressTitle == null) {
        break missingId;
      }

      // Last lookup. Adding a field means adding a matching lookup and break check in this block
      // and an argument to the constructor call below, in the same position as the constructor's
      // parameter list.
      id = R.id.view_pro_container;
      ConstraintLayout viewProContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewProContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again here and
      // passed as the first argument, and the same object also fills the clPhotoSaveContainer
      // slot.
      return new LayoutPhotoSaveProgressNormalBinding((ConstraintLayout) rootView,
          adsBottomCardContainer, clPhotoSaveContainer, clPhotoSaveResultVideoContainer, cvImage,
          flSavePhotoProgressAdContainer, ivAdsIcon, ivCreateNew, ivEdit, ivPhotoSaveResultHome,
          ivPhotoSaveResultShare, ivPhotoSaveResultTitle, ivPhotoSaveResultVideoIcon, ivPreview,
          ivRemoveAdsTitle, ivSavePicBack, llAdContainer, llBottomBar, llMoreActions,
          llNormalEditContainer, llSavePhotoProgressPro, llWatermarkEditContainer,
          lottieResultSaveFeedback, pflSavePhotoProgress, recyclerViewMoreFunType,
          rlPhotoEditContainer, rlPhotoSaveGalleryContainer, rlRecommendContainer, rvRecommendFun,
          tlPhotoRemoveWatermarkContainer, tlPhotoSaveResultNewContainer, topContainer, tvAdsIcon,
          tvPhotoEdit, tvPhotoSaveResultNew, tvPhotoSaveResultVideoName, tvSavePhotoProgress,
          tvSavePhotoProgressTitle, viewProContainer);
    }
    // id still holds the value set just before the failed check, so it names the first missing
    // view. getResourceName returns the package:type/entry form. For example, if iv_edit is
    // absent, id was last set to R.id.iv_edit, and the text ends with id/iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to handle it. A missing view surfaces at binding time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
