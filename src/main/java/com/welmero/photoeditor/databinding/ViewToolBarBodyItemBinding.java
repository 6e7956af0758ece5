/*
 * Binds the tool-bar body layout to typed references. Both inflate overloads produce the root view
 * and pass it to bind. bind looks up every required child by ID and then either builds the binding
 * through the private constructor or throws, naming the first missing ID. Callers reach the
 * widgets through the public final fields and the root through getRoot. No field changes after
 * construction, so a binding stays tied to the single view tree it was built from.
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

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances come only from bind, so every public field refers to a view found beneath the same
 * root that getRoot returns.
 */
public final class ViewToolBarBodyItemBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddMore;

  @NonNull
  public final ImageView ivEraserRedo;

  @NonNull
  public final ImageView ivEraserUndo;

  @NonNull
  public final RelativeLayout llBottomFaceListContainer;

  @NonNull
  public final LinearLayout llEraserContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlItemEditContainer;

  @NonNull
  public final RelativeLayout rlItemEraser;

  @NonNull
  public final RelativeLayout rlItemOpacity;

  @NonNull
  public final RecyclerView rvToolContainer;

  @NonNull
  public final TickSeekBar seekbarEraser;

  @NonNull
  public final TickSeekBar seekbarOpacity;

  @NonNull
  public final TextView tvEraserNumber;

  @NonNull
  public final TextView tvEraserTitle;

  @NonNull
  public final TextView tvOpacityNumber;

  @NonNull
  public final TextView tvOpacityTitle;

  @NonNull
  public final View viewListBottomCardPadding;

  private ViewToolBarBodyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddMore, @NonNull ImageView ivEraserRedo, @NonNull ImageView ivEraserUndo,
      @NonNull RelativeLayout llBottomFaceListContainer, @NonNull LinearLayout llEraserContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlItemEditContainer,
      @NonNull RelativeLayout rlItemEraser, @NonNull RelativeLayout rlItemOpacity,
      @NonNull RecyclerView rvToolContainer, @NonNull TickSeekBar seekbarEraser,
      @NonNull TickSeekBar seekbarOpacity, @NonNull TextView tvEraserNumber,
      @NonNull TextView tvEraserTitle, @NonNull TextView tvOpacityNumber,
      @NonNull TextView tvOpacityTitle, @NonNull View viewListBottomCardPadding) {
    this.rootView = rootView;
    this.ivAddMore = ivAddMore;
    this.ivEraserRedo = ivEraserRedo;
    this.ivEraserUndo = ivEraserUndo;
    this.llBottomFaceListContainer = llBottomFaceListContainer;
    this.llEraserContainer = llEraserContainer;
    this.rlContainer = rlContainer;
    this.rlItemEditContainer = rlItemEditContainer;
    this.rlItemEraser = rlItemEraser;
    this.rlItemOpacity = rlItemOpacity;
    this.rvToolContainer = rvToolContainer;
    this.seekbarEraser = seekbarEraser;
    this.seekbarOpacity = seekbarOpacity;
    this.tvEraserNumber = tvEraserNumber;
    this.tvEraserTitle = tvEraserTitle;
    this.tvOpacityNumber = tvOpacityNumber;
    this.tvOpacityTitle = tvOpacityTitle;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, typed as RelativeLayout because bind casts
    // it before construction.
    return rootView;
  }

  @NonNull
  public static ViewToolBarBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is false, so adding is left to the flag check below.
    View root = inflater.inflate(R.layout.view_tool_bar_body_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before its children are checked. If bind throws, the root has already been
    // placed in the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and casts it to its declared widget type. A view
   * of the wrong type under one of these IDs fails here with ClassCastException.
   */
  @NonNull
  public static ViewToolBarBodyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. Reaching the return inside means every lookup succeeded.
    missingId: {
      // id is written before each search, so the error always names the first missing view. No
      // later ID is checked once one lookup fails.
      id = R.id.iv_add_more;
      ImageView ivAddMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = R.id.iv_eraser_redo;
      ImageView ivEraserRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEraserRedo == null) {
        break missingId;
      }

      // Example: if iv_add_more and iv_eraser_redo exist but iv_eraser_undo does not, this lookup
      // returns null and breaks out. The message then names iv_eraser_undo, and the remaining
      // lookups never run.
      id = R.id.iv_eraser_undo;
      ImageView ivEraserUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEraserUndo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_face_list_container;
      RelativeLayout llBottomFaceListContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomFaceListContainer == null) {
        break missingId;
      }

      id = R.id.ll_eraser_container;
      LinearLayout llEraserContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEraserContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_item_edit_container;
      RelativeLayout rlItemEditContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItemEditContainer == null) {
        break missingId;
      }

      id = R.id.rl_item_eraser;
      RelativeLayout rlItemEraser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItemEraser == null) {
        break missingId;
      }

      id = R.id.rl_item_opacity;
      RelativeLayout rlItemOpacity = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItemOpacity == null) {
        break missingId;
      }

      id = R.id.rv_tool_container;
      RecyclerView rvToolContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvToolContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_eraser;
      TickSeekBar seekbarEraser = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarEraser == null) {
        break missingId;
      }

      id = R.id.seekbar_opacity;
      TickSeekBar seekbarOpacity = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacity == null) {
        break missingId;
      }

      id = R.id.tv_eraser_number;
      TextView tvEraserNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEraserNumber == null) {
        break missingId;
      }

      id = R.id.tv_eraser_title;
      TextView tvEraserTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEraserTitle == null) {
        break missingId;
      }

      id = R.id.tv_opacity_number;
      TextView tvOpacityNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpacityNumber == null) {
        break missingId;
      }

      id = R.id.tv_opacity_title;
      TextView tvOpacityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpacityTitle == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_padding;
      // No cast here because the field is a plain View, so any view type carrying this ID is
      // accepted.
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ViewToolBarBodyItemBinding((RelativeLayout) rootView, ivAddMore, ivEraserRedo,
          ivEraserUndo, llBottomFaceListContainer, llEraserContainer, rlContainer,
          rlItemEditContainer, rlItemEraser, rlItemOpacity, rvToolContainer, seekbarEraser,
          seekbarOpacity, tvEraserNumber, tvEraserTitle, tvOpacityNumber, tvOpacityTitle,
          viewListBottomCardPadding);
    }
    // Turns the numeric ID back into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
