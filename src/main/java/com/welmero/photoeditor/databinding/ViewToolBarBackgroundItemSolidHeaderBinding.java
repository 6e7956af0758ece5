/*
 * Binds the solid-color header layout. inflate creates it, and bind finds two card views, two
 * images and a selection image, in that order, and wraps them with the RelativeLayout root. A
 * child that cannot be found halts the lookups and throws a NullPointerException naming it. A
 * child or root of the wrong type throws ClassCastException at its cast. Fields are final and set
 * once in the private constructor.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** Bindings for {@code ViewToolBarBackgroundItemSolidHeader}. */
public final class ViewToolBarBackgroundItemSolidHeaderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final CardView colorCardView;

  @NonNull public final CardView colorSelectorView;

  @NonNull public final ImageView ivColor;

  @NonNull public final ImageView ivSolidHead;

  @NonNull public final ImageView tvSelectFlag;

  private ViewToolBarBackgroundItemSolidHeaderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull CardView colorCardView,
      @NonNull CardView colorSelectorView,
      @NonNull ImageView ivColor,
      @NonNull ImageView ivSolidHead,
      @NonNull ImageView tvSelectFlag) {
    this.rootView = rootView;
    this.colorCardView = colorCardView;
    this.colorSelectorView = colorSelectorView;
    this.ivColor = ivColor;
    this.ivSolidHead = ivSolidHead;
    this.tvSelectFlag = tvSelectFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false at inflation makes the call return the layout root; any parent passed
    // still provides layout params.
    View root = inflater.inflate(R.layout.view_tool_bar_background_item_solid_header, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBackgroundItemSolidHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the break carries the first absent view. For example, if both
    // card views are found but iv_color is not, the message names iv_color, and iv_solid_head and
    // tv_select_flag are skipped.
    missingId: {
      id = R.id.colorCardView;
      // colorCardView and colorSelectorView are separate ids, both cast to CardView; a view of
      // another type throws ClassCastException.
      CardView colorCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (colorCardView == null) {
        break missingId;
      }

      id = R.id.colorSelectorView;
      CardView colorSelectorView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (colorSelectorView == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_solid_head;
      ImageView ivSolidHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSolidHead == null) {
        break missingId;
      }

      id = R.id.tv_select_flag;
      ImageView tvSelectFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFlag == null) {
        break missingId;
      }

      return new ViewToolBarBackgroundItemSolidHeaderBinding((RelativeLayout) rootView,
          colorCardView, colorSelectorView, ivColor, ivSolidHead, tvSelectFlag);
    }
    // Turns the numeric id left at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
