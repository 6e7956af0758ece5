/*
 * Binds the tag filter dialog's layout, with a close icon, a title container, one list and a title
 * text, to typed fields. The flow matches the other bindings: inflate, then bind resolves each
 * child in order, then the private constructor stores them. A missing child aborts with an
 * exception rather than leaving a null field.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentPosterFilterTagsBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivFilterClose;

@NonNull
public final RelativeLayout rlTitleContainer;

/**
 * Holds the list view as found; adapter and layout manager are left for the caller to set.
 */
@NonNull
public final RecyclerView rvFilterItem;

@NonNull
public final TextView tvFilterTitle;

private DialogFragmentPosterFilterTagsBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView ivFilterClose, @NonNull RelativeLayout rlTitleContainer,
    @NonNull RecyclerView rvFilterItem, @NonNull TextView tvFilterTitle) {
  this.rootView = rootView;
  this.ivFilterClose = ivFilterClose;
  this.rlTitleContainer = rlTitleContainer;
  this.rvFilterItem = rvFilterItem;
  this.tvFilterTitle = tvFilterTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogFragmentPosterFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogFragmentPosterFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating without attaching keeps the layout's root as the returned view, which is what bind
  // needs to search under.
  View root = inflater.inflate(R.layout.dialog_fragment_poster_filter_tags, parent, false);
  // parent must not be null in this branch, since addView is invoked on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogFragmentPosterFilterTagsBinding bind(@NonNull View rootView) {
  int id;
  // id is reassigned before each lookup so the throw below reports exactly the lookup that failed.
  missingId: {
    id = R.id.ivFilterClose;
    ImageView ivFilterClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivFilterClose == null) {
      break missingId;
    }

    id = R.id.rlTitleContainer;
    RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (rlTitleContainer == null) {
      break missingId;
    }

    id = R.id.rvFilterItem;
    RecyclerView rvFilterItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvFilterItem == null) {
      break missingId;
    }

    id = R.id.tvFilterTitle;
    TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvFilterTitle == null) {
      break missingId;
    }

    // Reached only when all four lookups returned non-null; the cast requires the root to be a
    // RelativeLayout.
    return new DialogFragmentPosterFilterTagsBinding((RelativeLayout) rootView, ivFilterClose,
        rlTitleContainer, rvFilterItem, tvFilterTitle);
  }
  // Example: a layout lacking rvFilterItem breaks out with id equal to R.id.rvFilterItem, whose
  // resource name ends the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
