/*
 * Wraps the inflated fragment_edit_mosaic layout in an object whose final fields point directly at
 * its child views. These include a MosaicView, a GraffitiContainerView, a CenterSizeView, a
 * TickSeekBar, two RecyclerViews and several image buttons. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id, casts it
 * to the type its field declares, and wraps the included view_extra layout in its own binding. The
 * first missing view aborts bind with an exception naming that view's id, so a returned instance
 * never carries a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.photoeditor.components.graffiti.view.CenterSizeView;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.mosaic.view.MosaicView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentEditMosaicBinding implements ViewBinding {

  /**
   * Layout root, exposed through getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenterSizeView centerBrushSize;

  @NonNull
  public final RelativeLayout flMeanArea;

  @NonNull
  public final RelativeLayout flOperateArea;

  @NonNull
  public final FrameLayout flProgressContainer;

  /**
   * Typed MosaicView although the field and id are named gGraffitiView. bind casts the view with
   * that id to MosaicView, so the layout must declare a MosaicView or a subclass there, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MosaicView gGraffitiView;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final ImageView ivImageBgView;

  @NonNull
  public final ImageView ivImageOriginalView;

  @NonNull
  public final ImageView ivNextMean;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivShutMean;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final ProgressBar nextProgressBar;

  @NonNull
  public final RelativeLayout rlShowRootView;

  /**
   * Cast to GraffitiContainerView in bind, so the layout element with id rootContainerView must be
   * of that class.
   */
  @NonNull
  public final GraffitiContainerView rootContainerView;

  @NonNull
  public final RecyclerView rvBranchRubber;

  @NonNull
  public final RecyclerView rvMosaicType;

  /**
   * Cast to TickSeekBar from the com.warkiz.tickseekbar library, so the seek bar in the layout
   * must be that widget rather than a platform SeekBar.
   */
  @NonNull
  public final TickSeekBar seekGraffitiProgress;

  @NonNull
  public final TextView tvBrushSize;

  /**
   * Binding for the included view_extra layout; its children are reached through this object
   * rather than looked up again.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentEditMosaicBinding(@NonNull RelativeLayout rootView,
      @NonNull CenterSizeView centerBrushSize, @NonNull RelativeLayout flMeanArea,
      @NonNull RelativeLayout flOperateArea, @NonNull FrameLayout flProgressContainer,
      @NonNull MosaicView gGraffitiView, @NonNull ImageView ivCompared,
      @NonNull ImageView ivImageBgView, @NonNull ImageView ivImageOriginalView,
      @NonNull ImageView ivNextMean, @NonNull ImageView ivRedo, @NonNull ImageView ivShutMean,
      @NonNull ImageView ivUndo, @NonNull LinearLayout llTipContainer,
      @NonNull ProgressBar nextProgressBar, @NonNull RelativeLayout rlShowRootView,
      @NonNull GraffitiContainerView rootContainerView, @NonNull RecyclerView rvBranchRubber,
      @NonNull RecyclerView rvMosaicType, @NonNull TickSeekBar seekGraffitiProgress,
      @NonNull TextView tvBrushSize, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.centerBrushSize = centerBrushSize;
    this.flMeanArea = flMeanArea;
    this.flOperateArea = flOperateArea;
    this.flProgressContainer = flProgressContainer;
    this.gGraffitiView = gGraffitiView;
    this.ivCompared = ivCompared;
    this.ivImageBgView = ivImageBgView;
    this.ivImageOriginalView = ivImageOriginalView;
    this.ivNextMean = ivNextMean;
    this.ivRedo = ivRedo;
    this.ivShutMean = ivShutMean;
    this.ivUndo = ivUndo;
    this.llTipContainer = llTipContainer;
    this.nextProgressBar = nextProgressBar;
    this.rlShowRootView = rlShowRootView;
    this.rootContainerView = rootContainerView;
    this.rvBranchRubber = rvBranchRubber;
    this.rvMosaicType = rvMosaicType;
    this.seekGraffitiProgress = seekGraffitiProgress;
    this.tvBrushSize = tvBrushSize;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither given a container's layout params nor attached; the
   * caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentEditMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here, and attaching happens in the addView below.
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.fragment_edit_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout. The root must be a RelativeLayout, or the
   * cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static FragmentEditMosaicBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so that after a break it still identifies the missing view for
    // the error message.
    int id;
    // Every check leaves this labeled block on its first null, so only one missing view is ever
    // reported. If centerBrushSize and iv_undo are both absent, the error names centerBrushSize
    // because it is looked up first.
    missingId: {
      // Id constants here mix camelCase and snake_case exactly as the layout declares them.
      // Renaming an id in the layout means changing the matching constant here as well.
      id = R.id.centerBrushSize;
      CenterSizeView centerBrushSize = (CenterSizeView) ViewBindings.findChildViewById(rootView, id);
      if (centerBrushSize == null) {
        break missingId;
      }

      id = R.id.fl_mean_area;
      RelativeLayout flMeanArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMeanArea == null) {
        break missingId;
      }

      id = R.id.fl_operate_area;
      RelativeLayout flOperateArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOperateArea == null) {
        break missingId;
      }

      id = R.id.flProgressContainer;
      FrameLayout flProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

      id = R.id.gGraffitiView;
      MosaicView gGraffitiView = (MosaicView) ViewBindings.findChildViewById(rootView, id);
      if (gGraffitiView == null) {
        break missingId;
      }

      id = R.id.ivCompared;
      ImageView ivCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.ivImageBgView;
      ImageView ivImageBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageBgView == null) {
        break missingId;
      }

      id = R.id.ivImageOriginalView;
      ImageView ivImageOriginalView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageOriginalView == null) {
        break missingId;
      }

      id = R.id.iv_next_mean;
      ImageView ivNextMean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextMean == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_shut_mean;
      ImageView ivShutMean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShutMean == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.llTipContainer;
      LinearLayout llTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.nextProgressBar;
      ProgressBar nextProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (nextProgressBar == null) {
        break missingId;
      }

      id = R.id.rlShowRootView;
      RelativeLayout rlShowRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowRootView == null) {
        break missingId;
      }

      id = R.id.rootContainerView;
      GraffitiContainerView rootContainerView = (GraffitiContainerView) ViewBindings.findChildViewById(rootView, id);
      if (rootContainerView == null) {
        break missingId;
      }

      id = R.id.rv_branch_rubber;
      RecyclerView rvBranchRubber = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBranchRubber == null) {
        break missingId;
      }

      id = R.id.rvMosaicType;
      RecyclerView rvMosaicType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMosaicType == null) {
        break missingId;
      }

      id = R.id.seek_graffiti_progress;
      TickSeekBar seekGraffitiProgress = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekGraffitiProgress == null) {
        break missingId;
      }

      id = R.id.tv_brush_size;
      TextView tvBrushSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrushSize == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Found as a plain View and then wrapped. The included layout's bind checks that layout's
      // own children and can throw with one of its own ids.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      ViewLayoutRewardVipTipExtraBinding bindingViewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // Reached only after every lookup above succeeded; the field order in this call must match
      // the private constructor's parameter order.
      return new FragmentEditMosaicBinding((RelativeLayout) rootView, centerBrushSize, flMeanArea,
          flOperateArea, flProgressContainer, gGraffitiView, ivCompared, ivImageBgView,
          ivImageOriginalView, ivNextMean, ivRedo, ivShutMean, ivUndo, llTipContainer,
          nextProgressBar, rlShowRootView, rootContainerView, rvBranchRubber, rvMosaicType,
          seekGraffitiProgress, tvBrushSize, bindingViewExtra);
    }
    // getResourceName turns the numeric id into its package:id/name text, which is appended to the
    // message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
