/*
 * Binds the activity_ai_feature_guide_container layout, whose only required child is a fragment
 * container under a FrameLayout root; bind resolves it by id, and inflate builds the layout and
 * calls bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityAiFeatureGuideContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fcvAiFeatureContainer;

  private ActivityAiFeatureGuideContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvAiFeatureContainer) {
    this.rootView = rootView;
    this.fcvAiFeatureContainer = fcvAiFeatureContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFeatureGuideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFeatureGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added to parent afterwards only if asked, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_feature_guide_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFeatureGuideContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block is left only when fcv_ai_feature_container is absent, and
    // the exception then names that id.
    missingId: {
      id = R.id.fcv_ai_feature_container;
      FragmentContainerView fcvAiFeatureContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fcvAiFeatureContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityAiFeatureGuideContainerBinding((FrameLayout) rootView,
          fcvAiFeatureContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
