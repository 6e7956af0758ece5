/*
 * Ties the view_ai_function_feedback_container layout, whose root is a RelativeLayout, to thirteen
 * typed references to its child views. The inflate methods build the layout detached, attach it to
 * a parent if asked, and then pass the root to bind. bind can also be called on a view tree built
 * elsewhere. It looks up every child in a fixed order and builds the object only when all are
 * found; otherwise it throws an exception naming the first id that is missing. Every reference is
 * final and set once, so each instance stays tied to a single view tree.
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
public final class ViewAiFunctionFeedbackContainerBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. It is reached only through getRoot(), which returns it typed as
   * a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackDislikeShow;

  @NonNull
  public final ImageView ivFeedbackLikeShow;

  @NonNull
  public final ImageView ivShapeAddStickerTip;

  @NonNull
  public final LinearLayout llFeedBackContainer;

  @NonNull
  public final LinearLayout llFeedbackContentContainer;

  @NonNull
  public final LinearLayout llFeedbackDisLikeContainer;

  @NonNull
  public final LinearLayout llFeedbackLikeContainer;

  @NonNull
  public final RelativeLayout rlFeedbackTip;

  @NonNull
  public final RelativeLayout rlFeedbackTipContainer;

  @NonNull
  public final RelativeLayout rlPreciseTipContainer;

  @NonNull
  public final TextView tvFeedbackDisLikeTitle;

  @NonNull
  public final TextView tvFeedbackLikeTitle;

  /**
   * The constructor is private, so instances can only come from bind, which passes fourteen
   * references after checking that none of them is null.
   */
  private ViewAiFunctionFeedbackContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivFeedbackDislikeShow,
      @NonNull ImageView ivFeedbackLikeShow, @NonNull ImageView ivShapeAddStickerTip,
      @NonNull LinearLayout llFeedBackContainer, @NonNull LinearLayout llFeedbackContentContainer,
      @NonNull LinearLayout llFeedbackDisLikeContainer,
      @NonNull LinearLayout llFeedbackLikeContainer, @NonNull RelativeLayout rlFeedbackTip,
      @NonNull RelativeLayout rlFeedbackTipContainer, @NonNull RelativeLayout rlPreciseTipContainer,
      @NonNull TextView tvFeedbackDisLikeTitle, @NonNull TextView tvFeedbackLikeTitle) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackDislikeShow = ivFeedbackDislikeShow;
    this.ivFeedbackLikeShow = ivFeedbackLikeShow;
    this.ivShapeAddStickerTip = ivShapeAddStickerTip;
    this.llFeedBackContainer = llFeedBackContainer;
    this.llFeedbackContentContainer = llFeedbackContentContainer;
    this.llFeedbackDisLikeContainer = llFeedbackDisLikeContainer;
    this.llFeedbackLikeContainer = llFeedbackLikeContainer;
    this.rlFeedbackTip = rlFeedbackTip;
    this.rlFeedbackTipContainer = rlFeedbackTipContainer;
    this.rlPreciseTipContainer = rlPreciseTipContainer;
    this.tvFeedbackDisLikeTitle = tvFeedbackDisLikeTitle;
    this.tvFeedbackLikeTitle = tvFeedbackLikeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiFunctionFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiFunctionFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_function_feedback_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiFunctionFeedbackContainerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block and skips the constructor. The code after
    // the block then only ever runs for a missing view.
    missingId: {
      id = R.id.ivFeedback;
      ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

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

      // This is the only id here in snake_case; its field name is the camel-cased form. All the
      // other ids already match their field names.
      id = R.id.iv_shape_add_sticker_tip;
      ImageView ivShapeAddStickerTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShapeAddStickerTip == null) {
        break missingId;
      }

      id = R.id.llFeedBackContainer;
      LinearLayout llFeedBackContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackContainer == null) {
        break missingId;
      }

      id = R.id.llFeedbackContentContainer;
      LinearLayout llFeedbackContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContentContainer == null) {
        break missingId;
      }

      id = R.id.llFeedbackDisLikeContainer;
      LinearLayout llFeedbackDisLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackDisLikeContainer == null) {
        break missingId;
      }

      id = R.id.llFeedbackLikeContainer;
      LinearLayout llFeedbackLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackLikeContainer == null) {
        break missingId;
      }

      id = R.id.rlFeedbackTip;
      RelativeLayout rlFeedbackTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackTip == null) {
        break missingId;
      }

      id = R.id.rlFeedbackTipContainer;
      RelativeLayout rlFeedbackTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackTipContainer == null) {
        break missingId;
      }

      id = R.id.rlPreciseTipContainer;
      RelativeLayout rlPreciseTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPreciseTipContainer == null) {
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

      // rootView is cast only after every child has been found. A root that is not a
      // RelativeLayout therefore throws a ClassCastException here, not the missing-view exception.
      return new ViewAiFunctionFeedbackContainerBinding((RelativeLayout) rootView, ivFeedback,
          ivFeedbackDislikeShow, ivFeedbackLikeShow, ivShapeAddStickerTip, llFeedBackContainer,
          llFeedbackContentContainer, llFeedbackDisLikeContainer, llFeedbackLikeContainer,
          rlFeedbackTip, rlFeedbackTipContainer, rlPreciseTipContainer, tvFeedbackDisLikeTitle,
          tvFeedbackLikeTitle);
    }
    // Turns the int id into its full resource name. For example, if tvFeedbackLikeTitle is absent,
    // the message reads "Missing required view with ID: " followed by the package, then
    // ":id/tvFeedbackLikeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
