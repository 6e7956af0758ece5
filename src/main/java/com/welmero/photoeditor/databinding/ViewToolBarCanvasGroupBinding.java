/*
 * Binds the canvas-group tool bar: a LinearLayout root with cancel and confirm icons, a title
 * container, a list and a frame container. inflate builds the tree and hands it to bind. bind
 * resolves each child by ID in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws, naming the first ID that was not found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarCanvasGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Typed as plain ImageView, unlike ivCancel's AppCompatImageView. bind casts each view to its
   * own field type, so the two icons may be different classes.
   */
  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recyclerViewCanvasGroup;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Reached only from bind once every child is non-null, so the fields need no further checks.
   */
  private ViewToolBarCanvasGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView recyclerViewCanvasGroup, @NonNull RelativeLayout rlTitleContainer,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.recyclerViewCanvasGroup = recyclerViewCanvasGroup;
    this.rlTitleContainer = rlTitleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarCanvasGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarCanvasGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot false leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.view_tool_bar_canvas_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarCanvasGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks here. The error
    // path below therefore names the first missing view; if iv_cancel exists but iv_confirm does
    // not, it reports iv_confirm.
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view_canvas_group;
      RecyclerView recyclerViewCanvasGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCanvasGroup == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a mismatched root
      // throws ClassCastException here.
      return new ViewToolBarCanvasGroupBinding((LinearLayout) rootView, ivCancel, ivConfirm,
          recyclerViewCanvasGroup, rlTitleContainer, viewContainer);
    }
    // Converts the failing ID to its full resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
