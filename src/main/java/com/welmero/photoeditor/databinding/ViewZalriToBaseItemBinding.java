/*
 * Ties the view_ai_style_base_item layout, whose root is a ConstraintLayout, to six typed child
 * references: a CardView, two AppCompatImageViews, an ImageView, a RelativeLayout and a TextView.
 * The inflate methods build the layout detached, attach it if asked, and delegate to bind. bind
 * can also wrap a view tree the caller already has. bind checks the ids in field order and creates
 * the object only when all six are present; otherwise it throws an exception naming the first
 * missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewZalriToBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContainer;

  /**
   * This is typed as an AppCompatImageView rather than a plain ImageView, so the cast in bind
   * needs that element class, or a subclass of it, in the layout.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final AppCompatImageView ivUsedFlag;

  /**
   * This is a RelativeLayout bound from the id rl_ages_empty. Like every field here, it is
   * required: bind fails if it is missing.
   */
  @NonNull
  public final RelativeLayout rlAgesEmpty;

  @NonNull
  public final TextView tvStyleText;

  private ViewZalriToBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContainer, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView ivProFlag, @NonNull AppCompatImageView ivUsedFlag,
      @NonNull RelativeLayout rlAgesEmpty, @NonNull TextView tvStyleText) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivImage = ivImage;
    this.ivProFlag = ivProFlag;
    this.ivUsedFlag = ivUsedFlag;
    this.rlAgesEmpty = rlAgesEmpty;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalriToBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is created unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalriToBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the item's own view. The parent,
    // if given, only supplies layout params. A null parent combined with attachToParent set to
    // true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_ai_style_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalriToBaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.iv_used_flag;
      AppCompatImageView ivUsedFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUsedFlag == null) {
        break missingId;
      }

      id = R.id.rl_ages_empty;
      RelativeLayout rlAgesEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAgesEmpty == null) {
        break missingId;
      }

      id = R.id.tv_style_text;
      TextView tvStyleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStyleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six children are found. A root of
      // another type throws a ClassCastException rather than the missing-view exception.
      return new ViewZalriToBaseItemBinding((ConstraintLayout) rootView, cvContainer, ivImage,
          ivProFlag, ivUsedFlag, rlAgesEmpty, tvStyleText);
    }
    // Builds the message from the resource name of the failing id, for example the package
    // followed by ":id/iv_pro_flag" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
