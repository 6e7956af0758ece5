/*
 * Maps the views of the activity_show_more_layouts layout onto typed final fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child in a
 * fixed order, casts it, and hands them all to the private constructor. The first id that cannot
 * be found stops the process with an exception naming it, and bind is the only place an instance
 * is created.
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
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityShowMoreLayoutsBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsListBottomCardContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llTopBar;

  @NonNull
  public final RelativeLayout rlLoadingProgress;

  @NonNull
  public final RecyclerView rvLayouts;

  @NonNull
  public final LinearLayout viewListBottomCardContainer;

  /**
   * Holds the object returned by IncludeNativeAdBorderBinding.bind for the view with id
   * view_list_bottom_card_padding, not that view itself.
   */
  @NonNull
  public final IncludeNativeAdBorderBinding viewListBottomCardPadding;

  private ActivityShowMoreLayoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsListBottomCardContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llTopBar, @NonNull RelativeLayout rlLoadingProgress,
      @NonNull RecyclerView rvLayouts, @NonNull LinearLayout viewListBottomCardContainer,
      @NonNull IncludeNativeAdBorderBinding viewListBottomCardPadding) {
    this.rootView = rootView;
    this.adsListBottomCardContainer = adsListBottomCardContainer;
    this.ivClose = ivClose;
    this.llTopBar = llTopBar;
    this.rlLoadingProgress = rlLoadingProgress;
    this.rvLayouts = rvLayouts;
    this.viewListBottomCardContainer = viewListBottomCardContainer;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMoreLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMoreLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because inflating with attach set to true returns the parent
    // instead of the layout's own root, and bind must receive that root; parent still supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_show_more_layouts, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMoreLayoutsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls to the error path with id still
    // holding the lookup that failed; for example, if rv_layouts is absent, the first four lookups
    // succeed, id ends as R.id.rv_layouts, and the message names that resource.
    missingId: {
      id = R.id.ads_list_bottom_card_container;
      FrameLayout adsListBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsListBottomCardContainer == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      RelativeLayout llTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rlLoadingProgress;
      RelativeLayout rlLoadingProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_layouts;
      RecyclerView rvLayouts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLayouts == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_container;
      LinearLayout viewListBottomCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_padding;
      // Only presence is checked on this plain View; the typed wrapper for the included layout is
      // built from it in the next step.
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }
      IncludeNativeAdBorderBinding binding_viewListBottomCardPadding = IncludeNativeAdBorderBinding.bind(viewListBottomCardPadding);

      // Requires the layout's top view to be a RelativeLayout; any other root type makes this cast
      // throw ClassCastException even after every lookup passed.
      return new ActivityShowMoreLayoutsBinding((RelativeLayout) rootView,
          adsListBottomCardContainer, ivClose, llTopBar, rlLoadingProgress, rvLayouts,
          viewListBottomCardContainer, binding_viewListBottomCardPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
