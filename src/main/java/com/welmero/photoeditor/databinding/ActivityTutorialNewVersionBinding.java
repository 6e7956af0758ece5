/*
 * Gives typed access to the four child views and the ConstraintLayout root of the
 * activity_tutorial_new_version layout. The inflate overloads create the tree and pass the root to
 * bind. bind finds each child by id in declaration order and builds the binding only when all four
 * are present; otherwise it throws, naming the first missing id. All fields are final, so a
 * binding cannot be pointed at other views later.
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
public final class ActivityTutorialNewVersionBinding implements ViewBinding {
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

  private ActivityTutorialNewVersionBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the view that bind received, typed as ConstraintLayout because of the cast made
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityTutorialNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation time, so the inflated view returned here is the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_tutorial_new_version, parent, false);
    // With attachToParent true, parent must be non-null, or this addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialNewVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null result, the break leaves id set to the id that failed and skips
    // construction. For example, with iv_tutorial_back absent, only
    // iv_main_tutorial_top_background has been checked, and the error names iv_tutorial_back.
    missingId: {
      id = R.id.iv_main_tutorial_top_background;
      AppCompatImageView ivMainTutorialTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTutorialTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_back;
      AppCompatImageView ivTutorialBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialBack == null) {
        break missingId;
      }

      id = R.id.rv_tutorial_content;
      RecyclerView rvTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_main_tutorial_top;
      AppCompatTextView tvMainTutorialTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTutorialTop == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a different root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityTutorialNewVersionBinding((ConstraintLayout) rootView,
          ivMainTutorialTopBackground, ivTutorialBack, rvTutorialContent, tvMainTutorialTop);
    }
    // Builds the error text from the full resource name of whichever id the block broke out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
