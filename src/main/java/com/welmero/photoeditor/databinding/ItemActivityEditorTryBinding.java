/*
 * Binds item_activity_editor_try: an image view, a card view and a text view under a
 * ConstraintLayout root. Inflation passes the root to bind, which looks the three children up by
 * id in declared order, stops at the first absent one to throw a NullPointerException naming it,
 * and otherwise builds an immutable instance. Fields are public and final, so callers read the
 * views directly and cannot replace them.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemActivityEditorTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivityEditorTry;

  /**
   * Typed as CardView, not an image view; bind casts the view with id iv_activity_editor_try_bg to
   * CardView, so that view must be a CardView or a subclass.
   */
  @NonNull
  public final CardView ivActivityEditorTryBg;

  @NonNull
  public final AppCompatTextView tvActivityEditorTryType;

  private ItemActivityEditorTryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivityEditorTry, @NonNull CardView ivActivityEditorTryBg,
      @NonNull AppCompatTextView tvActivityEditorTryType) {
    this.rootView = rootView;
    this.ivActivityEditorTry = ivActivityEditorTry;
    this.ivActivityEditorTryBg = ivActivityEditorTryBg;
    this.tvActivityEditorTryType = tvActivityEditorTryType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityEditorTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityEditorTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; attaching needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_editor_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityEditorTryBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      id = R.id.iv_activity_editor_try;
      // The AppCompat casts require the inflated views to be AppCompat classes or subclasses; a
      // plain ImageView or TextView in the layout would throw ClassCastException here or below.
      AppCompatImageView ivActivityEditorTry =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEditorTry == null) {
        break missingId;
      }

      id = R.id.iv_activity_editor_try_bg;
      CardView ivActivityEditorTryBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEditorTryBg == null) {
        break missingId;
      }

      id = R.id.tv_activity_editor_try_type;
      AppCompatTextView tvActivityEditorTryType =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEditorTryType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the constructor's arguments can
      // be null.
      return new ItemActivityEditorTryBinding((ConstraintLayout) rootView, ivActivityEditorTry,
          ivActivityEditorTryBg, tvActivityEditorTryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
