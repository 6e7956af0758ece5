/*
 * Binds view_start_edit_hand_poster, a ConstraintLayout root with one AppCompatImageView, to typed
 * fields. inflate creates the tree and passes it to bind, which either finds iv_poster_header and
 * returns the holder or throws naming that id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStartEditHandPosterBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to ConstraintLayout, which throws ClassCastException for
   * any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPosterHeader;

  private ViewStartEditHandPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPosterHeader) {
    this.rootView = rootView;
    this.ivPosterHeader = ivPosterHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditHandPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditHandPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view even when parent is given.
    View root = inflater.inflate(R.layout.view_start_edit_hand_poster, parent, false);
    // A true flag with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditHandPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_poster_header;
      AppCompatImageView ivPosterHeader = ViewBindings.findChildViewById(rootView, R.id.iv_poster_header);
      // The only required child; if it is absent, id is already R.id.iv_poster_header and the code
      // after the block reports it.
      if (ivPosterHeader == null) {
        break missingId;
      }

      return new ViewStartEditHandPosterBinding((ConstraintLayout) rootView, ivPosterHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the name that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
