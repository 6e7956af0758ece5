/*
 * Binds view_image_compared_simple, a RelativeLayout root with a SimpleBitmapLayerView and a
 * SimpleOuterLayerView. The root is exposed twice: the private root backs getRoot, and the public
 * rootView field holds the same object for direct access. inflate builds the tree and defers to
 * bind, which resolves the two children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.ai.enhance.view.SimpleBitmapLayerView;
import com.welvelix.photoeditor.ai.enhance.view.SimpleOuterLayerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewImageComparedSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SimpleBitmapLayerView effectContent;

  @NonNull
  public final SimpleOuterLayerView outerEffect;

  /**
   * Public alias of the root, filled from the same bound view in bind, so it is never a separate
   * view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ViewImageComparedSimpleBinding(@NonNull RelativeLayout root,
      @NonNull SimpleBitmapLayerView effectContent, @NonNull SimpleOuterLayerView outerEffect,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.effectContent = effectContent;
    this.outerEffect = outerEffect;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewImageComparedSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageComparedSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_compared_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageComparedSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effect_content;
      SimpleBitmapLayerView effectContent = (SimpleBitmapLayerView) ViewBindings.findChildViewById(rootView, id);
      if (effectContent == null) {
        break missingId;
      }

      id = R.id.outer_effect;
      SimpleOuterLayerView outerEffect = (SimpleOuterLayerView) ViewBindings.findChildViewById(rootView, id);
      if (outerEffect == null) {
        break missingId;
      }

      // The root is not looked up by id; the bound view is reused, so this step can fail only on
      // the cast, never on a missing id.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      return new ViewImageComparedSimpleBinding((RelativeLayout) rootView, effectContent,
          outerEffect, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
