/*
 * Holds typed references to the views of the view_tool_bar_backgdrop layout, so callers can reach
 * its tab strip, pager, color picker, close buttons and containers without looking each one up.
 * Both inflate overloads end in bind. bind finds every required child by id and stops at the first
 * one it cannot find, throwing with that id's resource name. Views are looked up once at bind
 * time, and getRoot returns the RelativeLayout that bind was handed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarBackgdropBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout in its final return, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout backdropTabLayout;

  @NonNull
  public final ViewPager backdropViewPager;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivBackdropClose;

  @NonNull
  public final ImageView ivBackdropTransparent;

  @NonNull
  public final FrameLayout ivBackdropTransparentContainer;

  @NonNull
  public final ImageView ivPaletteClose;

  @NonNull
  public final ImageView ivPaletteNext;

  @NonNull
  public final View viewBorderLine;

  @NonNull
  public final FrameLayout viewCloseContainer;

  /**
   * Nested binding for the child with id view_extra, built by that class's own bind from the found
   * view, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final LinearLayout viewPaletteContainer;

  @NonNull
  public final View viewTopBorder;

  /**
   * Private, so instances come only from bind, which passes a view for each parameter only after
   * checking it is non-null.
   */
  private ViewToolBarBackgdropBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout backdropTabLayout, @NonNull ViewPager backdropViewPager,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivBackdropClose,
      @NonNull ImageView ivBackdropTransparent,
      @NonNull FrameLayout ivBackdropTransparentContainer, @NonNull ImageView ivPaletteClose,
      @NonNull ImageView ivPaletteNext, @NonNull View viewBorderLine,
      @NonNull FrameLayout viewCloseContainer,
      @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra,
      @NonNull LinearLayout viewPaletteContainer, @NonNull View viewTopBorder) {
    this.rootView = rootView;
    this.backdropTabLayout = backdropTabLayout;
    this.backdropViewPager = backdropViewPager;
    this.colorPickerView = colorPickerView;
    this.ivBackdropClose = ivBackdropClose;
    this.ivBackdropTransparent = ivBackdropTransparent;
    this.ivBackdropTransparentContainer = ivBackdropTransparentContainer;
    this.ivPaletteClose = ivPaletteClose;
    this.ivPaletteNext = ivPaletteNext;
    this.viewBorderLine = viewBorderLine;
    this.viewCloseContainer = viewCloseContainer;
    this.viewExtra = viewExtra;
    this.viewPaletteContainer = viewPaletteContainer;
    this.viewTopBorder = viewTopBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to turn them into
   * LayoutParams and nothing is attached; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewToolBarBackgdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's LayoutParams while inflate
    // still returns the layout root rather than parent, and addView then attaches it. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_tool_bar_backgdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run in a fixed order, so only the first absent view is reported. For
   * example, with backdrop_tab_layout present and backdrop_view_pager absent, the block exits with
   * id equal to R.id.backdrop_view_pager. A view of the wrong class fails at its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static ViewToolBarBackgdropBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backdrop_tab_layout;
      TabLayout backdropTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (backdropTabLayout == null) {
        break missingId;
      }

      id = R.id.backdrop_view_pager;
      ViewPager backdropViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (backdropViewPager == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.iv_backdrop_close;
      ImageView ivBackdropClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackdropClose == null) {
        break missingId;
      }

      id = R.id.iv_backdrop_transparent;
      ImageView ivBackdropTransparent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackdropTransparent == null) {
        break missingId;
      }

      id = R.id.iv_backdrop_transparent_container;
      FrameLayout ivBackdropTransparentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivBackdropTransparentContainer == null) {
        break missingId;
      }

      id = R.id.iv_palette_close;
      ImageView ivPaletteClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteClose == null) {
        break missingId;
      }

      id = R.id.iv_palette_next;
      ImageView ivPaletteNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteNext == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      View viewBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      id = R.id.view_close_container;
      FrameLayout viewCloseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCloseContainer == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null, and it runs
      // before view_palette_container and view_top_border are checked.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      id = R.id.view_palette_container;
      LinearLayout viewPaletteContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPaletteContainer == null) {
        break missingId;
      }

      id = R.id.view_top_border;
      View viewTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBorder == null) {
        break missingId;
      }

      return new ViewToolBarBackgdropBinding((RelativeLayout) rootView, backdropTabLayout,
          backdropViewPager, colorPickerView, ivBackdropClose, ivBackdropTransparent,
          ivBackdropTransparentContainer, ivPaletteClose, ivPaletteNext, viewBorderLine,
          viewCloseContainer, binding_viewExtra, viewPaletteContainer, viewTopBorder);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ plus the
    // missing entry. Throwing instead of returning null keeps the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
