/*
 * Binds the pro retain dialog's layout, a LinearLayout root holding close, message and upgrade
 * text views, to typed fields. inflate builds the tree and hands its root to bind. bind checks the
 * three children in order and only then constructs the binding. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentProRetainBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvClose;

@NonNull
public final TextView tvErrorMsg;

@NonNull
public final TextView tvUpgrade;

/**
 * Private, so callers obtain instances only through inflate or bind, which guarantee every field
 * is non-null.
 */
private DialogFragmentProRetainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
    @NonNull TextView tvErrorMsg, @NonNull TextView tvUpgrade) {
  this.rootView = rootView;
  this.tvClose = tvClose;
  this.tvErrorMsg = tvErrorMsg;
  this.tvUpgrade = tvUpgrade;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogFragmentProRetainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogFragmentProRetainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching so the layout's own root comes back; parent, if given, only
  // supplies LayoutParams.
  View root = inflater.inflate(R.layout.dialog_fragment_pro_retain, parent, false);
  // parent must be non-null when this is true, since addView is called on it unchecked.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogFragmentProRetainBinding bind(@NonNull View rootView) {
  int id;
  // Labelled block: a failed lookup breaks out to the throw, and id keeps the id of that lookup.
  missingId: {
    id = R.id.tv_close;
    TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvClose == null) {
      break missingId;
    }

    id = R.id.tv_error_msg;
    TextView tvErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvErrorMsg == null) {
      break missingId;
    }

    id = R.id.tv_upgrade;
    TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUpgrade == null) {
      break missingId;
    }

    // Reached only after all three lookups succeed; the root must be a LinearLayout for this cast
    // to pass.
    return new DialogFragmentProRetainBinding((LinearLayout) rootView, tvClose, tvErrorMsg,
        tvUpgrade);
  }
  // Example: if tv_error_msg is absent, tv_close has already been found and id is
  // R.id.tv_error_msg, so that name appears in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
