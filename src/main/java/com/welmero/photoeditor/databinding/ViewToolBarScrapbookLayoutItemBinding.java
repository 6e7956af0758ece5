/*
 * Binds the three children of one scrapbook layout list item, whose root is a FrameLayout, to
 * final fields. inflate creates the layout and passes its root to bind. bind resolves each child
 * in order and builds the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarScrapbookLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final ImageView ivStyle;

  /**
   * Held as a plain View, so bind casts nothing here and accepts any view type under m_selector.
   */
  @NonNull
  public final View mSelector;

  private ViewToolBarScrapbookLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProFlag, @NonNull ImageView ivStyle, @NonNull View mSelector) {
    this.rootView = rootView;
    this.ivProFlag = ivProFlag;
    this.ivStyle = ivStyle;
    this.mSelector = mSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarScrapbookLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarScrapbookLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the item root; attaching, when
    // requested, is done below with addView, which throws if the parent is null.
    View root = inflater.inflate(R.layout.view_tool_bar_scrapbook_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarScrapbookLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is iv_pro_flag, iv_style, m_selector, and the first null stops it. For
    // example, if iv_style is absent, the error names iv_style and m_selector is never searched.
    missingId: {
      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.m_selector;
      View mSelector = ViewBindings.findChildViewById(rootView, id);
      if (mSelector == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ViewToolBarScrapbookLayoutItemBinding((FrameLayout) rootView, ivProFlag, ivStyle,
          mSelector);
    }
    // This resolves the first missing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
