/*
 * Binds the text alignment tool-bar layout and exposes its three ImageViews, one RecyclerView and
 * three TickSeekBar sliders as final fields. Callers either inflate through one of the two
 * overloads or hand an existing root to bind. bind checks the seven children in field order and
 * stops at the first absent one. A layout edit that drops or renames any of them therefore fails
 * when bind runs, not later when a field is used.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarTextAlignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlignCharPacing;

  @NonNull
  public final ImageView ivAlignLinePacing;

  @NonNull
  public final ImageView ivAlignTextSize;

  @NonNull
  public final RecyclerView recyclerviewTextAlign;

  @NonNull
  public final TickSeekBar seekCharsPacing;

  @NonNull
  public final TickSeekBar seekLinePacing;

  @NonNull
  public final TickSeekBar seekLineTextSize;

  /**
   * All seven views arrive here already checked by bind; the constructor does no lookups of its
   * own.
   */
  private ViewToolBarTextAlignBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAlignCharPacing, @NonNull ImageView ivAlignLinePacing,
      @NonNull ImageView ivAlignTextSize, @NonNull RecyclerView recyclerviewTextAlign,
      @NonNull TickSeekBar seekCharsPacing, @NonNull TickSeekBar seekLinePacing,
      @NonNull TickSeekBar seekLineTextSize) {
    this.rootView = rootView;
    this.ivAlignCharPacing = ivAlignCharPacing;
    this.ivAlignLinePacing = ivAlignLinePacing;
    this.ivAlignTextSize = ivAlignTextSize;
    this.recyclerviewTextAlign = recyclerviewTextAlign;
    this.seekCharsPacing = seekCharsPacing;
    this.seekLinePacing = seekLinePacing;
    this.seekLineTextSize = seekLineTextSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's XML
    // layout_ attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextAlignBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and
    // tells the error path which lookup failed.
    int id;
    missingId: {
      id = R.id.iv_align_char_pacing;
      // The cast assumes the layout declares this ID on an ImageView. Any other view type throws
      // ClassCastException here instead of the missing-view error.
      ImageView ivAlignCharPacing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCharPacing == null) {
        break missingId;
      }

      id = R.id.iv_align_line_pacing;
      ImageView ivAlignLinePacing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLinePacing == null) {
        break missingId;
      }

      id = R.id.iv_align_text_size;
      ImageView ivAlignTextSize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlignTextSize == null) {
        break missingId;
      }

      id = R.id.recyclerview_text_align;
      RecyclerView recyclerviewTextAlign = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextAlign == null) {
        break missingId;
      }

      id = R.id.seek_chars_pacing;
      // TickSeekBar is a third-party widget, so the layout must use that class, or a subclass of
      // it, for each of the three slider IDs.
      TickSeekBar seekCharsPacing = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekCharsPacing == null) {
        break missingId;
      }

      id = R.id.seek_line_pacing;
      TickSeekBar seekLinePacing = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekLinePacing == null) {
        break missingId;
      }

      id = R.id.seek_line_text_size;
      TickSeekBar seekLineTextSize = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekLineTextSize == null) {
        break missingId;
      }

      return new ViewToolBarTextAlignBinding((FrameLayout) rootView, ivAlignCharPacing,
          ivAlignLinePacing, ivAlignTextSize, recyclerviewTextAlign, seekCharsPacing, seekLinePacing,
          seekLineTextSize);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, an absent
    // seek_line_pacing yields a message ending in id/seek_line_pacing. An ID unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
