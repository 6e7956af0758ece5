/*
 * Binds the poster filter dialog's layout, a RelativeLayout root holding a title bar, two lists
 * and a button, to typed fields. inflate creates the tree and calls bind. bind resolves each child
 * by id in declaration order and constructs the binding only when all of them are present. If any
 * child is absent it throws, naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentPosterFilterBinding implements ViewBinding {
/**
 * Typed as RelativeLayout because bind casts the root to that type before storing it.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivFilterClose;

@NonNull
public final LinearLayout rlFilterContentContainer;

@NonNull
public final RelativeLayout rlTitleContainer;

/**
 * Bound without an adapter or layout manager; the caller has to attach both before this list shows
 * items.
 */
@NonNull
public final RecyclerView rvFilterNumber;

@NonNull
public final RecyclerView rvFilterRatio;

@NonNull
public final TextView tvFilterPosterBtn;

@NonNull
public final TextView tvFilterTitle;

private DialogFragmentPosterFilterBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView ivFilterClose, @NonNull LinearLayout rlFilterContentContainer,
    @NonNull RelativeLayout rlTitleContainer, @NonNull RecyclerView rvFilterNumber,
    @NonNull RecyclerView rvFilterRatio, @NonNull TextView tvFilterPosterBtn,
    @NonNull TextView tvFilterTitle) {
  this.rootView = rootView;
  this.ivFilterClose = ivFilterClose;
  this.rlFilterContentContainer = rlFilterContentContainer;
  this.rlTitleContainer = rlTitleContainer;
  this.rvFilterNumber = rvFilterNumber;
  this.rvFilterRatio = rvFilterRatio;
  this.tvFilterPosterBtn = tvFilterPosterBtn;
  this.tvFilterTitle = tvFilterTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogFragmentPosterFilterBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogFragmentPosterFilterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so the returned view is the layout root itself and never
  // the parent.
  View root = inflater.inflate(R.layout.dialog_fragment_poster_filter, parent, false);
  // Requires a non-null parent when true, as addView is called on it with no null check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogFragmentPosterFilterBinding bind(@NonNull View rootView) {
  int id;
  // Any null lookup breaks out of this block, skipping the return and reaching the throw with id
  // still set to the view that failed.
  missingId: {
    id = R.id.ivFilterClose;
    ImageView ivFilterClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivFilterClose == null) {
      break missingId;
    }

    id = R.id.rlFilterContentContainer;
    LinearLayout rlFilterContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (rlFilterContentContainer == null) {
      break missingId;
    }

    id = R.id.rlTitleContainer;
    RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (rlTitleContainer == null) {
      break missingId;
    }

    id = R.id.rvFilterNumber;
    RecyclerView rvFilterNumber = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvFilterNumber == null) {
      break missingId;
    }

    id = R.id.rvFilterRatio;
    RecyclerView rvFilterRatio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvFilterRatio == null) {
      break missingId;
    }

    id = R.id.tvFilterPosterBtn;
    TextView tvFilterPosterBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvFilterPosterBtn == null) {
      break missingId;
    }

    id = R.id.tvFilterTitle;
    TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvFilterTitle == null) {
      break missingId;
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException, even when every
    // child was found.
    return new DialogFragmentPosterFilterBinding((RelativeLayout) rootView, ivFilterClose,
        rlFilterContentContainer, rlTitleContainer, rvFilterNumber, rvFilterRatio,
        tvFilterPosterBtn, tvFilterTitle);
  }
  // Example: if rvFilterRatio is missing, the four earlier lookups pass, id is R.id.rvFilterRatio,
  // and the exception message reports that resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
