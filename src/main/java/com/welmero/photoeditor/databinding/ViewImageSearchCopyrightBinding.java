/*
 * Binds view_image_search_copyright, a ConstraintLayout root with one ImageView, iv_copyright.
 * inflate creates the tree and passes it to bind, which returns a holder for the root and image,
 * or throws a NullPointerException naming the id when the image view is not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewImageSearchCopyrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopyright;

  private ViewImageSearchCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopyright) {
    this.rootView = rootView;
    this.ivCopyright = ivCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSearchCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSearchCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below runs only when asked, so callers get this
    // layout's root back either way.
    View root = inflater.inflate(R.layout.view_image_search_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSearchCopyrightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_copyright;
      ImageView ivCopyright = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ViewImageSearchCopyrightBinding((ConstraintLayout) rootView, ivCopyright);
    }
    // id can only be R.id.iv_copyright when this line is reached, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
