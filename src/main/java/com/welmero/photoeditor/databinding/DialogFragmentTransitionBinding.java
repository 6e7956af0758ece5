package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentTransitionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbActivityImageEditorTransition;

  @NonNull
  public final AppCompatTextView tvActivityImageEditorTransition;

  /**
   * Typed as plain View, so any view class in the layout with this ID satisfies the binding.
   */
  @NonNull
  public final View viewActivityImageEditorTransition;

  /**
   * Private; only bind calls it, once every argument has been found.
   */
  private DialogFragmentTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbActivityImageEditorTransition,
      @NonNull AppCompatTextView tvActivityImageEditorTransition,
      @NonNull View viewActivityImageEditorTransition) {
    this.rootView = rootView;
    this.pbActivityImageEditorTransition = pbActivityImageEditorTransition;
    this.tvActivityImageEditorTransition = tvActivityImageEditorTransition;
    this.viewActivityImageEditorTransition = viewActivityImageEditorTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflated root; the false flag keeps the root as
   * the returned view. attachToParent true then adds it with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static DialogFragmentTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTransitionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the absent view. A layout missing the
    // text view stops at tv_activity_image_editor_transition, and the last view is never searched.
    missingId: {
      id = R.id.pb_activity_image_editor_transition;
      ProgressBar pbActivityImageEditorTransition = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_activity_image_editor_transition);
      if (pbActivityImageEditorTransition == null) {
        break missingId;
      }

      id = R.id.tv_activity_image_editor_transition;
      AppCompatTextView tvActivityImageEditorTransition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_image_editor_transition);
      if (tvActivityImageEditorTransition == null) {
        break missingId;
      }

      id = R.id.view_activity_image_editor_transition;
      // No cast is needed here, unlike the two lookups above, because the field accepts any View
      // subtype.
      View viewActivityImageEditorTransition = ViewBindings.findChildViewById(rootView, R.id.view_activity_image_editor_transition);
      if (viewActivityImageEditorTransition == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; another root type fails
      // with a ClassCastException.
      return new DialogFragmentTransitionBinding((ConstraintLayout) rootView,
          pbActivityImageEditorTransition, tvActivityImageEditorTransition,
          viewActivityImageEditorTransition);
    }
    // Reached only by a break; the fully qualified resource name identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
