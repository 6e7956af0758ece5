/*
 * Maps the seven required views of the activity_start_edit_layout layout, including a custom pager
 * and tab strip, onto typed final fields under a ConstraintLayout root. Inflation routes through
 * bind, which resolves each id in order, casts it, and constructs the binding only when none is
 * missing. Otherwise bind throws an exception naming the first absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.adapter.NoAnimationViewPager;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityStartEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the view under cv_start_edit_layout_native_ad_container must be a
   * CardView or bind fails on its cast.
   */
  @NonNull
  public final CardView cvStartEditLayoutNativeAdContainer;

  @NonNull
  public final AppCompatImageView ivActivityStartEditLayoutCollage;

  @NonNull
  public final ImageView ivAdPlaceholder;

  @NonNull
  public final AppCompatImageView ivCollageBack;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final RecyclerTabLayout rtlCollageTab;

  /**
   * Uses the app's NoAnimationViewPager class; the layout's view with id vp_more_layout must be
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final NoAnimationViewPager vpMoreLayout;

  private ActivityStartEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStartEditLayoutNativeAdContainer,
      @NonNull AppCompatImageView ivActivityStartEditLayoutCollage,
      @NonNull ImageView ivAdPlaceholder, @NonNull AppCompatImageView ivCollageBack,
      @NonNull LinearLayout llAdContainer, @NonNull RecyclerTabLayout rtlCollageTab,
      @NonNull NoAnimationViewPager vpMoreLayout) {
    this.rootView = rootView;
    this.cvStartEditLayoutNativeAdContainer = cvStartEditLayoutNativeAdContainer;
    this.ivActivityStartEditLayoutCollage = ivActivityStartEditLayoutCollage;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.ivCollageBack = ivCollageBack;
    this.llAdContainer = llAdContainer;
    this.rtlCollageTab = rtlCollageTab;
    this.vpMoreLayout = vpMoreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the layout root, which bind needs
    // as a ConstraintLayout; parent only lends layout params, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_start_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the failed one; for
    // example, if iv_collage_back is absent, three lookups succeed first and the message reports
    // iv_collage_back.
    missingId: {
      id = R.id.cv_start_edit_layout_native_ad_container;
      CardView cvStartEditLayoutNativeAdContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvStartEditLayoutNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_activity_start_edit_layout_collage;
      AppCompatImageView ivActivityStartEditLayoutCollage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityStartEditLayoutCollage == null) {
        break missingId;
      }

      id = R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_collage_back;
      AppCompatImageView ivCollageBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollageBack == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.rtl_collage_tab;
      RecyclerTabLayout rtlCollageTab = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlCollageTab == null) {
        break missingId;
      }

      id = R.id.vp_more_layout;
      // A view that exists but is of another class throws ClassCastException here rather than
      // reaching the missing-id path.
      NoAnimationViewPager vpMoreLayout = (NoAnimationViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpMoreLayout == null) {
        break missingId;
      }

      // Built only after all seven lookups returned views; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new ActivityStartEditLayoutBinding((ConstraintLayout) rootView,
          cvStartEditLayoutNativeAdContainer, ivActivityStartEditLayoutCollage, ivAdPlaceholder,
          ivCollageBack, llAdContainer, rtlCollageTab, vpMoreLayout);
    }
    // The id left from the failed lookup is turned into its full resource name so the exception
    // message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
