/*
 * Binds the text background tool bar, exposing its RelativeLayout root, two RecyclerViews, a
 * TickSeekBar, a TextView, a LinearLayout, a ColorPickerView and two ImageViews. Callers go
 * through inflate or bind. bind performs eight lookups in field order, and the private constructor
 * only stores what bind hands it. Because of this, a returned instance never has a null view
 * field.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarTextBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivPaletteApply;

  @NonNull
  public final ImageView ivPaletteClose;

  @NonNull
  public final RecyclerView recyclerViewTextBgContent;

  @NonNull
  public final RecyclerView recyclerViewTextBgTitle;

  @NonNull
  public final TickSeekBar seekBgTransparency;

  @NonNull
  public final TextView tvTextBgOpacity;

  @NonNull
  public final LinearLayout viewTextBgPalette;

  /**
   * The parameter order must match the return statement in bind. Swapping two views of the same
   * type, such as the two RecyclerViews or the two ImageViews, would still compile but would wire
   * the wrong widgets to the fields.
   */
  private ViewToolBarTextBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivPaletteApply,
      @NonNull ImageView ivPaletteClose, @NonNull RecyclerView recyclerViewTextBgContent,
      @NonNull RecyclerView recyclerViewTextBgTitle, @NonNull TickSeekBar seekBgTransparency,
      @NonNull TextView tvTextBgOpacity, @NonNull LinearLayout viewTextBgPalette) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.ivPaletteApply = ivPaletteApply;
    this.ivPaletteClose = ivPaletteClose;
    this.recyclerViewTextBgContent = recyclerViewTextBgContent;
    this.recyclerViewTextBgTitle = recyclerViewTextBgTitle;
    this.seekBgTransparency = seekBgTransparency;
    this.tvTextBgOpacity = tvTextBgOpacity;
    this.viewTextBgPalette = viewTextBgPalette;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTextBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is the app package's resource class, which supplies both this layout and every ID
    // looked up below.
    View root = inflater.inflate(R.layout.view_tool_bar_text_background, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps the return value the tool bar's own root. With
      // attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing the message names the earliest
      // one, starting with color_picker_view.
      id = R.id.color_picker_view;
      // ColorPickerView comes from another package, and the cast requires the layout to declare
      // that class for this ID.
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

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

      id = R.id.recycler_view_text_bg_content;
      RecyclerView recyclerViewTextBgContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTextBgContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_text_bg_title;
      RecyclerView recyclerViewTextBgTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTextBgTitle == null) {
        break missingId;
      }

      id = R.id.seek_bg_transparency;
      TickSeekBar seekBgTransparency = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBgTransparency == null) {
        break missingId;
      }

      id = R.id.tv_text_bg_opacity;
      TextView tvTextBgOpacity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextBgOpacity == null) {
        break missingId;
      }

      id = R.id.view_text_bg_palette;
      LinearLayout viewTextBgPalette = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTextBgPalette == null) {
        break missingId;
      }

      // All eight lookups returned non-null views, so every field ends up matching its NonNull
      // annotation.
      return new ViewToolBarTextBackgroundBinding((RelativeLayout) rootView, colorPickerView,
          ivPaletteApply, ivPaletteClose, recyclerViewTextBgContent, recyclerViewTextBgTitle,
          seekBgTransparency, tvTextBgOpacity, viewTextBgPalette);
    }
    // This line is reached only by a break, after which id names the failed lookup. A root that is
    // not a ViewGroup fails on the first ID, because the lookup helper finds no children in it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
