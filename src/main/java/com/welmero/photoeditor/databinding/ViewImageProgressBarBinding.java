/*
 * Binds view_image_progress_bar, a RelativeLayout root holding an ImageView and a
 * SquareProgressView. The inflate overloads create the tree from the app's layout and call bind,
 * which finds image_view and square_progress_view in that order and stores them with the root. A
 * child that cannot be found ends in a NullPointerException naming its id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.R;
import com.welvelix.photoeditor.main.ui.view.squareprogressbar.SquareProgressView;

import androidx.viewbinding.ViewBindings;
public final class ViewImageProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SquareProgressView squareProgressView;

  private ViewImageProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull SquareProgressView squareProgressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.squareProgressView = squareProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's fully qualified R class, because the imported R refers
    // to a library.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_image_progress_bar,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view is read from the imported library R class, while the next id uses the app's R;
      // each child must carry the id value from the class used for it.
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.square_progress_view;
      SquareProgressView squareProgressView = (SquareProgressView) ViewBindings.findChildViewById(rootView, id);
      if (squareProgressView == null) {
        break missingId;
      }

      return new ViewImageProgressBarBinding((RelativeLayout) rootView, imageView,
          squareProgressView);
    }
    // If image_view is absent, the second lookup never runs and the message names image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
