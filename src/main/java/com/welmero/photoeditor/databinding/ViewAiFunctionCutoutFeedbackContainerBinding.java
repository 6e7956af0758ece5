/*
 * Wraps the cutout feedback layout, whose RelativeLayout root holds like and dislike containers
 * with their icons and titles, plus a tip container with its title. Both inflate methods build
 * R.layout.view_ai_function_cutout_feedback_container and pass the root to bind. bind resolves
 * eight children by id in order and throws on the first that is absent. One field,
 * rlFeedbackRootContainer, is not looked up; it is the root itself, so it and getRoot return the
 * same object.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAiFunctionCutoutFeedbackContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFeedbackDislikeShow;

  @NonNull
  public final ImageView ivFeedbackLikeShow;

  @NonNull
  public final LinearLayout llFeedBackDisLikeContainer;

  @NonNull
  public final LinearLayout llFeedBackLikeContainer;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlFeedbackRootContainer;

  @NonNull
  public final RelativeLayout rlFeedbackTipContainer;

  @NonNull
  public final TextView tvFeedbackDisLikeTitle;

  @NonNull
  public final TextView tvFeedbackLikeTitle;

  @NonNull
  public final TextView tvFeedbackTipTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewAiFunctionCutoutFeedbackContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFeedbackDislikeShow, @NonNull ImageView ivFeedbackLikeShow,
      @NonNull LinearLayout llFeedBackDisLikeContainer,
      @NonNull LinearLayout llFeedBackLikeContainer,
      @NonNull RelativeLayout rlFeedbackRootContainer,
      @NonNull RelativeLayout rlFeedbackTipContainer, @NonNull TextView tvFeedbackDisLikeTitle,
      @NonNull TextView tvFeedbackLikeTitle, @NonNull TextView tvFeedbackTipTitle) {
    this.rootView = rootView;
    this.ivFeedbackDislikeShow = ivFeedbackDislikeShow;
    this.ivFeedbackLikeShow = ivFeedbackLikeShow;
    this.llFeedBackDisLikeContainer = llFeedBackDisLikeContainer;
    this.llFeedBackLikeContainer = llFeedBackLikeContainer;
    this.rlFeedbackRootContainer = rlFeedbackRootContainer;
    this.rlFeedbackTipContainer = rlFeedbackTipContainer;
    this.tvFeedbackDisLikeTitle = tvFeedbackDisLikeTitle;
    this.tvFeedbackLikeTitle = tvFeedbackLikeTitle;
    this.tvFeedbackTipTitle = tvFeedbackTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiFunctionCutoutFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent-generated LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiFunctionCutoutFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams, while the
    // return value stays the layout root.
    View root = inflater.inflate(R.layout.view_ai_function_cutout_feedback_container, parent, false);
    // Requires a non-null parent when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with the first absent id, checking them in the order the fields are declared, and
   * skips the root field, which needs no search.
   */
  @NonNull
  public static ViewAiFunctionCutoutFeedbackContainerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ivFeedbackDislikeShow;
      ImageView ivFeedbackDislikeShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackDislikeShow == null) {
        break missingId;
      }

      id = R.id.ivFeedbackLikeShow;
      ImageView ivFeedbackLikeShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackLikeShow == null) {
        break missingId;
      }

      id = R.id.llFeedBackDisLikeContainer;
      LinearLayout llFeedBackDisLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackDisLikeContainer == null) {
        break missingId;
      }

      id = R.id.llFeedBackLikeContainer;
      LinearLayout llFeedBackLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackLikeContainer == null) {
        break missingId;
      }

      // The root is reused directly rather than searched among its own children, which is why no
      // id is set and no null check follows. If rootView is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout rlFeedbackRootContainer = (RelativeLayout) rootView;

      id = R.id.rlFeedbackTipContainer;
      RelativeLayout rlFeedbackTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackTipContainer == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDisLikeTitle;
      TextView tvFeedbackDisLikeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDisLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackLikeTitle;
      TextView tvFeedbackLikeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTipTitle;
      TextView tvFeedbackTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTipTitle == null) {
        break missingId;
      }

      return new ViewAiFunctionCutoutFeedbackContainerBinding((RelativeLayout) rootView,
          ivFeedbackDislikeShow, ivFeedbackLikeShow, llFeedBackDisLikeContainer,
          llFeedBackLikeContainer, rlFeedbackRootContainer, rlFeedbackTipContainer,
          tvFeedbackDisLikeTitle, tvFeedbackLikeTitle, tvFeedbackTipTitle);
    }
    // getResourceName gives a package:id/entry name for the id that failed, for example one ending
    // in ivFeedbackLikeShow when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
