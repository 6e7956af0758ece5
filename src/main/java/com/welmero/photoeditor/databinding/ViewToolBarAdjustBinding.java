/*
 * Binds the view_tool_bar_adjust layout: a LinearLayout root with fifteen looked-up children.
 * These include ConstraintLayout, FrameLayout, ImageView, LinearLayout, RelativeLayout,
 * RecyclerView and TextView children, two TickSeekBar and two NoTouchRelativeContainer views, and
 * an included layout wrapped in its own ViewLayoutRewardVipTipExtraBinding. Both inflate overloads
 * end in bind, which resolves the children in a fixed order and then calls the private
 * constructor. The nested binding is built inside bind, so callers reach the included layout's
 * views through viewExtra instead of searching for them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarAdjustBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEraser;

  @NonNull
  public final FrameLayout flSelectableContainer;

  @NonNull
  public final ImageView ivEraserUndo;

  @NonNull
  public final ImageView ivExitAdjust;

  @NonNull
  public final LinearLayout llOpacity;

  @NonNull
  public final NoTouchRelativeContainer ntcrlFilterContainer;

  @NonNull
  public final RecyclerView recyclerviewAdjust;

  @NonNull
  public final RelativeLayout rlAdjustContainer;

  @NonNull
  public final NoTouchRelativeContainer rlExchangeNote;

  @NonNull
  public final TickSeekBar sbEraserSize;

  @NonNull
  public final TickSeekBar sbOpacityStrength;

  @NonNull
  public final TextView tvEraserSize;

  @NonNull
  public final RelativeLayout viewAdjustContainer;

  @NonNull
  public final LinearLayout viewAdjustFilterContent;

  /**
   * Unlike the other fields, this holds a binding object rather than a View; the included layout's
   * root and children are reached through it.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * Receives views that bind has already resolved. Because the constructor is private, bind is the
   * only way to create an instance, and no instance exists with a null field.
   */
  private ViewToolBarAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEraser, @NonNull FrameLayout flSelectableContainer,
      @NonNull ImageView ivEraserUndo, @NonNull ImageView ivExitAdjust,
      @NonNull LinearLayout llOpacity, @NonNull NoTouchRelativeContainer ntcrlFilterContainer,
      @NonNull RecyclerView recyclerviewAdjust, @NonNull RelativeLayout rlAdjustContainer,
      @NonNull NoTouchRelativeContainer rlExchangeNote, @NonNull TickSeekBar sbEraserSize,
      @NonNull TickSeekBar sbOpacityStrength, @NonNull TextView tvEraserSize,
      @NonNull RelativeLayout viewAdjustContainer, @NonNull LinearLayout viewAdjustFilterContent,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.clEraser = clEraser;
    this.flSelectableContainer = flSelectableContainer;
    this.ivEraserUndo = ivEraserUndo;
    this.ivExitAdjust = ivExitAdjust;
    this.llOpacity = llOpacity;
    this.ntcrlFilterContainer = ntcrlFilterContainer;
    this.recyclerviewAdjust = recyclerviewAdjust;
    this.rlAdjustContainer = rlAdjustContainer;
    this.rlExchangeNote = rlExchangeNote;
    this.sbEraserSize = sbEraserSize;
    this.sbOpacityStrength = sbOpacityStrength;
    this.tvEraserSize = tvEraserSize;
    this.viewAdjustContainer = viewAdjustContainer;
    this.viewAdjustFilterContent = viewAdjustFilterContent;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false because there is no parent to add the root to, and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain its layout params. Attaching is left to the check
    // below so bind always gets this layout's own root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen typed lookups and the view_extra lookup each store their id first, so a break out
    // of this block leaves id naming the missing view.
    missingId: {
      id = R.id.cl_eraser;
      ConstraintLayout clEraser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEraser == null) {
        break missingId;
      }

      id = R.id.fl_selectable_container;
      FrameLayout flSelectableContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectableContainer == null) {
        break missingId;
      }

      id = R.id.iv_eraser_undo;
      ImageView ivEraserUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEraserUndo == null) {
        break missingId;
      }

      id = R.id.iv_exit_adjust;
      ImageView ivExitAdjust = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExitAdjust == null) {
        break missingId;
      }

      id = R.id.ll_opacity;
      LinearLayout llOpacity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpacity == null) {
        break missingId;
      }

      id = R.id.ntcrl_filter_container;
      // The cast requires the view with this id to be a NoTouchRelativeContainer; rl_exchange_note
      // below is cast to the same type.
      NoTouchRelativeContainer ntcrlFilterContainer = (NoTouchRelativeContainer) ViewBindings.findChildViewById(rootView, id);
      if (ntcrlFilterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_adjust;
      RecyclerView recyclerviewAdjust = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAdjust == null) {
        break missingId;
      }

      id = R.id.rl_adjust_container;
      RelativeLayout rlAdjustContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAdjustContainer == null) {
        break missingId;
      }

      id = R.id.rl_exchange_note;
      NoTouchRelativeContainer rlExchangeNote = (NoTouchRelativeContainer) ViewBindings.findChildViewById(rootView, id);
      if (rlExchangeNote == null) {
        break missingId;
      }

      id = R.id.sb_eraser_size;
      TickSeekBar sbEraserSize = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbEraserSize == null) {
        break missingId;
      }

      id = R.id.sb_opacity_strength;
      TickSeekBar sbOpacityStrength = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbOpacityStrength == null) {
        break missingId;
      }

      id = R.id.tv_eraser_size;
      TextView tvEraserSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEraserSize == null) {
        break missingId;
      }

      id = R.id.view_adjust_container;
      RelativeLayout viewAdjustContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdjustContainer == null) {
        break missingId;
      }

      id = R.id.view_adjust_filter_content;
      LinearLayout viewAdjustFilterContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdjustFilterContent == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to the nested binding.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Runs only after all fifteen lookups here have succeeded. The constructor stores the
      // resulting binding in viewExtra, not the raw view.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      return new ViewToolBarAdjustBinding((LinearLayout) rootView, clEraser, flSelectableContainer,
          ivEraserUndo, ivExitAdjust, llOpacity, ntcrlFilterContainer, recyclerviewAdjust,
          rlAdjustContainer, rlExchangeNote, sbEraserSize, sbOpacityStrength, tvEraserSize,
          viewAdjustContainer, viewAdjustFilterContent, binding_viewExtra);
    }
    // Reached only through a break. For example, if sb_opacity_strength is absent, the ten earlier
    // lookups have succeeded, id holds R.id.sb_opacity_strength, and the four later lookups are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
