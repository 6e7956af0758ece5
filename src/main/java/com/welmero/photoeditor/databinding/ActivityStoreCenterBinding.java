/*
 * Gives typed access to the views of the activity_store_center layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. An instance holds the root plus nine child
 * references, each assigned once and never changed.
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

import com.welvelix.lib_flycotablayout.CommonTabLayout;
import com.welvelix.photoeditor.main.ui.view.NoScrollViewPager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityStoreCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsListBottomCardContainer;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivPosterCenterBack;

  @NonNull
  public final RelativeLayout storeCenterToolBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final LinearLayout viewListBottomCardContainer;

  /**
   * Holds the nested binding that IncludeNativeAdBorderBinding.bind builds from the view with id
   * view_list_bottom_card_padding; the raw View itself is not kept.
   */
  @NonNull
  public final IncludeNativeAdBorderBinding viewListBottomCardPadding;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityStoreCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsListBottomCardContainer,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivPosterCenterBack,
      @NonNull RelativeLayout storeCenterToolBar, @NonNull TextView tvFeedback,
      @NonNull TextView tvStoreTitle, @NonNull LinearLayout viewListBottomCardContainer,
      @NonNull IncludeNativeAdBorderBinding viewListBottomCardPadding,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.adsListBottomCardContainer = adsListBottomCardContainer;
    this.commonTabLayout = commonTabLayout;
    this.ivPosterCenterBack = ivPosterCenterBack;
    this.storeCenterToolBar = storeCenterToolBar;
    this.tvFeedback = tvFeedback;
    this.tvStoreTitle = tvStoreTitle;
    this.viewListBottomCardContainer = viewListBottomCardContainer;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already typed as RelativeLayout by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityStoreCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the view returned is always the layout's
    // own top view, never the parent. A non-null parent still lets the inflater create layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_store_center, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id, which
    // skips the constructor and reaches the throw. Lookups run top to bottom, so only the first
    // missing view is reported: if tv_feedback and view_pager were both absent, the message names
    // tv_feedback.
    missingId: {
      id = R.id.ads_list_bottom_card_container;
      FrameLayout adsListBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_poster_center_back;
      ImageView ivPosterCenterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCenterBack == null) {
        break missingId;
      }

      id = R.id.store_center_tool_bar;
      RelativeLayout storeCenterToolBar = ViewBindings.findChildViewById(rootView, id);
      if (storeCenterToolBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_container;
      LinearLayout viewListBottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_padding;
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
      IncludeNativeAdBorderBinding binding_viewListBottomCardPadding = IncludeNativeAdBorderBinding.bind(viewListBottomCardPadding);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityStoreCenterBinding((RelativeLayout) rootView, adsListBottomCardContainer,
          commonTabLayout, ivPosterCenterBack, storeCenterToolBar, tvFeedback, tvStoreTitle,
          viewListBottomCardContainer, binding_viewListBottomCardPadding, viewPager);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
