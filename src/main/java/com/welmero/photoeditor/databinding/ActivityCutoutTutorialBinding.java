/*
 * Finds the four views of the cutout tutorial layout by id and holds them as typed fields, with
 * the root ConstraintLayout returned by getRoot. inflate creates the layout and passes it to bind.
 * bind throws a NullPointerException naming the first view id it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Contains the binding widgets of the cutout tutorial screen.
 */
public final class ActivityCutoutTutorialBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainTutorialTopBackground;

  @NonNull
  public final AppCompatImageView ivTutorialBack;

  @NonNull
  public final RecyclerView rvTutorialContent;

  @NonNull
  public final AppCompatTextView tvMainTutorialTop;

  /**
   * Only bind creates instances, and only after all four lookups succeed.
   */
  private ActivityCutoutTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMainTutorialTopBackground,
      @NonNull AppCompatImageView ivTutorialBack, @NonNull RecyclerView rvTutorialContent,
      @NonNull AppCompatTextView tvMainTutorialTop) {
    this.rootView = rootView;
    this.ivMainTutorialTopBackground = ivMainTutorialTopBackground;
    this.ivTutorialBack = ivTutorialBack;
    this.rvTutorialContent = rvTutorialContent;
    this.tvMainTutorialTop = tvMainTutorialTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutoutTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutoutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. The view
    // is added afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cutout_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutoutTutorialBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the error after the block can name it.
    int id;
    // Any failed lookup breaks out of this labelled block; reaching its end means every view was
    // found.
    missingId: {
      id = R.id.iv_main_tutorial_top_background;
      // findChildViewById searches below rootView, and the cast fails if the view with this id has
      // a different type.
      AppCompatImageView ivMainTutorialTopBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_main_tutorial_top_background);
      if (ivMainTutorialTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_back;
      AppCompatImageView ivTutorialBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tutorial_back);
      if (ivTutorialBack == null) {
        break missingId;
      }

      id = R.id.rv_tutorial_content;
      RecyclerView rvTutorialContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_tutorial_content);
      if (rvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_main_tutorial_top;
      AppCompatTextView tvMainTutorialTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_main_tutorial_top);
      if (tvMainTutorialTop == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityCutoutTutorialBinding((ConstraintLayout) rootView,
          ivMainTutorialTopBackground, ivTutorialBack, rvTutorialContent, tvMainTutorialTop);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
