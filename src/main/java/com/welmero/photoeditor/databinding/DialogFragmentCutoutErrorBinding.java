/*
 * Binds the dialog_fragment_cutout_error layout: a LinearLayout root holding two buttons and two
 * text views, exposed as final fields. inflate creates the views and delegates to bind. bind
 * resolves btnOk, btnRetry, tvErrorMsg and tvErrorTitle in that order, and either returns a fully
 * populated binding or throws naming the first absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentCutoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  private DialogFragmentCutoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnRetry, @NonNull TextView tvErrorMsg, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRetry = btnRetry;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCutoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent. It is equivalent to passing null and false, so
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCutoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_cutout_error, parent, false);
    // Attaching happens here rather than in the inflater so that bind receives the layout root. A
    // null parent with a true flag throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCutoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      // Lookups go through ViewBindings.findChildViewById, which searches beneath rootView. A null
      // result sends control to the throw after the block.
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvErrorMsg);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvErrorTitle);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new DialogFragmentCutoutErrorBinding((LinearLayout) rootView, btnOk, btnRetry,
          tvErrorMsg, tvErrorTitle);
    }
    // id still holds the last attempted lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
