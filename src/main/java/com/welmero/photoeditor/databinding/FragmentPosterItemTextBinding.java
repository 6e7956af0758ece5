/*
 * Binds the poster text layout: an EditText plus two image views for close and finish. Both
 * inflate overloads inflate the layout detached, attach it if asked and call bind. bind resolves
 * edit_text, iv_fragment_close and iv_fragment_finish in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentPosterItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivFragmentClose;

  @NonNull
  public final ImageView ivFragmentFinish;

  private FragmentPosterItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull ImageView ivFragmentClose,
      @NonNull ImageView ivFragmentFinish) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivFragmentClose = ivFragmentClose;
    this.ivFragmentFinish = ivFragmentFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_poster_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterItemTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_fragment_close;
      ImageView ivFragmentClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentClose == null) {
        break missingId;
      }

      id = R.id.iv_fragment_finish;
      ImageView ivFragmentFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentFinish == null) {
        break missingId;
      }

      // This is reached only if all three views resolved, and the root must be a RelativeLayout.
      return new FragmentPosterItemTextBinding((RelativeLayout) rootView, editText, ivFragmentClose,
          ivFragmentFinish);
    }
    // For example, if edit_text is absent, id still holds edit_text's id and the message ends with
    // its package:id/edit_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
