/*
 * View binding for the fragment_ai_tools_progress layout. It holds a RelativeLayout root, four
 * text views and a MyProgressBar. The inflate overloads inflate the layout detached, optionally
 * attach it to the given parent, and pass the root to bind. bind looks up the five children by id,
 * in field order, and builds the holder only if all are found. If one is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.MyProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Final with a private constructor, so a holder exists only after bind has found every view.
 */
public final class FragmentAiToolsProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView; the lookup in bind casts to TextView, so the layout must declare a
   * TextView-compatible view under this id.
   */
  @NonNull
  public final TextView ivCreating;

  /**
   * Typed as the custom MyProgressBar, so the view under R.id.progress must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProcessNumber;

  private FragmentAiToolsProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivCreating, @NonNull MyProgressBar progress, @NonNull TextView tvCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvProcessNumber) {
    this.rootView = rootView;
    this.ivCreating = ivCreating;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvProcessNumber = tvProcessNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiToolsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiToolsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching is controlled separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_ai_tools_progress, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiToolsProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_creating;
      TextView ivCreating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreating == null) {
        break missingId;
      }

      id = R.id.progress;
      MyProgressBar progress = (MyProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from a different R class. It must still name a
      // view inside this layout for the lookup to succeed.
      id = com.elvalia.croppylib.R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_process_number;
      TextView tvProcessNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcessNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentAiToolsProgressBinding((RelativeLayout) rootView, ivCreating, progress,
          tvCancel, tvDescription, tvProcessNumber);
    }
    // The id holds whichever lookup failed last. If only tv_cancel is absent, the message names
    // tv_cancel, because later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
