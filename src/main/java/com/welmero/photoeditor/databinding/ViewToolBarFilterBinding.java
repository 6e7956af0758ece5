/*
 * Gives typed access to the filter toolbar layout: a RelativeLayout root whose descendants include
 * filter, adjust and curves controls, four RecyclerViews, two seek bar classes and an included
 * layout wrapped in its own binding. Both inflate overloads create the layout without attaching it
 * and pass the root to bind. bind looks up all thirty-six children in a fixed order, wraps the
 * included view with ViewLayoutRewardVipTipExtraBinding.bind, and builds the holder in one
 * constructor call; if any lookup returns null it stops and throws naming that id. Every field is
 * final, so a binding keeps the views it was built with.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarFilterBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to RelativeLayout and stores it
   * here, so getRoot returns exactly that view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout curvesAdjustContainer;

  /**
   * A custom view class; the typed lookup in bind fails with ClassCastException if the layout
   * declares a different class at curves_adjust_view.
   */
  @NonNull
  public final CurvesAdjustView curvesAdjustView;

  @NonNull
  public final LinearLayout curvesResetContainer;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivCategoryOriginal;

  /**
   * Declared as AppCompatImageView while the curves confirm button is a plain ImageView; the field
   * type must match what the layout places under that id, since the lookup result is cast to it.
   */
  @NonNull
  public final AppCompatImageView ivCurvesCancel;

  @NonNull
  public final AppCompatImageView ivCurvesCompare;

  @NonNull
  public final ImageView ivCurvesConfirm;

  @NonNull
  public final ImageView ivCurvesReset;

  @NonNull
  public final AppCompatImageView ivFilterCancel;

  @NonNull
  public final AppCompatImageView ivFilterCompared;

  @NonNull
  public final ImageView ivFilterConfirm;

  @NonNull
  public final AppCompatImageView ivFilterProgress;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llAdjustSeekbarContainer;

  @NonNull
  public final LinearLayout llAdjustTitleContainer;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * One of four RecyclerViews held here; this class sets no adapter or layout manager on any of
   * them, it only holds the views.
   */
  @NonNull
  public final RecyclerView recyclerviewFilter;

  @NonNull
  public final RelativeLayout rlCategoryContainer;

  /**
   * Named with an rl prefix but typed and looked up as a LinearLayout; a layout element at
   * rl_filter_container that is not a LinearLayout would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout rlFilterContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final RecyclerView rvAdjust;

  @NonNull
  public final RecyclerView rvAdjustColor;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvFilterSort;

  /**
   * Two different seek bar classes are bound: TickSeekBar here and SeekBarView in seekbar, each
   * under its own id.
   */
  @NonNull
  public final TickSeekBar seekBarFilter;

  @NonNull
  public final SeekBarView seekbar;

  /**
   * Bound as a plain View, so any view class at segment_border satisfies the lookup.
   */
  @NonNull
  public final View segmentBorder;

  @NonNull
  public final TextView tvAdjustValue;

  @NonNull
  public final TextView tvCurvesReset;

  @NonNull
  public final TextView tvFilterAdjustValue;

  @NonNull
  public final AppCompatTextView tvFilterProgress;

  @NonNull
  public final TextView tvReset;

  /**
   * Holds a nested binding rather than a View; its root is the view found at view_extra, reachable
   * through viewExtra.getRoot().
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so each argument is non-null;
   * the parameter order must match the argument order in bind's return.
   */
  private ViewToolBarFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout curvesAdjustContainer, @NonNull CurvesAdjustView curvesAdjustView,
      @NonNull LinearLayout curvesResetContainer, @NonNull FrameLayout frameContent,
      @NonNull ImageView ivCategoryOriginal, @NonNull AppCompatImageView ivCurvesCancel,
      @NonNull AppCompatImageView ivCurvesCompare, @NonNull ImageView ivCurvesConfirm,
      @NonNull ImageView ivCurvesReset, @NonNull AppCompatImageView ivFilterCancel,
      @NonNull AppCompatImageView ivFilterCompared, @NonNull ImageView ivFilterConfirm,
      @NonNull AppCompatImageView ivFilterProgress, @NonNull ImageView ivReset,
      @NonNull LinearLayout llAdjust, @NonNull LinearLayout llAdjustSeekbarContainer,
      @NonNull LinearLayout llAdjustTitleContainer, @NonNull LinearLayout llReset,
      @NonNull LinearLayout mainContainer, @NonNull RecyclerView recyclerviewFilter,
      @NonNull RelativeLayout rlCategoryContainer, @NonNull LinearLayout rlFilterContainer,
      @NonNull RelativeLayout rlTitleContainer, @NonNull RecyclerView rvAdjust,
      @NonNull RecyclerView rvAdjustColor, @NonNull RecyclerView rvFeature,
      @NonNull RecyclerView rvFilterSort, @NonNull TickSeekBar seekBarFilter,
      @NonNull SeekBarView seekbar, @NonNull View segmentBorder, @NonNull TextView tvAdjustValue,
      @NonNull TextView tvCurvesReset, @NonNull TextView tvFilterAdjustValue,
      @NonNull AppCompatTextView tvFilterProgress, @NonNull TextView tvReset,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.curvesAdjustContainer = curvesAdjustContainer;
    this.curvesAdjustView = curvesAdjustView;
    this.curvesResetContainer = curvesResetContainer;
    this.frameContent = frameContent;
    this.ivCategoryOriginal = ivCategoryOriginal;
    this.ivCurvesCancel = ivCurvesCancel;
    this.ivCurvesCompare = ivCurvesCompare;
    this.ivCurvesConfirm = ivCurvesConfirm;
    this.ivCurvesReset = ivCurvesReset;
    this.ivFilterCancel = ivFilterCancel;
    this.ivFilterCompared = ivFilterCompared;
    this.ivFilterConfirm = ivFilterConfirm;
    this.ivFilterProgress = ivFilterProgress;
    this.ivReset = ivReset;
    this.llAdjust = llAdjust;
    this.llAdjustSeekbarContainer = llAdjustSeekbarContainer;
    this.llAdjustTitleContainer = llAdjustTitleContainer;
    this.llReset = llReset;
    this.mainContainer = mainContainer;
    this.recyclerviewFilter = recyclerviewFilter;
    this.rlCategoryContainer = rlCategoryContainer;
    this.rlFilterContainer = rlFilterContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.rvAdjust = rvAdjust;
    this.rvAdjustColor = rvAdjustColor;
    this.rvFeature = rvFeature;
    this.rvFilterSort = rvFilterSort;
    this.seekBarFilter = seekBarFilter;
    this.seekbar = seekbar;
    this.segmentBorder = segmentBorder;
    this.tvAdjustValue = tvAdjustValue;
    this.tvCurvesReset = tvCurvesReset;
    this.tvFilterAdjustValue = tvFilterAdjustValue;
    this.tvFilterProgress = tvFilterProgress;
    this.tvReset = tvReset;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout bind received, typed more narrowly than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ViewToolBarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes take effect only once a caller adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself and uses parent, if any,
    // only for layout params; attaching is then done by addView so bind still gets that root.
    View root = inflater.inflate(R.layout.view_tool_bar_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Lookups run in this order and each one that returns null leaves the block at once with id
    // set to the failing id; e.g. if both curves_adjust_view and tv_reset are missing, only
    // curves_adjust_view is reported because it is checked first.
    missingId: {
      id = R.id.curves_adjust_container;
      LinearLayout curvesAdjustContainer = ViewBindings.findChildViewById(rootView, id);
      if (curvesAdjustContainer == null) {
        break missingId;
      }

      id = R.id.curves_adjust_view;
      CurvesAdjustView curvesAdjustView = ViewBindings.findChildViewById(rootView, id);
      if (curvesAdjustView == null) {
        break missingId;
      }

      id = R.id.curves_reset_container;
      LinearLayout curvesResetContainer = ViewBindings.findChildViewById(rootView, id);
      if (curvesResetContainer == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_category_original;
      ImageView ivCategoryOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryOriginal == null) {
        break missingId;
      }

      id = R.id.iv_curves_cancel;
      AppCompatImageView ivCurvesCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurvesCancel == null) {
        break missingId;
      }

      id = R.id.iv_curves_compare;
      AppCompatImageView ivCurvesCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCurvesCompare == null) {
        break missingId;
      }

      id = R.id.iv_curves_confirm;
      ImageView ivCurvesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivCurvesConfirm == null) {
        break missingId;
      }

      id = R.id.iv_curves_reset;
      ImageView ivCurvesReset = ViewBindings.findChildViewById(rootView, id);
      if (ivCurvesReset == null) {
        break missingId;
      }

      id = R.id.iv_filter_cancel;
      AppCompatImageView ivFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCancel == null) {
        break missingId;
      }

      id = R.id.iv_filter_compared;
      AppCompatImageView ivFilterCompared = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCompared == null) {
        break missingId;
      }

      id = R.id.iv_filter_confirm;
      ImageView ivFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterConfirm == null) {
        break missingId;
      }

      id = R.id.iv_filter_progress;
      AppCompatImageView ivFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterProgress == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_adjust_seekbar_container;
      LinearLayout llAdjustSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.ll_adjust_title_container;
      LinearLayout llAdjustTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_filter;
      RecyclerView recyclerviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilter == null) {
        break missingId;
      }

      id = R.id.rl_category_container;
      RelativeLayout rlCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryContainer == null) {
        break missingId;
      }

      id = R.id.rl_filter_container;
      LinearLayout rlFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_adjust;
      RecyclerView rvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjust == null) {
        break missingId;
      }

      id = R.id.rv_adjust_color;
      RecyclerView rvAdjustColor = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjustColor == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rv_filter_sort;
      RecyclerView rvFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterSort == null) {
        break missingId;
      }

      id = R.id.seek_bar_filter;
      TickSeekBar seekBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFilter == null) {
        break missingId;
      }

      // This id constant is read from a different package's R class than the other lookups;
      // whichever value it holds is the id searched for under the root.
      id = com.ironsource.sdk.mediation.R.id.seekbar;
      SeekBarView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.segment_border;
      View segmentBorder = ViewBindings.findChildViewById(rootView, id);
      if (segmentBorder == null) {
        break missingId;
      }

      id = R.id.tv_adjust_value;
      TextView tvAdjustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustValue == null) {
        break missingId;
      }

      id = R.id.tv_curves_reset;
      TextView tvCurvesReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCurvesReset == null) {
        break missingId;
      }

      id = R.id.tv_filter_adjust_value;
      TextView tvFilterAdjustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAdjustValue == null) {
        break missingId;
      }

      id = R.id.tv_filter_progress;
      AppCompatTextView tvFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterProgress == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Fetched as a plain View first, because the included layout's root is what the nested
      // binding is built from.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // The included layout gets its own binding from its root; if that nested bind throws, the
      // exception leaves this method directly instead of going through the missing-id report
      // below.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // Argument order mirrors the constructor's parameter list; the root cast throws
      // ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ViewToolBarFilterBinding((RelativeLayout) rootView, curvesAdjustContainer,
          curvesAdjustView, curvesResetContainer, frameContent, ivCategoryOriginal, ivCurvesCancel,
          ivCurvesCompare, ivCurvesConfirm, ivCurvesReset, ivFilterCancel, ivFilterCompared,
          ivFilterConfirm, ivFilterProgress, ivReset, llAdjust, llAdjustSeekbarContainer,
          llAdjustTitleContainer, llReset, mainContainer, recyclerviewFilter, rlCategoryContainer,
          rlFilterContainer, rlTitleContainer, rvAdjust, rvAdjustColor, rvFeature, rvFilterSort,
          seekBarFilter, seekbar, segmentBorder, tvAdjustValue, tvCurvesReset, tvFilterAdjustValue,
          tvFilterProgress, tvReset, binding_viewExtra);
    }
    // Reached only through a break, so id holds the constant of the lookup that returned null;
    // getResourceName resolves it to a package:type/name string for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
