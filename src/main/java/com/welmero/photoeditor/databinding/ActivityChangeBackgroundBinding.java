/*
 * Binds the activity_change_background layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, casts it to its
 * declared type and passes them all to the private constructor. Callers then reach views through
 * final fields instead of repeated findViewById calls. If a child is missing, bind throws
 * NullPointerException naming the first absent id; if a child has the wrong class, its cast throws
 * ClassCastException.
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
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.rootview.NormalEditRootView;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.view.ChangeBackgroundCoordinatorLayout;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is final and set once in the constructor, so a binding always reflects the one tree
 * it was bound to; a new tree needs a new call to bind or inflate.
 */
public final class ActivityChangeBackgroundBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to the layout's top-level coordinator type; getRoot returns it.
   */
  @NonNull
  private final ChangeBackgroundCoordinatorLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView cutLeftCancel;

  @NonNull
  public final RelativeLayout cutRlTopBar;

  /**
   * Typed as NormalEditRootView, so the element under R.id.editRootView must be that class or a
   * subclass, or bind fails at its cast.
   */
  @NonNull
  public final NormalEditRootView editRootView;

  @NonNull
  public final RelativeLayout flTipArea;

  @NonNull
  public final ImageView ivBackgroundChangeAgain;

  @NonNull
  public final ImageView ivBackgroundChangeRadio;

  @NonNull
  public final ImageView ivCategoryOriginal;

  @NonNull
  public final ImageView ivPaletteApply;

  @NonNull
  public final ImageView ivPaletteClose;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivRatioApply;

  @NonNull
  public final ImageView ivRatioClose;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShapeTip;

  @NonNull
  public final RelativeLayout llBottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PickerView pvPickView;

  @NonNull
  public final RelativeLayout rlBackgroundAdjust;

  @NonNull
  public final RelativeLayout rlBorderContainer;

  @NonNull
  public final RelativeLayout rlBorderSizeContainer;

  @NonNull
  public final RelativeLayout rlCategoryContainer;

  /**
   * Declared as FrameLayout to match the cast in bind; if the layout changes this element's type,
   * this field type and that cast must change with it.
   */
  @NonNull
  public final FrameLayout rlEditViewContainer;

  @NonNull
  public final RelativeLayout rlPaletteContainer;

  @NonNull
  public final RelativeLayout rlRadioBottomContainer;

  @NonNull
  public final RelativeLayout rlRatioContainer;

  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvBorderFunContainer;

  @NonNull
  public final RecyclerView rvRadio;

  @NonNull
  public final TickSeekBar seekBorderSize;

  @NonNull
  public final RecyclerTabLayout talBackgroundCategory;

  /**
   * Declared as ImageView, and bind casts the view under R.id.tvBorderMask to ImageView.
   */
  @NonNull
  public final ImageView tvBorderMask;

  @NonNull
  public final TextView tvBorderSize;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final RelativeLayout viewBackgroundPalette;

  /**
   * Declared as plain View: bind applies no cast for this id, so any element type is accepted and
   * only its absence can fail.
   */
  @NonNull
  public final View viewBorderFunPlaceholder;

  @NonNull
  public final LinearLayout viewProgressContainer;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of looking it
   * up by id.
   */
  @NonNull
  public final ChangeBackgroundCoordinatorLayout viewRoot;

  @NonNull
  public final LinearLayout viewSaveContainer;

  @NonNull
  public final ViewPager vpBackgroundItem;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the arguments are stored without further checks.
   */
  private ActivityChangeBackgroundBinding(@NonNull ChangeBackgroundCoordinatorLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView cutLeftCancel,
      @NonNull RelativeLayout cutRlTopBar, @NonNull NormalEditRootView editRootView,
      @NonNull RelativeLayout flTipArea, @NonNull ImageView ivBackgroundChangeAgain,
      @NonNull ImageView ivBackgroundChangeRadio, @NonNull ImageView ivCategoryOriginal,
      @NonNull ImageView ivPaletteApply, @NonNull ImageView ivPaletteClose,
      @NonNull ImageView ivProFlag, @NonNull ImageView ivRatioApply, @NonNull ImageView ivRatioClose,
      @NonNull ImageView ivSave, @NonNull ImageView ivShapeTip, @NonNull RelativeLayout llBottomLayout,
      @NonNull ProgressBar progressBar, @NonNull PickerView pvPickView,
      @NonNull RelativeLayout rlBackgroundAdjust, @NonNull RelativeLayout rlBorderContainer,
      @NonNull RelativeLayout rlBorderSizeContainer, @NonNull RelativeLayout rlCategoryContainer,
      @NonNull FrameLayout rlEditViewContainer, @NonNull RelativeLayout rlPaletteContainer,
      @NonNull RelativeLayout rlRadioBottomContainer, @NonNull RelativeLayout rlRatioContainer,
      @NonNull RecyclerView rvBorder, @NonNull RecyclerView rvBorderFunContainer,
      @NonNull RecyclerView rvRadio, @NonNull TickSeekBar seekBorderSize,
      @NonNull RecyclerTabLayout talBackgroundCategory, @NonNull ImageView tvBorderMask,
      @NonNull TextView tvBorderSize, @NonNull TextView tvRightSave, @NonNull TextView tvSizeTitle,
      @NonNull RelativeLayout viewBackgroundPalette, @NonNull View viewBorderFunPlaceholder,
      @NonNull LinearLayout viewProgressContainer, @NonNull ChangeBackgroundCoordinatorLayout viewRoot,
      @NonNull LinearLayout viewSaveContainer, @NonNull ViewPager vpBackgroundItem) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.cutLeftCancel = cutLeftCancel;
    this.cutRlTopBar = cutRlTopBar;
    this.editRootView = editRootView;
    this.flTipArea = flTipArea;
    this.ivBackgroundChangeAgain = ivBackgroundChangeAgain;
    this.ivBackgroundChangeRadio = ivBackgroundChangeRadio;
    this.ivCategoryOriginal = ivCategoryOriginal;
    this.ivPaletteApply = ivPaletteApply;
    this.ivPaletteClose = ivPaletteClose;
    this.ivProFlag = ivProFlag;
    this.ivRatioApply = ivRatioApply;
    this.ivRatioClose = ivRatioClose;
    this.ivSave = ivSave;
    this.ivShapeTip = ivShapeTip;
    this.llBottomLayout = llBottomLayout;
    this.progressBar = progressBar;
    this.pvPickView = pvPickView;
    this.rlBackgroundAdjust = rlBackgroundAdjust;
    this.rlBorderContainer = rlBorderContainer;
    this.rlBorderSizeContainer = rlBorderSizeContainer;
    this.rlCategoryContainer = rlCategoryContainer;
    this.rlEditViewContainer = rlEditViewContainer;
    this.rlPaletteContainer = rlPaletteContainer;
    this.rlRadioBottomContainer = rlRadioBottomContainer;
    this.rlRatioContainer = rlRatioContainer;
    this.rvBorder = rvBorder;
    this.rvBorderFunContainer = rvBorderFunContainer;
    this.rvRadio = rvRadio;
    this.seekBorderSize = seekBorderSize;
    this.talBackgroundCategory = talBackgroundCategory;
    this.tvBorderMask = tvBorderMask;
    this.tvBorderSize = tvBorderSize;
    this.tvRightSave = tvRightSave;
    this.tvSizeTitle = tvSizeTitle;
    this.viewBackgroundPalette = viewBackgroundPalette;
    this.viewBorderFunPlaceholder = viewBorderFunPlaceholder;
    this.viewProgressContainer = viewProgressContainer;
    this.viewRoot = viewRoot;
    this.viewSaveContainer = viewSaveContainer;
    this.vpBackgroundItem = vpBackgroundItem;
  }

  /**
   * Returns the root view of the bound tree, the same instance held in viewRoot.
   */
  @Override
  @NonNull
  public ChangeBackgroundCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root; when attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself; attachment happens in the
    // step below instead, so both values of the flag go through the same inflate-then-bind path.
    View root = inflater.inflate(R.layout.activity_change_background, parent, false);
    // addView appends root as the last child of parent and keeps the layout params produced during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // with root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves each required view in the order the fields are declared, then builds the binding, or
   * throws on the first view not found. Lookups search beneath rootView, and rootView must itself
   * be a ChangeBackgroundCoordinatorLayout or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static ActivityChangeBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows it, with id still
    // holding the id that failed. The block ends in a return, so the throw is reached only by a
    // break.
    missingId: {
      // Example: if color_picker_view is absent, id stays R.id.color_picker_view, and
      // getResourceName later turns it into the full resource name for the message.
      id = R.id.color_picker_view;
      // The cast runs before the null check; a null result casts without error and is caught
      // below, but a view of another class throws ClassCastException here instead of the named
      // NullPointerException.
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.cut_left_cancel;
      ImageView cutLeftCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cut_left_cancel);
      if (cutLeftCancel == null) {
        break missingId;
      }

      id = R.id.cut_rl_top_bar;
      RelativeLayout cutRlTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cut_rl_top_bar);
      if (cutRlTopBar == null) {
        break missingId;
      }

      id = R.id.editRootView;
      NormalEditRootView editRootView = (NormalEditRootView) ViewBindings.findChildViewById(rootView, R.id.editRootView);
      if (editRootView == null) {
        break missingId;
      }

      id = R.id.fl_tip_area;
      RelativeLayout flTipArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_tip_area);
      if (flTipArea == null) {
        break missingId;
      }

      id = R.id.iv_background_change_again;
      ImageView ivBackgroundChangeAgain = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background_change_again);
      if (ivBackgroundChangeAgain == null) {
        break missingId;
      }

      id = R.id.iv_background_change_radio;
      ImageView ivBackgroundChangeRadio = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background_change_radio);
      if (ivBackgroundChangeRadio == null) {
        break missingId;
      }

      id = R.id.iv_category_original;
      ImageView ivCategoryOriginal = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_category_original);
      if (ivCategoryOriginal == null) {
        break missingId;
      }

      id = R.id.ivPaletteApply;
      ImageView ivPaletteApply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPaletteApply);
      if (ivPaletteApply == null) {
        break missingId;
      }

      id = R.id.ivPaletteClose;
      ImageView ivPaletteClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPaletteClose);
      if (ivPaletteClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_flag);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_ratio_apply;
      ImageView ivRatioApply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ratio_apply);
      if (ivRatioApply == null) {
        break missingId;
      }

      id = R.id.iv_ratio_close;
      ImageView ivRatioClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ratio_close);
      if (ivRatioClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_shape_tip;
      ImageView ivShapeTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_shape_tip);
      if (ivShapeTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      RelativeLayout llBottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom_layout);
      if (llBottomLayout == null) {
        break missingId;
      }

      // The layout's progress bar carries the id progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pv_pick_view;
      PickerView pvPickView = (PickerView) ViewBindings.findChildViewById(rootView, R.id.pv_pick_view);
      if (pvPickView == null) {
        break missingId;
      }

      id = R.id.rl_background_adjust;
      RelativeLayout rlBackgroundAdjust = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_background_adjust);
      if (rlBackgroundAdjust == null) {
        break missingId;
      }

      id = R.id.rlBorderContainer;
      RelativeLayout rlBorderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBorderContainer);
      if (rlBorderContainer == null) {
        break missingId;
      }

      id = R.id.rlBorderSizeContainer;
      RelativeLayout rlBorderSizeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBorderSizeContainer);
      if (rlBorderSizeContainer == null) {
        break missingId;
      }

      id = R.id.rl_category_container;
      RelativeLayout rlCategoryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_category_container);
      if (rlCategoryContainer == null) {
        break missingId;
      }

      // Read as FrameLayout, unlike the surrounding containers, which are read as RelativeLayout.
      id = R.id.rlEditViewContainer;
      FrameLayout rlEditViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rlEditViewContainer);
      if (rlEditViewContainer == null) {
        break missingId;
      }

      id = R.id.rlPaletteContainer;
      RelativeLayout rlPaletteContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlPaletteContainer);
      if (rlPaletteContainer == null) {
        break missingId;
      }

      id = R.id.rl_radio_bottom_container;
      RelativeLayout rlRadioBottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_radio_bottom_container);
      if (rlRadioBottomContainer == null) {
        break missingId;
      }

      id = R.id.rlRatioContainer;
      RelativeLayout rlRatioContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlRatioContainer);
      if (rlRatioContainer == null) {
        break missingId;
      }

      id = R.id.rvBorder;
      RecyclerView rvBorder = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBorder);
      if (rvBorder == null) {
        break missingId;
      }

      id = R.id.rvBorderFunContainer;
      RecyclerView rvBorderFunContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBorderFunContainer);
      if (rvBorderFunContainer == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView rvRadio = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_radio);
      if (rvRadio == null) {
        break missingId;
      }

      id = R.id.seekBorderSize;
      TickSeekBar seekBorderSize = (TickSeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBorderSize);
      if (seekBorderSize == null) {
        break missingId;
      }

      id = R.id.tal_background_category;
      RecyclerTabLayout talBackgroundCategory = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, R.id.tal_background_category);
      if (talBackgroundCategory == null) {
        break missingId;
      }

      // Read as ImageView, so the element under this id must be an ImageView or a subclass.
      id = R.id.tvBorderMask;
      ImageView tvBorderMask = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvBorderMask);
      if (tvBorderMask == null) {
        break missingId;
      }

      id = R.id.tv_border_size;
      TextView tvBorderSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_border_size);
      if (tvBorderSize == null) {
        break missingId;
      }

      id = R.id.tv_right_save;
      TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_save);
      if (tvRightSave == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size_title);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.view_background_palette;
      RelativeLayout viewBackgroundPalette = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.view_background_palette);
      if (viewBackgroundPalette == null) {
        break missingId;
      }

      id = R.id.viewBorderFunPlaceholder;
      // No cast here, because the field is a plain View; only a missing view can stop binding at
      // this step.
      View viewBorderFunPlaceholder = ViewBindings.findChildViewById(rootView, R.id.viewBorderFunPlaceholder);
      if (viewBorderFunPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewProgressContainer;
      LinearLayout viewProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.viewProgressContainer);
      if (viewProgressContainer == null) {
        break missingId;
      }

      // The root is neither looked up by id nor null-checked, and this step cannot break, so id
      // still holds the previous lookup's id. The same object is later handed to the constructor
      // as both rootView and viewRoot.
      ChangeBackgroundCoordinatorLayout viewRoot = (ChangeBackgroundCoordinatorLayout) rootView;

      // id is reassigned before each lookup, so a failure message never names an earlier lookup
      // that succeeded.
      id = R.id.viewSaveContainer;
      LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.viewSaveContainer);
      if (viewSaveContainer == null) {
        break missingId;
      }

      id = R.id.vp_background_item;
      ViewPager vpBackgroundItem = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_background_item);
      if (vpBackgroundItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this second cast of rootView repeats the one
      // above, so both root fields refer to the same view.
      return new ActivityChangeBackgroundBinding((ChangeBackgroundCoordinatorLayout) rootView,
          colorPickerView, cutLeftCancel, cutRlTopBar, editRootView, flTipArea,
          ivBackgroundChangeAgain, ivBackgroundChangeRadio, ivCategoryOriginal, ivPaletteApply,
          ivPaletteClose, ivProFlag, ivRatioApply, ivRatioClose, ivSave, ivShapeTip,
          llBottomLayout, progressBar, pvPickView, rlBackgroundAdjust, rlBorderContainer,
          rlBorderSizeContainer, rlCategoryContainer, rlEditViewContainer, rlPaletteContainer,
          rlRadioBottomContainer, rlRatioContainer, rvBorder, rvBorderFunContainer, rvRadio,
          seekBorderSize, talBackgroundCategory, tvBorderMask, tvBorderSize, tvRightSave,
          tvSizeTitle, viewBackgroundPalette, viewBorderFunPlaceholder, viewProgressContainer,
          viewRoot, viewSaveContainer, vpBackgroundItem);
    }
    // Reached only through a break, so id holds the id of a failed lookup; getResourceName expands
    // it to the package-qualified form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, because the lookup sequence stops at the first failure;
    // any later views that are also missing go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
