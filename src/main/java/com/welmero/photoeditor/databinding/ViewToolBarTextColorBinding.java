/*
 * Holds typed references to the children of the view_tool_bar_text_color layout, whose root is a
 * FrameLayout. The inflate overloads build the view tree and pass its root to bind, which looks up
 * seventeen children by ID in a fixed order and hands them with the root to the private
 * constructor. Several children are classes from other libraries (ColorPickerView,
 * NoTouchLinearContainer, TickSeekBar, LCardView), so the layout must declare those classes, or
 * subclasses, at the matching IDs. A missing child makes bind throw, so a constructed binding
 * never holds a null field.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.NoTouchLinearContainer;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.linwg.org.lib.LCardView;

public final class ViewToolBarTextColorBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The element at color_picker_view must be a ColorPickerView or subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivPaletteApply;

  @NonNull
  public final ImageView ivPaletteClose;

  @NonNull
  public final ImageView ivSwitchContour;

  @NonNull
  public final ImageView ivSwitchShadow;

  /**
   * The two LCardView fields are cast from the lookup like the others, so the layout element must
   * be that class and not a plain CardView.
   */
  @NonNull
  public final LCardView lcardviewSwitchContour;

  @NonNull
  public final LCardView lcardviewSwitchShadow;

  @NonNull
  public final RecyclerView recyclerviewTextColor;

  @NonNull
  public final TickSeekBar seekTransparency;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final TextView tvSwitchContour;

  @NonNull
  public final TextView tvSwitchShadow;

  /**
   * This field and viewShadowSelect are typed as plain View, so any view class at their IDs is
   * accepted; only absence makes bind fail.
   */
  @NonNull
  public final View viewContourSelect;

  @NonNull
  public final View viewShadowSelect;

  @NonNull
  public final LinearLayout viewSwitchContour;

  @NonNull
  public final LinearLayout viewSwitchShadow;

  /**
   * The cast in bind requires the element at view_text_color_palette to be a
   * NoTouchLinearContainer, not a plain LinearLayout.
   */
  @NonNull
  public final NoTouchLinearContainer viewTextColorPalette;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance.
   */
  private ViewToolBarTextColorBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivPaletteApply,
      @NonNull ImageView ivPaletteClose, @NonNull ImageView ivSwitchContour,
      @NonNull ImageView ivSwitchShadow, @NonNull LCardView lcardviewSwitchContour,
      @NonNull LCardView lcardviewSwitchShadow, @NonNull RecyclerView recyclerviewTextColor,
      @NonNull TickSeekBar seekTransparency, @NonNull TextView tvOpacity,
      @NonNull TextView tvSwitchContour, @NonNull TextView tvSwitchShadow,
      @NonNull View viewContourSelect, @NonNull View viewShadowSelect,
      @NonNull LinearLayout viewSwitchContour, @NonNull LinearLayout viewSwitchShadow,
      @NonNull NoTouchLinearContainer viewTextColorPalette) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.ivPaletteApply = ivPaletteApply;
    this.ivPaletteClose = ivPaletteClose;
    this.ivSwitchContour = ivSwitchContour;
    this.ivSwitchShadow = ivSwitchShadow;
    this.lcardviewSwitchContour = lcardviewSwitchContour;
    this.lcardviewSwitchShadow = lcardviewSwitchShadow;
    this.recyclerviewTextColor = recyclerviewTextColor;
    this.seekTransparency = seekTransparency;
    this.tvOpacity = tvOpacity;
    this.tvSwitchContour = tvSwitchContour;
    this.tvSwitchShadow = tvSwitchShadow;
    this.viewContourSelect = viewContourSelect;
    this.viewShadowSelect = viewShadowSelect;
    this.viewSwitchContour = viewSwitchContour;
    this.viewSwitchShadow = viewSwitchShadow;
    this.viewTextColorPalette = viewTextColorPalette;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root, then adds it to
   * parent itself when asked; parent must then be non-null or addView fails.
   */
  @NonNull
  public static ViewToolBarTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // These two resource IDs are camelCase while the rest use underscores, so renaming the
      // layout's IDs to match the others would break these R.id references.
      id = R.id.ivPaletteApply;
      ImageView ivPaletteApply = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteApply == null) {
        break missingId;
      }

      id = R.id.ivPaletteClose;
      ImageView ivPaletteClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_contour;
      ImageView ivSwitchContour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchContour == null) {
        break missingId;
      }

      id = R.id.iv_switch_shadow;
      ImageView ivSwitchShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchShadow == null) {
        break missingId;
      }

      id = R.id.lcardview_switch_contour;
      LCardView lcardviewSwitchContour = (LCardView) ViewBindings.findChildViewById(rootView, id);
      if (lcardviewSwitchContour == null) {
        break missingId;
      }

      id = R.id.lcardview_switch_shadow;
      LCardView lcardviewSwitchShadow = (LCardView) ViewBindings.findChildViewById(rootView, id);
      if (lcardviewSwitchShadow == null) {
        break missingId;
      }

      id = R.id.recyclerview_text_color;
      RecyclerView recyclerviewTextColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextColor == null) {
        break missingId;
      }

      id = R.id.seek_transparency;
      TickSeekBar seekTransparency = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekTransparency == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.tv_switch_contour;
      TextView tvSwitchContour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchContour == null) {
        break missingId;
      }

      id = R.id.tv_switch_shadow;
      TextView tvSwitchShadow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchShadow == null) {
        break missingId;
      }

      id = R.id.view_contour_select;
      // No cast is needed here, so a view of any class at view_contour_select passes as long as it
      // exists.
      View viewContourSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewContourSelect == null) {
        break missingId;
      }

      id = R.id.view_shadow_select;
      View viewShadowSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSelect == null) {
        break missingId;
      }

      id = R.id.view_switch_contour;
      LinearLayout viewSwitchContour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchContour == null) {
        break missingId;
      }

      id = R.id.view_switch_shadow;
      LinearLayout viewSwitchShadow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchShadow == null) {
        break missingId;
      }

      id = R.id.view_text_color_palette;
      NoTouchLinearContainer viewTextColorPalette = (NoTouchLinearContainer) ViewBindings.findChildViewById(rootView, id);
      if (viewTextColorPalette == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; a root that is not a FrameLayout fails
      // here with a ClassCastException.
      return new ViewToolBarTextColorBinding((FrameLayout) rootView, colorPickerView,
          ivPaletteApply, ivPaletteClose, ivSwitchContour, ivSwitchShadow, lcardviewSwitchContour,
          lcardviewSwitchShadow, recyclerviewTextColor, seekTransparency, tvOpacity, tvSwitchContour,
          tvSwitchShadow, viewContourSelect, viewShadowSelect, viewSwitchContour, viewSwitchShadow,
          viewTextColorPalette);
    }
    // Resolves the ID left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
