/*
 * Gives typed access to the activity_ai_feature layout: a fragment container, a processing label
 * and a full progress container under a FrameLayout root. inflate creates the layout and passes
 * its root to bind, which resolves the three children in order and throws NullPointerException
 * naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityAiFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fcvAiFeatureContainer;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final LinearLayout viewFullProgressContainer;

  private ActivityAiFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvAiFeatureContainer, @NonNull TextView tvProcessing,
      @NonNull LinearLayout viewFullProgressContainer) {
    this.rootView = rootView;
    this.fcvAiFeatureContainer = fcvAiFeatureContainer;
    this.tvProcessing = tvProcessing;
    this.viewFullProgressContainer = viewFullProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so bind sees it directly; when attachToParent is true
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving this block reports the child that failed,
    // not the last one found.
    missingId: {
      id = R.id.fcv_ai_feature_container;
      FragmentContainerView fcvAiFeatureContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fcvAiFeatureContainer == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.view_full_progress_container;
      LinearLayout viewFullProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgressContainer == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is some
      // other type.
      return new ActivityAiFeatureBinding((FrameLayout) rootView, fcvAiFeatureContainer,
          tvProcessing, viewFullProgressContainer);
    }
    // Reached only from a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
