/*
 * Binds view_image_compared, a RelativeLayout root holding a BitmapLayerView, an OuterLayerView
 * and a ZoomLayout. Both inflate overloads end in bind, which looks up effect_content,
 * outer_effect and zoom_container in that order and stores them with the root in final fields. Any
 * child that is not found stops construction with a NullPointerException carrying the id's
 * resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.ai.enhance.view.BitmapLayerView;
import com.welvelix.photoeditor.ai.enhance.view.OuterLayerView;
import com.welvelix.photoeditor.ai.enhance.view.ZoomLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewImageComparedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BitmapLayerView effectContent;

  @NonNull
  public final OuterLayerView outerEffect;

  @NonNull
  public final ZoomLayout zoomContainer;

  private ViewImageComparedBinding(@NonNull RelativeLayout rootView,
      @NonNull BitmapLayerView effectContent, @NonNull OuterLayerView outerEffect,
      @NonNull ZoomLayout zoomContainer) {
    this.rootView = rootView;
    this.effectContent = effectContent;
    this.outerEffect = outerEffect;
    this.zoomContainer = zoomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageComparedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_compared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageComparedBinding bind(@NonNull View rootView) {
    int id;
    // A child found under the right id but of another class fails at its cast with
    // ClassCastException; only absent children reach the message below.
    missingId: {
      id = R.id.effect_content;
      BitmapLayerView effectContent = (BitmapLayerView) ViewBindings.findChildViewById(rootView, id);
      if (effectContent == null) {
        break missingId;
      }

      id = R.id.outer_effect;
      OuterLayerView outerEffect = (OuterLayerView) ViewBindings.findChildViewById(rootView, id);
      if (outerEffect == null) {
        break missingId;
      }

      id = R.id.zoom_container;
      ZoomLayout zoomContainer = (ZoomLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomContainer == null) {
        break missingId;
      }

      return new ViewImageComparedBinding((RelativeLayout) rootView, effectContent, outerEffect,
          zoomContainer);
    }
    // For example, if zoom_container is absent, id still holds R.id.zoom_container here and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
