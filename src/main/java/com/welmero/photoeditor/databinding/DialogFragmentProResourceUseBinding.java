/*
 * Binds the pro resource notice dialog's layout, whose RelativeLayout root must hold a single
 * tv_ok text view, to a typed field. inflate creates the tree and bind checks for that one child
 * before building the binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentProResourceUseBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvOk;

private DialogFragmentProResourceUseBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView tvOk) {
  this.rootView = rootView;
  this.tvOk = tvOk;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogFragmentProResourceUseBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogFragmentProResourceUseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the layout root, not the parent, is what bind receives.
  View root = inflater.inflate(R.layout.dialog_fragment_pro_resource_use, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogFragmentProResourceUseBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tv_ok;
    TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With a single lookup, a null here always makes the exception name tv_ok.
    if (tvOk == null) {
      break missingId;
    }

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new DialogFragmentProResourceUseBinding((RelativeLayout) rootView, tvOk);
  }
  // Resolves the numeric id to its resource name so the error message is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
